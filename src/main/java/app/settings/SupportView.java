package app.settings;

// The view of d.K_2 (the rate action).
public interface SupportView {
}
