/*
 * Drives ImagePickerCallback end to end under Robolectric. pick starts the rx image picker,
 * answers its hidden activity with a fake content URI and bytes, then idles the main looper until
 * a condition holds. assertArtwork checks that exactly one artwork file holds those bytes in the
 * folder for the source's key, and that the row shows it highlighted. Further tests cover accept's
 * forwarding and ArtworkFunction's messages.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FolderAdapter;
import app.dialogs.DialogEntry;
import app.folders.FolderItem;
import app.library.SourceFolder;
import com.mlsdev.rximagepicker.HiddenActivity;
import model.ItemHolder;
import model.Song;
import rows.CheckableItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ArtworkPickTest {
    final Application app = RuntimeEnvironment.getApplication();
    // The row is replaced only when the folder's path holds the source's name.
    final SourceFolder folder = new SourceFolder("artwork", "/sdcard/artwork");
    /**
     * Receives whatever the callback forwards, read back through entry.picked.
     */
    final DialogEntry entry = new DialogEntry();
    final FolderAdapter adapter = new FolderAdapter();
    final RecyclerView list = new RecyclerView(app, null);

    void pick(String uri, String bytes, BooleanSupplier done) throws Exception {
        new ImagePickerCallback(app, folder, adapter, entry, list).onClick(null);
        // The callback launches HiddenActivity; building it from that same intent lets the test
        // act as the picker.
        Activity picker = Robolectric.buildActivity(HiddenActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Makes reads of this URI through the content resolver return the given bytes.
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(bytes.getBytes()));
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Answers the picker's own gallery request with OK and the URI, just as a chosen image
        // would.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        assertTrue(picker.isFinishing());
        // Waits up to about ten seconds, 1000 rounds of 10 ms, idling the main looper each round
        // so posted results land; a timeout does not fail here, but the asserts after it will.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void assertArtwork(String bytes) throws Exception {
        FolderItem row = (FolderItem) adapter.items.get(0);
        File[] files = row.file.listFiles();
        // One file only, so a second pick must have replaced the first rather than added to it.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".artwork"));
        assertEquals(bytes, new String(Files.readAllBytes(files[0].toPath())));
        // The folder is files/power_music/custom_artwork/ followed by the hashCode of the source's
        // key.
        assertEquals(new File(app.getFilesDir(), "power_music/custom_artwork/" + folder.getKey().hashCode()), row.file);
        assertEquals(1, adapter.items.size());
        assertTrue(row.highlighted && list.getChildAt(0).isActivated());
    }

    @Test
    public void pickedImageBecomesTheOnlyArtworkAndAHighlightedFirstRow() throws Exception {
        list.setAdapter(adapter);
        pick("content://pics/1", "first", () -> adapter.items.size() == 1);
        assertArtwork("first");
        Object first = adapter.items.get(0);
        // Finishes when the first row is a new object, so a replacement row rather than an edit in
        // place.
        pick("content://pics/2", "second", () -> adapter.items.get(0) != first);
        assertArtwork("second");
    }

    @Test
    public void acceptForwardsOnlyTheRowsItemsAndNullOnlyRefreshes() {
        CheckableItem row = new CheckableItem();
        adapter.items.add(row);
        list.setAdapter(adapter);
        // The holder lists a and b as the row's items.
        ImagePickerCallback callback = new ImagePickerCallback(adapter, row, new ItemHolder(Arrays.asList("a", "b")), folder, entry);
        callback.accept(Arrays.asList("a", "x", "b"));
        // Of [a, x, b] only the holder's items a and b are forwarded.
        assertEquals(Arrays.asList("a", "b"), entry.picked);
        row.checked = true;
        // null forwards nothing, so picked keeps its two items, but the list still redraws,
        // showing the row's new checked state as activated.
        callback.accept(null);
        assertTrue(list.getChildAt(0).isActivated());
        assertEquals(2, entry.picked.size());
    }

    @Test
    public void songMessages() {
        ArtworkFunction f = new ArtworkFunction(app, new Song("Song A", "x", "y", 1, "/a.mp3"));
        assertEquals("Artwork saved for Song A", f.apply(true));
        assertEquals("The artwork could not be saved", f.apply(false));
    }
}
