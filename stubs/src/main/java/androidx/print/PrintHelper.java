// Stand-in for androidx.print.PrintHelper: the activity and scale mode of bitmap prints, and the adapter that prints one.
package androidx.print;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

public final class PrintHelper {
    /** Fills the page, cropping the bitmap. */
    public static final int SCALE_MODE_FILL = 2;
    /** Fits the whole bitmap on the page. */
    public static final int SCALE_MODE_FIT = 1;

    public final Activity activity;
    public int scaleMode = SCALE_MODE_FILL;

    public PrintHelper(Activity activity) {
        this.activity = activity;
    }

    /** Prints one bitmap as a one-page photo document. */
    public static final class PrintBitmapAdapter extends PrintDocumentAdapter {
        private final PrintHelper printer;
        private final String jobName;
        private final int scaleMode;
        private final Bitmap bitmap;
        private PrintAttributes attributes;

        public PrintBitmapAdapter(PrintHelper printer, String jobName, int scaleMode, Bitmap bitmap) {
            this.printer = printer;
            this.jobName = jobName;
            this.scaleMode = scaleMode;
            this.bitmap = bitmap;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                LayoutResultCallback callback, Bundle extras) {
            attributes = newAttributes;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                    .setPageCount(1)
                    .build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                WriteResultCallback callback) {
            // The cancel signal is never read in this stub; the library's adapter checks it and
            // reports onWriteCancelled.
            PrintedPdfDocument document = new PrintedPdfDocument(printer.activity, attributes);
            try {
                PdfDocument.Page page = document.startPage(1);
                RectF content = new RectF(page.getInfo().getContentRect());
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(bitmap, matrix(content), null);
                document.finishPage(page);
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    document.writeTo(out);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException | RuntimeException e) {
                callback.onWriteFailed(e.getMessage());
            } finally {
                document.close();
            }
        }

        /** Centres the bitmap in the content area, fitted (SCALE_MODE_FIT) or filling it. */
        private Matrix matrix(RectF content) {
            float scaleX = content.width() / bitmap.getWidth();
            float scaleY = content.height() / bitmap.getHeight();
            float scale = scaleMode == SCALE_MODE_FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(content.left + (content.width() - bitmap.getWidth() * scale) / 2f,
                    content.top + (content.height() - bitmap.getHeight() * scale) / 2f);
            return matrix;
        }
    }
}
