// Stand-in for Glide's renamed Resource type; the decoders' resources are the ones transformations and encoders take.
package image.resource;

public interface Resource extends app.common.Resource {
}
