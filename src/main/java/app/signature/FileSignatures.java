/*
 * Keeps a fixed table of three byte signatures, each converted from a string by
 * ByteStrings.toBytes when the class is initialized.
 */
package app.signature;

import encoding.ByteStrings;

public final class FileSignatures {
    public static final byte[][] signatures = {
            ByteStrings.toBytes("\n"),
            ByteStrings.toBytes("%PDF-"),
            ByteStrings.toBytes("\n%\u00e2\u00e3\u00cf\u00d3\n")
    };
}
