// Stand-in for Android-TiffBitmapFactory's TiffConverter (native): writes one TIFF directory as JPEG, PNG or BMP with javax.imageio.
package org.beyka.tiffbitmapfactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.event.IIOReadProgressListener;
import javax.imageio.event.IIOWriteProgressListener;
import javax.imageio.stream.ImageOutputStream;

/**
 * Converts directory readTiffDirectory of a TIFF file to an image file. Each call returns true
 * when the output is written; on failure it returns false, or throws when throwExceptions is set.
 */
public final class TiffConverter {

    private TiffConverter() {
    }

    /** Conversion options: availableMemory is in bytes, readTiffDirectory is the page. */
    public static final class ConverterOptions {
        /**
         * Only three options exist here; the library's ConverterOptions has more, such as
         * compressionScheme, which this stub lacks.
         */
        public boolean throwExceptions;
        public long availableMemory = 8000L * 8000L * 4L;
        public int readTiffDirectory;
    }

    /**
     * Only conversion out of TIFF exists in this stub; the library also converts JPEG, PNG and BMP
     * files to TIFF.
     */
    public static boolean convertTiffJpg(String in, String out, ConverterOptions options, IProgressListener listener) {
        return convert(in, out, "jpeg", false, options, listener);
    }

    public static boolean convertTiffPng(String in, String out, ConverterOptions options, IProgressListener listener) {
        return convert(in, out, "png", true, options, listener);
    }

    public static boolean convertTiffBmp(String in, String out, ConverterOptions options, IProgressListener listener) {
        return convert(in, out, "bmp", false, options, listener);
    }

    private static boolean convert(String in, String out, String format, boolean keepAlpha,
            ConverterOptions options, IProgressListener listener) {
        File outFile = new File(out);
        try {
            BufferedImage image;
            long total;
            Progress progress;
            try (TiffImages tiff = new TiffImages(new File(in))) {
                int directory = options.readTiffDirectory;
                int w = tiff.width(directory);
                int h = tiff.height(directory);
                total = (long) w * h;
                if (options.availableMemory > 0 && 4L * total > options.availableMemory) {
                    throw new IOException("Not enough memory: converting needs " + 4L * total
                            + " bytes, " + options.availableMemory + " available");
                }
                progress = new Progress(listener, total);
                progress.report(0);
                image = tiff.read(directory, 1, progress);
            }
            if (!keepAlpha) {
                image = opaque(image);
            }
            write(image, format, outFile, progress);
            progress.reportDone();
            return true;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            outFile.delete();
            if (options.throwExceptions) {
                // The library throws its own exception types when throwExceptions is set; this
                // stub wraps every failure in one IllegalStateException.
                throw new IllegalStateException("Cannot convert " + in + ": " + e.getMessage(), e);
            }
            e.printStackTrace();
            return false;
        }
    }

    /** JPEG and BMP hold no alpha: the image is drawn over white into an RGB image. */
    private static BufferedImage opaque(BufferedImage image) {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(image, 0, 0, Color.WHITE, null);
        g.dispose();
        return rgb;
    }

    private static void write(BufferedImage image, String format, File outFile, Progress progress) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
        if (!writers.hasNext()) {
            throw new IOException("No " + format + " writer");
        }
        ImageWriter writer = writers.next();
        outFile.delete();
        try (ImageOutputStream output = ImageIO.createImageOutputStream(outFile)) {
            if (output == null) {
                throw new IOException("Cannot write " + outFile);
            }
            writer.setOutput(output);
            writer.addIIOWriteProgressListener(progress);
            writer.write(image);
            output.flush();
        } finally {
            writer.dispose();
        }
    }

    /**
     * Reports processed pixels, once per whole percent: reading is the first half of the work and
     * writing the second. Reports stay below total until the output file is closed.
     */
    private static final class Progress implements IIOReadProgressListener, IIOWriteProgressListener {
        private final IProgressListener listener;
        private final long total;
        private int lastPercent = -1;
        private boolean writing;

        Progress(IProgressListener listener, long total) {
            this.listener = listener;
            this.total = total;
        }

        void report(float percentOfStep) {
            float step = Math.max(0f, Math.min(percentOfStep, 100f)) / 2f;
            int percent = Math.min(99, (int) ((writing ? 50f : 0f) + step));
            if (listener != null && percent > lastPercent) {
                lastPercent = percent;
                listener.reportProgress(total * percent / 100, total);
            }
        }

        void reportDone() {
            if (listener != null) {
                listener.reportProgress(total, total);
            }
        }

        @Override
        public void imageProgress(ImageReader source, float percentageDone) {
            report(percentageDone);
        }

        @Override
        public void imageProgress(ImageWriter source, float percentageDone) {
            writing = true;
            report(percentageDone);
        }

        @Override
        public void imageStarted(ImageWriter source, int imageIndex) {
            writing = true;
        }

        @Override
        public void sequenceStarted(ImageReader source, int minIndex) {
        }

        @Override
        public void sequenceComplete(ImageReader source) {
        }

        @Override
        public void imageStarted(ImageReader source, int imageIndex) {
        }

        @Override
        public void imageComplete(ImageReader source) {
        }

        @Override
        public void thumbnailStarted(ImageReader source, int imageIndex, int thumbnailIndex) {
        }

        @Override
        public void thumbnailProgress(ImageReader source, float percentageDone) {
        }

        @Override
        public void thumbnailComplete(ImageReader source) {
        }

        @Override
        public void readAborted(ImageReader source) {
        }

        @Override
        public void imageComplete(ImageWriter source) {
        }

        @Override
        public void thumbnailStarted(ImageWriter source, int imageIndex, int thumbnailIndex) {
        }

        @Override
        public void thumbnailProgress(ImageWriter source, float percentageDone) {
        }

        @Override
        public void thumbnailComplete(ImageWriter source) {
        }

        @Override
        public void writeAborted(ImageWriter source) {
        }
    }
}
