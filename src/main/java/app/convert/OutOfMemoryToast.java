/*
 * Runnable that shows a short out-of-memory toast when run. TiffUtils posts it to a main-looper
 * Handler, so the toast is created on the main thread even when decoding ran on another thread.
 * Every mode shows the same string resource.
 */
package app.convert;

import android.content.Context;
import android.widget.Toast;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

public final class OutOfMemoryToast implements Runnable {

    public final Context context;

    public final int mode;

    public OutOfMemoryToast(Context context, int mode) {

        this.mode = mode;
        this.context = context;

    }

    @Override
    public void run() {

        switch (mode)
        {
            case 0:

            Toast.makeText(context, context.getString(R.string.out_of_memory), Toast.LENGTH_SHORT).show();

            break;

            case 1:

                Toast.makeText(context, context.getString(R.string.out_of_memory), Toast.LENGTH_SHORT).show();

                break;

            default:

                // getText keeps any styled spans of the resource, while getString in the other
                // branches returns plain text.
                Toast.makeText(context, context.getText(R.string.out_of_memory), Toast.LENGTH_SHORT).show();
                break;

        }

    }

}
