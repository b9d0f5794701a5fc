// Stand-in for AndroidPdfViewer's OnErrorListener (com.github.barteksc.pdfviewer.listener): a document failed to load.
package pdf;

public interface ResultCallback {
    void onError(Throwable t);
}
