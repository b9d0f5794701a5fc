/*
 * Sets up under Robolectric what the app expects from a device. start registers the permission
 * library's provider and a FolderMediaStore serving one folder's images under the media store
 * authority, and can grant the media and notification permissions. settle polls the main looper
 * and the JVM's threads until the app's background work ends, and tiff writes multi-page test
 * images through ImageIO. Tests call start before building an activity and settle after any step
 * that starts background work.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.MediaStore;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import mediastore.FolderMediaStore;

/** What Robolectric, the app's host here, lacks of a device: started providers, a media store, granted permissions. */
public final class AppHost {

    /** Classes of the JVM, the build and the host, as opposed to the app's own code and its stand-ins. */
    private static final Pattern HOST_CODE =
            Pattern.compile("(java|javax|jdk|sun|com\\.sun|org\\.apache|org\\.junit|org\\.robolectric|android|com\\.android|dalvik|libcore)\\.");

    private AppHost() {
    }

    /** Starts the app's providers and serves the folder's images (null: none) as the device's media store. */
    public static void start(File folder, boolean granted) {
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // The folder is static state on FolderMediaStore, so it is set before the provider is
        // created under MediaStore.AUTHORITY.
        FolderMediaStore.folder = folder;
        Robolectric.buildContentProvider(FolderMediaStore.class).create(MediaStore.AUTHORITY);
        if (granted) {
            // When granted is false nothing is granted here, which lets a test go through the
            // app's own grant flow.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Lets the app's background work finish and its results reach the main thread: at least 1.5 s, then
     * as long as a thread runs the app's code or the main looper has work, for at most 20 s.
     */
    public static void settle() throws InterruptedException {
        // 400 rounds of 50 ms cap the wait at 20 s, after which it returns without failing; the i
        // >= 30 check makes the earliest return come after 31 sleeps, about 1.55 s, giving started
        // work time to show up.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            if (i >= 30 && !working() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // The calling thread and threads not RUNNABLE are skipped, so pool threads waiting for
            // tasks do not count as work.
            if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                // lookingAt matches from the start of the class name, so java.util.concurrent
                // frames count as host code but mediastore.FolderMediaStore does not; androidx
                // classes also fail the match, because android must be followed by a dot. One such
                // frame anywhere in the stack is enough.
                if (!HOST_CODE.matcher(frame.getClassName()).lookingAt()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Writes a TIFF file of the given number of 200x150 pages, page i a different colour. */
    public static File tiff(File file, int pages) throws Exception {
        // Takes the first TIFF writer ImageIO offers; prepareWriteSequence, one writeToSequence
        // per page and endWriteSequence, in that order, build a multi-page file.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < pages; i++) {
                BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = image.createGraphics();
                // The hue steps by 1/pages, so two pages get hues 0 and 0.5, and a single page
                // gets hue 0.
                graphics.setColor(Color.getHSBColor(i / (float) pages, 1f, 1f));
                graphics.fillRect(0, 0, 200, 150);
                graphics.dispose();
                writer.writeToSequence(new IIOImage(image, null, null), null);
            }
            writer.endWriteSequence();
        }
        return file;
    }
}
