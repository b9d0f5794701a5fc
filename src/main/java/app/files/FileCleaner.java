/*
 * Recursively empties a directory depth first: each sub-directory is cleared by a recursive call
 * before the attempt to delete it, since a directory that still has entries cannot be removed.
 */
package app.files;

import java.io.File;

/**
 * Empties a scratch directory. The directory itself stays.
 */
public abstract class FileCleaner {

    /**
     * Deletes everything inside dir, sub-directories included. A null or missing dir is left alone.
     */
    public static void clean(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file);
            }
            // The result of delete is ignored, so an entry that cannot be removed simply stays and
            // the loop goes on.
            file.delete();
        }
    }
}
