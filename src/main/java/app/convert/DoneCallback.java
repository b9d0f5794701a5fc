/*
 * No-argument completion hook passed with each task to BackgroundRunner.execute.
 */
package app.convert;

public interface DoneCallback {
    void onDone();
}
