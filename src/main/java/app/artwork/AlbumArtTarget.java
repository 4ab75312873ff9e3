/*
 * Carries the widget RemoteViews and widget ids for one art load. Either outcome edits the views
 * and then calls push, which sends those same views to every id through AppWidgetManager, using
 * the service as the Context.
 */
package app.artwork;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;

/**
 * Puts a loaded bitmap on the widgets' art view. A failed load runs the listener, and the views
 * are pushed either way.
 */
public final class AlbumArtTarget {
    public final MusicService service;
    public final RemoteViews views;
    public final int width;
    public final int height;
    public final AlbumArtListener listener;
    public final int[] appWidgetIds;

    public AlbumArtTarget(MusicService service, RemoteViews views, int width, int height, AlbumArtListener listener, int[] appWidgetIds) {
        this.service = service;
        this.views = views;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.appWidgetIds = appWidgetIds;
    }

    public void onResourceReady(Bitmap bitmap) {
        views.setImageViewBitmap(R.id.widget_album_art, bitmap);
        push();
    }

    public void onLoadFailed(Exception e) {
        // The listener runs before push, so any fallback it sets, such as MultiCallback kind 26's
        // placeholder, goes out in the same update.
        listener.run();
        push();
    }

    public void push() {
        AppWidgetManager.getInstance(service).updateAppWidget(appWidgetIds, views);
    }
}
