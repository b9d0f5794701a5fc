/*
 * Feeds an existing PDF to the Android print framework without rendering it. onLayout reports one
 * document named by jobName, with no page count. onWrite copies the file's bytes from its content
 * URI into the destination descriptor the framework supplies. The copy always reports all pages,
 * since the whole file is passed through regardless of the requested ranges.
 */
package app.converted.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    public final Context context;
    public final String jobName;
    public final Uri fileUri;

    public PdfPrintAdapter(PDFReader context, Uri fileUri) {
        this.context = context;
        this.jobName = "Test";
        this.fileUri = fileUri;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onLayout(PrintAttributes oldAttr, PrintAttributes newAttr, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(jobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();
            // Passing true tells the framework the layout changed, so it goes on to request a
            // write.
            callback.onLayoutFinished(pdi, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            outputStream = new FileOutputStream(destination.getFileDescriptor());
            // Copies in 1024-byte chunks until read signals the end of the stream.
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) > 0) { outputStream.write(buf, 0, bytesRead); }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (FileNotFoundException ee) {
            // Failures to open or copy report the exception message to the framework instead of
            // throwing.
            callback.onWriteFailed(ee.getMessage());
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Both streams are closed here on success and on failure; an IOException while closing
            // is only printed.
            try {
                if (inputStream != null) { inputStream.close(); }
                if (outputStream != null) { outputStream.close(); }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
}
