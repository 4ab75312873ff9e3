// Stand-in for material-dialogs SingleButtonCallback under a renamed name; the same callback as dialogs.ButtonCallback.
package K0;

import dialogs.ActionDialog;
import dialogs.ButtonCallback;

public interface j_2 extends ButtonCallback {
    void l(k_2 dialog);

    @Override
    default void onClick(ActionDialog dialog) {
        l((k_2) dialog);
    }
}
