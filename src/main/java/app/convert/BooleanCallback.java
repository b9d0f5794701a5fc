/*
 * Callback interface that receives one boolean success result.
 */
package app.convert;

public interface BooleanCallback {
    void onResult(boolean success);
}
