/*
 * Runs as a JUnit test so that Maven can launch the app under Robolectric. It asserts nothing and
 * passes unless startup throws. After MainActivity is built, each intent the current activity
 * started is built in turn as the next activity, for up to three hops, so a chain such as the list
 * opening a viewer is followed screen by screen. The texts of the last screen and of any dialog
 * still showing go to stdout, and its decor view is drawn into a PNG.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: MainActivity with the device's TIFF list fed from the folder
 * given as -Dfolder, opening the TIFF file given as -Dtiff through a VIEW intent; follows the screens it opens,
 * then writes the last screen as a PNG (-Dscreen, default target/screen.png) and prints its visible texts.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dfolder=DIR [-Dtiff=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("folder");
        AppHost.start(folder == null ? null : new File(folder), true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String tiff = System.getProperty("tiff");
        // An empty -Dtiff counts as unset, so MainActivity starts without a VIEW action.
        if (tiff != null && !tiff.isEmpty()) {
            // getAbsoluteFile resolves a relative command-line path against the working directory,
            // so the Uri names a full path.
            intent.setAction(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(tiff).getAbsoluteFile()), "image/tiff");
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle();
        // Three hops at most stops screens that start each other from looping forever. The loop
        // ends early when nothing was started or the intent has no component, because an implicit
        // intent gives no class to build.
        for (int i = 0; i < 3; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            AppHost.settle();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        File png = new File(System.getProperty("screen", "target/screen.png"));
        // Math.max keeps both sizes at 1 or more, because createBitmap throws on a zero width or
        // height, which an unmeasured decor view can report. The class runs in NATIVE graphics
        // mode so that draw actually puts pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen image: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole. Children get the same indent, so the listing is flat.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
