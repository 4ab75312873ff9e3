// Stand-in for Glide's renamed request options type.
package app.options;

public interface Options {
}
