package D3;

import app.core.MultiFunction;

import com.annimon.stream.IntPair;

import h3.h_2;

import reactive.TaskAction;
import reactive.ValueMapper;
import stream.function.ItemPredicate;

// Kind 17 tests that a page is enabled, 18 maps an indexed page to its index, 19 deletes the artwork caches.
public final class w_2 implements ItemPredicate, ValueMapper, TaskAction {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object page) {
        return ((h_2) page).enabled;
    }

    @Override
    public Object apply(Object pair) {
        return ((IntPair) pair).getFirst();
    }

    @Override
    public void run() {
        new MultiFunction(13).run();
    }
}
