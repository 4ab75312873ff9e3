// Stand-in for Glide's renamed FileDescriptorLocalUriFetcher.
package B2;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;

public final class c_2 extends FileDescriptorLocalUriFetcher implements androidx.appcompat.view.menu.d_2 {
    public c_2(Context context, Uri uri) {
        super(context, uri);
    }
}
