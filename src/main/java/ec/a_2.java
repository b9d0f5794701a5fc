/*
 * A file filter that accepts only the one path it was built with, compared by File.equals.
 */
package ec;

import java.io.File;
import java.io.FileFilter;

public final class a_2 implements FileFilter {
    public final File a;

    public a_2(File file) {
        this.a = file;
    }

    @Override
    public final boolean accept(File pathname) {
        return pathname.equals(this.a);
    }
}
