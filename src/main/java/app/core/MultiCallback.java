/*
 * Bundles several small, unrelated callbacks into one class. Each interface method switches on
 * kind to choose its work and casts obj to what that work needs. A kind sent to a method that does
 * not handle it falls to that method's default: false, null, or the database insert.
 */
package app.core;

import android.content.ContentValues;
import android.widget.RemoteViews;

import app.artwork.AlbumArtListener;
import app.database.AppDatabase;
import app.pages.LibraryPage;
import app.pages.PageOrderAdapter;

import com.ruralrobo.powermusic.R;

import reactive.ValueMapper;

import storage.TransactionDatabase;
import stream.function.ItemConsumer;
import stream.function.ItemPredicate;

/**
 * One small callback for several callers; kind selects the work and what obj holds.
 */
public final class MultiCallback implements AlbumArtListener, ItemPredicate, ItemConsumer, ValueMapper {
    public final int kind;
    public final Object obj;

    public MultiCallback(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    // Kind 26: the last fallback of the widget's art chain shows the placeholder art.
    @Override
    public void run() {
        ((RemoteViews) obj).setImageViewResource(R.id.widget_album_art, R.drawable.ic_placeholder_album);
    }

    @Override
    public void accept(Object o) {
        // Every kind except 10 falls to the insert, so obj must be a TransactionDatabase and o
        // must be ContentValues. insertOrThrow throws SQLException when the insert fails. A
        // duplicate (name, type) is dropped by the table's UNIQUE ... ON CONFLICT IGNORE rule.
        switch (kind) {
            case 10: // starts dragging the given row of the page-order list
                ((androidx.recyclerview.widget.ItemTouchHelper) obj).startDrag((androidx.recyclerview.widget.RecyclerView.ViewHolder) o);
                return;
            default: // kind 7 inserts a row of exclusion values into the database
                ((TransactionDatabase) obj).openHelper.getWritableDatabase().insertOrThrow(AppDatabase.TABLE, null, (ContentValues) o);
        }
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 28: // the items that belong to the holder's row
                // contains compares with equals, so an equal but distinct object also passes.
                return ((model.ItemHolder) obj).items.contains(o);
            default:
                return false;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 11: // a page's row in the page-order list, dragged by the handler in obj
                // obj must be the kind-10 callback; a long press on the row then reaches
                // ItemTouchHelper.startDrag through it.
                return new PageOrderAdapter.Row((LibraryPage) o, (MultiCallback) obj);
            default:
                return null;
        }
    }
}
