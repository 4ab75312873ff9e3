/*
 * Exercises the image package's decoding and model loaders under Robolectric's native graphics, so
 * JPEG and PNG encoding and pixel reads act as on a device. One test decodes a JPEG built here
 * with an orientation segment and checks its size, its turn and the null result for bytes that are
 * no image. The other builds a loader for each model and data type pair from the GlideSingleton
 * registry and checks that it yields the source's bytes. read always cleans up its fetcher.
 */
package image.codec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.*;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import image.GlideSingleton;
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
    /**
     * A fresh folder per test, deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    // A 400x200 JPEG, red left half and blue right half, with an EXIF segment saying "turn 90 degrees clockwise".
    static byte[] rotatedJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Red covers columns 0 to 199 and the blue fill stays in columns 200 to 399.
        new Canvas(bitmap).drawRect(0, 0, 200, 200, red);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 95 keeps colours near pure, within the thresholds of 200 and 60 the pixel checks
        // use.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        byte[] jpeg = out.toByteArray();
        byte[] exif = {-1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream spliced = new ByteArrayOutputStream();
        // The segment goes right after the first two bytes, the JPEG start marker, so it comes
        // before every other segment.
        spliced.write(jpeg, 0, 2);
        spliced.write(exif, 0, exif.length);
        spliced.write(jpeg, 2, jpeg.length - 2);
        return spliced.toByteArray();
    }

    @Test
    public void decodesTurnedAndSampledByAPowerOfTwoOrGivesNull() {
        // 1 << 20 is 1,048,576.
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(new BitmapPool(1 << 20), DecodeFormat.PREFER_ARGB_8888);
        // Turned it is 200x400, six times 30x60; the sample size 6 becomes 4, so it stays at least 30x60.
        Bitmap bitmap = ((BitmapResource) decoder.decode(30, 60, new ByteArrayInputStream(rotatedJpeg()))).get();
        // 200 / 4 = 50 and 400 / 4 = 100.
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        // Turned a quarter clockwise, the red left half becomes the top half, so y = 10 is red and
        // y = 90 is blue.
        int top = bitmap.getPixel(25, 10), bottom = bitmap.getPixel(25, 90);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
        // Bytes that are no image give null rather than an exception.
        assertNull(decoder.decode(30, 60, new ByteArrayInputStream("not an image".getBytes())));
    }

    // Streams are read as they are; file descriptors through a stream on their descriptor.
    String read(Class model, Class type, Object data) throws Exception {
        // Width and height of 0 are passed; only the bytes matter here.
        DataFetcher fetcher = GlideSingleton.get(app).loaders.buildModelLoader(model, type).getResourceFetcher(data, 0, 0);
        try {
            Object loaded = fetcher.loadData(Priority.NORMAL);
            InputStream in = loaded instanceof InputStream ? (InputStream) loaded : new FileInputStream(((ParcelFileDescriptor) loaded).getFileDescriptor());
            // The bytes become a String in the default charset, as the expected strings were
            // encoded.
            return new String(in.readAllBytes());
        } finally {
            // Runs whether loading succeeds or throws, so each fetcher releases its source.
            fetcher.cleanup();
        }
    }

    @Test
    public void loadersOfFileAssetPathAndContentUriReadTheirBytesOrDescriptors() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), "file bytes".getBytes());
        assertEquals("file bytes", read(File.class, InputStream.class, file));
        // The same file read through a descriptor must give the same bytes as through a stream.
        assertEquals("file bytes", read(File.class, ParcelFileDescriptor.class, file));
        String asset;
        // The expected text comes from the asset on the test classpath, read directly, and is
        // compared with what the loader gives for its android_asset URL.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/geoid_map/README.md")) {
            asset = new String(in.readAllBytes());
        }
        assertEquals(asset, read(String.class, InputStream.class, "file:///android_asset/geoid_map/README.md"));
        Uri uri = Uri.parse("content://pics/1");
        // The shadow content resolver serves this stream for the URI, with no provider behind it.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("content bytes".getBytes()));
        assertEquals("content bytes", read(Uri.class, InputStream.class, uri));
    }
}
