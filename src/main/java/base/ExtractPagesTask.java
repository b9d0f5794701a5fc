/*
 * Builds a PDF on the calling thread and reports the outcome to the main thread. The page size is
 * fixed from PickerState before the loop, the output uri is created and stored in state before any
 * writing, and each page is then decoded, compressed to JPEG, scaled and centred in turn. Success
 * is posted only after the document, the stream and the descriptor are all closed; any exception
 * stops the save and posts the failure instead.
 */
package base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.convert.ConvertTask;
import app.convert.ExportState;
import app.convert.ProgressRunnable;
import app.convert.TiffUtils;
import app.output.OutputFiles;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import imagetools.PickerState;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import model.PickerCallback;

import ui.PreviewCallback;

/**
 * Saves viewer pages as one PDF named name, each page a JPEG of the given quality centred on an A4
 * page (landscape when PickerState.active is set), encrypted when password is not empty. The
 * outcome is left in state for CompletionHandler: ProgressRunnable sets the success flag, and
 * ConvertTask's failure mode clears it and closes the writer.
 */
public final class ExtractPagesTask implements Runnable {
    public final ExportState state;
    public final ArrayList<PickerCallback> pages;
    public final String password;
    public final int quality;
    public final String name;

    public ExtractPagesTask(ExportState state, ArrayList<PickerCallback> pages, String password, int quality,
                            String name, PreviewCallback callback) {
        this.state = state;
        this.pages = pages;
        this.password = password;
        this.quality = quality;
        this.name = name;
    }

    @Override
    public void run() {
        Activity activity = (Activity) state.activity;
        // Results go through a main-looper handler, so ProgressRunnable and ConvertTask run on the
        // main thread whichever thread runs this.
        Handler handler = new Handler(Looper.getMainLooper());
        Rectangle pageSize = PickerState.getInstance().landscape ? PageSize.A4.rotate() : PageSize.A4;
        // Zero margins let scaleToFit and the centring below use the whole page.
        Document document = new Document(pageSize, 0, 0, 0, 0);
        x8.g_2 writer = new x8.g_2(document);
        try {
            // The viewer's save dialog hides the name field: a blank name gets the app's timestamp name.
            String fileName = name.trim().isEmpty() ? "TIFF_CONV_" + System.currentTimeMillis() : name;
            Uri outputUri = OutputFiles.createOutputUri(activity, fileName, ".pdf");
            // The uri is stored before the file is opened, so it stays in state even when a later
            // step fails.
            state.output = outputUri;
            ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(outputUri, "w");
            FileOutputStream outputStream = new FileOutputStream(descriptor.getFileDescriptor());
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            if (password != null && !password.isEmpty()) {
                byte[] secret = password.getBytes();
                // iText accepts encryption settings only before the document is opened. The same
                // password bytes serve as both user and owner password, and printing is the only
                // permission granted.
                pdfWriter.setEncryption(secret, secret, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            document.open();
            for (PickerCallback page : pages) {
                Bitmap bitmap = TiffUtils.decodeTiffPage(activity, Uri.parse(page.uri), page.directory);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // quality is the JPEG quality, from 0 to 100, that Bitmap.compress takes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                Image image = Image.getInstance(bytes.toByteArray());
                // scaleToFit keeps the aspect ratio and also scales up. A 1000 x 500 image on
                // portrait A4 (595 x 842 points) becomes 595 x 297.5 and is placed at x 0 and y
                // (842 - 297.5) / 2 = 272.25.
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                image.setAbsolutePosition((pageSize.getWidth() - image.getScaledWidth()) / 2,
                        (pageSize.getHeight() - image.getScaledHeight()) / 2);
                // iText starts a new page only once the current page has content, so the first
                // image still lands on page one.
                document.newPage();
                document.add(image);
            }
            // Closing the document writes the end of the PDF to the stream, so it has to come
            // before the stream and the descriptor are closed.
            document.close();
            outputStream.close();
            descriptor.close();
            handler.post(new ProgressRunnable(state, 1));
        } catch (Exception e) {
            // A page that fails to decode, or a missing output, fails the whole save.
            e.printStackTrace();
            handler.post(new ConvertTask(state, 4, writer));
        }
    }
}
