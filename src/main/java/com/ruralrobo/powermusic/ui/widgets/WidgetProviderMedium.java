/*
 * Draws the now-playing widget from MusicService's fields, with the subclasses only supplying
 * names and numbers. updateAppWidgets builds one RemoteViews per id: title, artist, play or pause
 * icon and its spoken label, then repeat and shuffle buttons styled by that widget's design
 * setting. Click intents are bound, the views are pushed, and the art step is queued with a
 * CallbackDispatcher.
 */
package com.ruralrobo.powermusic.ui.widgets;

import android.content.Context;
import android.widget.RemoteViews;

import app.widget.CallbackDispatcher;
import app.widget.MusicWidgetProvider;

import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;

// The larger widgets extend this one and differ in their names, setting and art size.
public class WidgetProviderMedium extends MusicWidgetProvider {
    @Override public String getPrefix() { return "widget_medium_"; }
    @Override public String getCommand() { return "app_widget_medium_update"; }
    @Override public int getDefaultSetting() { return 0; }

    // CallbackDispatcher's kind: 0 extra large, 1 large, 2 medium.
    public int artKind() {
        return 2;
    }

    @Override
    public void updateWidget(int appWidgetId, Context context) {
        // Binds only the click intents, leaving the text and buttons as the layout defines them.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        bindClickIntents(context, views, appWidgetId, R.id.widget_root);
        pushUpdate(context, appWidgetId, views);
    }

    @Override
    public void updateAppWidgets(MusicService service, int[] appWidgetIds, boolean isMetaChange) {
        // Each widget has its own setting, so its own views and art chain.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.widget);
            // With no current song, both texts are set empty rather than left from an earlier
            // update.
            boolean hasSong = service.currentSong != null;
            views.setTextViewText(R.id.widget_title, hasSong ? service.currentSong.name : "");
            views.setTextViewText(R.id.widget_artist, hasSong ? service.currentSong.artistName : "");
            views.setImageViewResource(R.id.widget_media_buttons_play_pause, service.isPlaying ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_white_24dp);
            views.setContentDescription(R.id.widget_media_buttons_play_pause, service.getString(service.isPlaying ? R.string.accessibility_pause : R.string.accessibility_play));
            // The key is the prefix plus the id, e.g. widget_medium_7; any stored nonzero value
            // means true, and the default is 0 for medium but 1 for the larger widgets.
            boolean widgetDesign = prefs.getInt(getPrefix() + appWidgetId, getDefaultSetting()) != 0;
            updateRepeatButton(service, views, widgetDesign);
            updateShuffleButton(service, views, widgetDesign);
            bindClickIntents(service, views, appWidgetId, R.id.widget_root);
            pushUpdate(service, appWidgetId, views);
            // The views are already pushed; the art step gets the same views, this widget's id
            // alone and the subclass's art kind.
            post2(new CallbackDispatcher(this, service, new int[] {appWidgetId}, views, artKind()));
        }
    }
}
