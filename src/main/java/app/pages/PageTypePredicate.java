/*
 * Matches an (index, page) pair from an indexed stream when the page has the given type.
 */
package app.pages;

import com.annimon.stream.IntPair;

import stream.function.ItemPredicate;

// Kind 4: an indexed page whose type is the given one.
public final class PageTypePredicate implements ItemPredicate {
    public final int type;
    public final int kind;

    public PageTypePredicate(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public boolean test(Object pair) {
        // The second value of the pair must be a LibraryPage; SettingsFunction kind 18 can then
        // map a matching pair to its index.
        return ((LibraryPage) ((IntPair) pair).getSecond()).type == type;
    }
}
