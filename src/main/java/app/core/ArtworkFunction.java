/*
 * Turns a picked image or a yes/no flag into the next value of a reactive chain, choosing its
 * behaviour by which constructor was used. Built with a LibraryItem (mode 0), it maps a Uri to an
 * observable: it empties the item's own artwork folder under the app files directory, creates a
 * fresh timestamped file there, and hands the Uri and that file to an ImagePickerTask that runs on
 * the background pool and is observed on the main thread. Built with a Song (mode 1), it maps a
 * Boolean to a localized message. The static artwork lookup reads back the newest file in the same
 * per-key folder.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import com.ruralrobo.powermusic.BMPApplication;

import imagepick.ImagePickerTask;
import mainthread.MainScheduler;
import model.LibraryItem;
import model.Song;
import operators.CallableObservable;
import reactive.ValueMapper;
import schedulers.SchedulerPool;

import java.io.File;
import java.io.IOException;

public final class ArtworkFunction implements ValueMapper {
    public final Context context;
    public final LibraryItem item;

    public ArtworkFunction(Context context, LibraryItem item) {
        this.mode = 0;
        this.item = item;
        this.context = context;
    }


    /**
     * Set only by the constructors: 0 for the LibraryItem form, 1 for the Song form. Any value
     * other than 0 reaches the default branch of apply.
     */
    public final int mode;

    public ArtworkFunction(Context context, Song song) {
        this.mode = 1;
        this.context = context;
        this.item = song;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 0:
                {
                    final Context cntxt = this.context;

                    Uri uri = (Uri) o;

                    // The folder name is the key's hashCode, so two keys with equal hash codes
                    // share one folder and one artwork.
                    File file = new File(BMPApplication.getAppContext().getFilesDir() + "/power_music/custom_artwork/" + item.getKey().hashCode() + "/");

                    // Deleting every existing child leaves the new file as the folder's only
                    // entry, so artwork() finds it without comparing against stale files.
                    if (!file.exists())
                        file.mkdirs();
                    else if (file.isDirectory())
                        for (String children : file.list())
                            new File(file, children).delete();

                    // Destination output file
                    file = new File(file, System.currentTimeMillis() + ".artwork");

                    try {
                        // The task is started only once the destination file is known to exist on
                        // disk.
                        file.createNewFile();
                        if (file.exists()) {
                            ImagePickerTask task = new ImagePickerTask(cntxt, uri, file, 26, 0);
                            // The copy runs on the background pool and its result is delivered on
                            // the main thread, ready for UI updates.
                            return new CallableObservable(0, task).subscribeOn(SchedulerPool.BACKGROUND).observeOn(MainScheduler.get());
                        }
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    // Reached when the file could not be created or an IOException was caught; the
                    // caller receives null rather than an observable.
                    return null;
                }
            default:
                {
                    // The cast holds because only the Song constructor sets mode 1.
                    Song song = (Song) this.item;
                    Boolean boolVal = (Boolean) o;
                    final Context cntxt = this.context;
                    // True gives a template filled with the song's name; false gives a fixed
                    // string with no arguments.
                    return boolVal ? cntxt.getString(2131886538, song.name) : cntxt.getString(2131886539);
                }
        }
    }

    // The newest file in the song's artwork folder, the one mode 0 writes, or null.
    public static File artwork(Song song) {
        // listFiles returns null when the folder is missing, so a song with no custom artwork
        // yields null. Files with equal modification times keep the first one listed.
        File[] files = new File(BMPApplication.getAppContext().getFilesDir(), "power_music/custom_artwork/" + song.getKey().hashCode()).listFiles();
        File newest = null;
        if (files != null)
            for (File file : files)
                if (newest == null || file.lastModified() > newest.lastModified())
                    newest = file;
        return newest;
    }
}
