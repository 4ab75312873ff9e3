/*
 * Shows a confirmation dialog as soon as the fragment is created. Only the positive button calls
 * delete, which walks the listed items and removes the file at each song's content path.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.library.Album;
import app.library.Artist;

import com.ruralrobo.powermusic.R;

import model.Song;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Asks to delete the songs of the items in "artists": Albums (type 0), Artists (type 1) or Songs
 * (type 2). Confirming deletes their files.
 */
public class DeleteDialog extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(requireContext())
                .setMessage(arguments.getInt("delete_message_id"))
                .setPositiveButton(R.string.button_delete, (dialog, which) -> delete())
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    public void delete() {
        int type = arguments.getInt("type");
        for (Object item : (List) arguments.getSerializable("artists")) {
            // Type 0 takes an album's songs, type 1 an artist's, and any other type treats each
            // entry as one song. A type that does not match the entries throws ClassCastException.
            List<Song> songs = type == 0 ? ((Album) item).songs : type == 1 ? ((Artist) item).songs : Collections.singletonList((Song) item);
            for (Song song : songs) {
                new File(song.content).delete();
            }
        }
    }
}
