/*
 * Narrows Runnable to a failure hook; MultiCallback kind 26 is one that sets placeholder art.
 */
package app.artwork;

// Runs when an album-art load fails.
public interface AlbumArtListener extends Runnable {
    @Override void run();
}
