// Stand-in for a renamed material-dialogs MaterialDialog; the same dialog as K0.k_2, which builds it.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class ActionDialog extends Dialog {
    public ActionDialog(Context context) {
        super(context);
    }
}
