/*
 * Extends FabClickListener, whose static clickEnabled flag ResetClickTask sets back to true;
 * target receives onFabClicked.
 */
package app.ui;

import app.fab.FabClickListener;

// A FAB listener that hands each allowed click to its target.
public class FloatingButtonListener extends FabClickListener {
    public interface Target {
        void onFabClicked();
    }

    public final Target target;

    public FloatingButtonListener(Target target) {
        this.target = target;
    }
}
