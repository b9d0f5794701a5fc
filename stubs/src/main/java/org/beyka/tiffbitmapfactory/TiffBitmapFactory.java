// Stand-in for Android-TiffBitmapFactory's TiffBitmapFactory (native libtiff): decodes TIFF directories with javax.imageio.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Decodes one directory (page) of a TIFF file into an ARGB_8888 Bitmap. Failures are thrown as
 * RuntimeExceptions, as the library's own exceptions are.
 */
public final class TiffBitmapFactory {

    private TiffBitmapFactory() {
    }

    /**
     * Decoding options. Inputs: inJustDecodeBounds, inDirectoryNumber, inSampleSize and
     * inAvailableMemory (bytes). Outputs: outWidth, outHeight (of the chosen directory, before
     * sampling) and outDirectoryCount.
     */
    public static final class Options {
        public boolean inJustDecodeBounds;
        public int inDirectoryNumber;
        public int inSampleSize = 1;
        public long inAvailableMemory = 8000L * 8000L * 4L;
        public int outWidth = -1;
        public int outHeight = -1;
        public int outDirectoryCount = -1;
    }

    /** Decodes the first directory with default options. */
    public static Bitmap decodeFile(File file) {
        return decodeFile(file, new Options());
    }

    /**
     * With inJustDecodeBounds only the out fields are filled and null is returned; otherwise the
     * directory inDirectoryNumber is decoded, subsampled by inSampleSize.
     */
    public static Bitmap decodeFile(File file, Options options) {
        try (TiffImages tiff = new TiffImages(file)) {
            int directory = options.inDirectoryNumber;
            options.outDirectoryCount = tiff.directoryCount();
            options.outWidth = tiff.width(directory);
            options.outHeight = tiff.height(directory);
            if (options.inJustDecodeBounds) {
                return null;
            }
            int sampleSize = Math.max(1, options.inSampleSize);
            long needed = 4L * TiffImages.sampled(options.outWidth, sampleSize)
                    * TiffImages.sampled(options.outHeight, sampleSize);
            if (options.inAvailableMemory > 0 && needed > options.inAvailableMemory) {
                throw new IllegalStateException("Not enough memory: decoding needs " + needed
                        + " bytes, " + options.inAvailableMemory + " available");
            }
            return TiffImages.toBitmap(tiff.read(directory, sampleSize, null));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot decode " + file + ": " + e.getMessage(), e);
        }
    }

    /** Same as decodeFile, reading the open file descriptor fd. */
    public static Bitmap decodeFileDescriptor(int fd, Options options) {
        return decodeFile(new File("/proc/self/fd/" + fd), options);
    }
}
