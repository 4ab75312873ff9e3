/*
 * Passes test straight to the wrapped predicate; kind is stored but never read. A null predicate
 * makes test throw NullPointerException.
 */
package compat;

import stream.function.ItemPredicate;

// Hands a predicate on under the stream's predicate type.
public final class WrappedPredicate implements ItemPredicate {
    public final int kind;
    public final ItemPredicate predicate;

    public WrappedPredicate(int kind, ItemPredicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object o) {
        return predicate.test(o);
    }
}
