/*
 * Checks how a TIFF opened from another app is routed by its page count. open sends a VIEW intent
 * with the file's uri and image/tiff type to MainActivity, waits for its background read, and
 * returns the activity it started, or null when none. A one-page file goes to ImageViewerActivity
 * and a multi-page one to the ActivityTiffImages grid, whose page taps open the viewer on that
 * page.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTiffImagesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() {
        // No media store folder is needed, since files are passed by uri.
        AppHost.start(null, true);
    }

    /** Opens the file the way another app does (VIEW intent on the main screen); the screen it starts. */
    private Intent open(File file) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "image/tiff");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle();
        // Yields null when MainActivity started nothing, which the unreadable-file test relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String pageNumber(ImageViewerActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.page_number)).getText().toString();
    }

    @Test
    public void onePageOpensTheViewer() throws Exception {
        Intent next = open(AppHost.tiff(temp.newFile("one.tif"), 1));
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
        assertEquals("one.tif", viewer.getTitle().toString());
        // The page number reads current / total, so a single page gives 1 / 1.
        assertEquals("1 / 1", pageNumber(viewer));
    }

    @Test
    public void twoPagesOpenTheGridAndATapTheViewerOnThatPage() throws Exception {
        Intent next = open(AppHost.tiff(temp.newFile("two.tif"), 2));
        assertEquals(ActivityTiffImages.class.getName(), next.getComponent().getClassName());
        ActivityTiffImages grid = Robolectric.buildActivity(ActivityTiffImages.class, next).setup().get();
        AppHost.settle();
        RecyclerView pages = grid.findViewById(R.id.pages_rv);
        assertEquals(2, pages.getChildCount());
        // Tapping the second child must open the viewer on that page, 2 / 2, not on the first.
        pages.getChildAt(1).performClick();
        Intent page = shadowOf(grid).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, page).setup().get();
        assertEquals("2 / 2", pageNumber(viewer));
    }

    @Test
    public void anUnreadableFileShowsTheToast() throws Exception {
        File bad = temp.newFile("bad.tif");
        // The file has a .tif name but text content, so reading fails: nothing is started and the
        // failure toast is shown.
        Files.write(bad.toPath(), "not a tiff".getBytes());
        Intent next = open(bad);
        assertEquals(null, next);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.processing_failed_try_another_file),
                ShadowToast.getTextOfLatestToast());
    }
}
