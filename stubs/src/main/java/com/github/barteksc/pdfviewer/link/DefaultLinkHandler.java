// Stand-in for AndroidPdfViewer's DefaultLinkHandler: the stand-in view draws no pages, so no link is ever tapped.
package com.github.barteksc.pdfviewer.link;

import android.content.Context;

/**
 * Handles no link taps, unlike the library's handler, which opens tapped links.
 */
public final class DefaultLinkHandler {
    public DefaultLinkHandler(Context context) {
    }
}
