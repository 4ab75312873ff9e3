/*
 * Serves two uses, chosen by constructor, and two fields change their type to match. Built with a
 * CheckableItem and ItemHolder, accept refreshes that item's adapter row and runs the received
 * list through a MultiCallback filter and an AdapterAction. Built with a Context and RecyclerView,
 * onClick opens the image picker activity for one image. It then routes the picker's result
 * subject through ArtworkFunction and an IndexedHandler into a CallbackDispatcher. Each method
 * casts the shared fields to its own types, so accept needs the first constructor and onClick the
 * second, or the casts throw.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import adapters.AdapterAction;
import adapters.ItemAdapter;
import app.widget.CallbackDispatcher;
import dialogs.ActionDialog;
import dialogs.ButtonCallback;
import handlers.IndexedHandler;
import imagepick.ImagePickerTask;
import model.ItemHolder;
import model.LibraryItem;
import observe.EventSource;
import operators.MappedObservable;
import reactive.ValueConsumer;
import rows.CheckableItem;
import screen.ItemListener;
import stream.ItemStream;
import subjects.ResultSubject;

import com.mlsdev.rximagepicker.HiddenActivity;

import java.util.List;

public final class ImagePickerCallback implements ValueConsumer, ButtonCallback {
    /**
     * Holds the CheckableItem under the first constructor and the Context under the second.
     */
    public final  Object                context;
    public final ItemAdapter adapter;
    public final         LibraryItem                playlist;

    public ImagePickerCallback(ItemAdapter adapter, CheckableItem item, ItemHolder holder, LibraryItem playlist, ItemListener callback) {
        this.adapter = adapter;
        context = item;
        recyclerView = holder;
        this.playlist = playlist;
        this.callback = callback;
    }

    /**
     * Holds the ItemHolder under the first constructor and the RecyclerView under the second.
     */
    public final Object recyclerView;
    public final ItemListener callback;

    public ImagePickerCallback(Context context, LibraryItem playlist, ItemAdapter adapter, ItemListener callback, RecyclerView recyclerView) {
        this.context = context;
        this.playlist = playlist;
        this.adapter = adapter;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void accept(Object list) {
        final CheckableItem item = (CheckableItem) context;
        final ItemHolder holder = (ItemHolder) recyclerView;

        final ItemAdapter itemAdapter = adapter;
        List pickedItems = (List) list;
        int      i       = itemAdapter.items.indexOf(item);
        // The item's row is refreshed first, even when the list is null and nothing else runs.
        itemAdapter.updateItem(i);
        if (pickedItems != null)
            ItemStream.of(pickedItems).filter(new MultiCallback(28, holder)).forEach(new AdapterAction(itemAdapter, playlist, callback,  4));

    }

    @Override
    public final void onClick(ActionDialog dialog) {
        final Context      context      = (Context) this.context;
        final RecyclerView recyclerView = (RecyclerView) this.recyclerView;

        final LibraryItem   finalItem    = playlist;
        final ItemAdapter   finalAdapter = adapter;

        final ItemListener finalCallback = callback;

        ImagePickerTask pickerTask = ImagePickerTask.with(context);

        // A new subject is attached before the activity starts, so the flatMap below subscribes to
        // the same subject that receives this pick.
        pickerTask.publishSubject = new ResultSubject();

        final Intent intent = new Intent((Context) pickerTask.context, HiddenActivity.class);

        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, and
        // the picker's context may be an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Restricts the picker to a single image.
        intent.putExtra("allow_multiple_images", false);

        intent.putExtra("image_source", 1);

        ((Context) pickerTask.context).startActivity(intent);

        // finalItem's static type is LibraryItem, so Java selects the LibraryItem constructor and
        // ArtworkFunction runs mode 0. Each picked Uri is turned into the artwork-copy observable.
        EventSource source = ((ResultSubject) pickerTask.publishSubject).flatMap(new ArtworkFunction(context, finalItem));
        // The mapped stream feeds a CallbackDispatcher with code 3 and a second handler,
        // IndexedHandler(29).
        new    MappedObservable (source, new IndexedHandler(28), 0).subscribe(new CallbackDispatcher(finalAdapter, finalItem, finalCallback, recyclerView, 3), new IndexedHandler(29));
    }
}
