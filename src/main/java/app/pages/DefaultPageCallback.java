/*
 * Saves the default page picked from a list as that page's type, looked up through the list's
 * order.
 */
package app.pages;

import app.core.SettingsManager;

import java.util.List;

import reactive.ValueConsumer;

// Kind 4: saves the chosen page of the list as the default page.
public final class DefaultPageCallback implements ValueConsumer {
    public final int kind;
    public final List pages;

    public DefaultPageCallback(int kind, List pages) {
        this.kind = kind;
        this.pages = pages;
    }

    @Override
    public void accept(Object which) {
        // which is a position in pages, not a type. With pages ordered Songs, Artists, position 0
        // stores type 2.
        SettingsManager.setInt("default_page", ((LibraryPage) pages.get((Integer) which)).type);
    }
}
