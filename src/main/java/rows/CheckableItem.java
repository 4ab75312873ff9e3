/*
 * A list row with a checked flag that is false until set.
 */
package rows;

import listing.ListItem;

public class CheckableItem implements ListItem {
    public boolean checked;
}
