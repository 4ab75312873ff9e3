package Y2;

import app.core.SettingsManager;

import h3.h_2;

import java.util.List;

import reactive.ValueConsumer;

// Kind 4: saves the chosen page of the list as the default page.
public final class d_2 implements ValueConsumer {
    public final int kind;
    public final List pages;

    public d_2(int kind, List pages) {
        this.kind = kind;
        this.pages = pages;
    }

    @Override
    public void accept(Object which) {
        SettingsManager.setInt("default_page", ((h_2) pages.get((Integer) which)).type);
    }
}
