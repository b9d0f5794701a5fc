/*
 * Checks the device-files tab of MainActivity against a media store that AppHost serves from a
 * temporary folder. setUp writes two TIFFs with set modification times: the older old.tif has one
 * page and the newer recent.tiff has two. launch starts the host with or without permissions,
 * builds the activity and waits for the background listing. Tests then read rows by adapter
 * position and drive taps, long presses, the select-all menu and the search view.
 */
package app.tiff.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import zalbezo.tiff.image.file.viewer.jpg.converter.ActivityTiffImages;
import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TiffFilesFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Modification times decide the order: recent.tiff gets the larger value, so it is
        // expected at position 0.
        AppHost.tiff(tmp.newFile("old.tif"), 1).setLastModified(1_600_000_000_000L);
        AppHost.tiff(tmp.newFile("recent.tiff"), 2).setLastModified(1_700_000_000_000L);
    }

    /**
     * AppHost.start comes before the activity is built, so the media store and permissions are in
     * place when it first lists files.
     */
    private MainActivity launch(File folder, boolean granted) throws Exception {
        AppHost.start(folder, granted);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsDeviceTiffsNewestFirstWithThumbnails() throws Exception {
        MainActivity activity = launch(tmp.getRoot(), true);
        RecyclerView list = activity.findViewById(R.id.rv_txt_files);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewByPosition(0);
        assertEquals("recent.tiff", text(first, R.id.name));
        assertEquals("old.tif", text(list.findViewByPosition(1), R.id.name));
        // The size fits two 200x150 pages of 3-byte pixels, 180,000 bytes, plus TIFF headers; the
        // date check passes the row text as its message so a failure shows it.
        assertEquals("181 kB", text(first, R.id.size));
        assertTrue(text(first, R.id.date), text(first, R.id.date).startsWith("Nov 1"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_finding_files).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_text_file_found).getVisibility());
        // The thumbnail: a JPEG cached under the external files dir, then shown in the row.
        File thumbnail = new File(activity.getExternalFilesDir(null), "thumbnail/1700000000000_.tiff.jpg");
        // The expected cache name starts with the modification time given to recent.tiff in setUp.
        assertTrue(thumbnail.length() > 0);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) first.findViewById(R.id.pdf_image)).getDrawable();
        // A 4:3 landscape bitmap, like the 200x150 source: 4 x 150 = 600 = 3 x 200.
        assertEquals(4 * shown.getBitmap().getHeight(), 3 * shown.getBitmap().getWidth());
    }

    @Test
    public void emptyMediaStoreShowsNoFilesText() throws Exception {
        // An empty subfolder leaves the media store with no rows, so the adapter holds none and
        // the no-files text shows.
        MainActivity activity = launch(tmp.newFolder("empty"), true);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_txt_files)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_text_file_found).getVisibility());
    }

    /**
     * Without the grant the tab shows its grant layout; the button first shows a rationale whose
     * positive answer starts a request naming READ_MEDIA_IMAGES alone. The shadow grants it before
     * the result arrives, so the reload that follows can list both files.
     */
    @Test
    public void withoutPermissionGrantButtonRequestsItThenLoads() throws Exception {
        MainActivity activity = launch(tmp.getRoot(), false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grant_permission_layout).getVisibility());
        activity.findViewById(R.id.grant_permission).performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked);
        shadowOf(activity.getApplication()).grantPermissions(asked);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        AppHost.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.grant_permission_layout).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_txt_files)).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTiffByPageCount() throws Exception {
        // broken.tif holds three bytes, not a TIFF, and has the oldest time, so it sorts last at
        // position 2.
        File broken = tmp.newFile("broken.tif");
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        broken.setLastModified(1_500_000_000_000L);
        MainActivity activity = launch(tmp.getRoot(), true);
        RecyclerView list = activity.findViewById(R.id.rv_txt_files);
        // The two-page recent.tiff opens the page grid, the one-page old.tif opens the single
        // viewer, and the unreadable file starts nothing and shows the failure toast.
        list.findViewByPosition(0).findViewById(R.id.parent_layout).performClick();
        AppHost.settle();
        assertEquals(ActivityTiffImages.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewByPosition(1).findViewById(R.id.parent_layout).performClick();
        AppHost.settle();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The older broken.tif is not what the tapped row's uri names.
        assertEquals("old.tif", Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get().getTitle().toString());
        list.findViewByPosition(2).findViewById(R.id.parent_layout).performClick();
        AppHost.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.processing_failed_try_another_file), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A long press enters selection with one item, shown as the title; while selecting, taps
     * toggle the row's check mark instead of opening the file, and select all brings the count to
     * both rows.
     */
    @Test
    public void longPressSelectsTapTogglesSelectAllCountsInTitle() throws Exception {
        MainActivity activity = launch(tmp.getRoot(), true);
        RecyclerView list = activity.findViewById(R.id.rv_txt_files);
        View first = list.findViewByPosition(0).findViewById(R.id.parent_layout);
        View second = list.findViewByPosition(1).findViewById(R.id.parent_layout);
        first.performLongClick();
        assertEquals("1", title(activity));
        assertEquals(View.VISIBLE, list.findViewByPosition(0).findViewById(R.id.checked).getVisibility());
        second.performClick();
        assertEquals("2", title(activity));
        first.performClick();
        assertEquals("1", title(activity));
        assertEquals(View.GONE, list.findViewByPosition(0).findViewById(R.id.checked).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.select_all);
        assertEquals("2", title(activity));
        AppHost.settle();
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, list.findViewByPosition(i).findViewById(R.id.checked).getVisibility());
        }
    }

    @Test
    public void searchKeepsEveryMatchingName() throws Exception {
        MainActivity activity = launch(tmp.getRoot(), true);
        RecyclerView list = activity.findViewById(R.id.rv_txt_files);
        // Matching ignores case: OLD finds only old.tif, while tif is part of both names,
        // recent.tiff included, so both rows come back.
        activity.searchView.setQuery("OLD", false);
        AppHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("old.tif", text(list.findViewByPosition(0), R.id.name));
        activity.searchView.setQuery("tif", false);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static String title(MainActivity activity) {
        // Reads the title field of the action bar's decor toolbar directly, where the selection
        // count is shown.
        return String.valueOf(activity.getSupportActionBar().decorToolbar.mTitle);
    }
}
