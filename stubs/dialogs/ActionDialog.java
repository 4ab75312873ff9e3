// Stand-in for the Dialog that a material-dialogs MaterialDialog is, as the button callbacks (ButtonCallback) see it.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class ActionDialog extends Dialog {
    public ActionDialog(Context context) {
        super(context);
    }
}
