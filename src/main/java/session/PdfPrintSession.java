/*
 * Holds one object for the whole process: instance() builds it on the first call and returns that
 * same object afterwards.
 */
package session;

/**
 * State shared by every PDFReader: shareCount counts the shares between two interstitials.
 */
public final class PdfPrintSession {
    public static PdfPrintSession instance;
    public int shareCount;
    public int state;

    public static PdfPrintSession instance() {
        if (instance == null) {
            instance = new PdfPrintSession();
        }
        return instance;
    }
}
