/*
 * Maps library pages to their localized titles through apply() and, through accept(), either shows
 * a string as a toast or starts playback of a list, as kind decides. PreferenceActionHandler uses
 * apply() to label the rows of its default page dialog.
 */
package app.settings;

import app.pages.LibraryPage;
import app.util.PlaybackUtils;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import reactive.ValueConsumer;
import reactive.ValueMapper;

/**
 * kind selects accept(): 1, 3, 8 and 9 show a short toast, and every other kind, unlisted ones
 * included, passes the value to PlaybackUtils.playAll.
 */
public final class ResultMessageHandler implements ValueMapper, ValueConsumer {
    /**
     * Only accept() reads kind; apply() behaves the same for every kind.
     */
    public final int kind;
    public final Context context;

    public ResultMessageHandler(int handlerId, Context context) {
        this.kind = handlerId;
        this.context = context;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 1:
                // Toast branches need a String value and fail with ClassCastException on anything
                // else; case 1 returns while the others break, with the same effect.
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Playback branches need a List value, which goes to PlaybackUtils.playAll with
                // this handler's context.
                PlaybackUtils.playAll(this.context, (List) o);
                break;
            case 3:
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                PlaybackUtils.playAll(this.context, (List) o);
                break;
            case 5:
                PlaybackUtils.playAll(this.context, (List) o);
                break;
            case 6:
                PlaybackUtils.playAll(this.context, (List) o);
                break;
            case 7:
                PlaybackUtils.playAll(this.context, (List) o);
                break;
            case 8:
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 9:
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                break;
            default:
                PlaybackUtils.playAll(this.context, (List) o);
                break;
        }

    }

    @Override
    public final Object apply(Object o) {
        LibraryPage item = (LibraryPage) o;
        // getTitle() returns a string resource id that is resolved against the stored context, so
        // the title follows the context's locale.
        return this.context.getString(item.getTitle());
    }
}
