/*
 * Writes the chosen theme index to the "theme" setting through SettingsManager.
 */
package app.settings;

import app.core.SettingsManager;

public final class SettingsPresenter {
    // The shown settings screen, or null.
    public SettingsView view;

    // Stores the theme chosen in the list: 0 light, 1 dark, 2 black.
    public void setTheme(int theme) {
        SettingsManager.setInt("theme", theme);
    }
}
