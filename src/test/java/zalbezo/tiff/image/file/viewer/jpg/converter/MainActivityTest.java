package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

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

import app.gallery.ImageListViewModel;
import favourites.FavouriteStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The main screen: tabs and pages, launch intents, the Open button, the selection actions and the options menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File folder;

    @Before
    public void setUp() throws Exception {
        folder = temp.newFolder("tiffs");
        AppHost.start(folder, true);
    }

    private MainActivity launch(Intent intent) throws InterruptedException {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle();
        return activity;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void startShowsThreeTitledTabsAndTheirPages() throws Exception {
        AppHost.tiff(new File(folder, "scan.tif"), 1);
        MainActivity activity = launch(null);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("TIFF Files", tabs.getTabAt(0).getText());
        assertEquals("Converter", tabs.getTabAt(1).getText());
        assertEquals("Converted", tabs.getTabAt(2).getText());
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("scan.tif"));
        assertTrue(texts.toString(), texts.contains("No converted file yet"));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.select_a_TIFF_file)));
    }

    @Test
    public void launchIntentOpensViewerForOnePageAndPageGridForSeveral() throws Exception {
        File one = AppHost.tiff(new File(temp.getRoot(), "one.tif"), 1);
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(one)));
        assertEquals(ImageViewerActivity.class.getName(), nextScreen(activity));

        File three = AppHost.tiff(new File(temp.getRoot(), "three.tif"), 3);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setClipData(ClipData.newRawUri("tiff", Uri.fromFile(three)));
        activity = launch(send);
        assertEquals(ActivityTiffImages.class.getName(), nextScreen(activity));
        assertEquals(3, activity.pageCount);
    }

    private Intent pick(MainActivity activity, File file) throws InterruptedException {
        activity.findViewById(R.id.open_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
        return picker;
    }

    @Test
    public void openButtonPicksATiffAndOpensIt() throws Exception {
        MainActivity activity = launch(null);
        pick(activity, AppHost.tiff(new File(temp.getRoot(), "pages.tif"), 2));
        assertEquals(ActivityTiffImages.class.getName(), nextScreen(activity));
    }

    @Test
    public void openButtonRefusesAFileThatIsNotATiff() throws Exception {
        MainActivity activity = launch(null);
        File text = temp.newFile("notes.txt");
        pick(activity, text);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.select_a_TIFF_file), shadowOf(alert).getMessage().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void deleteSelectedAsksThenDeletesTheFilesAndReloadsTheList() throws Exception {
        File kept = temp.newFile("kept.jpg");
        File gone = temp.newFile("gone.jpg");
        FavouriteStore.add(RuntimeEnvironment.getApplication(), Uri.fromFile(kept).toString(), "kept.jpg", "1", 0);
        FavouriteStore.add(RuntimeEnvironment.getApplication(), Uri.fromFile(gone).toString(), "gone.jpg", "1", 0);
        MainActivity activity = launch(null);
        RecyclerView converted = list(activity, R.id.recent_tiff_rv);
        assertEquals(2, converted.getChildCount());
        converted.getChildAt(0).performLongClick();
        activity.findViewById(R.id.delete_image).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.delete_images), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(1, converted.getChildCount());
        assertEquals(List.of("kept.jpg"), texts(converted.getChildAt(0), new ArrayList<>()).subList(0, 1));
        assertFalse(ImageListViewModel.thumbnailCache.isActive());
    }

    private MainActivity launchWithTwoSelectedTiffs() throws Exception {
        AppHost.tiff(new File(folder, "a.tif"), 1);
        AppHost.tiff(new File(folder, "b.tif"), 2);
        MainActivity activity = launch(null);
        RecyclerView tiffs = list(activity, R.id.rv_txt_files);
        assertEquals(2, tiffs.getChildCount());
        tiffs.getChildAt(0).performLongClick();
        tiffs.getChildAt(1).performClick();
        assertEquals(2, ImageListViewModel.tiffCache.getSelectedCount());
        return activity;
    }

    @Test
    public void shareSelectedSendsTheFilesThroughAChooser() throws Exception {
        MainActivity activity = launchWithTwoSelectedTiffs();
        activity.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).size());
        assertFalse(ImageListViewModel.tiffCache.isActive());
    }

    @Test
    public void convertSelectedMovesTheFilesToTheConverterPage() throws Exception {
        MainActivity activity = launchWithTwoSelectedTiffs();
        activity.findViewById(R.id.convert_image).performClick();
        AppHost.settle();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, list(activity, R.id.converter_rv).getChildCount());
        assertFalse(ImageListViewModel.tiffCache.isActive());
    }
}
