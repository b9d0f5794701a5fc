/*
 * Runs one TiffConversionJob step. Mode 0 reads the item's page count and then starts the
 * recursive per-page convertItem. Other modes show a failure toast, which convertItem posts to the
 * main looper because a Toast needs a looper thread.
 */
package app.convert;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.items.ImageItem;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

public final class StepRunnable implements Runnable {
    public final TiffConversionJob converter;
    public final int mode;

    public StepRunnable(TiffConversionJob converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }


    @Override
    public final void run() {
        int i = this.mode;
        TiffConversionJob converter = this.converter;
        switch (i) {
            case 0:
                Context context = converter.context;
                ImageItem processingTask = converter.item;
                // pageCount must be set before convertItem, since recursion stops when pagesDone
                // reaches it.
                converter.pageCount = TiffUtils.getPageCount(context, Uri.parse(processingTask.uri));

                converter.convertItem(processingTask);
                return;
            default:
                Context context2 = converter.context;
                Toast.makeText(context2, context2.getString(R.string.processing_failed_try_another_file), Toast.LENGTH_SHORT).show();
                return;
        }

    }
}
