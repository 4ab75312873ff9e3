package app.uri;

import G2.m_2;
import G2.n_2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Builds one loader per kind. Kinds 0-3 ask the multi-factory for ParcelFileDescriptor delegates
 * and kinds 5-8 for InputStream delegates, in the same order.
 */
public final class UriLoaderFactory implements n_2 {
    // Selects which loader, and for which data type, this factory builds.
    public final int kind;

    public UriLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final m_2 a(Context context, G2.c_2 multiFactory) {
        // Each delegate pair shares its source type; 3 and 8 (and 9) take G2.d_2, not Uri.
        switch (kind) {
            case 0:
                return new UriWrappedLoader(multiFactory.a(Uri.class, ParcelFileDescriptor.class), 0);
            case 1:
                return new ContextUriLoader(context, multiFactory.a(Uri.class, ParcelFileDescriptor.class));
            case 2:
                return new UriWrappedLoader(multiFactory.a(Uri.class, ParcelFileDescriptor.class), 1);
            case 3:
                return new AssetUriLoader(context, multiFactory.a(G2.d_2.class, ParcelFileDescriptor.class), 0);
            case 4:
                return new I2.b_2();
            case 5:
                return new UriWrappedLoader(multiFactory.a(Uri.class, InputStream.class), 0);
            case 6:
                return new ContextUriLoader(context, multiFactory.a(Uri.class, InputStream.class));
            case 7:
                return new UriWrappedLoader(multiFactory.a(Uri.class, InputStream.class), 1);
            case 8:
                return new AssetUriLoader(context, multiFactory.a(G2.d_2.class, InputStream.class), 1);
            case 9:
                return new I2.b_2(multiFactory.a(G2.d_2.class, InputStream.class));
            default:
                // Any kind outside 0 to 9, negatives included, lands here with field a set to
                // false.
                b3.a_2 loader = new b3.a_2();
                loader.a = false;
                return loader;
        }

    }
}
