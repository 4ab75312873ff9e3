package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ruralrobo.powermusic.BMPApplication;

// The app's settings, in its default SharedPreferences.
public final class SettingsManager {
    public static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(BMPApplication.getAppContext());
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }
}
