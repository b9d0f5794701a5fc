/*
 * Drives the main screen end to end: its three tabs, the launch intents that send a TIFF to the
 * viewer or the page grid, the Open button's picker result, the selection actions (delete, share,
 * convert, select all) and every options-menu entry. setUp creates a fresh folder and hands it to
 * AppHost.start before any screen exists, and TIFFs the tests write there appear in the TIFF Files
 * list. Because loading and conversion run in the background, launch and most tests call
 * settleUntil, which repeats AppHost.settle until the expected state appears. The tests then
 * assert on views, started intents, dialogs, toasts and the shared selection objects of
 * ImageListViewModel.
 */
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.ImageListViewModel;
import favourites.FavouriteStore;
import zalbezo.incomegenerator.income.PurchaseRevenue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The main screen: tabs and pages, launch intents, the Open button, the selection actions and the options menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Each test gets a new temporary folder, so files from one test never show up in another
     * test's lists.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File folder;

    @Before
    public void setUp() throws Exception {
        folder = temp.newFolder("tiffs");
        AppHost.start(folder, true);
    }

    /**
     * A null intent launches the screen as it would open from the launcher.
     */
    private MainActivity launch(Intent intent) throws InterruptedException {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs create, start and resume before the wait for loading begins.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Boolean.FALSE.equals treats a loading state that is still unset (null) as loading, so
        // the wait ends only once loading has actually finished.
        settleUntil(() -> Boolean.FALSE.equals(activity.viewModel.loadingState.d()));
        return activity;
    }

    /** Settles until the condition holds, as background work takes longer on a busy machine. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // Settles at least once and at most eleven times, and never fails on its own; a condition
        // that never holds shows up in the assertion that follows.
        AppHost.settle();
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) AppHost.settle();
    }

    private static void settleUntilStarted(Activity activity) throws InterruptedException {
        settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /**
     * Walks the view tree depth-first in child order and adds the text of every shown, non-empty
     * TextView, so hidden or empty labels never match.
     */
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

    /**
     * Implicit intents, such as those for the picker or settings, have no component, so the action
     * is returned instead of a class name.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * The tab is clicked through its view, as a user would click it, rather than selected in code.
     */
    private static void showTab(Activity activity, int position) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        AppHost.settle();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Each name becomes a one-page TIFF in the watched folder, and the list must show exactly one
     * row per file before the test goes on.
     */
    private MainActivity launchWithTiffs(String... names) throws Exception {
        for (String name : names) AppHost.tiff(new File(folder, name), 1);
        MainActivity activity = launch(null);
        assertEquals(names.length, list(activity, R.id.rv_txt_files).getChildCount());
        return activity;
    }

    private static MenuItem menuItem(Activity activity, int id) {
        return shadowOf(activity).getOptionsMenu().findItem(id);
    }

    private static void choose(Activity activity, int id) throws InterruptedException {
        shadowOf(activity).clickMenuItem(id);
        AppHost.settle();
    }

    private MainActivity launchWithTwoSelectedTiffs() throws Exception {
        AppHost.tiff(new File(folder, "a.tif"), 1);
        AppHost.tiff(new File(folder, "b.tif"), 2);
        MainActivity activity = launch(null);
        RecyclerView tiffs = list(activity, R.id.rv_txt_files);
        assertEquals(2, tiffs.getChildCount());
        // The long click starts selection mode on the first row; while selection is active, a
        // plain click on the second row adds it, giving two selected.
        tiffs.getChildAt(0).performLongClick();
        tiffs.getChildAt(1).performClick();
        assertEquals(2, ImageListViewModel.tiffSelection.getSelectedCount());
        return activity;
    }

    private void pick(MainActivity activity, File file) throws InterruptedException {
        activity.findViewById(R.id.open_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker's result is delivered by hand, with the chosen file as its data, in the same
        // form the system picker returns it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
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
        // The TIFF Files tab is shown first and lists the file by name.
        assertTrue(texts(activity).contains("scan.tif"));
        showTab(activity, 1);
        assertTrue(texts(activity).contains(activity.getString(R.string.select_a_TIFF_file)));
        // The search item is hidden on the Converter tab.
        assertFalse(menuItem(activity, R.id.search_bar).isVisible());
        showTab(activity, 2);
        // Clicking the third tab moves the pager to item 2, where an empty history shows its
        // placeholder text.
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(texts(activity).contains("No converted file yet"));
    }

    @Test
    public void launchIntentOpensViewerForOnePageAndPageGridForSeveral() throws Exception {
        File one = AppHost.tiff(new File(temp.getRoot(), "one.tif"), 1);
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(one)));
        // A one-page file must open the viewer; the wait covers background work done before that
        // screen starts.
        settleUntilStarted(activity);
        assertEquals(ImageViewerActivity.class.getName(), nextScreen(activity));

        File three = AppHost.tiff(new File(temp.getRoot(), "three.tif"), 3);
        Intent send = new Intent(Intent.ACTION_SEND);
        // The SEND intent carries its file in ClipData rather than the data field, and a
        // three-page file must go to the page grid with pageCount set to 3.
        send.setClipData(ClipData.newRawUri("tiff", Uri.fromFile(three)));
        activity = launch(send);
        settleUntilStarted(activity);
        assertEquals(ActivityTiffImages.class.getName(), nextScreen(activity));
        assertEquals(3, activity.pageCount);
    }

    @Test
    public void launchIntentWithAnotherFileAlertsAndWithABrokenTiffToasts() throws Exception {
        File text = temp.newFile("notes.txt");
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(text)));
        assertEquals(activity.getString(R.string.select_a_TIFF_file),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        File broken = temp.newFile("broken.tif");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(broken)));
        // A broken file is only detected in background work, so the test waits for the toast, and
        // no screen may be started.
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.processing_failed_try_another_file), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openButtonPicksATiffAndOpensIt() throws Exception {
        MainActivity activity = launch(null);
        pick(activity, AppHost.tiff(new File(temp.getRoot(), "pages.tif"), 2));
        settleUntilStarted(activity);
        // A two-page pick goes to the page grid, not the viewer.
        assertEquals(ActivityTiffImages.class.getName(), nextScreen(activity));
    }

    @Test
    public void openButtonRefusesAFileThatIsNotATiff() throws Exception {
        MainActivity activity = launch(null);
        File text = temp.newFile("notes.txt");
        pick(activity, text);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // A non-TIFF pick is refused with an alert that stays showing, and nothing is started.
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.select_a_TIFF_file), shadowOf(alert).getMessage().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteSelectedAsksThenDeletesTheFilesAndReloadsTheList() throws Exception {
        File kept = temp.newFile("kept.jpg");
        File gone = temp.newFile("gone.jpg");
        FavouriteStore.add(RuntimeEnvironment.getApplication(), Uri.fromFile(kept).toString(), "kept.jpg", "1", 0);
        FavouriteStore.add(RuntimeEnvironment.getApplication(), Uri.fromFile(gone).toString(), "gone.jpg", "1", 0);
        MainActivity activity = launch(null);
        showTab(activity, 2);
        RecyclerView converted = list(activity, R.id.recent_tiff_rv);
        assertEquals(2, converted.getChildCount());
        // Entries were added in the order kept, then gone, and removing row 0 must delete
        // gone.jpg, so the list shows the newest entry first.
        converted.getChildAt(0).performLongClick();
        activity.findViewById(R.id.delete_image).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.delete_images), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting reloads the list in the background, so the wait is for the row count to drop to
        // one.
        settleUntil(() -> converted.getChildCount() == 1);
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(1, converted.getChildCount());
        assertEquals("kept.jpg", texts(converted.getChildAt(0), new ArrayList<>()).get(0));
        // The delete action also ends the selection.
        assertFalse(ImageListViewModel.convertedSelection.isActive());
    }

    @Test
    public void shareSelectedSendsTheFilesThroughAChooser() throws Exception {
        MainActivity activity = launchWithTwoSelectedTiffs();
        activity.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a single ACTION_SEND_MULTIPLE intent that carries both selected URIs;
        // the typed getParcelableExtra form reads it as an Intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).size());
        // Sharing ends the selection.
        assertFalse(ImageListViewModel.tiffSelection.isActive());
    }

    @Test
    public void shareOnTheConvertedPageSendsTheSelectedImages() throws Exception {
        Uri image = Uri.fromFile(temp.newFile("page.jpg"));
        FavouriteStore.add(RuntimeEnvironment.getApplication(), image.toString(), "page.jpg", "1", 0);
        MainActivity activity = launch(null);
        showTab(activity, 2);
        list(activity, R.id.recent_tiff_rv).getChildAt(0).performLongClick();
        activity.findViewById(R.id.share_image).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // On the Converted tab, the stream list holds exactly the URI of the selected history
        // image.
        assertEquals(List.of(image), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        assertFalse(ImageListViewModel.convertedSelection.isActive());
    }

    @Test
    public void convertSelectedMovesTheFilesToTheConverterPage() throws Exception {
        MainActivity activity = launchWithTwoSelectedTiffs();
        activity.findViewById(R.id.convert_image).performClick();
        // The Converter page's list may not exist until that page is created, so the condition
        // checks for null before counting rows.
        settleUntil(() -> list(activity, R.id.converter_rv) != null && list(activity, R.id.converter_rv).getChildCount() == 2);
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, list(activity, R.id.converter_rv).getChildCount());
        assertFalse(ImageListViewModel.tiffSelection.isActive());
    }

    @Test
    public void searchFiltersTheTiffListAndClosingItShowsAllAgain() throws Exception {
        MainActivity activity = launchWithTiffs("alpha.tif", "beta.tif");
        MenuItem search = menuItem(activity, R.id.search_bar);
        // Typing "alp" without submitting filters the list down to alpha.tif; collapsing the
        // search view brings back both rows.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("alp", false);
        AppHost.settle();
        RecyclerView tiffs = list(activity, R.id.rv_txt_files);
        assertEquals(1, tiffs.getChildCount());
        assertTrue(texts(tiffs, new ArrayList<>()).contains("alpha.tif"));
        search.collapseActionView();
        AppHost.settle();
        assertEquals(2, tiffs.getChildCount());
    }

    @Test
    public void selectAllThenCancelAllEndsTheSelection() throws Exception {
        MainActivity activity = launchWithTiffs("a.tif", "b.tif", "c.tif");
        list(activity, R.id.rv_txt_files).getChildAt(0).performLongClick();
        AppHost.settle();
        // In selection mode the menu changes: Select all appears and Exit is hidden.
        assertTrue(menuItem(activity, R.id.select_all).isVisible());
        assertFalse(menuItem(activity, R.id.exit_app).isVisible());
        choose(activity, R.id.select_all);
        assertEquals(3, ImageListViewModel.tiffSelection.getSelectedCount());
        // The action bar title shows the selected count, which is three after Select all.
        assertEquals("3", activity.getActionBar().getTitle().toString());
        choose(activity, R.id.cancel_all);
        assertFalse(ImageListViewModel.tiffSelection.isActive());
        // Cancel all ends the selection, and the Open button is shown again.
        assertTrue(activity.findViewById(R.id.open_image).isShown());
    }

    @Test
    public void refreshReadsTheMediaStoreAgain() throws Exception {
        MainActivity activity = launch(null);
        // The folder starts empty, so the list shows its empty message until the refresh finds
        // new.tif.
        assertTrue(texts(activity).contains("No TIFF file found"));
        AppHost.tiff(new File(folder, "new.tif"), 1);
        choose(activity, R.id.refresh);
        settleUntil(() -> list(activity, R.id.rv_txt_files).getChildCount() == 1);
        assertEquals(1, list(activity, R.id.rv_txt_files).getChildCount());
        assertFalse(texts(activity).contains("No TIFF file found"));
    }

    @Test
    public void languageOpensTheAppLocaleSettings() throws Exception {
        MainActivity activity = launch(null);
        choose(activity, R.id.language);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_LOCALE_SETTINGS", intent.getAction());
        // The settings intent names this app through a package: URI.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void removeAdsOpensThePurchaseScreen() throws Exception {
        MainActivity activity = launch(null);
        choose(activity, R.id.remove_ads);
        // Remove ads starts the purchase screen.
        assertEquals(PurchaseRevenue.class.getName(), nextScreen(activity));
    }

    @Test
    public void privacyRateContactShareAppAndExit() throws Exception {
        MainActivity activity = launch(null);
        choose(activity, R.id.privacy_policy);
        // Each menu entry is chosen in turn and its started intent is read at once, so every check
        // sees only the intent that entry started.
        assertEquals(activity.getString(R.string.privacy_policy), shadowOf(activity).getNextStartedActivity().getDataString());
        choose(activity, R.id.rate_app);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        choose(activity, R.id.contact_us);
        // With no email client available, Contact us shows an alert instead of starting a screen.
        assertEquals(activity.getString(R.string.prompt_email_client_not_found),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        choose(activity, R.id.share_app);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        choose(activity, R.id.exit_app);
        // Exit finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedConversionShowsTheConvertedPage() throws Exception {
        File image = temp.newFile("done.jpg");
        // The screen is built without the launch helper, so only a single settle runs before the
        // history entry is added.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppHost.settle();
        FavouriteStore.add(activity, Uri.fromFile(image).toString(), "done.jpg", "1", 0);
        // The broadcast is limited to this app's package; receiving it must show a toast, switch
        // to the Converted tab and reload the history with the new entry.
        activity.sendBroadcast(new Intent("finished_conversion").setPackage(activity.getPackageName()));
        settleUntil(() -> list(activity, R.id.recent_tiff_rv) != null && list(activity, R.id.recent_tiff_rv).getChildCount() == 1);
        assertEquals(activity.getString(R.string.conversion_finished), ShadowToast.getTextOfLatestToast());
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, list(activity, R.id.recent_tiff_rv).getChildCount());

        pager.setCurrentItem(0, false);
        controller.pause();
        // A converted_update flag set while the screen is paused sends it to the Converted tab on
        // resume.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putBoolean("converted_update", true).commit();
        controller.resume();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        // The flag acts only once: a second pause and resume with no new flag leaves the pager on
        // the first tab.
        controller.pause().resume();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backEndsASelectionBeforeClosingTheScreen() throws Exception {
        MainActivity activity = launchWithTiffs("a.tif");
        list(activity, R.id.rv_txt_files).getChildAt(0).performLongClick();
        // The first back press only ends the selection; the second one finishes the screen.
        activity.onBackPressed();
        assertFalse(ImageListViewModel.tiffSelection.isActive());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
