// Stand-in for androidx PreferenceFragmentCompat: a fragment showing its preferences as rows.
package c0;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

public abstract class u_2 extends Fragment {
    public final Manager f0 = new Manager();

    // A row per preference, with its title and icon; a click runs its listener.
    @Override
    public View onCreateView(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference preference : f0.h.X) {
            preference.row = new TextView(context);
            preference.row.setText(preference.title);
            preference.row.setOnClickListener(v -> preference.listener.a(preference));
            preference.h();
            list.addView(preference.row);
        }
        return list;
    }

    public static final class Manager {
        public final Screen h = new Screen();
    }

    public static final class Screen {
        public final List<Preference> X = new ArrayList<>();

        public Preference A(int index) {
            return X.get(index);
        }
    }
}
