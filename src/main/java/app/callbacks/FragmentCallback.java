package app.callbacks;

import app.functions.ValueConsumer;

// Shows the fragment that it is given.
public interface FragmentCallback extends ValueConsumer {
}
