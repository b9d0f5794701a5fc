package app.tiff.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import a1.u_2;
import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConverterFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private ConverterFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppHost.start(folder.getRoot(), true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        for (u_2 f : activity.fragments) {
            if (f instanceof ConverterFragment) fragment = (ConverterFragment) f;
        }
    }

    /** Clicks the view and answers the picker it opens with the files. */
    private void pick(android.view.View view, File... files) throws Exception {
        view.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        data.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    @Test
    public void selectKeepsTiffs() throws Exception {
        File a = AppHost.tiff(folder.newFile("a.TIF"), 2);
        File b = AppHost.tiff(folder.newFile("b.tiff"), 2);
        File c = folder.newFile("c.png");
        pick(fragment.binding.select, a, b, c);
        assertEquals("2", fragment.binding.count.getText().toString());
    }
}
