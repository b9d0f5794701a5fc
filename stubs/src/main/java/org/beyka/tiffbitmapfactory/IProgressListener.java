// Stand-in for Android-TiffBitmapFactory's IProgressListener (org.beyka.tiffbitmapfactory): progress of a conversion.
package org.beyka.tiffbitmapfactory;

/**
 * Receives the progress of a TiffConverter call in pixels. The last call has processed equal to
 * total and comes after the output file is complete.
 */
public interface IProgressListener {
    void reportProgress(long processed, long total);
}
