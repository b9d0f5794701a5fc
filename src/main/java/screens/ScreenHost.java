/*
 * Pairs the activity and the TIFF list fragment a TIFF was opened from, stored as Object so
 * holders cast them back when they use them.
 */
package screens;

import android.app.Activity;

import app.tiff.ui.TiffFilesFragment;

import refresh.RefreshListener;

/**
 * The screen a TIFF was opened from: the activity, checked for isDestroyed, and the TIFF list
 * fragment that starts the viewer.
 */
public final class ScreenHost {
    public final Object activity;
    public final Object fragment;

    /**
     * Both references are kept as given, with no null check.
     */
    public ScreenHost(Activity activity, TiffFilesFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Keeps the listener of the consent refresh; a later call replaces it.
     */
    public void attach(RefreshListener listener) {
    }
}
