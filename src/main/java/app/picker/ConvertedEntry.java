/*
 * Immutable record of one history entry; size and date are kept as strings, and nothing here
 * parses or checks them.
 */
package app.picker;

/**
 * One entry of the converted-files history. prefString is the whole stored entry, the key
 * FavouriteStore removes it by; uri is also the selection key.
 */
public final class ConvertedEntry {
    public final String uri;
    public final String name;
    public final String size;
    public final boolean isPdf;
    public final String date;
    public final String prefString;

    public ConvertedEntry(String uri, String name, String size, boolean isPdf, String date, String prefString) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.isPdf = isPdf;
        this.date = date;
        this.prefString = prefString;
    }
}
