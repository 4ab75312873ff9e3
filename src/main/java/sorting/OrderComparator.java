/*
 * kind minus 26 indexes the string, so any kind outside 26 to 29 throws
 * StringIndexOutOfBoundsException.
 */
package sorting;

import app.core.FieldComparator;

// Kinds 26-29: title, title, artist, date added newest first.
public final class OrderComparator extends FieldComparator {
    public OrderComparator(int kind) {
        super("nnaD".charAt(kind - 26));
    }
}
