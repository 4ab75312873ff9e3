// Stand-in for androidx FragmentHostCallback: the activity that hosts a fragment.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentActivity activity;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
    }
}
