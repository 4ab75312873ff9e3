/*
 * Lazily builds one TransactionDatabase over a SQLite helper for power_music.db and keeps it.
 * Readers and writers reach SQLite through its openHelper, as ExclusionListDialog and
 * MultiCallback kind 7 do.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ruralrobo.powermusic.BMPApplication;

import storage.TransactionDatabase;

/**
 * Holds the app's one database. Its table keeps the exclusion entries: a folder path (type 0) or
 * an artist name (type 1), each entry once.
 */
public final class AppDatabase {
    public static final String TABLE = "exclusions";
    public static AppDatabase instance;
    public TransactionDatabase database;

    public static AppDatabase getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) instance = new AppDatabase();
        return instance;
    }

    public TransactionDatabase getDatabase() {
        // The helper opens the file only when a readable or writable database is first requested,
        // and onCreate makes the table when the file is new.
        if (database == null) {
            database = new TransactionDatabase(new SQLiteOpenHelper(BMPApplication.getAppContext(), "power_music.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // With ON CONFLICT IGNORE, inserting a (name, type) pair that already exists
                    // is skipped without an error, so each exclusion is stored only once.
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
