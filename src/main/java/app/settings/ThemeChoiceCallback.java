/*
 * Passes the chosen position in the theme list to SettingsPresenter.setTheme, which stores it;
 * choosing the second entry stores 1, dark.
 */
package app.settings;

import android.content.Context;

import reactive.ValueConsumer;

// Kind 17: the theme chosen in the list goes to the presenter.
public final class ThemeChoiceCallback implements ValueConsumer {
    public final SettingsPresenter presenter;
    public final int kind;
    public final Context context;

    public ThemeChoiceCallback(SettingsPresenter presenter, int kind, Context context) {
        this.presenter = presenter;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void accept(Object which) {
        presenter.setTheme((Integer) which);
    }
}
