// Stand-in for androidx Preference.OnPreferenceClickListener under a renamed name.
package c0;

import androidx.preference.Preference;

public interface o_2 {
    void a(Preference preference);
}
