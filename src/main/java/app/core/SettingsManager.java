/*
 * Static pass-throughs to PreferenceStore: writes go through its setters, and reads come straight
 * from its prefs.
 */
package app.core;

// The app's settings, in its default SharedPreferences, through PreferenceStore.
public final class SettingsManager {
    public static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    // PreferenceStore writes the settings; this hands on to it.
    public static void setBoolean(String key, boolean value) {
        PreferenceStore.getInstance().setBoolean(key, value);
    }

    public static void setInt(String key, int value) {
        PreferenceStore.getInstance().setInt(key, value);
    }

    public static int getInt(String key, int fallback) {
        // Returns fallback when the key has never been written.
        return PreferenceStore.getInstance().prefs.getInt(key, fallback);
    }
}
