/*
 * Mutable holder filled field by field after the empty constructor; all three fields start out
 * null.
 */
package app.picker;

/**
 * One file picked for conversion, as listed in the Converter tab. size is already formatted for
 * display.
 */
public final class ConverterEntry {
    public String name;
    public String size;
    public String uri;

    public ConverterEntry() {
    }
}
