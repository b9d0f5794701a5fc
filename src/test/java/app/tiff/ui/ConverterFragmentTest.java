/*
 * Drives the converter tab of MainActivity end to end under Robolectric. Each test builds the
 * activity over a temporary folder through AppHost, moves to the converter page and finds its
 * ConverterFragment. It then clicks the fragment's binding views and answers the pickers, alerts
 * and dialogs they open. File picks go through pick, which feeds a document-picker result back to
 * the activity. AppHost.settle follows each step that starts background work, so results reach the
 * views before they are asserted; conversions are checked through the service-start intent and
 * ConversionService's static running and cancelled fields.
 */
package app.tiff.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import androidx.fragment.app.Fragment;
import app.tasks.PrefsUtils;
import androidx.viewpager2.widget.ViewPager2;
import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionServiceTest;

/** The converter tab: picking TIFFs, removing them, the convert and save dialogs, the progress views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConverterFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so a test can move the activity through its lifecycle, as the conversion test does with
     * pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ConverterFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The folder backs the media store and permissions are granted, so the notification step
        // of a conversion is passed over unless a test denies that permission.
        AppHost.start(folder.getRoot(), true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewPager2) activity.binding.viewPager).setCurrentItemInternal(1, false);
        // Settling after the pager moves to its second page lets the page change finish before the
        // loop looks for the ConverterFragment; if none is found, fragment stays null and every
        // test fails on first use.
        AppHost.settle();
        for (Fragment page : activity.fragments) {
            if (page instanceof ConverterFragment) fragment = (ConverterFragment) page;
        }
    }

    /** Clicks the view and answers the document picker it opens with the files. */
    private void pick(View view, File... files) throws Exception {
        // The click must open an ACTION_OPEN_DOCUMENT picker that allows several files; a
        // different request fails here rather than being answered.
        view.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The first file starts the ClipData and the rest are added as items, so at least one file
        // must be passed or files[0] throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        // The result goes back as RESULT_OK against the very intent the fragment started, then
        // settle waits for the fragment to read the files.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    private void pickTwo() throws Exception {
        // Two two-page TIFFs and a PNG: the upper-case a.TIF is expected to be kept and c.png
        // dropped, which leaves 2 rows.
        pick(fragment.binding.select, AppHost.tiff(folder.newFile("a.TIF"), 2),
                AppHost.tiff(folder.newFile("b.tiff"), 2), folder.newFile("c.png"));
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs what the click posted, so the dialog's effect is visible to
        // the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String row(int index) {
        return ((TextView) fragment.binding.converterRv.getChildAt(index).findViewById(R.id.name)).getText().toString();
    }

    /**
     * After the pick the count reads 2 and the list replaces the select button; a later pick
     * through the add button appends instead of replacing, giving 3 rows with d.tif last.
     */
    @Test
    public void pickKeepsTheTiffsAndListsThem() throws Exception {
        pickTwo();
        assertEquals("2", fragment.binding.count.getText().toString());
        assertEquals(2, fragment.binding.converterRv.getChildCount());
        assertEquals("a.TIF", row(0));
        assertEquals("b.tiff", row(1));
        assertEquals(View.VISIBLE, fragment.binding.rvLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.select.getVisibility());
        // Adding more goes through the same picker.
        pick(fragment.binding.add, AppHost.tiff(folder.newFile("d.tif"), 1));
        assertEquals("3", fragment.binding.count.getText().toString());
        assertEquals("d.tif", row(2));
    }

    /**
     * tif.jpg has tif in its name but not as its extension, so with no TIFF among the picked files
     * the fragment shows the select-a-TIFF alert and stays on the select prompt with the progress
     * bar hidden.
     */
    @Test
    public void pickWithoutTiffShowsTheAlert() throws Exception {
        pick(fragment.binding.select, folder.newFile("c.png"), folder.newFile("tif.jpg"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.select_a_TIFF_file), shadowOf(alert).getMessage().toString());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.select.getVisibility());
    }

    /**
     * Removing row 0 drops a.TIF and shifts b.tiff up with the count at 1; the cancel button then
     * asks for confirmation, and the positive answer clears the list back to the select prompt.
     */
    @Test
    public void removeOneThenClearAll() throws Exception {
        pickTwo();
        fragment.binding.converterRv.getChildAt(0).findViewById(R.id.remove).performClick();
        AppHost.settle();
        assertEquals("1", fragment.binding.count.getText().toString());
        assertEquals("b.tiff", row(0));
        fragment.binding.cancel.performClick();
        assertEquals(activity.getString(R.string.cancel_selected_files),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.settle();
        assertEquals(View.VISIBLE, fragment.binding.select.getVisibility());
        assertEquals(View.GONE, fragment.binding.rvLayout.getVisibility());
    }

    @Test
    public void convertAsksTheFormatAndRunsTheServiceShownInTheTab() throws Exception {
        pickTwo();
        fragment.binding.convert.performClick();
        // Granted notifications: the step stores its flag and goes straight to the convert dialog.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean("notification_permission_shown", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_folder).performClick();
        Intent tree = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, tree.getAction());
        shadowOf(activity).receiveResult(tree, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures%2FOut")));
        // The tree uri's path decodes to primary:Pictures/Out; both the dialog and PrefsUtils are
        // expected to hold it without the volume part, as Pictures/Out.
        assertEquals("Pictures/Out", ((TextView) dialog.findViewById(R.id.folder_name)).getText().toString());
        assertEquals("Pictures/Out", PrefsUtils.getFolderName(activity));
        // Choosing PNG stores .png as conversion_format at once, before the convert button; the
        // start intent then carries format code 1 and only the 2 TIFF paths, since c.png was
        // dropped at pick time.
        dialog.findViewById(R.id.png).performClick();
        assertEquals(".png", activity.getSharedPreferences(activity.getPackageName(), 0).getString("conversion_format", ""));
        dialog.findViewById(R.id.convert_button).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(1, start.getIntExtra("image_format", -1));
        assertEquals(2, start.getStringArrayListExtra("image_list").size());

        // Starts the service from the exact intent the fragment sent, with flags 0 and start id 1,
        // so the tab's progress views can be checked against a running service.
        Robolectric.buildService(ConversionService.class, start).create().startCommand(0, 1);
        // The activity goes through pause and resume while the service runs; after that the tab is
        // expected to show the progress layout at item 1 of 2.
        controller.pause().resume();
        assertEquals(View.VISIBLE, fragment.binding.convertingProgressLayout.getVisibility());
        assertEquals("1 / 2", fragment.binding.convertingProgres.getText().toString());
        // The service is driven past its last item by ConversionServiceTest.finish; the full bar,
        // running false and the select prompt are checked only after it returns.
        ConversionServiceTest.finish();
        // The page progress reached the bar; after the last item the tab returns to the select prompt.
        assertEquals(100.0, fragment.binding.convertingProgressBar.getProgressPercentage(), 0.01);
        assertFalse(ConversionService.running);
        assertEquals(View.GONE, fragment.binding.convertingProgressLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.select.getVisibility());
    }

    /**
     * With POST_NOTIFICATIONS denied and no files picked, convert first shows the rationale; its
     * positive answer launches the permission request, and even a denied result leads on to the
     * convert dialog. A second click opens a new convert dialog with no rationale, so the step
     * runs only once.
     */
    @Test
    public void notificationStepComesFirstOnlyOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        fragment.binding.convert.performClick();
        assertEquals(activity.getString(R.string.notification_permission_rational),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        Dialog convert = ShadowDialog.getLatestDialog();
        assertTrue(convert.isShowing() && convert.findViewById(R.id.convert_button) != null);
        convert.dismiss();
        fragment.binding.convert.performClick();
        assertTrue(ShadowDialog.getLatestDialog() != convert && ShadowDialog.getLatestDialog().findViewById(R.id.convert_button) != null);
    }

    @Test
    public void pdfAsksQualityAndPassword() throws Exception {
        pickTwo();
        // Presetting the shown flag passes over the notification step, so the first dialog is the
        // convert dialog.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putBoolean("notification_permission_shown", true).commit();
        fragment.binding.convert.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pdf).performClick();
        dialog.findViewById(R.id.convert_button).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // Each PDF takes its source's name, so the name field stays hidden.
        assertEquals(View.GONE, save.findViewById(R.id.save_file_name_edit_text_layout).getVisibility());
        // Choosing PDF made the convert button open a second, save dialog; its l quality button is
        // expected to send pdf_quality 25, and the checked password box sends the typed text, with
        // format code 4.
        save.findViewById(R.id.radioButton_l).performClick();
        save.findViewById(R.id.password_check).performClick();
        ((EditText) save.findViewById(R.id.password)).setText("secret");
        save.findViewById(R.id.save_button).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(4, start.getIntExtra("image_format", -1));
        assertEquals(25, start.getIntExtra("pdf_quality", -1));
        assertEquals("secret", start.getStringExtra("pdf_password"));
    }

    @Test
    public void cancelConversionSetsTheFlagUntilTheNextConversion() throws Exception {
        // cancelled is a static field, so it is set to false first to give the negative-answer
        // check a known starting value.
        ConversionService.cancelled = false;
        fragment.binding.cancelConversion.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ConversionService.cancelled);
        fragment.binding.cancelConversion.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ConversionService.cancelled);
        assertEquals(activity.getString(R.string.canceling), fragment.binding.converting.getText().toString());
        // A new pick and convert must put the label back to converting, so a cancel does not carry
        // over to the next conversion.
        pick(fragment.binding.select, AppHost.tiff(folder.newFile("a.tif"), 1));
        fragment.binding.convert.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.convert_button).performClick();
        assertEquals(activity.getString(R.string.converting), fragment.binding.converting.getText().toString());
    }
}
