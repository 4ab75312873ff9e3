// Stand-in for afollestad Aesthetic: the app's primary and accent colours, kept in SharedPreferences.
package com.afollestad.aesthetic;

import android.content.Context;
import android.content.SharedPreferences;

public final class Aesthetic {
    public final SharedPreferences prefs;

    public Aesthetic(Context context) {
        prefs = context.getSharedPreferences("aesthetic", Context.MODE_PRIVATE);
    }

    public static Aesthetic get(Context context) {
        return new Aesthetic(context);
    }

    public Color colorPrimary() {
        return new Color("primary_color", 0xFF3F51B5);
    }

    public Color colorAccent() {
        return new Color("accent_color", 0xFFFF4081);
    }

    // One stored colour: c() gives it, set() changes it.
    public final class Color {
        public final String key;
        public final int fallback;

        Color(String key, int fallback) {
            this.key = key;
            this.fallback = fallback;
        }

        public Integer c() {
            return prefs.getInt(key, fallback);
        }

        public void set(int color) {
            prefs.edit().putInt(key, color).apply();
        }
    }
}
