package app.dialogs;

import screen.ItemListener;

// The listener of a folder list entry's dialog.
public abstract class DialogEntry implements ItemListener {
}
