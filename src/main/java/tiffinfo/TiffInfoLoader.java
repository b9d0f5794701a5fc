/*
 * Thin static bridge to FavouriteStore.add: the history write and the entry string it returns pass
 * through unchanged.
 */
package tiffinfo;

import android.content.Context;

import favourites.FavouriteStore;

public abstract class TiffInfoLoader {
    /**
     * Records a page converted in the viewer in the history and returns its entry, which the
     * viewer hands on as pref_string. viewType 0 is an image, 1 a PDF.
     */
    public static String load(Context context, String uri, String name, String size, int viewType) {
        return FavouriteStore.add(context, uri, name, size, viewType);
    }
}
