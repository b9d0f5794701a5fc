// Stand-in for AndroidPdfViewer's PDFView.Configurator (shrunk to s3.f_2): load settings of one document.
package s3;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import core.UriSource;
import links.PdfLinkOpener;
import pdf.ResultCallback;
import scroll.PdfScrollHandle;

public final class f_2 {
    public final PDFView pdfView;
    public final UriSource source;
    /** enableSwipe */
    public boolean b = true;
    /** enableDoubletap */
    public boolean c = true;
    /** onError */
    public ResultCallback d;
    /** onPageChange */
    public OnPageChangeListener e;
    /** scrollHandle */
    public PdfScrollHandle f;
    /** defaultPage */
    public int g;
    /** swipeHorizontal */
    public boolean h;
    /** password */
    public String i;
    /** linkHandler */
    public PdfLinkOpener j;
    /** spacing (dp) */
    public int l;
    /** pageFling */
    public boolean n;

    public f_2(PDFView pdfView, UriSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    /** load */
    public void a() {
        pdfView.load(this);
    }
}
