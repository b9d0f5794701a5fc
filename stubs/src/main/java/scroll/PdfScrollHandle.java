// Stand-in for AndroidPdfViewer's DefaultScrollHandle: the stand-in view draws no pages, so there is nothing to scroll.
package scroll;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfScrollHandle {
    public PdfScrollHandle(PDFView pdfView) {
    }
}
