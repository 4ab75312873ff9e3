package app.uri;

import B2.e_2;

import G2.m_2;
import G2.o_2;

import android.content.Context;
import android.net.Uri;

/**
 * kind must match the delegate's data type: UriLoaderFactory pairs 0 with ParcelFileDescriptor and
 * 1 with InputStream.
 */
public final class AssetUriLoader extends o_2 {
    // 0 builds the file descriptor fetchers, anything else the stream fetchers.
    public final int kind;

    public AssetUriLoader(Context context, m_2 loader, int kind) {
        // The trailing 1 is the same for both kinds; only the fetchers chosen below differ.
        super(context, loader, 1);
        this.kind = kind;
    }

    @Override
    public final B2.b_2 b(Context context, String path) {
        switch (kind) {
            case 0:
                // Uses the application context's AssetManager, not the caller's context.
                return new B2.b_2(context.getApplicationContext().getAssets(), path, 0);
            default:
                return new B2.b_2(context.getApplicationContext().getAssets(), path, 1);
        }
    }

    @Override
    public final androidx.appcompat.view.menu.d_2 c(Context context, Uri uri) {
        switch (kind) {
            case 0:
                return new B2.c_2(context, uri);
            default:
                return new e_2(context, uri);
        }
    }
}
