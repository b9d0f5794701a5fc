/*
 * Robolectric tests of MainActivity's Converted tab (tab index 2) over a history written through
 * FavouriteStore. setUp stores an image, a PDF whose file is kept and an image whose file is
 * deleted. Each test opens the tab and checks the list, the empty state, the tap targets, the
 * selection counts in the toolbar title, or the search. The helpers find rows by adapter position
 * and read the title straight from the action bar's toolbar. The expected row order depends on
 * setUp's order: the PDF, added last, comes first.
 */
package app.tiff.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import favourites.FavouriteStore;

import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

@RunWith(RobolectricTestRunner.class)
public class ConvertedFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String image;
    private String pdf;

    @Before
    public void setUp() throws Exception {
        AppHost.start(null, true);
        // Entries are added in the order image, missing image, PDF, and the newest is listed
        // first.
        image = entry("page.jpg", 0, true);
        // Its file is deleted right away, so the listing must drop it; its entry string is not
        // kept.
        entry("gone.jpg", 0, false);
        pdf = entry("doc.pdf", 1, true);
    }

    /** A history entry as a conversion writes it; the file is deleted afterwards unless kept. */
    private String entry(String name, int viewType, boolean keep) throws Exception {
        File file = tmp.newFile(name);
        // 2048 bytes, which the list must show as 2.0 kB.
        Files.write(file.toPath(), new byte[2048]);
        Context context = RuntimeEnvironment.getApplication();
        // The stored string is returned so tests can compare it with the intent extras.
        String stored = FavouriteStore.add(context, Uri.fromFile(file).toString(), name, "2048", viewType);
        if (!keep) file.delete();
        return stored;
    }

    private MainActivity openConvertedTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settled again after the click, before any row is looked up.
        AppHost.settle();
        ((TabLayout) activity.binding.tabLayout).getTabAt(2).view.performClick();
        AppHost.settle();
        return activity;
    }

    private static View row(MainActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recent_tiff_rv)).findViewByPosition(position);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    private static String title(MainActivity activity) {
        // Reads the toolbar's title field directly; during selection it holds the count as a plain
        // number.
        return String.valueOf(activity.getSupportActionBar().decorToolbar.mTitle);
    }

    @Test
    public void listsHistoryNewestFirstAndDropsMissingFiles() throws Exception {
        MainActivity activity = openConvertedTab();
        RecyclerView list = activity.findViewById(R.id.recent_tiff_rv);
        // Two, not three: the entry whose file was deleted is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("doc.pdf", name(row(activity, 0)));
        assertEquals("page.jpg", name(row(activity, 1)));
        // The size stored as "2048" is shown as 2.0 kB.
        assertEquals("2.0 kB", ((TextView) row(activity, 1).findViewById(R.id.size)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_image_found).getVisibility());
        // The store itself is pruned as well: only the image and PDF entries remain.
        List<String> kept = FavouriteStore.getAll(activity);
        assertEquals(2, kept.size());
        assertTrue(kept.contains(image) && kept.contains(pdf));
    }

    @Test
    public void emptyHistoryShowsNoImagesText() throws Exception {
        // An empty list saved before the activity starts replaces setUp's entries.
        FavouriteStore.save(RuntimeEnvironment.getApplication(), new java.util.ArrayList<>());
        MainActivity activity = openConvertedTab();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recent_tiff_rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_image_found).getVisibility());
    }

    @Test
    public void tapOpensImageResultOrPdfReader() throws Exception {
        MainActivity activity = openConvertedTab();
        row(activity, 1).findViewById(R.id.parent_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertedTIFFResult.class.getName(), opened.getComponent().getClassName());
        // The file uri must equal the part of the stored entry before the separator the test
        // splits on, while the whole entry goes along as pref_string.
        assertEquals(image.split("_zalbezo")[0], opened.getParcelableExtra("file_uri").toString());
        assertEquals(image, opened.getStringExtra("pref_string"));
        row(activity, 0).findViewById(R.id.parent_layout).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReader.class.getName(), opened.getComponent().getClassName());
        assertEquals(pdf.split("_zalbezo")[0], opened.getParcelableExtra("file_uri").toString());
        assertEquals(pdf, opened.getStringExtra("pref_string"));
        // The PDF branch also sets from_uri to true, as ImageViewerActivity.loadImage does for
        // viewType 1.
        assertTrue(opened.getBooleanExtra("from_uri", false));
    }

    @Test
    public void longPressSelectsTapTogglesSelectAllCountsInTitle() throws Exception {
        MainActivity activity = openConvertedTab();
        // A long press starts selection and counts 1; while selecting, taps toggle rows instead of
        // opening them.
        row(activity, 0).findViewById(R.id.parent_layout).performLongClick();
        assertEquals("1", title(activity));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.checked).getVisibility());
        row(activity, 1).findViewById(R.id.parent_layout).performClick();
        assertEquals("2", title(activity));
        row(activity, 0).findViewById(R.id.parent_layout).performClick();
        assertEquals("1", title(activity));
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.checked).getVisibility());
        // No tap made in selection mode started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // select_all selects both rows, so the title shows 2 again.
        shadowOf(activity).clickMenuItem(R.id.select_all);
        assertEquals("2", title(activity));
    }

    @Test
    public void searchFiltersByNameAfterATabChange() throws Exception {
        MainActivity activity = openConvertedTab();
        // Back from the TIFF Files tab, the search acts on the Converted list again.
        ((TabLayout) activity.binding.tabLayout).getTabAt(0).view.performClick();
        ((TabLayout) activity.binding.tabLayout).getTabAt(2).view.performClick();
        AppHost.settle();
        // An upper-case query still matches doc.pdf, so the filter must ignore case.
        activity.searchView.setQuery("DOC", false);
        RecyclerView list = activity.findViewById(R.id.recent_tiff_rv);
        AppHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("doc.pdf", name(row(activity, 0)));
    }
}
