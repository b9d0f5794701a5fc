/*
 * Bridges TiffBitmapFactory progress reports to a ProgressCallback. When the two reported values
 * are equal, it first copies outputTempFile to TiffUtils.sharedUri with ImageUtils and then
 * forwards both values unchanged. The callback therefore sees the final report only after the copy
 * call has returned. Both mode branches run identical steps.
 */
package app.convert;

import android.content.Context;

import com.google.android.gms.internal.ads.lm1;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;

import imagetools.ImageUtils;

import java.io.File;

import org.beyka.tiffbitmapfactory.IProgressListener;

/**
 * Forwards TIFF progress. On completion it copies outputTempFile to TiffUtils.sharedUri, which must
 * be set before the conversion finishes.
 */
public final class TiffProgressListener implements IProgressListener {

    public final Context context;
    public final File outputTempFile;
    public final ProgressCallback progressCallback;
    public final int mode;

   /**
    * The callback argument is cast to ProgressCallback, so it must implement that interface or
    * construction throws ClassCastException. Null is allowed and only suppresses forwarding.
    */
   public TiffProgressListener(ImageViewerActivity context, File outputTempFile, lm1 progressCallback, int mode) {
        this.mode = mode;
        this.context = context;
        this.outputTempFile = outputTempFile;
        this.progressCallback = (ProgressCallback) progressCallback;
    }

    @Override
    public void reportProgress(long percent, long iterations) {

        switch (mode)
        {

            case 0:

                // Once finished, copy the temporary file to the shared output Uri
                if(percent == iterations) {
                    ImageUtils.copyFileToUri(this.context, TiffUtils.sharedUri, this.outputTempFile);
                }

                if(this.progressCallback != null)
                {
                    String.valueOf(TiffUtils.sharedUri);
                    this.progressCallback.onProgress(percent, iterations);

                }

                break;

            default:

                if(percent == iterations) {
                    ImageUtils.copyFileToUri(this.context, TiffUtils.sharedUri, this.outputTempFile);
                }

                if(this.progressCallback != null)
                {
                    String.valueOf(TiffUtils.sharedUri);
                    this.progressCallback.onProgress(percent, iterations);

                }

                break;

        }


    }

}
