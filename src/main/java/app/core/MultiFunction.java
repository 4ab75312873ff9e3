/*
 * One class implements many functional interfaces, and the int mode given at construction selects
 * the behaviour inside each of them. Every method switches on mode independently, so the same
 * number can mean different things in different methods: for example, mode 0 is a checked-item
 * test in test but takes the default branch everywhere else. Its behaviours include error
 * consumers that call Utils.onError, a flag clearer, and a bulk insert of exclusion rows inside
 * one database transaction. It also provides list mapping and shuffling, deletion of artwork and
 * disk caches, list predicates, list concatenation, and song filtering by excluded folders and
 * artists.
 */
package app.core;

import android.os.Environment;

import app.database.AppDatabase;
import app.database.ExclusionRowMapper;
import com.ruralrobo.powermusic.BMPApplication;

import common.Utils;
import compat.WrappedPredicate;
import dialogs.ActionDialog;
import dialogs.ButtonCallback;
import filters.IndexedFilter;
import listing.ListItem;
import model.Song;
import predicates.ExclusionFilter;
import reactive.PairCombiner;
import reactive.TaskAction;
import reactive.TripleCombiner;
import reactive.ValueConsumer;
import rows.CheckableItem;
import rows.FlagHolder;
import storage.Transaction;
import storage.TransactionDatabase;
import storage.TransactionListener;
import stream.ItemStream;
import stream.function.ItemConsumer;
import stream.function.ItemFunction;
import stream.function.ItemPredicate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultiFunction implements ItemPredicate, ValueConsumer, ItemFunction, TripleCombiner, TaskAction, PairCombiner, ItemConsumer, ButtonCallback {
    /**
     * Fixed for the object's life. A mode that no case lists falls to each method's default
     * branch.
     */
    public final int mode;

    public MultiFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        switch (this.mode) {
            case 3:
                {
                    // The Throwable is cast but not used, and Utils.onError takes no argument.
                    // Every error mode here and the default branch behave the same.
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 4:
                FlagHolder flagHolder = (FlagHolder) o;
                // Mode 4 disables whatever flag holder it receives.
                flagHolder.enabled = false;
                return;

            case 5:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 6:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 8:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 9:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 10:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 11:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 12:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 14:
                {
                    // The incoming list is first mapped into a separate snapshot list, so the
                    // database writes below iterate that copy.
                    ArrayList snapshotList = ItemStream.of((List) o)
                            .map(new IndexedFilter(1, 0))
                            .toList();
                    TransactionDatabase database = AppDatabase.getInstance().getDatabase();
                    ThreadLocal transactionLocal = database.currentTransaction;
                    // A new listener is built from whatever transaction listener this thread
                    // already had and stored in the thread-local. Nested transactions on the same
                    // thread can then reach the outer one.
                    TransactionListener previous = (TransactionListener) transactionLocal.get();
                    TransactionListener listener = new TransactionListener(previous);
                    transactionLocal.set(listener);
                    database.openHelper.getWritableDatabase().beginTransactionWithListener(listener);
                    Transaction transaction = database.transactionScope;
                    try {
                        // Each snapshot entry becomes a row through ExclusionRowMapper(22) and is
                        // handed to MultiCallback(7, database).
                        ItemStream.of(snapshotList)
                                .map(new ExclusionRowMapper(22))
                                .forEach(new MultiCallback(7, database));
                        TransactionDatabase owner = transaction.database;
                        // The transaction is marked successful only when every row was handled
                        // without throwing. end() in the finally block runs either way.
                        owner.openHelper.getWritableDatabase().setTransactionSuccessful();
                    } finally {
                        transaction.end();
                    }
                    return;
                }

            case 15:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            case 16:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }

            default:
                {
                    Throwable r = (Throwable) o;
                    Utils.onError();
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 21:
                {
                    // Mode 21 passes the list through unchanged.
                    return (List) o;
                }

            case 23:
                Song song = (Song) o;
                return song.content;

            case 24:
                {
                    List list = (List) o;
                    // Shuffles in place and returns the same list, so the caller's list is
                    // reordered too.
                    Collections.shuffle(list);
                    return list;
                }

            default:
                // The default branch expects a map entry whose value is iterable and streams that
                // value.
                Map.Entry longListEntry = (Map.Entry) o;
                return ItemStream.of((Iterable) longListEntry.getValue());
        }
    }

    @Override
    public final void onClick(ActionDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 13:
                // "mounted" is the value of Environment.MEDIA_MOUNTED, so the external artist
                // thumbnails are touched only when external storage is available.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    File file = new File(Environment.getExternalStorageDirectory() + "/albumthumbs/artists/");
                    if (file.exists() && file.isDirectory()) {
                        File[] fileList = file.listFiles();
                        // File.delete fails on a non-empty directory, so the children are removed
                        // before the folder itself.
                        if (fileList != null)
                            for (File f : fileList)
                                f.delete();
                        file.delete();
                    }
                }
                // Both disk cache folders get the same empty-then-delete treatment. The null check
                // covers a cache directory that could not be resolved.
                for (File file : new File[] {BMPApplication.getDiskCacheDir("http"), BMPApplication.getDiskCacheDir("thumbs")})
                    if (file != null && file.exists()) {
                        File[] fileList = file.listFiles();
                        if (fileList != null)
                            for (File f : fileList)
                                f.delete();
                        file.delete();
                    }
                return;

            default:
                // Every mode except 13 runs the current registry entry instead.
                Registry.INSTANCE.current().execute();
                return;
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (this.mode) {
            case 0:
                    ListItem listItem = (ListItem) o;
                    // Mode 0 keeps only checkable items that are checked.
                    return (listItem instanceof CheckableItem && ((CheckableItem) listItem).checked);
            case 1:
                // Mode 1 keeps every checkable item, checked or not.
                return ((ListItem) o) instanceof CheckableItem;
            default:
                File file = (File) o;
                // The default branch keeps existing files larger than 1024 bytes: a 1024-byte file
                // fails and a 1025-byte file passes.
                return (file.exists() && file.length() > 1024);
        }
    }

    @Override
    public final Object apply(Object o, Object o2) {
        // Both arguments are cast before the switch, so every mode needs two lists. Each branch
        // returns a new list holding o's elements followed by o2's, and neither input is changed.
        List list = (List) o;
        List list2 = (List) o2;
        switch (this.mode) {

            case 17:
                {
                    ArrayList combined = new ArrayList<>(list);
                    combined.addAll(list2);
                    return combined;
                }

            case 18:
                {
                    final ArrayList combined = new ArrayList<>(list);
                    combined.addAll(list2);
                    return combined;
                }

            default:
                {
                    final ArrayList simulation = new ArrayList<>();
                    simulation.addAll(list);
                    simulation.addAll(list2);
                    return simulation;
                }
        }
    }

    @Override
    public final Object apply(Object o, Object o2, Object o3) {
        List songs = (List) o;

        List excludeArtists = (List) o2;

        List excludeFolders = (List) o3;

        // Folder exclusion runs first and only when its list is non-empty. Artist exclusion runs
        // second under the same rule, so with both lists empty the original songs list itself is
        // returned.
        boolean execute = !excludeFolders.isEmpty();

        if (execute) {
            ExclusionFilter folderFilter = new ExclusionFilter(5, excludeFolders);
            songs =    ItemStream.of(songs)
                    .filter(new WrappedPredicate(15, folderFilter))
                    .toList();
        }

        execute = !excludeArtists.isEmpty();

        return     execute ? ItemStream.of(songs)
                .filter(new ExclusionFilter(6, excludeArtists))
                .toList() : songs;
    }
}
