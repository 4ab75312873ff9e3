/*
 * Gathers small page and settings operations behind three interfaces; which method is called
 * decides the work done.
 */
package app.settings;

import app.core.MultiFunction;
import app.pages.LibraryPage;

import com.annimon.stream.IntPair;

import reactive.TaskAction;
import reactive.ValueMapper;
import stream.function.ItemPredicate;

// Kind 17 tests that a page is enabled, 18 maps an indexed page to its index, 19 deletes the artwork caches.
public final class SettingsFunction implements ItemPredicate, ValueMapper, TaskAction {
    public final int kind;

    public SettingsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object page) {
        return ((LibraryPage) page).enabled;
    }

    @Override
    public Object apply(Object pair) {
        // The first value of the IntPair is the page's index in the indexed stream.
        return ((IntPair) pair).getFirst();
    }

    @Override
    public void run() {
        new MultiFunction(13).run();
    }
}
