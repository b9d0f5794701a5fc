// Stand-in for iText 5's byte-string helper (obfuscated): the ISO-8859-1 bytes of a string, through the real iText DocWriter.
package encoding;

import com.itextpdf.text.DocWriter;

public final class ByteStrings {
    private ByteStrings() {
    }

    public static byte[] toBytes(String text) {
        return DocWriter.getISOBytes(text);
    }
}
