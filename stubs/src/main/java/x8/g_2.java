// Stand-in for the closable handle of an iText 5 PDF being written (shrunk to x8.g_2): close() ends the document if it is open.
package x8;

import com.itextpdf.text.Document;

public final class g_2 {
    public final Document document;

    public g_2(Document document) {
        this.document = document;
    }

    public void close() {
        if (document.isOpen()) {
            try {
                document.close();
            } catch (RuntimeException e) {
                // A document with no page yet cannot be finished; it is dropped.
                e.printStackTrace();
            }
        }
    }
}
