/*
 * Serializable, so items such as songs can travel in intent extras; subclasses supply getKey.
 */
package model;

import java.io.Serializable;

/**
 * Anything in the library that can carry custom artwork, which is filed under its key.
 */
public abstract class LibraryItem implements Serializable {
    public abstract String getKey();
}
