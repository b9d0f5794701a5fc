// Stand-in helper for Android-TiffBitmapFactory's native decoder: reads TIFF directories with the JDK's javax.imageio.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.event.IIOReadProgressListener;
import javax.imageio.stream.ImageInputStream;

/**
 * An open TIFF file: its directory count, the size of each directory and the decoded pixels of
 * one directory. Shared by TiffBitmapFactory and TiffConverter.
 */
final class TiffImages implements AutoCloseable {
    private final ImageInputStream input;
    private final ImageReader reader;

    TiffImages(File file) throws IOException {
        input = ImageIO.createImageInputStream(file);
        if (input == null) {
            throw new IOException("Cannot open file " + file);
        }
        reader = ImageIO.getImageReadersByFormatName("tiff").next();
        if (!reader.getOriginatingProvider().canDecodeInput(input)) {
            reader.dispose();
            input.close();
            throw new IOException("Not a TIFF file: " + file);
        }
        reader.setInput(input, false, true);
    }

    int directoryCount() throws IOException {
        return reader.getNumImages(true);
    }

    int width(int directory) throws IOException {
        return reader.getWidth(checked(directory));
    }

    int height(int directory) throws IOException {
        return reader.getHeight(checked(directory));
    }

    /**
     * Decodes one directory, keeping every sampleSize-th pixel of every sampleSize-th row.
     */
    BufferedImage read(int directory, int sampleSize, IIOReadProgressListener progress) throws IOException {
        ImageReadParam param = reader.getDefaultReadParam();
        if (sampleSize > 1) {
            param.setSourceSubsampling(sampleSize, sampleSize, 0, 0);
        }
        if (progress != null) {
            reader.addIIOReadProgressListener(progress);
        }
        try {
            return reader.read(checked(directory), param);
        } finally {
            reader.removeAllIIOReadProgressListeners();
        }
    }

    private int checked(int directory) throws IOException {
        if (directory < 0 || directory >= directoryCount()) {
            throw new IOException("No directory " + directory + " (" + directoryCount() + " in file)");
        }
        return directory;
    }

    /** Size of the decoded result for a sample size, as the subsampling reader gives it. */
    static int sampled(int size, int sampleSize) {
        return sampleSize > 1 ? (size + sampleSize - 1) / sampleSize : size;
    }

    static Bitmap toBitmap(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Override
    public void close() {
        reader.dispose();
        try {
            input.close();
        } catch (IOException ignored) {
            // nothing was written
        }
    }
}
