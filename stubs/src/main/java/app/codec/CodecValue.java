// Stand-in for an iText 5 PdfObject left in the app (only held as a value).
package app.codec;

public class CodecValue {
}
