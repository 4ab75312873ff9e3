// Stand-in for the dialog base that material-dialogs MaterialDialog extends; com.afollestad.materialdialogs.MaterialDialog shows one.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class ActionDialog extends Dialog {
    public ActionDialog(Context context) {
        super(context);
    }
}
