/*
 * Single-method callback that receives an Intent for its implementer to handle.
 */
package app.convert;

import android.content.Intent;

public interface IntentCallback {
    void onIntent(Intent intent);
}
