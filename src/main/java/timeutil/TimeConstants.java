/*
 * Holds a default offset of zero; its static block also looks up the UTC time zone.
 */
package timeutil;

import java.util.TimeZone;

public abstract class TimeConstants {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        TimeZone.getTimeZone("UTC");
    }
}
