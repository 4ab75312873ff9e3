package image.codec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RemoteViews;
import app.artwork.AlbumArtTarget;
import app.image.ImageLoader;
import app.request.BitmapRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;
import image.load.DecodeFormat;
import image.pool.BitmapPool;
import java.io.*;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    // A 400x200 JPEG, red left half and blue right half, with an EXIF segment saying "turn 90 degrees clockwise".
    static byte[] rotatedJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, 200, 200, red);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        byte[] jpeg = out.toByteArray();
        byte[] exif = {-1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream spliced = new ByteArrayOutputStream();
        spliced.write(jpeg, 0, 2);
        spliced.write(exif, 0, exif.length);
        spliced.write(jpeg, 2, jpeg.length - 2);
        return spliced.toByteArray();
    }

    @Test
    public void decodesTurnedAndSampledByAPowerOfTwoOrGivesNull() {
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(new BitmapPool(1 << 20), DecodeFormat.PREFER_ARGB_8888);
        // Turned it is 200x400, six times 30x60; the sample size 6 becomes 4, so it stays at least 30x60.
        Bitmap bitmap = ((BitmapResource) decoder.decode(30, 60, new ByteArrayInputStream(rotatedJpeg()))).get();
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        int top = bitmap.getPixel(25, 10), bottom = bitmap.getPixel(25, 90);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
        assertNull(decoder.decode(30, 60, new ByteArrayInputStream("not an image".getBytes())));
    }

    String read(Class model, Object data) throws Exception {
        DataFetcher fetcher = w2.h_2.e(app).loaders.a(model, InputStream.class).getResourceFetcher(data, 0, 0);
        try (InputStream in = (InputStream) fetcher.loadData(Priority.NORMAL)) {
            return new String(in.readAllBytes());
        } finally {
            fetcher.cleanup();
        }
    }

    @Test
    public void loadersOfFileAssetPathAndContentUriReadTheirBytes() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), "file bytes".getBytes());
        assertEquals("file bytes", read(File.class, file));
        String asset;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/geoid_map/README.md")) {
            asset = new String(in.readAllBytes());
        }
        assertEquals(asset, read(String.class, "file:///android_asset/geoid_map/README.md"));
        Uri uri = Uri.parse("content://pics/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("content bytes".getBytes()));
        assertEquals("content bytes", read(Uri.class, uri));
    }

    @Test
    public void requestDeliversTheDecodedBitmapOnTheMainThread() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), rotatedJpeg());
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget);
        boolean[] failed = {false};
        BitmapRequest request = ImageLoader.provider.get(app).load(file).build();
        request.mode = 1;
        request.into(new AlbumArtTarget(service, views, 60, 60, () -> failed[0] = true, new int[0]));
        Drawable art = null;
        for (int i = 0; i < 1000 && art == null && !failed[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            art = ((ImageView) views.apply(app, null).findViewById(R.id.widget_album_art)).getDrawable();
        }
        assertFalse(failed[0]);
        // 200x400 once turned, sampled by 2 to stay at least 60x60.
        Bitmap bitmap = ((BitmapDrawable) art).getBitmap();
        assertEquals(100, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
    }
}
