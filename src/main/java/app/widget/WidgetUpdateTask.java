/*
 * An album art listener that asks again for the current song's art for the same views and widget
 * ids, first at half the size and then at a third. action selects the step: 0 loads at size / 2
 * and chains a step-1 task, and any other value loads at size / 3 with a MultiCallback as the last
 * listener.
 */
package app.widget;

import android.widget.RemoteViews;

import com.ruralrobo.powermusic.playback.MusicService;

import app.artwork.AlbumArtListener;
import app.core.MultiCallback;

public final class WidgetUpdateTask implements AlbumArtListener {

    public final int action;
    public final MusicWidgetProvider widget;
    public final MusicService service;
    public final RemoteViews views;
    public final int size;
    public final int[] widgetIds;

    public WidgetUpdateTask(MusicWidgetProvider widget,
                            MusicService service,
                            RemoteViews views,
                            int size,
                            int[] widgetIds,
                            int action) {
        this.action = action;
        this.widget = widget;
        this.service = service;
        this.views = views;
        this.size = size;
        this.widgetIds = widgetIds;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                int size = this.size;
                // The chained task keeps the original size, so the next step divides that value.
                // For example, 256 gives 128 here and 85 next, not 42.
                widget.loadAlbumArt(
                        service,
                        views,
                        size / 2,
                        new WidgetUpdateTask(widget, service, views, size, widgetIds, 1),
                        widgetIds);
                break;
            default:
                widget.loadAlbumArt(
                        service,
                        views,
                        this.size/3,
                        new MultiCallback(26, views),
                        widgetIds);
                break;
        }
    }
}
