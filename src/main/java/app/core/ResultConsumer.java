/*
 * Turns an emitted list of songs into a DeleteDialog and passes that fragment to the callback to
 * show.
 */
package app.core;

import android.os.Bundle;

import app.callbacks.FragmentCallback;
import app.dialogs.DeleteDialog;

import com.ruralrobo.powermusic.R;

import java.util.ArrayList;
import java.util.List;

import reactive.ValueConsumer;

// Kind 0 (the one in use): hands the callback a DeleteDialog for the emitted songs.
public final class ResultConsumer implements ValueConsumer {
    public final FragmentCallback callback;
    public final int kind;

    public ResultConsumer(FragmentCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        Bundle args = new Bundle();
        // Type 2 makes DeleteDialog treat every entry as a single Song.
        args.putInt("type", 2);
        args.putInt("delete_message_id", R.string.delete_songs);
        // The songs go under the "artists" key because DeleteDialog reads that key for every type.
        // Copying them into an ArrayList makes the value Serializable for the Bundle.
        args.putSerializable("artists", new ArrayList((List) o));
        DeleteDialog dialog = new DeleteDialog();
        dialog.setArguments(args);
        callback.accept(dialog);
    }
}
