/*
 * Provides one shared Options instance with no fields of its own. Equality depends only on the
 * argument's type and a series of fixed Utils.areEqual checks, and the hash is the same constant
 * for every instance.
 */
package app.config;

import app.options.Options;
import app.util.Utils;

import java.util.Arrays;

public final class DefaultOptions implements Options {

    public static final DefaultOptions instance = new DefaultOptions();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails here too, since instanceof is false for null.
        if (!(obj instanceof DefaultOptions))
            return false;
        if (!Utils.areEqual(null, null))
            return false;
        if (!Utils.areEqual(null, null))
            return false;
        if (!Utils.areEqual(null, null))
            return false;
        if (!Utils.areEqual(null, null))
            return false;
        if (!Utils.areEqual(null, null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes a fixed nine-element array of false and null values, so every instance yields the
        // same hash.
        return Arrays.hashCode(new Object[] {
                false,
                false,
                null,
                false,
                false,
                null,
                null,
                null,
                null
        });
    }

}
