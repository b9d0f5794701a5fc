/*
 * Runs on a worker and communicates only through the shared state object. It reads the context and
 * file name from it and, on success, sets a and b for the finishing step. An empty page list, or
 * an exception while writing, returns before a and b are set, so they keep whatever they held
 * before. The conversion cancel flag is read after every page.
 */
package app.convert;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.output.OutputFiles;

import com.bumptech.glide.m_2;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import androidx.documentfile.provider.DocumentFile;

import imagetools.PickerState;

import model.PickerCallback;

import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * PDF build step of a TIFF-to-PDF job. Decodes every page up to a cancel, puts each as a JPEG of
 * the chosen quality on its own A4 page (landscape when the save dialog said so), writes the
 * document to the Process folder and leaves that file in state.a and the output Uri in state.b.
 * The finishing step copies or encrypts it there.
 */
public final class PdfBuildTask implements Runnable {
    public final m_2 state;
    public final ArrayList<PickerCallback> pages;
    public final int quality;

    public PdfBuildTask(m_2 state, ArrayList<PickerCallback> pages, String password, int quality, int mode) {
        this.state = state;
        this.pages = pages;
        this.quality = quality;
    }

    @Override
    public final void run() {
        Context context = state.context;
        // Nothing is written for an empty list, which also protects pages.get(0) below.
        if (pages.isEmpty()) {
            return;
        }
        File dir = context.getExternalFilesDir("Process");
        dir.mkdirs();
        // The file is named after the current time in milliseconds, so each run gets its own file
        // in the Process folder.
        File pdf = new File(dir, System.currentTimeMillis() + ".pdf");
        Rectangle pageSize = PickerState.getInstance().landscape ? PageSize.A4.rotate() : PageSize.A4;
        // Zero margins let each image use the whole page.
        Document document = new Document(pageSize, 0f, 0f, 0f, 0f);
        try {
            PdfWriter.getInstance(document, new FileOutputStream(pdf));
            document.open();
            for (PickerCallback page : pages) {
                Bitmap bitmap = TiffUtils.decodeTiffPage(context, Uri.parse(page.uri), page.directory);
                // A page that fails to decode is skipped, so the PDF can have fewer pages than the
                // list.
                if (bitmap == null) {
                    continue;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                // Recycled once its JPEG bytes exist, so at most one page bitmap is held at a
                // time.
                bitmap.recycle();
                Image image = Image.getInstance(bytes.toByteArray());
                // Fits the page, centred, keeping the aspect ratio.
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                // Example: A4 is 595 by 842 points. A 1000 by 500 image scales by 0.595 to 595 by
                // 297.5, so it sits at x 0 and y (842 - 297.5) / 2 = 272.25.
                image.setAbsolutePosition((pageSize.getWidth() - image.getScaledWidth()) / 2f,
                        (pageSize.getHeight() - image.getScaledHeight()) / 2f);
                document.newPage();
                document.add(image);
                // A cancel closes the document with the pages it has.
                if (ConversionService.cancelled) {
                    break;
                }
            }
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The name from the save dialog, else the source's name without its extension.
        String name = state.c();
        if (name == null || name.trim().isEmpty()) {
            name = "TIFF_CONV_" + System.currentTimeMillis();
            DocumentFile source = DocumentFile.fromSingleUri(context, Uri.parse(pages.get(0).uri));
            if (source.exists() && source.getName() != null) {
                // For example, scan.tiff gives scan. A name without a dot is used whole, and a
                // source that does not exist keeps TIFF_CONV_ with the time.
                name = source.getName().contains(".") ? source.getName().substring(0, source.getName().lastIndexOf(".")) : source.getName();
            }
        }
        state.a = pdf;
        state.b = OutputFiles.createOutputUri(context, name, ".pdf");
    }
}
