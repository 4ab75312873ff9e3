/*
 * Keeps the one running Application in a static field, so code without a Context can reach it and
 * named folders under its cache directory.
 */
package com.ruralrobo.powermusic;

import android.app.Application;
import android.content.Context;

import java.io.File;

public class BMPApplication extends Application {
    public static BMPApplication instance;

    // Set before the manifest's receivers are made, since the widget providers read it then.
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    public static BMPApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static File getDiskCacheDir(String name) {
        // Throws NullPointerException if called before attachBaseContext has set instance.
        return new File(instance.getCacheDir(), name);
    }
}
