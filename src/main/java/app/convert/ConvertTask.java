/*
 * Runnable whose mode chooses the job: deleting picked documents and refreshing history (0),
 * deleting one document (1), loading an image into a view with Glide (2), writing each TIFF page
 * in a list as WEBP (3), or marking an ExportState as failed (any other value). target and payload
 * are untyped and cast anew in each branch, so a caller must pair each mode with the matching
 * objects or a ClassCastException follows. TiffConversionJob.start queues mode 3 on
 * BackgroundRunner, and the second constructor fixes mode 0 for MainActivity.
 */
package app.convert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.ads.AdController;
import app.imaging.ImageLoadTask;
import app.output.OutputFiles;

import androidx.documentfile.provider.DocumentFile;

import favourites.FavouriteStore;

import model.PickerCallback;

import tasks.ConversionTask;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

import java.io.FileOutputStream;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ConvertTask implements Runnable {
    /**
     * mode picks the branch in run(); target and payload get a different cast in each branch.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public ConvertTask(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                // Deletes the picked files and refreshes the history for each one that is gone.
                Context context = (Context) target;
                // Each entry's uri string is parsed as it is reached; a null list throws before
                // any file is touched.
                ArrayList<PickerCallback> arrayList = (ArrayList) payload;
                for (PickerCallback pickerCallback : arrayList) {
                    DocumentFile document = DocumentFile.fromSingleUri(context, Uri.parse(pickerCallback.uri));
                    try {
                        // Exceptions from delete() are swallowed, so one failing entry does not stop
                        // the loop.
                        document.delete();
                    } catch (Exception e) {
                    }

                    if (!document.exists()) {
                        // The refresh runs once for each entry where exists() is false, so several
                        // entries can trigger several refreshes.
                        FavouriteStore.refresh(context, null);
                    }
                }
                // After the loop the worker sleeps one second; an interrupt during that sleep
                // becomes a RuntimeException, so the task ends abnormally.
                try {
                    Thread.sleep(1000L);
                    return;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }


            case 1:
                // delete() is only tried when exists() is true. Its exceptions are printed and not rethrown.
                DocumentFile document2 = DocumentFile.fromSingleUri((Context) target, (Uri) payload);
                if (document2.exists()) {
                    try {
                        document2.delete();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;

            case 2:
                ImageLoadTask loadTask = (ImageLoadTask) target;
                // ImageLoadTask.arg must be a ThumbnailQueue; its activity supplies the
                // application context, so the request follows the app's lifecycle and not the
                // activity's.
                Context applicationContext = ((ThumbnailQueue) loadTask.arg).activity.getApplicationContext();
                RequestManager requestManager = Glide.with(applicationContext);
                // getClass() only dereferences requestManager, so a null would throw here; the
                // next line loads the payload string with DiskCacheStrategy.ALL into the queue's
                // currentView.
                requestManager.getClass();
                ((RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load((String) payload).diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ThumbnailQueue) loadTask.arg).currentView);
                return;


            case 3:
                // Writes every page of the source as a WEBP file, until a cancel.
                ArrayList<PickerCallback> arrayList2 = (ArrayList) payload;
                for (PickerCallback pickerCallback1 : arrayList2) {
                    // The cancel flag is read once per page, before decoding, so a page already
                    // being written is finished.
                    if (ConversionService.cancelled) {
                        break;
                    }
                    Bitmap decodeTiffPage = null;
                    try {
                        TiffConversionJob tiffConversionJob = (TiffConversionJob) target;
                        // directory selects the TIFF page; TiffConversionJob.start sets it to 0
                        // through pageCount - 1.
                        decodeTiffPage = TiffUtils.decodeTiffPage(tiffConversionJob.context, Uri.parse(pickerCallback1.uri), pickerCallback1.directory);
                    } catch (OutOfMemoryError e3) {
                        // On OutOfMemoryError a ConversionTask with 13 is posted to the main
                        // looper and the bitmap stays null, so the check below skips this page.
                        new Handler(Looper.getMainLooper()).post(new ConversionTask(this, 13));
                    }

                    if (decodeTiffPage == null) {
                        continue;
                    } else {
                        try {
                            // The fallback name is TIFF_CONV_ plus milliseconds. When exists() is true
                            // it is replaced by getName() with its last extension cut off, e.g. a.b.tif
                            // becomes a.b.
                            String str = "TIFF_CONV_" + System.currentTimeMillis();
                            DocumentFile document3 = DocumentFile.fromSingleUri(((TiffConversionJob) target).context, Uri.parse(pickerCallback1.uri));

                            if (document3.exists()) {
                                str = document3.getName();
                                if (str != null && str.contains(".")) {
                                    str = str.substring(0, str.lastIndexOf("."));
                                }

                            }
                            // Every page of one source reaches createOutputUri with the same base
                            // name and extension.
                            String extensionForType = TiffUtils.getExtensionForType(((TiffConversionJob) target).format);
                            Uri outputUri = OutputFiles.createOutputUri(((TiffConversionJob) target).context, str, extensionForType);
                            // A null URI here, or a null descriptor below, skips only this page
                            // and the loop continues.
                            if (outputUri == null) {
                                continue;
                            } else {
                                ParcelFileDescriptor parcelFileDescriptor = null;
                                try {
                                    parcelFileDescriptor = ((TiffConversionJob) target).context.getContentResolver().openFileDescriptor(outputUri, "w");
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }

                                if (parcelFileDescriptor == null) {
                                    continue;
                                } else {
                                    FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                                    // The page is written as WEBP at quality 100, the top of
                                    // Bitmap.compress's 0 to 100 range.
                                    decodeTiffPage.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
                                    parcelFileDescriptor.close();
                                    fileOutputStream.flush();
                                    fileOutputStream.close();

                                    TiffConversionJob job = (TiffConversionJob) target;
                                    Context context2 = ((TiffConversionJob) target).context;
                                    String valueOf = String.valueOf(outputUri);
                                    job.getClass();
                                    // The history entry has view type 0 and is added only if the
                                    // written URI exists.
                                    TiffConversionJob.addToHistory(0, context2, valueOf);
                                }
                            }
                        } catch (Exception e5) {
                            // Any exception on one page is printed and the loop moves on to the
                            // next page.
                            e5.printStackTrace();
                        }
                    }
                }
                return;

            default:
                // Failure path. It sets the failed message, clears state.success, which
                // CompletionHandler's default mode reads as the success flag, and closes the
                // payload.
                ExportState state = (ExportState) target;
                AdController alertDialog = (AdController) state.loadingDialog;

                if (alertDialog != null) {
                    // state.activity must be an Activity, since the failed message comes from its
                    // resources.
                    alertDialog.setDialogMessage(((Activity) state.activity).getString(R.string.failed));
                }

                state.success = false;
                ((x8.g_2) payload).close();
                return;
        }
    }

    /**
     * Fixed to mode 0: the activity serves as the Context, and the list names the picked files to
     * delete.
     */
    public ConvertTask(MainActivity activity, ArrayList list) {
        this.mode = 0;
        this.payload = list;
        this.target = activity;
    }
}
