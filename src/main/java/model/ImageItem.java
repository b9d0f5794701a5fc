/*
 * Mutable holder of one TIFF entry, filled field by field after the empty constructor;
 * SelectionTask copies its name, size and uri into converter entries.
 */
package model;

/**
 * One TIFF file of the device, as MediaLoader reads it from the media store: display name, content
 * uri string (also the selection key), formatted size and date, and the file path of the DATA
 * column that the thumbnail queue decodes.
 */
public final class ImageItem {
    public String name;
    public String uri;
    public String size;
    public String date;
    public String filePath;

    public ImageItem() {
    }
}
