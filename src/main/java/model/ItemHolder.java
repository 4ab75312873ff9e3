/*
 * Keeps the given list itself, not a copy, so later changes show through.
 */
package model;

import java.util.List;

// Holds the items that belong to one row.
public final class ItemHolder {
    public final List items;

    public ItemHolder(List items) {
        this.items = items;
    }
}
