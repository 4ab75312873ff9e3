package image.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Log;

import common.Utils;
import image.load.DecodeFormat;
import image.load.ResourceDecoder;
import image.pool.BitmapPool;
import image.resource.Resource;
import image.util.ByteArrayPool;
import image.util.ExceptionCatchingInputStream;
import image.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an InputStream into a pooled bitmap resource. It reads the EXIF orientation from the
 * header, then decodes only the bounds to learn the image size. It picks a power-of-two sample
 * size against the target size, swapping axes for quarter turns. It then decodes into the bitmap
 * pool, rotates by the orientation and wraps the result. Buffers, options and the exception stream
 * are borrowed and released in a finally block on every exit.
 */
public final class StreamBitmapDecoder implements ResourceDecoder {
    public final Downsampler downsampler;
    public final BitmapPool bitmapPool;
    public final DecodeFormat decodeFormat;
    /**
     * Built on the first getId call and reused afterwards.
     */
    public String cachedId;

    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        Downsampler downsampler = Downsampler.AT_LEAST;

        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public String getId() {
        if (cachedId == null) {
            // Appending the format name gives decoders with different formats different ids.
            cachedId = "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmapAT_LEAST.com.bumptech.glide.load.data.bitmap" + decodeFormat.name();
        }
        return cachedId;
    }

    @Override
    public Resource decode(int outWidth, int outHeight, Object src) {
        InputStream source = (InputStream) src;
        Downsampler downsampler = this.downsampler;
        BitmapPool bitmapPool = this.bitmapPool;
        DecodeFormat decodeFormat = this.decodeFormat;

        // part becomes BitmapFactory's temporary storage and byteArray backs the buffered stream.
        byte[] part = ByteArrayPool.INSTANCE.getBytes();
        byte[] byteArray = ByteArrayPool.INSTANCE.getBytes();
        BitmapFactory.Options defaultOptions;
        // Reuse pooled decode options, or start from a fully reset instance
        synchronized (Downsampler.class) {
            synchronized (Downsampler.OPTIONS_QUEUE) {
                defaultOptions = (BitmapFactory.Options) Downsampler.OPTIONS_QUEUE.poll();
            }
            if (defaultOptions == null) {
                defaultOptions = new BitmapFactory.Options();
                defaultOptions.inTempStorage = null;
                defaultOptions.inDither = false;
                defaultOptions.inScaled = false;
                defaultOptions.inSampleSize = 1;
                defaultOptions.inPreferredConfig = null;
                defaultOptions.inJustDecodeBounds = false;
                defaultOptions.outWidth = 0;
                defaultOptions.outHeight = 0;
                defaultOptions.outMimeType = null;
                defaultOptions.inBitmap = null;
                // Fresh options are mutable so decoded bitmaps can be reused through the pool.
                defaultOptions.inMutable = true;
            }
        }
        // The stream is wrapped as buffered, then exception-catching, then mark-enforcing. The
        // header parser reads the exception-catching layer, and the decodes read through
        // markStream.
        RecyclableBufferedInputStream node = new RecyclableBufferedInputStream(source, byteArray);

        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(node);
        MarkEnforcingInputStream markStream = new MarkEnforcingInputStream(exceptionStream);

        Bitmap decodeResult;
        try {
            int orientation;

            // 5242880 is 5 × 1024 × 1024, so up to 5 MiB of header reading can still be rewound.
            exceptionStream.mark(5242880);

            try {
                ImageHeaderParser headerParser = new ImageHeaderParser(exceptionStream);
                orientation = headerParser.getOrientation();
            } catch (IOException catchMe) {
                if (Log.isLoggable("Downsampler", Log.WARN)) {
                    Log.w("Downsampler", "Cannot determine the image orientation from header", catchMe);
                }

                // An unreadable header is treated as orientation 0, which maps to no rotation.
                orientation = 0;
            } finally {
                try {
                    // Rewinding here makes the bounds decode start from the first byte. A failed
                    // reset is only logged.
                    exceptionStream.reset();
                } catch (IOException caught) {
                    if (Log.isLoggable("Downsampler", Log.WARN)) {
                        Log.w("Downsampler", "Cannot reset the input stream", caught);
                    }
                }
            }

            defaultOptions.inTempStorage = part;
            // The bounds-only pass fills outWidth and outHeight without allocating pixels, and the
            // flag is cleared again for the real decode.
            defaultOptions.inJustDecodeBounds = true;
            Downsampler.decodeStream(markStream, node, defaultOptions);
            defaultOptions.inJustDecodeBounds = false;

            int imageWidth = defaultOptions.outWidth;
            int imageHeight = defaultOptions.outHeight;

            int degreesToRotate;

            // EXIF orientation to rotation in degrees
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    degreesToRotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    degreesToRotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    degreesToRotate = 270;
                    break;
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                // Horizontal flip and unknown values need no rotation here; mirroring is left to
                // rotateImageExif, which receives the raw orientation.
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                default:
                    degreesToRotate = 0;
            }

            // Integer.MIN_VALUE means use the image's own size in that dimension.
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = imageHeight;
            }

            if (outWidth == Integer.MIN_VALUE) {
                outWidth = imageWidth;
            }

            int maxIntegerArg;
            // A quarter turn swaps the image axes before comparing with the target. A 4000×3000
            // image rotated 90 degrees is sized as 3000×4000.
            if (degreesToRotate == 90 || degreesToRotate == 270) {
                maxIntegerArg = downsampler.getSampleSize(imageHeight, imageWidth, outWidth, outHeight);
            } else {
                maxIntegerArg = downsampler.getSampleSize(imageWidth, imageHeight, outWidth, outHeight);
            }

            // highestOneBit rounds down to a power of two (6 becomes 4). A result of 0 is lifted
            // to 1 on the next line.
            int sampleIndex = maxIntegerArg == 0 ? 0 : Integer.highestOneBit(maxIntegerArg);

            int sampleSize = Math.max(1, sampleIndex);

            decodeResult = Downsampler.downsampleWithSize(markStream, node, defaultOptions, bitmapPool, imageWidth, imageHeight, sampleSize, decodeFormat);

            // Read errors hidden by the exception-catching stream surface here as a
            // RuntimeException.
            IOException exception = exceptionStream.exception;
            if (exception != null) {
                    throw new RuntimeException(exception);
            }

            Bitmap rotated = null;

            if (decodeResult != null) {
                    rotated = Utils.rotateImageExif(decodeResult, bitmapPool, orientation);

                    // When rotation produced a new bitmap, the unrotated one goes back to the pool
                    // or is recycled if the pool refuses it.
                    if (!decodeResult.equals(rotated) && !bitmapPool.put(decodeResult)) {
                        decodeResult.recycle();
                    }
            }

            // A null decode yields a null resource.
            return rotated == null ? null : new BitmapResource(rotated, bitmapPool);
        } finally {
            ByteArrayPool.INSTANCE.releaseBytes(part);
            ByteArrayPool.INSTANCE.releaseBytes(byteArray);
            exceptionStream.release();
            // Options return to the queue whether decoding succeeded or threw.
            Downsampler.releaseOptions(defaultOptions);
        }
    }
}
