/*
 * Builds the settings list in code and lets presenters and colour choosers drive it.
 * SettingsFragment turns each ACTIONS entry into a titled preference whose PreferenceActionHandler
 * carries that action. Both presenters point at the fragment only between onCreateView and
 * onDestroyView. A colour picked in a ColorChooserDialog goes to the app's Aesthetic theme store.
 */
package com.ruralrobo.powermusic.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.PreferenceActionHandler;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.settings.SupportPresenter;
import app.settings.SupportView;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.ruralrobo.powermusic.R;

// The settings screen: shows its SettingsFragment.
public class SettingsParentFragment extends Fragment {
    /**
     * One child per parent instance; onCreate passes this same object to the activity.
     */
    public final SettingsFragment settingsFragment = new SettingsFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requireActivity().show(settingsFragment);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements SupportView, SettingsView, ColorChooserDialog.ColorCallback {
        // The PreferenceActionHandler actions, and the title of each preference.
        static final int[] ACTIONS = {0, 1, 6, 7, 8, 9, 10, 11, 12};
        /**
         * Must match ACTIONS in length and order: index i pairs ACTIONS[i] with TITLES[i], so
         * action 6 gets the excluded artists title and 12 the accent colour title.
         */
        static final int[] TITLES = {R.string.pref_title_delete_cache, R.string.pref_title_rate,
                R.string.pref_title_excluded_artists, R.string.pref_title_excluded_folders, R.string.pref_title_tab_order,
                R.string.pref_title_default_page, R.string.pref_title_list_choice, R.string.pref_title_primary_color,
                R.string.pref_title_accent_color};
        public final SupportPresenter supportPresenter = new SupportPresenter();
        public final SettingsPresenter settingsPresenter = new SettingsPresenter();
        /**
         * Kept so onColorSelection can tell, by identity, which chooser answered.
         */
        public ColorChooserDialog primaryColorDialog, accentColorDialog;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            for (int i = 0; i < ACTIONS.length; i++) {
                // Every preference gets the same settings icon; only the title differs.
                Preference preference = new Preference(requireContext(), TITLES[i], R.drawable.ic_settings_white_24dp);
                preference.listener = new PreferenceActionHandler(this, ACTIONS[i]);
                preferenceManager.preferenceScreen.preferences.add(preference);
            }
        }

        @Override
        public View onCreateView(Context context) {
            // The presenters are wired before super.onCreateView, so they can reach the fragment
            // while the view is built.
            supportPresenter.view = this;
            settingsPresenter.view = this;
            View view = super.onCreateView(context);
            // Passes the current accent to an action-0 handler, the same call an accent change
            // makes, so the screen starts in the accent already in use.
            new PreferenceActionHandler(this, 0).accept(Aesthetic.get(context).colorAccent().c());
            return view;
        }

        @Override
        public void onDestroyView() {
            // Clearing both views keeps the presenters from reaching a fragment whose view is
            // gone.
            supportPresenter.view = null;
            settingsPresenter.view = null;
        }

        // A colour from a chooser becomes the primary or the accent colour; the icons take a new accent.
        @Override
        public void onColorSelection(ColorChooserDialog dialog, int color) {
            Aesthetic aesthetic = Aesthetic.get(requireContext());
            // Any dialog that is not the primary chooser, including when primaryColorDialog is
            // still null, is treated as the accent chooser.
            if (dialog == primaryColorDialog) {
                aesthetic.colorPrimary().set(color);
            } else {
                aesthetic.colorAccent().set(color);
                new PreferenceActionHandler(this, 0).accept(color);
            }
        }
    }
}
