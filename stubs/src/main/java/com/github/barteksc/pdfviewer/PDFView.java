// Stand-in for AndroidPdfViewer's PDFView (a Pdfium renderer): opens the document with iText 5's PdfReader, draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;

import java.nio.charset.StandardCharsets;

import s3.f_2;

/**
 * Loads a document off the main thread, then on the main thread reports a wrong or missing
 * password as the library's PdfPasswordException message to the error listener, or the default
 * page and page count to the page listener.
 */
public class PDFView extends RelativeLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage;
    private f_2 configurator;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinZoom(float zoom) {
    }

    public void setMidZoom(float zoom) {
    }

    public void setMaxZoom(float zoom) {
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Called by the configurator; a newer load replaces one still running. */
    public void load(f_2 config) {
        configurator = config;
        pageCount = 0;
        currentPage = 0;
        Context context = getContext();
        new Thread(() -> {
            int pages = 0;
            Throwable error = null;
            try {
                byte[] password = config.i == null ? null : config.i.getBytes(StandardCharsets.UTF_8);
                PdfReader reader = new PdfReader(config.source.read(context), password);
                pages = reader.getNumberOfPages();
                reader.close();
            } catch (BadPasswordException e) {
                error = new Exception("Password required or incorrect password.", e);
            } catch (Exception e) {
                error = e;
            }
            int loadedPages = pages;
            Throwable loadError = error;
            mainHandler.post(() -> loaded(config, loadedPages, loadError));
        }, "PDFView-load").start();
    }

    private void loaded(f_2 config, int pages, Throwable error) {
        if (config != configurator) {
            return;
        }
        if (error != null) {
            if (config.d != null) {
                config.d.onError(error);
            } else {
                Log.e("PDFView", "load pdf error", error);
            }
            return;
        }
        pageCount = pages;
        currentPage = Math.max(0, Math.min(config.g, pages - 1));
        if (config.e != null) {
            config.e.onPageChanged(currentPage, pageCount);
        }
    }
}
