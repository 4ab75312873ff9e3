// Stand-in for the RxImagePicker library's picker state and its image copy task.
package imagepick;

import android.content.Context;
import android.net.Uri;

import subjects.ResultSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class ImagePickerTask implements Callable<File> {
    private static final ImagePickerTask STATE = new ImagePickerTask(null, null, null, 0, 0);

    public Context context;
    public ResultSubject publishSubject;
    public final Uri uri;
    public final File file;

    // The two ints are the library's size and quality options; a copy ignores them.
    public ImagePickerTask(Context context, Uri uri, File file, int size, int quality) {
        this.context = context;
        this.uri = uri;
        this.file = file;
    }

    // The one picker state; its subject receives the picked images.
    public static ImagePickerTask with(Context context) {
        STATE.context = context.getApplicationContext();
        return STATE;
    }

    // Copies the picked image into the file.
    @Override
    public File call() throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
        return file;
    }
}
