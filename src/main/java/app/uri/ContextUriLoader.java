package app.uri;

import G2.m_2;
import G2.o_2;

import android.content.Context;

/**
 * Passes the context and delegate unchanged to the superclass and adds nothing else.
 */
public final class ContextUriLoader extends o_2 {

    public ContextUriLoader(Context context, m_2 loader) {
        super(context, loader);
    }
}
