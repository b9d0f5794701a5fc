/*
 * Starts ConversionService under Robolectric with the extras the converter tab sends, on TIFFs
 * that AppHost.tiff writes into the temporary folder. finish() settles until the static
 * ConversionService.running flag drops. The tests then read the output files under the public
 * Pictures or Documents folder in "TIFF Viewer", the FavouriteStore history, and the broadcasts
 * the shadow application recorded. Formats 0 to 3 are jpg, png, webp and bmp images, one per page,
 * and 4 is a single PDF. The static flags running and cancelled are shared between the tests and
 * the service, and cancelling is done by setting cancelled or by broadcasting stop_conversion.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import favourites.FavouriteStore;
import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/** ConversionService: every format page by page, the queue, its broadcasts and cancelling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The temporary folder is passed as the TIFF folder.
        AppHost.start(folder.getRoot(), true);
    }

    /** Starts the service on the TIFFs as the converter tab does; the work is left running. */
    private ServiceController<ConversionService> start(int format, int quality, String password, File... tiffs) {
        ArrayList<String> uris = new ArrayList<>();
        for (File tiff : tiffs) uris.add(Uri.fromFile(tiff).toString());
        Intent intent = new Intent(app, ConversionService.class).putStringArrayListExtra("image_list", uris)
                .putExtra("from_uri", true).putExtra("image_format", format).putExtra("pdf_name", "")
                .putExtra("pdf_quality", quality).putExtra("pdf_password", password);
        // startCommand(0, 1) delivers the intent with no flags and start id 1. The conversion is
        // still running when this returns, so callers must call finish() before checking results.
        return Robolectric.buildService(ConversionService.class, intent).create().startCommand(0, 1);
    }

    /** Settles until the service has finished (a slow machine may need more than one round). */
    public static void finish() throws InterruptedException {
        // i == 0 forces one settle even if running is still false because the work has not begun.
        // After that it loops while running stays true, for at most 20 rounds, and the assertions
        // then see whatever has been written by that point.
        for (int i = 0; i < 20 && (i == 0 || ConversionService.running); i++) AppHost.settle();
    }

    private static File output(String type, String name) {
        // Outputs go into a "TIFF Viewer" folder under the public directory of the given type.
        return new File(new File(Environment.getExternalStoragePublicDirectory(type), "TIFF Viewer"), name);
    }

    private List<String> broadcasts(String action, String extra) {
        List<String> values = new ArrayList<>();
        // The shadow keeps every broadcast sent so far in this test, in order. The values come
        // back in sending order, and an intent without the extra adds null.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) values.add(intent.getStringExtra(extra));
        }
        return values;
    }

    @Test
    public void everyImageFormatGivesOneImagePerPage() throws Exception {
        // The assertions below require each page to come out at 200 by 150.
        File tiff = AppHost.tiff(folder.newFile("scan.tif"), 2);
        String[] extensions = {".jpg", ".png", ".webp", ".bmp"};
        // Each round runs the service again on the same TIFF. The file names differ only by
        // extension, so nothing is overwritten, and the history grows by two per round: after
        // format f it holds 2 * (f + 1) entries, for example 8 after bmp.
        for (int format = 0; format < 4; format++) {
            start(format, 0, "", tiff);
            finish();
            for (int page = 1; page <= 2; page++) {
                // Page 1 keeps the base name, and each later page gets a suffix counting from 1,
                // so page 2 becomes scan_1.
                File file = output(Environment.DIRECTORY_PICTURES, (page == 1 ? "scan" : "scan_1") + extensions[format]);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                assertEquals(file.getName(), 200, bitmap.getWidth());
                assertEquals(file.getName(), 150, bitmap.getHeight());
                // Page 1 is red, page 2 cyan.
                assertEquals(file.getName(), page == 1, Color.red(bitmap.getPixel(100, 75)) > 200);
            }
            assertEquals(2 * (format + 1), FavouriteStore.getAll(app).size());
        }
        // Index 7 is the last of the 8 entries, bmp page 2, which shows entries are kept in the
        // order they were added. Each entry begins with the file's Uri.
        assertTrue(FavouriteStore.getAll(app).get(7).startsWith(Uri.fromFile(output(Environment.DIRECTORY_PICTURES, "scan_1.bmp")).toString()));
    }

    @Test
    public void pdfIsOneFileOfAllPagesLockedByThePassword() throws Exception {
        // Format 4 is PDF, with quality 50 and the user password "secret".
        start(4, 50, "secret", AppHost.tiff(folder.newFile("scan.tif"), 2));
        finish();
        File pdf = output(Environment.DIRECTORY_DOCUMENTS, "scan.pdf");
        try {
            // Opening without the password must throw BadPasswordException; reaching the next line
            // fails the test.
            new PdfReader(pdf.getPath());
            throw new AssertionError("opened without the password");
        } catch (BadPasswordException expected) {
        }
        assertEquals(2, new PdfReader(pdf.getPath(), "secret".getBytes()).getNumberOfPages());
        // A whole PDF adds a single history entry, whatever its page count.
        assertEquals(1, FavouriteStore.getAll(app).size());
        assertFalse(ConversionService.running);
    }

    @Test
    public void twoFilesConvertInOrderThenFinishedGoesOut() throws Exception {
        // Format 1 is png, and there are two TIFFs of two pages each.
        ServiceController<ConversionService> service = start(1, 0, "",
                AppHost.tiff(folder.newFile("a.tif"), 2), AppHost.tiff(folder.newFile("b.tif"), 2));
        finish();
        List<String> history = FavouriteStore.getAll(app);
        String[] names = {"a.png", "a_1.png", "b.png", "b_1.png"};
        // Entries wrap the output name in "_zalbezo" on both sides, and the order must be a, a_1,
        // b, b_1.
        for (int i = 0; i < 4; i++) assertTrue(history.get(i), history.get(i).contains("_zalbezo" + names[i] + "_zalbezo"));
        List<String> progress = broadcasts("converting", "converting_message");
        assertEquals("2 / 2", progress.get(progress.size() - 1));
        // The TIFF_CONV_ extra carries the name of the source file in hand, so b.tif must appear
        // once the second file starts.
        assertTrue(broadcasts("converting", "TIFF_CONV_").contains("b.tif"));
        assertTrue(broadcasts("converting_progress", "x").size() > 0);
        // Two TIFFs of two pages give four images, yet the message says 2, so the finished message
        // counts input files rather than pages.
        assertEquals(app.getString(R.string.converted) + " 2 " + app.getString(R.string.image),
                broadcasts("finished_conversion", "converted_message").get(0));
        // The flag is read from the preferences named after the package in mode 0, which is
        // MODE_PRIVATE.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("converted_update", false));
        assertFalse(ConversionService.running);
        // The service must call stopSelf once the queue is done.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void cancelStopsAfterThePageInHand() throws Exception {
        // Cancel from the converter tab: the page in hand is written, no other page or file follows.
        start(0, 0, "", AppHost.tiff(folder.newFile("a.tif"), 3), AppHost.tiff(folder.newFile("b.tif"), 1));
        // The flag is set while the work started above is still running, and the service checks it
        // between pages. So a.jpg, the page in hand, is written, a_1.jpg and b.jpg never are, the
        // history gains one entry, and the finished broadcast is still sent once.
        ConversionService.cancelled = true;
        finish();
        assertTrue(output(Environment.DIRECTORY_PICTURES, "a.jpg").exists());
        assertFalse(output(Environment.DIRECTORY_PICTURES, "a_1.jpg").exists());
        assertFalse(output(Environment.DIRECTORY_PICTURES, "b.jpg").exists());
        assertEquals(1, FavouriteStore.getAll(app).size());
        assertEquals(1, broadcasts("finished_conversion", "converted_message").size());

        // Stop from the notification: after it, only the page in hand reaches the history.
        ServiceController<ConversionService> service = start(0, 0, "",
                AppHost.tiff(folder.newFile("c.tif"), 5), AppHost.tiff(folder.newFile("d.tif"), 1));
        // setPackage limits the broadcast to this app. Idling the main looper delivers it to the
        // service's receiver before the history is counted.
        app.sendBroadcast(new Intent("stop_conversion").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        int entries = FavouriteStore.getAll(app).size();
        finish();
        // c.tif alone has five pages, so without the stop several more entries would follow. At
        // most one more, the page in hand, may arrive after the stop.
        assertTrue(FavouriteStore.getAll(app).size() <= entries + 1);
        assertTrue(ConversionService.cancelled);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(output(Environment.DIRECTORY_PICTURES, "d.jpg").exists());
        // The stopped run sends its own finished broadcast, making two across both runs.
        assertEquals(2, broadcasts("finished_conversion", "converted_message").size());
    }
}
