package app.ads;

/** Listener for window visibility changes. */
public interface WindowVisibilityListener {

    /** Called when the window visibility changes. */
    void onWindowVisibilityChanged(int n);
}
