// Stand-in for androidx FragmentActivity: shows fragments in its content.
package androidx.fragment.app;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike androidx's FragmentManager transactions, show() stacks each fragment view in one vertical
 * LinearLayout.
 */
public class FragmentActivity extends Activity {
    public final List<Fragment> fragments = new ArrayList<>();
    public LinearLayout content;

    public void show(Fragment fragment) {
        if (content == null) {
            content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            setContentView(content);
        }
        fragment.host = new FragmentHostCallback(this);
        fragments.add(fragment);
        fragment.onCreate(null);
        android.view.View view = fragment.onCreateView(this);
        if (view != null) content.addView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Fragment fragment : fragments) fragment.onDestroyView();
    }
}
