/*
 * Base for the music app widgets. It binds click intents that open the main activity or send
 * playback commands to MusicService, sets repeat and shuffle icons from the service's modes, and
 * loads the current song's album art into RemoteViews. onUpdate reads each widget's stored setting
 * into widgetId, lets the subclass redraw it, then broadcasts one service command listing all the
 * ids. handleBroadcast turns four playback-change actions into updateAppWidgets, and pushUpdate
 * sends the finished views to one widget or to all widgets of the class.
 */
package app.widget;

import app.image.ImageLoader;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.ruralrobo.powermusic.BMPApplication;
import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;
import com.ruralrobo.powermusic.ui.activities.MainActivity;

import app.artwork.AlbumArtListener;
import app.artwork.AlbumArtTarget;

import app.compat.ServicePendingIntents;

import app.task.TaskRunner;

import app.request.BitmapRequest;

import app.util.Utils;

public abstract class MusicWidgetProvider extends AppWidgetProvider {

    /**
     * Flag given to PendingIntent.getActivity below API 31; its value 0 adds no flags.
     */
    public static final int defaultFlag = 0;

    /**
     * Read from the application's default preferences when the provider instance is created;
     * onUpdate looks up each widget's setting here.
     */
    public final SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(BMPApplication.getInstance());
    /**
     * Overwritten for each id in onUpdate just before updateWidget, so a subclass must read it
     * during that call. After the loop it holds the last id's setting.
     */
    public int widgetId;

    /**
     * Wraps the dispatcher in a TaskRunner with code 1 and posts it to a Handler on the main
     * looper, so it runs later on the main thread whatever thread calls this.
     */
    public static void post2(CallbackDispatcher task) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(task, 1));
    }

    public static PendingIntent createServicePendingIntent(Context context, int appWidgetId, Intent intent){
        // Setting an explicit component makes the intent target MusicService directly; its action
        // string names the command.
        intent.setComponent(new ComponentName(context, MusicService.class));
        // Only from API 23 does the API level pick a helper. Otherwise the intent is
        // created with flags 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 31 and up use their own helper, and API 23 to 30 use the legacy one; both
            // receive the widget id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return ServicePendingIntents.createForApi31(context, appWidgetId, intent);
            }
            return ServicePendingIntents.createLegacy(context, appWidgetId, intent);
        }else {
            return PendingIntent.getService(context, appWidgetId, intent, 0);
        }
    }

    public static void loadAlbumArt(final MusicService service, final RemoteViews views, int size, final AlbumArtListener listener, int... appWidgetIds) {

        // The request loads art for the service's current song; mode 1 is set on the built request
        // before it is passed to into.
        BitmapRequest bitmapRequest = ImageLoader.provider.get(service).load(service.currentSong).build();
        bitmapRequest.mode = 1;

        // Width and height both use size, so the requested art is square. The listener and widget
        // ids go to the target along with the views.
        bitmapRequest.into(new AlbumArtTarget(service, views, size, size, listener, appWidgetIds));
    }

    public static void bindClickIntents(Context context, RemoteViews views, int appWidgetId, int layout){
        // From API 31 the activity intent is made immutable; older versions pass defaultFlag. All
        // widgets share request code 0 for this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setOnClickPendingIntent(
                    layout,
                    PendingIntent.getActivity(
                            context, 0,
                            new Intent(context, MainActivity.class),
                            PendingIntent.FLAG_IMMUTABLE));
        }else{
            views.setOnClickPendingIntent(
                    layout,
                    PendingIntent.getActivity(
                            context, 0,
                            new Intent(context, MainActivity.class),
                            defaultFlag));
        }
        // Five media buttons each get a service intent whose action string names the command,
        // built with this widget's id.
        views.setOnClickPendingIntent(
                R.id.widget_media_buttons_play_pause,
                createServicePendingIntent(context,
                        appWidgetId,
                        new Intent("com.ruralrobo.powermusic.music_service_command.togglepause")));
        views.setOnClickPendingIntent(
                R.id.widget_media_buttons_next,
                createServicePendingIntent(context,
                        appWidgetId,
                        new Intent("com.ruralrobo.powermusic.music_service_command.next")));
        views.setOnClickPendingIntent(
                R.id.widget_media_buttons_prev,
                createServicePendingIntent(context,
                        appWidgetId,
                        new Intent("com.ruralrobo.powermusic.music_service_command.prev")));
        views.setOnClickPendingIntent(
                R.id.widget_media_buttons_shuffle,
                createServicePendingIntent(context,
                        appWidgetId,
                        new Intent("com.ruralrobo.powermusic.music_service_command.shuffle")));
        views.setOnClickPendingIntent(
                R.id.widget_media_buttons_repeat,
                createServicePendingIntent(context,
                        appWidgetId,
                        new Intent("com.ruralrobo.powermusic.music_service_command.repeat")));
    }

    public static void updateRepeatButton(MusicService service, RemoteViews views, boolean widgetDesign) {
        // Modes 2 and 1 always get a tinted bitmap. Any other mode gets the untinted icon: a
        // bitmap when widgetDesign is true, otherwise a plain resource.
        switch (service.repeatMode) {
            case 2:
                views.setImageViewBitmap(R.id.widget_media_buttons_repeat, Utils.getTintedBitmap(R.drawable.ic_repeat_white_24dp, service));
                views.setContentDescription(R.id.widget_media_buttons_repeat, service.getString(R.string.accessibility_repeat_off));
                break;
            case 1:
                views.setImageViewBitmap(R.id.widget_media_buttons_repeat, Utils.getTintedBitmap(R.drawable.ic_repeat_one_enabled_white_24dp, service));
                views.setContentDescription(R.id.widget_media_buttons_repeat, service.getString(R.string.accessibility_repeat_all));
                break;
            default:
                if (widgetDesign) {
                    views.setImageViewBitmap(R.id.widget_media_buttons_repeat, Utils.getBitmap(R.drawable.ic_repeat_white_24dp, service));
                } else {
                    views.setImageViewResource(R.id.widget_media_buttons_repeat, R.drawable.ic_repeat_white_24dp);
                }
                views.setContentDescription(R.id.widget_media_buttons_repeat, service.getString(R.string.accessibility_repeat));
                break;
        }
    }

    public static void updateShuffleButton(MusicService service, RemoteViews views, boolean widgetDesign) {
        // Any non-zero shuffle mode counts as on and gets the tinted icon. Only 0 takes the
        // untinted path, where widgetDesign again chooses between bitmap and resource.
        if (service.shuffleMode != 0) {
            views.setImageViewBitmap(R.id.widget_media_buttons_shuffle, Utils.getTintedBitmap(R.drawable.ic_shuffle_white_24dp, service));
            views.setContentDescription(R.id.widget_media_buttons_shuffle, service.getString(R.string.accessibility_shuffle_all));
        } else {
            if (widgetDesign) {
                views.setImageViewBitmap(R.id.widget_media_buttons_shuffle, Utils.getBitmap(R.drawable.ic_shuffle_white_24dp, service));
            } else {
                views.setImageViewResource(R.id.widget_media_buttons_shuffle, R.drawable.ic_shuffle_white_24dp);
            }
            views.setContentDescription(R.id.widget_media_buttons_shuffle, service.getString(R.string.accessibility_shuffle));
        }
    }

    public abstract void updateWidget(int appWidgetId, Context context);
    public abstract void updateAppWidgets(MusicService service, int[] appWidgetIds, boolean isMetaChange);

    /**
     * Subclasses supply the preference key prefix, the command broadcast after onUpdate, and the
     * fallback setting used when no preference is stored.
     */
    public abstract String getPrefix();
    public abstract String getCommand();
    public abstract int getDefaultSetting();

    public final void handleBroadcast(MusicService service, String action) {
        AppWidgetManager manager = AppWidgetManager.getInstance(service);
        // Ids are looked up for the concrete subclass, so each provider refreshes only its own
        // widgets.
        final int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(service, getClass()));
        if (appWidgetIds != null) {
            // Only a metadata change passes true to updateAppWidgets. Play-state, shuffle and
            // repeat changes pass false, and any other action does nothing.
            final boolean metaChanged = "com.ruralrobo.powermusic.metachanged".equals(action);
            if (metaChanged
                    || "com.ruralrobo.powermusic.playstatechanged".equals(action)
                    || "com.ruralrobo.powermusic.shufflechanged".equals(action)
                    || "com.ruralrobo.powermusic.repeatchanged".equals(action)) {
                updateAppWidgets(service, appWidgetIds, metaChanged);
            }
        }
    }

    @Override
    public final void onUpdate(
            Context context,
            AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Example: prefix "w" and id 7 read the key "w7", falling back to getDefaultSetting
            // when that key is unset.
            final String key = getPrefix() + appWidgetId;
            final int defaultSetting = getDefaultSetting();
            widgetId = prefs.getInt(key, defaultSetting);
            updateWidget(appWidgetId, context);
        }
        // After every widget is redrawn, one broadcast carries the subclass command and the full
        // id array. FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers registered at
        // runtime.
        final Intent intent = new Intent("com.ruralrobo.powermusic.music_service_command");
        intent.putExtra("command", getCommand());
        intent.putExtra("appWidgetIds", appWidgetIds);
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);
    }

    public final void pushUpdate(Context context, int appWidgetId, RemoteViews views) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // An id of -1 stands for every widget of this provider class, so the views are pushed by
        // component name instead of to a single id.
        if (appWidgetId != -1) {
            manager.updateAppWidget(appWidgetId, views);
        } else {
            final ComponentName componentName = new ComponentName(context, getClass());
            manager.updateAppWidget(componentName, views);
        }
    }
}
