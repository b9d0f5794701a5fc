/*
 * Drives the converted-result screen through its share, details and delete actions, using a real
 * 300 by 100 JPEG that is registered in the conversion history before the screen opens. Each test
 * starts from the screen built in setUp, so actions such as delete act on the file and the history
 * entry created there.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import favourites.FavouriteStore;

/**
 * Native graphics mode makes Robolectric decode real bitmaps, so the image size and readiness
 * asserted below come from the written file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertedTIFFResultTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File file;
    private ConvertedTIFFResult result;

    /** A converted page in the history, opened the way the converted list opens it. */
    @Before
    public void setUp() throws Exception {
        AppHost.start(null, true);
        file = temp.newFile("scan.jpg");
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "jpg", file);
        Uri uri = Uri.fromFile(file);
        // The entry string returned by the store travels with the intent as pref_string; the
        // delete test expects that exact entry to be gone afterwards.
        String entry = FavouriteStore.add(RuntimeEnvironment.getApplication(), uri.toString(), "scan.jpg", "1", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertedTIFFResult.class)
                .putExtra("file_uri", uri).putExtra("pref_string", entry);
        // setup() runs the activity through create, start and resume; the settle that follows lets
        // image loading finish before the view's readiness is asserted.
        result = Robolectric.buildActivity(ConvertedTIFFResult.class, intent).setup().get();
        AppHost.settle();
    }

    @Test
    public void showsTheImageAndSharesIt() {
        assertEquals("scan.jpg", result.getTitle().toString());
        assertTrue(result.binding.imageView.isReady());
        assertEquals(View.GONE, result.binding.progressBar.getVisibility());
        result.findViewById(R.id.result_share).performClick();
        // The share button starts a chooser, so the real send intent is read from the chooser's
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void detailsShowTheResolution() throws Exception {
        result.findViewById(R.id.result_details).performClick();
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("scan.jpg", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        assertEquals("300", ((TextView) dialog.findViewById(R.id.width)).getText().toString());
        // The 300 by 100 image is expected as 3 : 1, which is both sides divided by their common
        // factor of 100.
        assertEquals("3 : 1", ((TextView) dialog.findViewById(R.id.aspect_ratio)).getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndItsEntryAndCloses() throws Exception {
        result.findViewById(R.id.result_delete).performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Nothing is deleted until the confirm dialog is answered; only its positive button
        // removes the file and the history entry and finishes the screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(file.exists());
        assertTrue(FavouriteStore.getAll(result).isEmpty());
        assertTrue(result.isFinishing());
    }
}
