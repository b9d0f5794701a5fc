package app.convert;

/**
 * Receives TIFF conversion progress.
 */
public interface ProgressCallback {
    /**
     * Receives the two values TiffProgressListener gets, passed on unchanged.
     */
    void onProgress(long percentProgress, long iterationsDone);
}
