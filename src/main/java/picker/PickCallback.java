/*
 * One-method contract through which picker results reach the caller as a raw list.
 */
package picker;

import java.util.ArrayList;

/**
 * Receives the uri strings of the documents chosen in the picker.
 */
public interface PickCallback {
    void onFilesSelected(ArrayList paths);
}
