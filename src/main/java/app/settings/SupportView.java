package app.settings;

// The view of SupportPresenter (the rate action).
public interface SupportView {
}
