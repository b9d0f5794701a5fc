/*
 * Callback that receives a single boolean selected state.
 */
package app.convert;

public interface ToggleCallback {
    void onToggle(boolean selected);
}
