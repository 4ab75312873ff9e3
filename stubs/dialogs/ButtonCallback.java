// Stand-in for a renamed material-dialogs button callback: runs when its button of an ActionDialog is pressed.
package dialogs;

public interface ButtonCallback {
    void onClick(ActionDialog dialog);
}
