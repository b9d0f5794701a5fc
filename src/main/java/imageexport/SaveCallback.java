/*
 * Receives the name, quality and password from the save dialog once its checks pass.
 */
package imageexport;

public interface SaveCallback {
    void onSave(String name, int quality, String password);
}
