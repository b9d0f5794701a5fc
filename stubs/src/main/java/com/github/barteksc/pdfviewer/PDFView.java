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

import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;

import java.nio.charset.StandardCharsets;

/**
 * Loads a document off the main thread, then on the main thread reports a wrong or missing
 * password as the library's PdfPasswordException message to the error listener, or the default
 * page and page count to the page listener.
 */
public class PDFView extends RelativeLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage;
    private Configurator configurator;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three zoom setters store nothing, unlike the library, which keeps them as the zoom
     * limits.
     */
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
    public void load(Configurator config) {
        configurator = config;
        pageCount = 0;
        currentPage = 0;
        Context context = getContext();
        new Thread(() -> {
            int pages = 0;
            Throwable error = null;
            try {
                byte[] password = config.password == null ? null : config.password.getBytes(StandardCharsets.UTF_8);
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

    private void loaded(Configurator config, int pages, Throwable error) {
        if (config != configurator) {
            return;
        }
        if (error != null) {
            if (config.onErrorListener != null) {
                config.onErrorListener.onError(error);
            } else {
                Log.e("PDFView", "load pdf error", error);
            }
            return;
        }
        pageCount = pages;
        currentPage = Math.max(0, Math.min(config.defaultPage, pages - 1));
        if (config.onPageChangeListener != null) {
            config.onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /** Load settings of one document. */
    public static final class Configurator {
        public final PDFView pdfView;
        public final UriSource source;
        /**
         * These settings, with scrollHandle and linkHandler, are never read by this stub, whereas
         * the library applies them to swiping, layout and links.
         */
        public boolean enableSwipe = true;
        public boolean enableDoubletap = true;
        public OnErrorListener onErrorListener;
        public OnPageChangeListener onPageChangeListener;
        public DefaultScrollHandle scrollHandle;
        public int defaultPage;
        public boolean swipeHorizontal;
        public String password;
        public DefaultLinkHandler linkHandler;
        /** Spacing between pages, in dp. */
        public int spacing;
        public boolean pageFling;

        public Configurator(PDFView pdfView, UriSource source) {
            this.pdfView = pdfView;
            this.source = source;
        }

        public void load() {
            pdfView.load(this);
        }
    }
}
