// Stand-in for AndroidPdfViewer's DefaultLinkHandler: the stand-in view draws no pages, so no link is ever tapped.
package links;

import android.content.Context;

public final class PdfLinkOpener {
    public PdfLinkOpener(Context context) {
    }
}
