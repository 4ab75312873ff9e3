package d;

import app.settings.SupportView;

// The presenter of the rate action.
public final class K_2 {
    // The shown settings screen, or null.
    public SupportView l;
}
