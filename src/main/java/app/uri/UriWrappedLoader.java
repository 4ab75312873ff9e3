package app.uri;

import G2.m_2;

/**
 * Passes the delegate and round unchanged to the superclass and adds nothing else.
 */
public final class UriWrappedLoader extends G2.a_2 {

    public UriWrappedLoader(m_2 concreteLoader, int round) {
        super(concreteLoader, round);
    }
}
