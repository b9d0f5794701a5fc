/*
 * Single-method interface for objects that can be told to finish.
 */
package app.convert;

public interface Finishable {
    void finish();
}
