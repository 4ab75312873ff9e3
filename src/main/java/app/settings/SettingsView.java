package app.settings;

// The view of SettingsPresenter.
public interface SettingsView {
}
