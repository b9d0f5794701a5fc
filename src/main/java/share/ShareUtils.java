/*
 * Builds send intents for one or several uris, grants the receiver read access, and routes them
 * through a titled chooser started as a new task; it also rounds slider values.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Hands files to other apps through the system share sheet, with read access granted to the
 * receiver.
 */
public final class ShareUtils {

    /**
     * Shares the one file the uri string names (a converted image or PDF).
     */
    public static void shareFile(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        // The resolver's type is used when it is known; a null type falls back to the any-type
        // wildcard, so the chooser still lists receivers.
        String type = context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    public static void shareFiles(Context context, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // A single wildcard type is set for the whole batch, with no per-file lookup.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    /**
     * Rounds half up to the nearest whole number, as a slider label shows it.
     */
    public static int round(float value) {
        // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
        return Math.round(value);
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.prompt_share));
        // NEW_TASK lets a non-Activity context start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
