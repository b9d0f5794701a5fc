/*
 * Holds the platform's path separator character, read once when the class loads.
 */
package ec;

import java.io.File;

public abstract class c_2 {
    public static final char a;

    static {
        Character.toString('.');
        a = File.separatorChar;
    }
}
