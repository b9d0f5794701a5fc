/*
 * Exercises the single-page viewer that the main screen opens: conversion to PNG and WebP, the
 * high-quality preview, the dismissible tip, details, printing, saving as PDF, and the errors
 * shown when the page's file is corrupted or deleted. setUp opens a one-page TIFF through a VIEW
 * intent on MainActivity and builds the viewer from the intent that screen starts, so the viewer
 * gets the same extras it gets in the app. The helpers click a button, settle background work and
 * return whatever screen was started, or null when none was.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.TextView;

import androidx.print.PrintHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import favourites.FavouriteStore;

/**
 * Native graphics mode gives real bitmap decoding, which the size, MIME type and pixel assertions
 * rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File file;
    private ImageViewerActivity viewer;

    /** Opens a one-page TIFF from the main screen (VIEW intent), which starts the viewer. */
    @Before
    public void setUp() throws Exception {
        AppHost.start(null, true);
        file = AppHost.tiff(temp.newFile("scan.tif"), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "image/tiff");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle();
        // getNextStartedActivity consumes the recorded intent, so each later check reads only
        // screens started after this point.
        viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns null when the click started no screen, which the error test uses to prove that
     * nothing opened.
     */
    private Intent clickAndWait(int id) throws Exception {
        viewer.findViewById(id).performClick();
        AppHost.settle();
        return shadowOf(viewer).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Converts the shown page to the format of the dialog's radio button; the result screen it starts. */
    private Intent convert(int format) throws Exception {
        viewer.findViewById(R.id.viewer_convert).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(format).performClick();
        dialog.findViewById(R.id.convert_button).performClick();
        AppHost.settle();
        // Advancing the main looper by half a second also runs main-thread work posted with a
        // delay, before the started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(viewer).getNextStartedActivity();
    }

    @Test
    public void convertsThePageToPngAndWebp() throws Exception {
        // The same viewer converts twice; each call to convert consumes its own started intent, so
        // the second pass sees the WebP result and not the PNG one.
        for (String format : new String[]{"png", "webp"}) {
            Intent result = convert(format.equals("png") ? R.id.png : R.id.webp);
            assertEquals(ConvertedTIFFResult.class.getName(), result.getComponent().getClassName());
            Uri uri = result.getParcelableExtra("file_uri");
            assertTrue(uri.getPath().endsWith("/scan." + format));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the format and size without allocating pixels; the 200 by
            // 150 page is expected at the same size in either format.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri.getPath(), options);
            assertEquals("image/" + format, options.outMimeType);
            assertEquals(200, options.outWidth);
            assertEquals(150, options.outHeight);
            List<String> history = FavouriteStore.getAll(viewer);
            // Each conversion is expected as the newest, last, history entry, and that entry is
            // the one handed to the result screen.
            assertEquals(history.get(history.size() - 1), result.getStringExtra("pref_string"));
        }
    }

    @Test
    public void highQualityPreviewShowsThePage() throws Exception {
        Intent preview = clickAndWait(R.id.viewer_hq);
        HighQualityPreview screen = Robolectric.buildActivity(HighQualityPreview.class, preview).setup().get();
        AppHost.settle();
        assertTrue(screen.imageView.isReady());
    }

    @Test
    public void theTipStaysClosedOnceDismissed() throws Exception {
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.hq_tip).getVisibility());
        viewer.findViewById(R.id.hq_tip_close).performClick();
        // Closing the tip stores false under high_quality_preview in the package-named
        // preferences, where a missing value reads as true.
        assertFalse(viewer.getSharedPreferences(viewer.getPackageName(), 0).getBoolean("high_quality_preview", true));
        // A second viewer built with no intent still hides the tip, which shows the choice is read
        // from preferences and not carried over from the first screen.
        ImageViewerActivity again = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.hq_tip).getVisibility());
    }

    @Test
    public void detailsShowTheSizeAndResolution() throws Exception {
        clickAndWait(R.id.viewer_details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("scan.tif", text(dialog, R.id.name));
        assertEquals("200", text(dialog, R.id.width));
        assertEquals("150", text(dialog, R.id.height));
        // 200 by 150, divided by their common factor of 50, gives the expected 4 : 3.
        assertEquals("4 : 3", text(dialog, R.id.aspect_ratio));
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void printStartsAJobOfTheShownPage() throws Exception {
        // Page 2 of a two-page TIFF, tapped in the page grid: cyan where page 1 is red.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(AppHost.tiff(temp.newFile("two.tif"), 2)), "image/tiff");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle();
        ActivityTiffImages grid = Robolectric.buildActivity(ActivityTiffImages.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHost.settle();
        ((RecyclerView) grid.findViewById(R.id.pages_rv)).getChildAt(1).performClick();
        // Child 1 of the grid is page 2, so the viewer built from the grid's started intent shows
        // the cyan page.
        viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        clickAndWait(R.id.viewer_print);
        assertTrue(PrintSpooler.job.startsWith("tiff"));
        assertTrue(PrintSpooler.adapter instanceof PrintHelper.PrintBitmapAdapter);
        // The 200 by 150 page is wider than it is tall, and the job is expected in landscape with
        // no fixed paper size.
        assertEquals(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE, PrintSpooler.attributes.getMediaSize());
        // The centre of a 200 by 150 page is (100, 75); cyan there confirms that page 2, not page
        // 1, is the bitmap that was printed.
        assertEquals(Color.CYAN, viewer.bitmap.getPixel(100, 75));
    }

    @Test
    public void aPageWhoseFileIsGoneGivesTheErrors() throws Exception {
        // A file that no longer reads as TIFF: the preview fails and keeps no copy.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Three bytes are not a readable TIFF, so the preview fails with the generic message and
        // leaves the HQ_preview folder empty.
        assertEquals(null, clickAndWait(R.id.viewer_hq));
        assertEquals(viewer.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, viewer.getExternalFilesDir("HQ_preview").list().length);
        ShadowToast.reset();
        // Once the file is deleted, print reports a file error, while the preview still reports
        // the generic failure.
        assertTrue(file.delete());
        assertEquals(null, clickAndWait(R.id.viewer_print));
        assertEquals(viewer.getString(R.string.file_error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertEquals(null, clickAndWait(R.id.viewer_hq));
        assertEquals(viewer.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        viewer.findViewById(R.id.viewer_convert).performClick();
        // The convert dialog is confirmed without picking a format, so the preselected format is
        // used; the conversion must fail, start no screen and close the loading dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.convert_button).performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(viewer.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(viewer).getNextStartedActivity());
        assertFalse(viewer.loadingDialog.isDialogShowing());
    }

    @Test
    public void savesThePageAsPdfAndOpensIt() throws Exception {
        viewer.findViewById(R.id.viewer_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        AppHost.settle();
        Intent reader = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PDFReader.class.getName(), reader.getComponent().getClassName());
        Uri uri = reader.getParcelableExtra("file_uri");
        // The saved file is named TIFF_CONV_ followed by digits, and its first four bytes must be
        // the PDF header.
        assertTrue(uri.getLastPathSegment().matches("TIFF_CONV_\\d+\\.pdf"));
        byte[] pdf = Files.readAllBytes(new File(uri.getPath()).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
        // The test makes no other conversion, so the history's first entry is the saved PDF, and
        // that entry is handed to the reader as pref_string.
        assertEquals(FavouriteStore.getAll(viewer).get(0), reader.getStringExtra("pref_string"));
    }

    /** Robolectric has no print spooler: this one records the job the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * Static fields keep the arguments of the latest print call so the test can read them
         * after the click.
         */
        static String job;
        static PrintDocumentAdapter adapter;
        static PrintAttributes attributes;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes printAttributes) {
            job = name;
            adapter = documentAdapter;
            attributes = printAttributes;
            // No real job is created, and the test reads only the recorded arguments, so null is
            // returned.
            return null;
        }
    }
}
