package app.settings;

// The presenter of the rate action.
public final class SupportPresenter {
    // The shown settings screen, or null.
    public SupportView view;
}
