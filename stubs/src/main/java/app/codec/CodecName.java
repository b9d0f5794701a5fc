// Stand-in for an iText 5 PdfName left in the app (only its DEFAULT constant is read).
package app.codec;

public class CodecName {
    public static final CodecName DEFAULT = new CodecName();
}
