/*
 * Converts one TIFF item into the format stored on it and records each output in history. start()
 * picks the route: for PDF and WEBP it builds one PickerCallback per page and runs a batch, either
 * PdfBuildTask followed by CompletionHandler or ConvertTask mode 3. Any other extension goes
 * through StepRunnable, which sets pageCount and calls convertItem. convertItem copies the source
 * into the Process folder, converts the directory at pagesDone with TiffConverter, copies the
 * result to a new output URI, clears the folder and calls itself for the next page, sharing
 * pagesDone, outputUri, outputFile and converted across those calls.
 */
package app.convert;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.codec.MultiTypeAdapter;
import app.files.FileCleaner;
import app.handlers.CallbackAdapter;
import app.items.ImageItem;
import app.output.OutputFiles;
import app.tiff.ui.DeferredTask;
import coroutines.MemoryUtils;
import imagetools.ImageUtils;

import androidx.documentfile.provider.DocumentFile;

import favourites.FavouriteStore;

import model.PickerCallback;

import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

import com.google.android.gms.internal.ads.ko1;
import com.google.android.gms.internal.ads.lm1;

import java.io.File;
import java.util.ArrayList;

import org.beyka.tiffbitmapfactory.TiffConverter;

/**
 * Converts one TIFF item. PDF and WEBP run as page-by-page batches. Other formats convert one TIFF
 * directory per convertItem call and recurse until every page is done or the conversion is
 * cancelled.
 */
public final class TiffConversionJob {
    public final Context context;
    public final int format;
    public final ko1 listener;
    public final int quality;
    /**
     * Index of the next TIFF directory to read; it starts at 0 and grows by one for each written
     * page.
     */
    public int pagesDone = 0;
    /**
     * Set by StepRunnable mode 0 before convertItem runs; while it is still 0, a direct call
     * writes one page and stops, because 1 < 0 is false.
     */
    public int pageCount;
    public final String pdfPassword;
    public final String pdfName;
    public final ImageItem item;
    /**
     * CallbackAdapter mode 6 bound to this job, passed as the progress listener to each
     * TiffConverter call.
     */
    public final CallbackAdapter progressCallback = new CallbackAdapter(this, 6);
    public Uri outputUri;
    public File outputFile;
    public boolean converted;
    /**
     * Static, so it is shared by every job and reflects the latest start(): true for PDF and WEBP,
     * false otherwise.
     */
    public static boolean batchMode = false;

    public TiffConversionJob(Context context, ImageItem selectedImage, String pdfPassword, int quality, String pdfName, ko1 listener) {
        this.context = context;
        this.listener = listener;
        this.item = selectedImage;
        this.format = selectedImage.format;
        this.quality = quality;
        this.pdfPassword = pdfPassword;
        this.pdfName = pdfName;
    }

    public final void start() {
        ImageItem processingTask = this.item;
        // With a null item nothing is converted; listener.b() is called only when a listener
        // exists.
        if (processingTask == null) {
            ko1 listener = this.listener;
            if (listener != null) {
                listener.b();
                return;
            }
            return;
        }
        Context context = this.context;
        String extension = TiffUtils.getExtensionForType(this.format);

        // The extensions are matched as exact strings, including the leading dot.
        if (extension.equals(".pdf")) {
            batchMode = true;
            ArrayList<PickerCallback> arrayList = new ArrayList();
            // Every entry shares the item's URI and differs only in directory; with 3 pages the
            // list holds directories 0, 1 and 2.
            int pageCount = TiffUtils.getPageCount(context, Uri.parse(processingTask.uri));
            for (int i = 0; i < pageCount; i++) {
                PickerCallback pickerCallback = new PickerCallback(0, processingTask.uri, 0L);
                pickerCallback.directory = i;
                arrayList.add(pickerCallback);
            }
            com.bumptech.glide.m_2 pdfState = new com.bumptech.glide.m_2(context);
            // The PDF build step reads the chosen file name from the state's string.
            pdfState.d(this.pdfName);

            // CompletionHandler mode 0 uses this DeferredTask, which wraps the job with 2, to
            // queue PdfFinishTask once the build is done.
            BackgroundRunner.execute(new PdfBuildTask(pdfState, arrayList, this.pdfPassword, this.quality, 2), new CompletionHandler(pdfState, 0, new DeferredTask(this, 2)));
        } else {
            if (extension.equals(".webp")) {
                batchMode = true;
                ArrayList<PickerCallback> arrayList2 = new ArrayList();
                int pageCount2 = TiffUtils.getPageCount(context, Uri.parse(processingTask.uri));
                for (int i2 = 0; i2 < pageCount2; i2++) {
                    PickerCallback pickerCallback2 = new PickerCallback(0, processingTask.uri, 0L);
                    pickerCallback2.directory = i2;
                    arrayList2.add(pickerCallback2);
                }
                BackgroundRunner.execute(new ConvertTask(this, 3, arrayList2), new lm1(this));
                return;
            }
            batchMode = false;
            // StepRunnable mode 0 runs on the worker, with MultiTypeAdapter 11 as its completion
            // callback.
            BackgroundRunner.execute(new StepRunnable(this, 0), new MultiTypeAdapter(this, 11));
        }
    }

    public final void convertItem(ImageItem processingTask) {
        Context context = this.context;
        int i = this.format;
        String extensionForType = TiffUtils.getExtensionForType(i);

        TiffConverter.ConverterOptions opts = new TiffConverter.ConverterOptions();
        opts.throwExceptions = false;
        // availableMemory is in bytes, so the megabyte figure is multiplied by 1024 twice: 256
        // gives 268435456. When the figure is 0 or less, the option is left unset.
        if (MemoryUtils.getAvailableMemoryMb() > 0L) {
            opts.availableMemory = MemoryUtils.getAvailableMemoryMb() * 1024L * 1024L;
        }

        // Reading directory pagesDone makes each recursive call convert the next page.
        opts.readTiffDirectory = pagesDone;
        String name = "TIFF_CONV_" + System.currentTimeMillis();
        DocumentFile document = DocumentFile.fromSingleUri(context, Uri.parse(processingTask.uri));

        if (document.exists()) {
            name = document.getName();
            if (name != null && name.contains(".")) {
                name = name.substring(0, name.lastIndexOf("."));
            }

        }
        // A new output URI is created on every call, one per page, all from the same base name.
        this.outputUri = OutputFiles.createOutputUri(context, name, extensionForType);

        File file = new File(context.getExternalFilesDir("Process"), name + ".tif");
        // The source is copied again on every page because the Process folder is cleaned after
        // each successful page.
        boolean copied = ImageUtils.copyUriToFile(context, Uri.parse(processingTask.uri), file);

        this.outputFile = new File(context.getExternalFilesDir("Process"), name + extensionForType);

        if (copied) {
            CallbackAdapter callback = this.progressCallback;

            // Formats 0, 1 and 3 select JPG, PNG and BMP; any other value leaves converted as it
            // was.
            if (i == 0) {
                this.converted = TiffConverter.convertTiffJpg(file.getAbsolutePath(), this.outputFile.getAbsolutePath(), opts, callback);
            }
            if (i == 1) {
                this.converted = TiffConverter.convertTiffPng(file.getAbsolutePath(), this.outputFile.getAbsolutePath(), opts, callback);
            }
            if (i == 3) {
                this.converted = TiffConverter.convertTiffBmp(file.getAbsolutePath(), this.outputFile.getAbsolutePath(), opts, callback);
            }
            // On success the result is copied to outputUri, the work folder is cleared, the page
            // count goes up and the URI is added to history as type 0.
            if (this.converted) {
                File converted = this.outputFile;
                ImageUtils.copyFileToUri(context, this.outputUri, converted);

                File processDir = context.getExternalFilesDir("Process");
                try {
                    FileCleaner.clean(processDir);
                } catch (Exception | NoSuchMethodError e) {
                    e.printStackTrace();
                }
                this.pagesDone++;
                addToHistory(0, context, String.valueOf(this.outputUri));
                // Recursion depth equals the page count: 50 pages means 50 nested calls on one
                // worker thread. A cancel ends the item after the page just written.
                if (this.pagesDone < this.pageCount && !ConversionService.cancelled) {
                    convertItem(processingTask);
                }

                return;
            }
            // A failed conversion posts StepRunnable mode 1 to the main looper for the failure
            // toast, and later pages are not tried.
            new Handler(Looper.getMainLooper()).post(new StepRunnable(this, 1));
            return;
        }
        // When copying the source fails, only the Process folder is cleaned; no toast or history
        // entry follows.
        File processDir = context.getExternalFilesDir("Process");
        try {
            FileCleaner.clean(processDir);
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a history entry only when exists() is true for the URI.
     */
    public static void addToHistory(int viewType, Context context, String uri) {
        DocumentFile document = DocumentFile.fromSingleUri(context, Uri.parse(uri));
        if (document.exists()) {
            // The entry stores the URI with the document's name and its byte length as a string.
            FavouriteStore.add(context, uri, document.getName(), String.valueOf(document.length()), viewType);
        }
    }
}
