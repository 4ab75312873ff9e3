// Stand-in for Glide's renamed Resource type.
package image.resource;

public interface Resource {
}
