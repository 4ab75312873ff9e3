// Stand-in for Glide's renamed DataFetcher type; the classes marked with it are Glide DataFetchers.
package androidx.appcompat.view.menu;

public interface d_2 {
}
