/*
 * Drives the settings screen of a freshly built main activity under Robolectric by clicking rows
 * by their visible text, then checks the dialog that opens and the result in default shared
 * preferences, the theme library, the database or the image cache. setUp rebuilds everything per
 * test. The settings list is reached through the public fragments list and fields of the stub
 * fragment and preference classes. find walks a view tree and view searches the newest showing
 * dialog before the activity window. dialog asserts which texts a dialog holds, so each test must
 * open a dialog before reading or clicking its rows.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ThemeColors;
import app.database.AppDatabase;
import app.pages.LibraryPage;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.ruralrobo.powermusic.ui.activities.MainActivity;
import com.ruralrobo.powermusic.ui.settings.SettingsParentFragment;

import image.GlideSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Rebuilt by setUp for every test; screen is the settings list held by the first fragment the
     * activity showed.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SettingsParentFragment.SettingsFragment screen;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // Drops any instance an earlier test left in the static field, before the new activity is
        // built and may read it.
        app.core.PreferenceStore.instance = null;
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // window has a laid-out view tree to search.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The cast assumes the first fragment shown is the settings parent and fails if another
        // one comes first.
        screen = ((SettingsParentFragment) activity.fragments.get(0)).settingsFragment;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Searches depth-first, children in index order, and returns the first TextView whose whole
     * text equals text, or null. Subclasses count, so a RadioButton or Button is found too, which
     * the casts in the tests rely on.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    // In the showing dialog, else on the screen.
    TextView view(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it is searched only while showing. A text
        // that is not in it is then looked for on the screen, so a null result means the text is
        // in neither.
        TextView v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        return v != null ? v : find(activity.getWindow().getDecorView(), text);
    }

    Dialog dialog(String... texts) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The text is the assertion's message, so a failure names the row that is missing.
        for (String text : texts) assertNotNull(text, find(d.getWindow().getDecorView(), text));
        return d;
    }

    /**
     * Builds the kind of filter the stub DrawableCompat.setTint puts on a drawable, the colour in
     * SRC_IN mode, for comparison with the preference icons.
     */
    static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void startsServiceAndRates() {
        // Building the activity is expected to have started the playback service;
        // getNextStartedService takes that intent off the shadow's record of started services.
        assertEquals("com.ruralrobo.powermusic.playback.MusicService",
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        // One click both records has_rated and starts a store page, whose data string is compared
        // exactly.
        view("Rate this app").performClick();
        assertTrue(prefs.getBoolean("has_rated", false));
        assertEquals("market://details?id=com.ruralrobo.powermusic", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ordersPagesAndChoosesDefaultPage() {
        // Pages start as Artists, Albums, Songs, Folders. The drag moves Artists from index 0 to
        // 2, giving Albums, Songs, Artists, Folders, and the click on Songs, now at index 1,
        // switches it off. Those are the types 1, 2, 0, 3 checked after Done.
        view("Library tabs").performClick();
        dialog("Library tabs", "Artists", "Albums", "Songs", "Folders");
        TextView artists = view("Artists");
        // The row's parent is the list itself, so the row's coordinates are already in the list's
        // space, as dispatchTouchEvent on the list needs.
        RecyclerView list = (RecyclerView) artists.getParent();
        // Once laid out, a long press on Artists, then a move and release over Songs.
        shadowOf(Looper.getMainLooper()).idle();
        // x is the row's middle; to is the vertical middle of the third row, where Songs sits
        // before the move.
        float x = artists.getWidth() / 2f, y = (artists.getTop() + artists.getBottom()) / 2f, to = (list.getChildAt(2).getTop() + list.getChildAt(2).getBottom()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waiting a second on the paused main looper lets the platform's long-press timeout pass,
        // so the drag has begun before the move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, x, to, 0));
        view("Songs").performClick();
        view("Done").performClick();
        List<LibraryPage> pages = LibraryPage.getPages(prefs);
        int[] types = {1, 2, 0, 3};
        for (int i = 0; i < 4; i++) assertEquals(types[i], pages.get(i).type);
        // Songs is at index 1 and is the only page switched off.
        assertFalse(pages.get(1).enabled);

        view("Default page").performClick();
        Dialog d = dialog("Default page", "Albums", "Artists", "Folders");
        // Songs is switched off, so it is not offered. With no such row in the dialog, view also
        // searches the screen, which has no Songs row either.
        assertNull(view("Songs"));
        // Nothing has stored default_page yet, and Albums, type 1, is shown checked.
        assertTrue(((RadioButton) view("Albums")).isChecked());
        view("Folders").performClick();
        assertEquals(3, prefs.getInt("default_page", 1));
        // Choosing a page both stores it and closes the dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void choosesThemeAndColoursAndTintsIcons() {
        Aesthetic aesthetic = Aesthetic.get(activity);
        // Before any change, the first preference icon is already tinted with the current accent
        // colour.
        assertEquals(tint(aesthetic.colorAccent().c()), screen.preferenceManager.preferenceScreen.getPreference(0).icon.getColorFilter());
        view("Theme").performClick();
        dialog("Theme", "Light", "Dark", "Black");
        view("Dark").performClick();
        // The dialog lists Light, Dark, Black, and Dark is stored as 1.
        assertEquals(1, prefs.getInt("theme", 0));

        view("Primary colour").performClick();
        dialog("Choose a colour");
        // The expected value shows that the first click opens the shades of colour group 1 in the
        // same swatches view and the second picks its shade 0.
        screen.primaryColorDialog.swatches.getChildAt(1).performClick();
        screen.primaryColorDialog.swatches.getChildAt(0).performClick();
        assertEquals(ThemeColors.primaryColorsSub[1][0], (int) aesthetic.colorPrimary().c());
        view("Accent colour").performClick();
        // An accent swatch is taken at once, with no shade step, and every preference icon is
        // retinted to it.
        screen.accentColorDialog.swatches.getChildAt(2).performClick();
        assertEquals(ColorChooserDialog.ACCENTS[2], (int) aesthetic.colorAccent().c());
        for (Preference p : screen.preferenceManager.preferenceScreen.preferences) assertEquals(tint(ColorChooserDialog.ACCENTS[2]), p.icon.getColorFilter());
    }

    @Test
    public void listsExclusionsDeletesCachesAndShowsNothingWithoutView() throws Exception {
        // Cleared so getInstance builds a new database for this test and the two inserted rows are
        // the only exclusions.
        AppDatabase.instance = null;
        // Only the row with 0 in its second column, /music/a, is expected in this list; Band, with
        // 1, is not.
        AppDatabase.getInstance().getDatabase().openHelper.getWritableDatabase().execSQL("INSERT INTO exclusions VALUES ('/music/a', 0), ('Band', 1)");
        view("Excluded folders").performClick();
        dialog("Excluded folders", "/music/a");
        assertNull(view("Band"));
        view("Close").performClick();

        File http = new File(activity.getCacheDir(), "http"), thumbs = new File(activity.getCacheDir(), "thumbs");
        // mkdirs gives false for a folder that already exists, so the chain also fails if an
        // earlier run left the folders behind.
        assertTrue(http.mkdirs() && thumbs.mkdirs() && new File(http, "a").createNewFile() && new File(thumbs, "b").createNewFile());
        GlideSingleton cache = GlideSingleton.get(activity);
        Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        cache.memoryCache.put("art", art);
        // copy(..., true) makes a second, mutable bitmap, so the pool and the memory cache hold
        // different objects.
        cache.bitmapPool.put(art.copy(Bitmap.Config.ARGB_8888, true));
        view("Delete artwork cache").performClick();
        dialog("Delete artwork cache", activity.getString(com.ruralrobo.powermusic.R.string.delete_cache_message));
        view("Delete").performClick();
        // The memory cache and the bitmap pool are both emptied by the time the click returns.
        assertEquals(0, cache.memoryCache.getCurrentSize());
        assertNull(cache.bitmapPool.get(4, 4, Bitmap.Config.ARGB_8888));
        // The folders are removed off the test thread, so this polls every 20 ms for up to 500
        // rounds, about ten seconds.
        for (int i = 0; i < 500 && (http.exists() || thumbs.exists()); i++) Thread.sleep(20);
        assertFalse(http.exists() || thumbs.exists());

        // Destroying the activity makes the stub FragmentActivity call onDestroyView on each
        // fragment. After that, a click on any row must open no dialog and start no activity.
        controller.pause().stop().destroy();
        // Forgets earlier dialogs, so the null check below sees only dialogs opened by these
        // clicks.
        ShadowDialog.reset();
        for (Preference p : screen.preferenceManager.preferenceScreen.preferences) p.row.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
