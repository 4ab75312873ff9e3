// Stand-in for Glide's renamed Resource type, as the transformations and encoders see it.
package app.common;

public interface Resource {
}
