/*
 * Decodes TIFF pages with TiffBitmapFactory and reports page counts, capping each decode with the
 * available-memory figure from MemoryUtils. decodeTiffPage and extractPagesToList shrink pages by
 * a power-of-two sample size. The first does so only after a full-size attempt fails; the second
 * does so for every page against a requested size. Out-of-memory errors post an OutOfMemoryToast
 * to the main looper, and most other failures are caught and logged, so callers see null, a
 * shorter list or -1. sharedUri is the output Uri that TiffProgressListener copies finished files
 * to.
 */
package app.convert;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import app.files.FileCleaner;

import androidx.appcompat.app.AppCompatActivity;

import imagetools.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;

import coroutines.MemoryUtils;

import model.PickerCallback;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

import q5.a_2;

/* TIFF UTILS */

public abstract class TiffUtils {

    // Output Uri that finished conversions are copied to.
    public static Uri sharedUri;

    /**
     * Returns null for a null Uri or a document that does not exist. It tries a full-size decode
     * first; on any exception or OutOfMemoryError it retries once with a sample size. ret stays
     * null when both attempts fail.
     */
    public static Bitmap decodeTiffPage(Context ctx, Uri uri, int pageIndex) {
        if (uri == null) return null;
        if (DocumentFile.fromSingleUri(ctx, uri).exists()) {

            Bitmap ret = null;
            try {

                // Create the options
                TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();

                // The cap is given in bytes, so 512 MB becomes 512 * 1024 * 1024 = 536,870,912.
                // When the figure is not positive, the option keeps its default.
                if (MemoryUtils.getAvailableMemoryMb() > 0) {
                    options.inAvailableMemory = MemoryUtils.getAvailableMemoryMb() * 1024L * 1024L;
                }

                options.inJustDecodeBounds = false;
                options.inDirectoryNumber = pageIndex;

                // A null descriptor skips the decode and leaves ret null.
                ParcelFileDescriptor parcelFileDescriptor = ctx.getContentResolver().openFileDescriptor(uri, "r");

                if (parcelFileDescriptor != null) {
                    ret = TiffBitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFd(), options);
                    parcelFileDescriptor.close();
                }

            } catch (OutOfMemoryError | Exception e) {

                // The retry uses target, the larger of the x and y values returned by a_2.o, as
                // one bound for both sides of the page.
                e.printStackTrace();

                // Retry with a sample size that fits the screen
                int target = Math.max(a_2.o(ctx).x, a_2.o(ctx).y);

                if (DocumentFile.fromSingleUri(ctx, uri).exists()) {

                    try {

                        TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();
                        if (MemoryUtils.getAvailableMemoryMb() > 0) {
                            options.inAvailableMemory = MemoryUtils.getAvailableMemoryMb() * 1024L * 1024L;
                        }
                        // This pass reads only the page size; the descriptor is closed and
                        // reopened for the real decode.
                        options.inJustDecodeBounds = true;
                        options.inDirectoryNumber = pageIndex;

                        ParcelFileDescriptor parcelFileDescriptor = ctx.getContentResolver().openFileDescriptor(uri, "r");
                        TiffBitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFd(), options);

                        parcelFileDescriptor.close();

                        int w = options.outWidth;
                        int h = options.outHeight;
                        // Doubles the sample size while both halved sides, divided by it, still
                        // exceed target. Example with a 4000 x 3000 page and target 1080: ih =
                        // 1500 and iw = 2000. Size 1 passes, then size 2 gives 750, which is not
                        // above 1080, so the page decodes at about 2000 x 1500. A page within
                        // target keeps the default sample size.
                        if (h > target || w > target) {
                            int ih = h / 2;
                            int iw = w / 2;
                            int size = 1;
                            while ((ih / size) > target && (iw / size) > target) {
                                size *= 2;
                            }
                            options.inSampleSize = size;

                        }

                        options.inJustDecodeBounds = false;

                        ParcelFileDescriptor parcelFileDescriptor1 = ctx.getContentResolver().openFileDescriptor(uri, "r");

                        if (parcelFileDescriptor1 != null) {
                            ret = TiffBitmapFactory.decodeFileDescriptor(parcelFileDescriptor1.getFd(), options);
                            parcelFileDescriptor1.close();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } catch (OutOfMemoryError outOfMemoryError) {
                        // The error is not rethrown and ret is returned as null. The toast goes
                        // through a main-looper Handler because Toast needs a looper thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new OutOfMemoryToast(ctx, 0));
                    }
                }
            }

            return ret;
        }
        return null;
    }

    /**
     * Passes the HQ_preview app-specific external directory to FileCleaner.clean. Exceptions and
     * NoSuchMethodError are logged here instead of reaching the caller.
     */
    public static void clearHqPreviewCache(AppCompatActivity activity) {
        File cacheDir = activity.getExternalFilesDir("HQ_preview");
        try {
            FileCleaner.clean(cacheDir);
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes every page of a TIFF into PickerCallback items, each tagged with its page index and
     * the given uriString. With fromFile false, the content Uri is first copied to a timestamped
     * file in the Process directory; with fromFile true, uriString is used as a file path. A
     * failed copy or a missing file gives an empty list.
     */
    public static ArrayList extractPagesToList(Context ctx, String uriString, String fileExtension, boolean fromFile, int targetW, int targetH) {
        ArrayList out = new ArrayList<>();
        try {
            File inputFile;
            boolean valid;
            if (!fromFile) {
                if (!ctx.getExternalFilesDir("Process").exists()) {
                    ctx.getExternalFilesDir("Process").mkdir();
                }
                // The name is the current time in milliseconds followed by fileExtension, so the
                // caller must include the leading dot.
                inputFile = new File(ctx.getExternalFilesDir("Process"), System.currentTimeMillis() + fileExtension);
                valid = ImageUtils.copyUriToFile(ctx, Uri.parse(uriString), inputFile);
            } else {
                inputFile = new File(uriString);
                valid = inputFile.exists();
            }
            if (valid) {
                TiffBitmapFactory.Options o = new TiffBitmapFactory.Options();
                if (MemoryUtils.getAvailableMemoryMb() > 0) {
                    o.inAvailableMemory = MemoryUtils.getAvailableMemoryMb() * 1024L * 1024L;
                }

                o.inJustDecodeBounds = true;
                // Bounds-only decode used just to read the directory count that limits the page
                // loop.
                TiffBitmapFactory.decodeFile(inputFile, o);
                int total = o.outDirectoryCount;
                for (int page = 0; page < total; page++) {
                    o.inDirectoryNumber = page;
                    o.inJustDecodeBounds = true;
                    TiffBitmapFactory.decodeFile(inputFile, o);

                    int w = o.outWidth;
                    int h = o.outHeight;

                    // The factor is assigned to the shared options for every page, including 1, so
                    // an earlier page's value never carries over. Example with targetW = targetH =
                    // 500 and a 3000 x 2000 page: the halves are 1500 and 1000. Size 1 passes, and
                    // at size 2 the height gives 500, which is not above 500, so the factor is 2.
                    int inSampleSize = 1;
                    if (h > targetH || w > targetW) {
                        int halfHeight = h / 2;
                        int halfWidth = w / 2;
                        while ((halfHeight / inSampleSize) > targetH && (halfWidth / inSampleSize) > targetW) {
                            inSampleSize *= 2;
                        }
                    }
                    o.inSampleSize = inSampleSize;

                    o.inJustDecodeBounds = false;
                    Bitmap bmp = null;
                    // An OutOfMemoryError on one page posts a toast, skips that page and goes on
                    // to the next. Other exceptions end the loop through the outer catch, keeping
                    // the pages already added.
                    try {
                        bmp = TiffBitmapFactory.decodeFile(inputFile, o);
                    } catch (OutOfMemoryError oom) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new OutOfMemoryToast(ctx, 1));
                        oom.printStackTrace();
                    }
                    if (bmp != null) {
                        PickerCallback curPickerImageSource = new PickerCallback(bmp);
                        curPickerImageSource.directory = page;
                        curPickerImageSource.uri = uriString;
                        out.add(curPickerImageSource);
                    } else {
                        Log.e("eee", "bitmap is null");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after success or failure, so the Process directory, including any temporary copy,
        // is passed to FileCleaner.clean in every case.
        File cacheDir = ctx.getExternalFilesDir("Process");

        try {
            FileCleaner.clean(cacheDir);
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Returns the TIFF directory count. It returns 0 for a null Uri or a document that does not
     * exist, and -1 when opening or reading throws, so callers must tell 0 apart from -1.
     */
    public static int getPageCount(Context ctx, Uri uri) {
        if (uri == null) return 0;
        try {
            if (DocumentFile.fromSingleUri(ctx, uri).exists()) {
                TiffBitmapFactory.Options o = new TiffBitmapFactory.Options();
                if (MemoryUtils.getAvailableMemoryMb() > 0) {
                    o.inAvailableMemory = MemoryUtils.getAvailableMemoryMb() * 1024L * 1024L;
                }
                o.inJustDecodeBounds = true;

                ParcelFileDescriptor descriptor = ctx.getContentResolver().openFileDescriptor(uri, "r");
                TiffBitmapFactory.decodeFileDescriptor(descriptor.getFd(), o);

                int total = o.outDirectoryCount;
                descriptor.close();

                return total;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Maps 0 to .jpg, 1 to .png, 2 to .webp, 3 to .bmp and 4 to .pdf. Any other value falls
     * through to the last branch.
     */
    public static String getExtensionForType(int mode) {
        String fileExtension;
        fileExtension = 0 == mode ? ".jpg" :
                1 == mode ? ".png" :
                        3 == mode ? ".bmp" :
                                4 == mode ? ".pdf" :
                                        2 == mode ? ".webp" : "jpg";
        return fileExtension;
    }

}
