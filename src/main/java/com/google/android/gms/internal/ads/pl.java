package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ruralrobo.powermusic.BMPApplication;

import storage.TransactionDatabase;

/**
 * Holds the app's one database. Its table keeps the exclusion entries: a folder path (type 0) or
 * an artist name (type 1), each entry once.
 */
public final class pl {
    public static final String TABLE = "exclusions";
    public static pl instance;
    public TransactionDatabase database;

    public static pl e() {
        if (instance == null) instance = new pl();
        return instance;
    }

    public TransactionDatabase d() {
        if (database == null) {
            database = new TransactionDatabase(new SQLiteOpenHelper(BMPApplication.getAppContext(), "power_music.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (name TEXT NOT NULL, type INTEGER NOT NULL, UNIQUE (name, type) ON CONFLICT IGNORE)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            });
        }
        return database;
    }
}
