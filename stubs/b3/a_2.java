// Stand-in for Glide's renamed byte array loader: gives a byte[] model's bytes.
package b3;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import G2.m_2;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

public final class a_2 implements m_2 {
    // true gives the bytes as a ByteBuffer, false as an InputStream.
    public boolean a = true;

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        final byte[] bytes = (byte[]) model;
        return new DataFetcher<Object>() {
            @Override public Object loadData(Priority priority) { return a ? ByteBuffer.wrap(bytes) : new ByteArrayInputStream(bytes); }
            @Override public void cleanup() { }
            @Override public String getId() { return ""; }
            @Override public void cancel() { }
        };
    }
}
