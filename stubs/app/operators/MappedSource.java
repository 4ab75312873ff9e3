// Stand-in for RxJava 2's map operator on a SongSource.
package app.operators;

import app.reactive.SongSource;

import reactive.ValueMapper;

public final class MappedSource extends SongSource {
    public MappedSource(SongSource source, int kind, ValueMapper mapper) {
        super(source.source.map(mapper));
    }
}
