/*
 * Packs three separate callbacks into one object: four untyped slots are cast at each use, and
 * kind picks the branch. Its run starts album art loading at a size that depends on kind. As a
 * value consumer, it puts a received folder at the top of a folder list and scrolls there. As a
 * menu click listener, kind 4 acts on a song source, kind 5 on an artist and any other kind on an
 * album.
 */
package app.widget;

import app.dialogs.DeleteDialog;
import app.dialogs.DialogEntry;

import app.folders.FolderItem;

import app.menu.MenuDialogs;
import app.menu.MenuUtils;

import app.core.Mapper;
import app.core.ResultConsumer;

import app.settings.ResultMessageHandler;

import app.reactive.SongSource;
import app.reactive.TaskScheduler;

import app.functions.ValueConsumer;

import app.adapters.FolderAdapter;
import app.callbacks.Callback;
import app.callbacks.FragmentCallback;
import app.common.Errors;
import app.errors.ErrorCallback;
import app.internal.Defaults;
import app.observers.CallbackObserver;
import app.operators.MappedSource;
import app.operators.SubscribeOnObserver;
import app.schedulers.SchedulerProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RemoteViews;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;
import com.ruralrobo.powermusic.ui.widgets.WidgetProviderExtraLarge;
import com.ruralrobo.powermusic.ui.widgets.WidgetProviderLarge;
import com.ruralrobo.powermusic.ui.widgets.WidgetProviderMedium;

import app.library.Album;
import app.library.Artist;
import app.library.SourceFolder;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;

public final class CallbackDispatcher implements Callback, ValueConsumer, PopupMenu.OnMenuItemClickListener,
        Toolbar.OnMenuItemClickListener {
    /**
     * Selects the branch: run tests for 0, 1 or any other value, onMenuItemClick tests for 4, 5 or
     * any other value, and accept ignores it.
     */
    public final int kind;
    /**
     * The four slots below hold different types for each kind and are cast where they are used. If
     * kind and slot contents disagree, that cast throws ClassCastException.
     */
    public final Object target;
    public final Object service;
    public final Object extra;
    public final Object view;

    public CallbackDispatcher(Object target, Object service, Object extra, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.service = service;
        this.extra = extra;
        this.view = view;
    }

    /**
     * Kind 0 asks for art at 1024 pixels, and the widget task then asks for 512 and after that
     * 341, since 1024 / 3 rounds down. Kind 1 and the default ask for 256, then 128, then 85.
     */
    @Override public void run() {
        switch (this.kind) {
            case 0: {
                WidgetProviderExtraLarge large = (WidgetProviderExtraLarge) this.target;
                MusicService service = (MusicService) this.service;
                int[] widgetIds = (int[]) this.extra;
                RemoteViews views = (RemoteViews) this.view;
                MusicWidgetProvider.loadAlbumArt(service, views, 1024,
                        new WidgetUpdateTask(large, service, views, 1024, widgetIds, 0), widgetIds);
                break;
            }
            case 1: {
                WidgetProviderLarge large = (WidgetProviderLarge) this.target;
                MusicService service = (MusicService) this.service;
                int[] widgetIds = (int[]) this.extra;
                RemoteViews views = (RemoteViews) this.view;
                MusicWidgetProvider.loadAlbumArt(service, views, 256,
                        new WidgetUpdateTask(large, service, views, 256, widgetIds, 0), widgetIds);
                break;
            }
            // Every kind other than 0 or 1 lands here, including the menu kinds 4 and 5, and is
            // treated as a medium widget.
            default: {
                WidgetProviderMedium medium = (WidgetProviderMedium) this.target;
                MusicService service = (MusicService) this.service;
                int[] widgetIds = (int[]) this.extra;
                RemoteViews views = (RemoteViews) this.view;
                MusicWidgetProvider.loadAlbumArt(service, views, 256,
                        new WidgetUpdateTask(medium, service, views, 256, widgetIds, 0), widgetIds);
            }
        }
    }

    /**
     * The slots here hold adapter, save source, dialog entry and list view, in that order. value
     * must be a File, or the cast throws.
     */
    @Override
    public void accept(Object value) {
        FolderAdapter localLibraryAdapter = (FolderAdapter) this.target;
        SourceFolder saveSource = (SourceFolder) this.service;
        DialogEntry song = (DialogEntry) this.extra;
        RecyclerView recyclerView = (RecyclerView) this.view;
        File folder = (File) value;
        // With an empty list this check is skipped, and the new item simply becomes the only row
        // at position 0.
        if (localLibraryAdapter.items.size() != 0) {
            FolderItem checkFolder = (FolderItem) localLibraryAdapter.items.get(0);
            File model = checkFolder.file;
            // A first item is removed only if its file is set and its path contains the source
            // name. Any other first item stays and moves down to position 1 after the insert.
            if (model != null && checkFolder.file.getPath().contains(saveSource.getName())) {
                localLibraryAdapter.removeItem(0);
            }
        }
        // The new item is marked highlighted before it enters the list.
        FolderItem model = new FolderItem(2, saveSource, song, folder, true);
        model.highlighted = true;
        localLibraryAdapter.items.add(0, model);
        // The item was added to items directly, so the adapter is told by hand about exactly one
        // new row at 0, and the list then scrolls to it.
        localLibraryAdapter.observable.notifyItemRangeInserted(0, 1);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Stays true for any handled item id. An unknown id sets it to false, which tells the menu
        // that the click was not consumed.
        boolean returnValue = true;
        // The same shared error callback is passed as the second argument to every
        // CallbackObserver built below.
        ErrorCallback mainThread = Defaults.errorCallback;
        Runnable action1;
        switch (this.kind) {
            case 4:
                // Song-source menu: the slots hold source, context, an optional follow-up action
                // and a fragment callback, in that order.
                SongSource source2 = (SongSource) this.target;
                Context context3 = (Context) this.service;
                action1 = (Runnable) this.extra;
                FragmentCallback consumer2 = (FragmentCallback) this.view;
                switch (item.getItemId()) {
                    case R.id.action_add_to_now_playing:
                        MenuUtils.addToQueue(context3, source2, action1);
                        break;
                    case R.id.action_add_to_play_next:
                        MenuUtils.playNext(source2);
                        break;
                    case R.id.action_delete_from_device:
                        // Deletion runs the source on the provided scheduler and passes its
                        // results to the fragment callback through a ResultConsumer.
                        source2.withScheduler(SchedulerProvider.get()).subscribe(new CallbackObserver(new ResultConsumer(consumer2, 0), mainThread));
                        break;
                    case R.id.action_play_all: {
                        TaskScheduler scheduler = SchedulerProvider.get();
                        ResultMessageHandler handler = new ResultMessageHandler(2, context3);
                        CallbackObserver observer = new CallbackObserver(handler, mainThread);
                        // Subscribes on the scheduler; any failure other than an NPE is rethrown wrapped.
                        try {
                            source2.subscribe(new SubscribeOnObserver(observer, scheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw Errors.wrap(e, "subscribeActual failed", e);
                        }
                        // The follow-up runs only after subscribe returns, and only in this
                        // branch. The artist and album play-all cases never run it; they pass it
                        // only to addToQueue.
                        if (action1 != null) {
                            action1.run();
                        }
                        break;
                    }
                    default:
                        returnValue = false;
                }
                break;
            case 5:
                // Artist menu: note that the context sits in target here, while kind 4 keeps it in
                // service. The songs are fetched anew through getArtistSongs for each action.
                Context context2 = (Context) this.target;
                Artist artist2 = (Artist) this.service;
                action1 = (Runnable) this.extra;
                ValueConsumer consumer1 = (FragmentCallback) this.view;
                switch (item.getItemId()) {
                    case R.id.action_add_to_now_playing:
                        MenuUtils.addToQueue(context2, MenuUtils.getArtistSongs(artist2), action1);
                        break;
                    case R.id.action_add_to_play_next:
                        MenuUtils.playNext(MenuUtils.getArtistSongs(artist2));
                        break;
                    case R.id.action_delete_from_device:
                        Bundle args1 = new Bundle();
                        args1.putInt("type", 1);
                        // Collections.singletonList always has exactly one element, so the
                        // singular delete_artist message is always chosen.
                        args1.putInt("delete_message_id",
                                Collections.singletonList(artist2).size() == 1 ? R.string.delete_artist : R.string.delete_artists);
                        args1.putSerializable("artists", (Serializable) Collections.singletonList(artist2));

                        DeleteDialog fragment2 = new DeleteDialog();
                        fragment2.setArguments(args1);
                        // The dialog is not shown here; it is handed to the callback held in the
                        // view slot.
                        consumer1.accept(fragment2);
                        break;
                    case R.id.action_info:
                        MenuDialogs.createInfoDialog(context2, artist2).show();
                        break;
                    case R.id.action_play_all: {
                        SongSource songs = MenuUtils.getArtistSongs(artist2);
                        TaskScheduler scheduler = SchedulerProvider.get();
                        ResultMessageHandler handler = new ResultMessageHandler(7, context2);
                        CallbackObserver observer = new CallbackObserver(handler, mainThread);
                        try {
                            songs.subscribe(new SubscribeOnObserver(observer, scheduler));
                            // This break inside try ends the case after a normal subscribe, so
                            // control never falls into action_play_next. Both catch paths throw,
                            // so they cannot reach it either.
                            break;
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw Errors.wrap(e, "subscribeActual failed", e);
                        }
                    }
                    case R.id.action_play_next:
                        MenuDialogs.play(MenuUtils.getArtistSongs(artist2), new ResultMessageHandler(9, context2));
                        break;
                    default:
                        returnValue = false;
                }
                break;
            // Every kind other than 4 and 5 is handled as an album menu, with the same slot order
            // as the artist case.
            default:
                Context context1 = (Context) this.target;
                Album album = (Album) this.service;
                action1 = (Runnable) this.extra;
                ValueConsumer consumer = (FragmentCallback) this.view;
                switch (item.getItemId()) {
                    case R.id.action_add_to_now_playing:
                        MenuUtils.addToQueue(context1, MenuUtils.getAlbumSongs(album), action1);
                        break;
                    case R.id.action_add_to_play_next:
                        MenuUtils.playNext(MenuUtils.getAlbumSongs(album));
                        break;
                    case R.id.action_delete_from_device:
                        Bundle args = new Bundle();
                        args.putInt("type", 0);
                        // As with artists, the one-element list always selects the singular
                        // delete_album message.
                        args.putInt("delete_message_id",
                                Collections.singletonList(album).size() == 1 ? R.string.delete_album : R.string.delete_albums);
                        args.putSerializable("artists", (Serializable) Collections.singletonList(album));

                        DeleteDialog fragment = new DeleteDialog();
                        fragment.setArguments(args);
                        consumer.accept(fragment);
                        break;
                    case R.id.action_info:
                        MenuDialogs.createInfoDialog(context1, album).show();
                        break;
                    case R.id.action_play_next:
                        MenuDialogs.play(MenuUtils.getAlbumSongs(album), new ResultMessageHandler(9, context1));
                        break;
                    case R.id.action_play_shuffled:
                        // Shuffled play wraps the album source in a MappedSource built with code 3
                        // and a Mapper of code 3, then plays it with the same handler code, 9, as
                        // play next.
                        MappedSource albumSource = MenuUtils.getAlbumSongs(album);
                        Mapper function = new Mapper(3);
                        MenuDialogs.play(new MappedSource(albumSource, 3, function), new ResultMessageHandler(9, context1));
                        break;
                    case R.id.action_play_all: {
                        SongSource songs = MenuUtils.getAlbumSongs(album);
                        TaskScheduler scheduler = SchedulerProvider.get();
                        ResultMessageHandler handler = new ResultMessageHandler(6, context1);
                        CallbackObserver observer = new CallbackObserver(handler, mainThread);
                        try {
                            songs.subscribe(new SubscribeOnObserver(observer, scheduler));
                            // Same break-in-try pattern: a normal return ends the case, and any
                            // failure is rethrown, so the default label is never reached from
                            // here.
                            break;
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw Errors.wrap(e, "subscribeActual failed", e);
                        }
                    }
                    default:
                        returnValue = false;
                }
        }
        // Every case and the default end with break or throw, so the outer switch never falls
        // through.
        return returnValue;
    }
}
