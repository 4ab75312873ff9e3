// Stand-in for androidx Fragment: a screen part that a FragmentActivity shows.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Fragment {
    // The host, set while the fragment is shown; it holds the activity.
    public FragmentHostCallback host;
    public Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public FragmentActivity requireActivity() {
        // Gives null without a host, unlike androidx, which throws IllegalStateException.
        return host == null ? null : host.activity;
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
