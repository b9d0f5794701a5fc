// Stand-in for AndroidPdfViewer's OnPageChangeListener: the shown page changed; also called with the default page once a document is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
