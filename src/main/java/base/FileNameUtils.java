/*
 * Builds file names by plain concatenation; nothing is trimmed or checked.
 */
package base;

public abstract class FileNameUtils {
    /**
     * Appends ext as given, so it needs its leading dot: ("scan", ".tif") gives "scan.tif".
     */
    public static String withExtension(String name, String ext) {
        return name + ext;
    }
}
