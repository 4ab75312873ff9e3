// Stand-in for Glide's renamed StreamLocalUriFetcher.
package B2;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.StreamLocalUriFetcher;

public final class e_2 extends StreamLocalUriFetcher implements androidx.appcompat.view.menu.d_2 {
    public e_2(Context context, Uri uri) {
        super(context, uri);
    }
}
