// Stand-in for androidx Fragment: a screen part that a FragmentActivity shows.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Fragment {
    // The host, set while the fragment is shown; its k is the activity.
    public FragmentHostCallback C;
    public Bundle arguments;

    public void S0(Bundle arguments) {
        this.arguments = arguments;
    }

    public Context X() {
        return V();
    }

    public FragmentActivity V() {
        return C == null ? null : C.k;
    }

    // The activity, for a dialog that this fragment opens.
    public FragmentActivity W() {
        return V();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    // The view to show, or null for a fragment without one.
    public View onCreateView(Context context) {
        return null;
    }

    // The activity goes away: the view is no longer shown.
    public void onDestroyView() {
    }
}
