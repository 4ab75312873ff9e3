// Stand-in for Glide's renamed Downsampler: the sample size rule and the decode steps StreamBitmapDecoder runs.
package image.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import image.load.DecodeFormat;
import image.pool.BitmapPool;
import image.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class Downsampler {
    // The largest sample size that keeps the image at least the requested size.
    public static final Downsampler AT_LEAST = new Downsampler() {
        @Override
        public int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            return Math.min(inHeight / outHeight, inWidth / outWidth);
        }
    };
    // Decode options kept for reuse.
    public static final Queue<BitmapFactory.Options> OPTIONS_QUEUE = new ArrayDeque<>();

    public abstract int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight);

    // A bounds-only pass reads from a mark and resets to it, so the full decode can read the stream again.
    public static Bitmap decodeStream(MarkEnforcingInputStream is, RecyclableBufferedInputStream buffered, BitmapFactory.Options options) {
        if (options.inJustDecodeBounds)
            is.mark(5242880);
        else
            buffered.fixMarkLimit();
        Bitmap result = BitmapFactory.decodeStream(is, null, options);
        try {
            if (options.inJustDecodeBounds)
                is.reset();
        } catch (IOException e) {
            // A failed reset throws here, unlike Glide, which logs it and still returns the
            // result.
            throw new UncheckedIOException(e);
        }
        return result;
    }

    // Decodes with the sample size and the format's config, into a bitmap of the pool where it has one.
    public static Bitmap downsampleWithSize(MarkEnforcingInputStream is, RecyclableBufferedInputStream buffered, BitmapFactory.Options options,
            BitmapPool pool, int inWidth, int inHeight, int sampleSize, DecodeFormat format) {
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = format.config;
        if (inWidth > 0 && inHeight > 0)
            options.inBitmap = pool.getDirty((int) Math.ceil(inWidth / (double) sampleSize), (int) Math.ceil(inHeight / (double) sampleSize), format.config);
        return decodeStream(is, buffered, options);
    }

    // Clears what a decode set and keeps the options for the next one.
    public static void releaseOptions(BitmapFactory.Options options) {
        // This leaves inJustDecodeBounds, inMutable and the out fields as they were, unlike Glide,
        // which resets those too before reuse.
        options.inTempStorage = null;
        options.inBitmap = null;
        options.inSampleSize = 1;
        options.inPreferredConfig = null;
        synchronized (OPTIONS_QUEUE) {
            OPTIONS_QUEUE.offer(options);
        }
    }
}
