/*
 * A Transformation that returns the given resource unchanged, ignores the requested width and
 * height, and reports an empty id.
 */
package app.encode;

import app.load.Transformation;

import app.common.Resource;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override public Resource transform(Resource resource, int outWidth, int outHeight) { return resource; }
    @Override public String getId() { return ""; }
}
