/*
 * Runs one of several small posted jobs chosen by taskType, holding one int argument and one
 * target object whose type depends on that job. run() casts target to the type its case expects,
 * so a taskType paired with the wrong target fails with ClassCastException. The two short
 * constructors fix the job (3 for the nb_2 retry chain, 0 for RecyclerView scrolling), and the
 * third takes any taskType. Case 3 submits new instances of this class to run again with a higher
 * attempt number. Case 8 runs a whole TIFF conversion on whichever thread calls run() and
 * publishes the output location through the static TiffUtils.sharedUri.
 */
package app.pager.access;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import app.ads.AdController;
import app.codec.MultiTypeAdapter;
import app.convert.TiffProgressListener;
import app.convert.TiffUtils;
import app.files.FileCleaner;
import app.output.OutputFiles;
import coroutines.MemoryUtils;
import imagetools.ImageUtils;

import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.lm1;
import com.google.android.gms.internal.ads.nb_2;
import com.google.android.gms.internal.ads.nl1;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.pl1;
import com.google.android.gms.internal.ads.y9_2;
import com.google.android.gms.internal.ads.yq0;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import batch.BatchJob;
import androidx.documentfile.provider.DocumentFile;
import handler.IndexHandler;
import model.PickerCallback;
import strings.StringHelper;

import org.beyka.tiffbitmapfactory.TiffConverter;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(): values 0 to 8 have their own case, and every other value runs the
     * batch progress update.
     */
    public final int taskType;

    /**
     * Its meaning depends on taskType: a scroll position, an attempt count, a visibility or focus
     * value, an output format, or a progress count.
     */
    public final int argument;
    public final Object target;

    /**
     * Starts or continues the case 3 chain; attempt is both the delay in seconds before the work
     * and the retry counter.
     */
    public DispatchRunnable(nb_2 collector,
                            int attempt) {
        this.taskType = 3;
        this.target = collector;
        this.argument = attempt;
    }

    public DispatchRunnable(int argument,
                            RecyclerView target) {
        this.taskType = 0;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((RecyclerView) this.target).smoothScrollToPosition(this.argument);
                return;
            case 1:
                ((SystemForegroundService) this.target).e.cancel(this.argument);
                return;
            case 2:
                ((IndexHandler) this.target).handle(this.argument);
                return;
            case 3:
                int attempt = this.argument;
                nb_2 collector = (nb_2) this.target;
                // Attempt n waits n seconds first, so a chain that starts at 0 waits 0, 1, 2, 3
                // and 4 seconds over its five runs. An interrupt ends the wait early and the work
                // still goes on.
                if (attempt > 0) {
                    try {
                        Thread.sleep(attempt * 1000);
                    } catch (InterruptedException ignored) {
                    }
                }
                // signals stays null if anything below throws, because the Throwable is swallowed;
                // that null is then stored in j and counts as a result to retry.
                y9_2 signals = null;
                try {
                    PackageInfo packageInfo = collector.a.getPackageManager().getPackageInfo(collector.a.getPackageName(), Context.MODE_PRIVATE);
                    Context context = collector.a;
                    String packageName = context.getPackageName();
                    String versionCode = Integer.toString(packageInfo.versionCode);
                    yq0 request = new yq0(context, packageName, versionCode);
                    y9_2 polled = null;
                    try {
                        // Waits at most 5 seconds for request.e to yield a value; on a timeout or
                        // an interrupt polled stays null and yq0.b() supplies the value instead.
                        polled = (y9_2) ((LinkedBlockingQueue) request.e).poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    if (polled == null) {
                        signals = yq0.b();
                    } else {
                        signals = polled;
                    }
                } catch (Throwable ignored) {
                }
                ((nb_2) this.target).j = signals;
                // Below four attempts, schedule another one while the result is missing or incomplete
                if (this.argument < 4 && (signals == null || !signals.f0()
                        || signals.u0().equals("0000000000000000000000000000000000000000000000000000000000000000")
                        || !signals.g0() || !signals.s0().y() || signals.s0().v() == -2L)) {
                    nb_2 owner = (nb_2) this.target;
                    int nextAttempt = this.argument + 1;
                    // No further attempt is queued while owner.n is false; the new run goes to
                    // owner.b and sleeps by its own attempt number before working.
                    if (owner.n) {
                        Future<?> submit = owner.b.submit(new DispatchRunnable(owner, nextAttempt));
                        if (nextAttempt == 0) {
                            owner.k = submit;
                        }
                    }
                }
                return;
            case 4:
                // Cases 4 and 5 pass argument to onWindowVisibilityChanged on the listener held by
                // the target, cast to ov; when no listener is set, nothing happens.
                jv container = (jv) this.target;
                kv listener = container.p;
                if (listener != null) {
                    ((ov) listener).onWindowVisibilityChanged(this.argument);
                    return;
                }
                return;
            case 5:
                dw overlay = (dw) this.target;
                kv overlayListener = overlay.f;
                if (overlayListener != null) {
                    ((ov) overlayListener).onWindowVisibilityChanged(this.argument);
                    return;
                }
                return;
            case 6:
                nl1 focusListener = (nl1) this.target;
                pl1 player = focusListener.b;
                int focusChange = this.argument;
                // Focus values map as follows: -3 calls c(3); -2 calls b(0) then c(2); -1 calls
                // b(-1) then a(); 1 calls c(1) then b(1); any other value is only logged.
                if (!(focusChange == -3 || focusChange == -2)) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            StringHelper.logValue("Unknown focus change type: ", focusChange, "AudioFocusManager");
                            return;
                        }
                        player.c(1);
                        player.b(1);
                        return;
                    } else {
                        player.b(-1);
                        player.a();
                        return;
                    }
                } else if (focusChange != -2) {
                    player.c(3);
                    return;
                } else {
                    player.b(0);
                    player.c(2);
                    return;
                }
            case 7:
                ((com.google.android.material.datepicker.k_2) this.target).b0.smoothScrollToPosition(this.argument);
                return;
            case 8:

                // Converts the page shown at the pager's current item; that page's directory
                // decides which TIFF directory is decoded.
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) this.target;
                ImageViewerActivity activity = imageViewerActivity.activity;
                PickerCallback imagePickModel = (PickerCallback) imageViewerActivity.pages.get(((ViewPager2)imageViewerActivity.binding.viewPager).getCurrentItem());

                // onTaskCompleted goes to the JPG, PNG and BMP progress listeners, while
                // messageInterface reports the final outcome.
                lm1 onTaskCompleted = new lm1(this);
                MultiTypeAdapter messageInterface = new MultiTypeAdapter(this,4);

                // The argument picks the output format: 0 is JPG, 1 PNG, 2 WEBP, 3 BMP. Any other
                // value still copies the input but converts nothing.
                String extension = TiffUtils.getExtensionForType(this.argument);
                TiffConverter.ConverterOptions decodingOptions = new TiffConverter.ConverterOptions();
                // Available memory comes in megabytes and the option takes bytes, so 512 becomes
                // 536870912; at 0 or below the option keeps its default.
                if (MemoryUtils.getAvailableMemoryMb() > 0) {
                    decodingOptions.availableMemory = MemoryUtils.getAvailableMemoryMb() * 1024 * 1024;
                }
                // With exceptions off, a failed conversion shows up only as a false return.
                decodingOptions.throwExceptions = false;
                decodingOptions.readTiffDirectory = imagePickModel.directory;
                Log.e("eeee","decoding ="+imagePickModel.directory);
                // The title falls back to a timestamp name; if the source document exists, its
                // name is used without the last extension, so "scan.v2.tif" gives "scan.v2".
                String title = "TIFF_CONV_"+System.currentTimeMillis();
                DocumentFile databaseModel = DocumentFile.fromSingleUri(activity,Uri.parse(imagePickModel.uri));
                if(databaseModel.exists()){
                    title = databaseModel.getName();
                    if(title!=null&&title.contains(".")){
                        title = title.substring(0,title.lastIndexOf("."));
                    }
                }
                // sharedUri is static, so a later conversion replaces it. When it is null nothing
                // is copied or converted, and the failure message follows.
                TiffUtils.sharedUri = OutputFiles.createOutputUri(activity,title,extension);
                boolean converted = false;
                if(TiffUtils.sharedUri!=null){
                    // The source is first copied into the app's Process folder, because the JPG,
                    // PNG and BMP converters read and write file paths; their output is then
                    // copied to sharedUri.
                    File inputFile = new File(activity.getExternalFilesDir("Process"), StringHelper.concat(title, ".tif"));
                    boolean success = ImageUtils.copyUriToFile(activity,Uri.parse(imagePickModel.uri),inputFile);
                    File outputFile = new File(activity.getExternalFilesDir("Process"), StringHelper.concat(title, extension));

                    if(success){
                        if(this.argument==0) {
                            if (TiffConverter.convertTiffJpg(inputFile.getAbsolutePath(), outputFile.getAbsolutePath(), decodingOptions, new MultiTypeAdapter(onTaskCompleted,12))){
                                ImageUtils.copyFileToUri(activity, TiffUtils.sharedUri, outputFile);
                                converted = true;
                                messageInterface.showMessage(TiffUtils.sharedUri + "", true);
                            }
                        }else if(this.argument==1) {
                            if (TiffConverter.convertTiffPng(inputFile.getAbsolutePath(), outputFile.getAbsolutePath(),decodingOptions, new TiffProgressListener(activity,outputFile,onTaskCompleted,0))) {
                                ImageUtils.copyFileToUri(activity, TiffUtils.sharedUri, outputFile);
                                converted = true;
                                messageInterface.showMessage(TiffUtils.sharedUri + "", true);
                            }
                        }else if(this.argument==2) {
                            // WEBP is compressed from the decoded page, as the service's
                            // ConvertTask mode 3 does.
                            Bitmap page = TiffUtils.decodeTiffPage(activity, Uri.parse(imagePickModel.uri), imagePickModel.directory);
                            if (page != null) {
                                // Unlike the other formats, WEBP reads the page from the original
                                // URI and writes straight to sharedUri at quality 100, so
                                // inputFile and outputFile go unused; any exception leaves
                                // converted false.
                                try (OutputStream out = activity.getContentResolver().openOutputStream(TiffUtils.sharedUri)) {
                                    if (page.compress(Bitmap.CompressFormat.WEBP, 100, out)) {
                                        converted = true;
                                        messageInterface.showMessage(TiffUtils.sharedUri + "", true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else if(this.argument==3) {
                            if (TiffConverter.convertTiffBmp(inputFile.getAbsolutePath(), outputFile.getAbsolutePath(), decodingOptions, new TiffProgressListener(activity,outputFile,onTaskCompleted,1))) {
                                ImageUtils.copyFileToUri(activity, TiffUtils.sharedUri, outputFile);
                                converted = true;
                                messageInterface.showMessage(TiffUtils.sharedUri + "", true);
                            }
                        }
                    }else{
                        // A failed copy clears the Process folder; NoSuchMethodError is caught
                        // along with exceptions, so the failure message below is still shown.
                        File destinationFolder = activity.getExternalFilesDir("Process");

                        try{
                            FileCleaner.clean(destinationFolder);
                        }catch (Exception | NoSuchMethodError e){
                            e.printStackTrace();
                        }
                    }
                }
                // A failure reports an empty path, which shows "failed" and dismisses the dialog.
                if (!converted) {
                    messageInterface.showMessage("", false);
                }
                return;
            default:
                // Every taskType below 0 or above 8 lands here and updates a BatchJob's progress
                // dialog: with argument 3 and 10 items the text ends in " 3/10". Without a
                // controller, nothing is shown.
                BatchJob job = (BatchJob) this.target;
                AdController adController = (AdController) job.controller;
                if (adController != null) {
                    adController.setDialogMessage(((Activity)job.activity).getText(R.string.proccessing) + " " + this.argument + "/" + ((ArrayList<?>) job.items).size());
                    return;
                }
                return;
        }
    }

    /**
     * General constructor for any taskType; target must have the type that taskType's case casts
     * to.
     */
    public DispatchRunnable(Object obj, int argument,
                            int taskType) {
        this.taskType = taskType;
        this.target = obj;
        this.argument = argument;
    }
}
