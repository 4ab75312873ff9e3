package s3;

import com.annimon.stream.IntPair;

import h3.h_2;

import stream.function.ItemPredicate;

// Kind 4: an indexed page whose type is the given one.
public final class c_2 implements ItemPredicate {
    public final int type;
    public final int kind;

    public c_2(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public boolean test(Object pair) {
        return ((h_2) ((IntPair) pair).getSecond()).type == type;
    }
}
