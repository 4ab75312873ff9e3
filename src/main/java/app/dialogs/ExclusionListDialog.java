/*
 * Reads the names of one exclusion type from the table and lists them in a MaterialDialog that has
 * only a close button.
 */
package app.dialogs;

import android.content.Context;
import android.database.Cursor;

import app.database.AppDatabase;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ruralrobo.powermusic.R;

import java.util.ArrayList;

// The dialog listing the stored exclusion entries of one type (0 folders, 1 artists).
public final class ExclusionListDialog {
    public static MaterialDialog create(int type, Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(type == 0 ? R.string.pref_title_excluded_folders : R.string.pref_title_excluded_artists);
        builder.items = new ArrayList<>();
        // type is passed as a bound query argument. Try-with-resources closes the cursor before
        // the dialog is built, and an empty result leaves the list empty.
        try (Cursor cursor = AppDatabase.getInstance().getDatabase().openHelper.getReadableDatabase().rawQuery(
                "SELECT name FROM " + AppDatabase.TABLE + " WHERE type = ?", new String[]{String.valueOf(type)})) {
            while (cursor.moveToNext()) builder.items.add(cursor.getString(0));
        }
        builder.negativeText(R.string.button_close);
        return new MaterialDialog(builder);
    }
}
