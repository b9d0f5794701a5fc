// Stand-in for AndroidPdfViewer's DefaultScrollHandle: the stand-in view draws no pages, so there is nothing to scroll.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public final class DefaultScrollHandle {
    public DefaultScrollHandle(PDFView pdfView) {
    }
}
