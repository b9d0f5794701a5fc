/*
 * Second half of the PDF path: it takes the File left by the build step, writes it to the output
 * Uri and then clears the working folder. History is updated only after the write finishes without
 * an exception. The Process folder is emptied in every case, including when there was nothing to
 * write or the write failed.
 */
package app.convert;

import android.content.Context;
import android.net.Uri;

import app.files.FileCleaner;
import app.tiff.ui.DeferredTask;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PDF finishing step of a TIFF-to-PDF job. Writes the built PDF (a File) to the output Uri,
 * encrypted when the job has a password, adds it to the history as a PDF and empties the Process
 * folder. task.target is the TiffConversionJob.
 */
public final class PdfFinishTask implements Runnable {
    public final DeferredTask task;
    public final Uri output;
    public final Object built;

    public PdfFinishTask(int mode, DeferredTask task, Uri output, Object built) {
        this.task = task;
        this.output = output;
        this.built = built;
    }

    @Override
    public final void run() {
        TiffConversionJob job = (TiffConversionJob) task.target;
        Context context = job.context;
        File pdf = (File) built;
        if (pdf != null && output != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                String password = job.pdfPassword;
                if (password != null && !password.isEmpty()) {
                    // The same password serves as the user and owner password. The encrypted copy
                    // permits printing and uses AES with 128-bit keys.
                    PdfReader reader = new PdfReader(pdf.getAbsolutePath());
                    PdfStamper stamper = new PdfStamper(reader, out);
                    stamper.setEncryption(password.getBytes(), password.getBytes(),
                            PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                    stamper.close();
                    reader.close();
                } else {
                    try (InputStream in = new FileInputStream(pdf)) {
                        byte[] buffer = new byte[8192];
                        // Copies 8 KB at a time; read returns -1 at the end of the file, which
                        // ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                out.flush();
                // Reached only when the write threw nothing, so a failed export leaves no history
                // entry.
                TiffConversionJob.addToHistory(1, context, String.valueOf(output));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileCleaner.clean(context.getExternalFilesDir("Process"));
    }
}
