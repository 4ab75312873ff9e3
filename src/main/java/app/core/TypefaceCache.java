/*
 * Returns Typefaces by name from one lazily created cache. On a miss, the three listed sans-serif
 * family names are built as system typefaces, and any other name is loaded from the assets
 * "fonts/" folder. The result is then stored under the requested name, so each name is created
 * once.
 */
package app.core;

import android.graphics.Typeface;

import collections.BaseArrayMap;
import collections.HashArrayMap;

import com.ruralrobo.powermusic.BMPApplication;

public final class TypefaceCache {
    public static TypefaceCache instance;
    public final HashArrayMap cache = new HashArrayMap();

    public static TypefaceCache getInstance() {
        if (instance == null) instance = new TypefaceCache();
        return instance;
    }

    public final Typeface getTypeface(String str) {
        BaseArrayMap typefaceCache = cache;
        // A miss returns null, which starts creation below.
        Typeface result = (Typeface) typefaceCache.getOrDefault(str, null);

        if (result == null) {
            switch (str) {
                case "sans-serif":
                    result = Typeface.create("sans-serif", Typeface.NORMAL);
                    break;
                case "sans-serif-medium":
                    result = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    break;
                case "sans-serif-light":
                    result = Typeface.create("sans-serif-light", Typeface.NORMAL);
                    break;
                default:
                    result = Typeface.createFromAsset(BMPApplication.getAppContext().getAssets(), "fonts/" + str);
            }
            typefaceCache.put(str, result);
        }

        return result;
    }
}
