// Stand-in for androidx PreferenceFragmentCompat: a fragment showing its preferences as rows.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends Fragment {
    public final Manager preferenceManager = new Manager();

    // A row per preference, with its title and icon; a click runs its listener.
    @Override
    public View onCreateView(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference preference : preferenceManager.preferenceScreen.preferences) {
            preference.row = new TextView(context);
            preference.row.setText(preference.title);
            // With no listener set, the click throws NullPointerException here, unlike androidx,
            // which skips a null click listener.
            preference.row.setOnClickListener(v -> preference.listener.onClick(preference));
            preference.notifyChanged();
            list.addView(preference.row);
        }
        return list;
    }

    public static final class Manager {
        public final Screen preferenceScreen = new Screen();
    }

    public static final class Screen {
        public final List<Preference> preferences = new ArrayList<>();

        public Preference getPreference(int index) {
            return preferences.get(index);
        }
    }
}
