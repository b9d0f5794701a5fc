/*
 * Runs one of four jobs for an ImageViewerActivity on whatever thread executes it. It leaves the
 * result in the viewer's imageInfo or bitmap fields, or reports it through a PreviewCallback.
 * Every mode except 2 finds the current page by looking up the ViewPager2 position in
 * viewer.pages. So the pages list and the pager must agree when run is called. Mode 1 copies the
 * page's source into the app's HQ_preview folder, converts it there with TiffConverter, and
 * reports either the output path or an empty string.
 */
package app.handlers;

import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import base.FileNameUtils;

import app.codec.MultiTypeAdapter;

import app.convert.TiffUtils;

import androidx.documentfile.provider.DocumentFile;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;

import imagetools.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import coroutines.MemoryUtils;

import model.PickerCallback;

import org.beyka.tiffbitmapfactory.TiffConverter;

import ui.PreviewCallback;

/**
 * Background work of ImageViewerActivity.
 * mode 0: load the info of the current page
 * mode 1: convert the current page into a high quality preview
 * mode 2: clear the preview cache
 * other: decode the current page as a bitmap
 */
public final class HighQualityPreviewTask implements Runnable {
    public final int mode;
    public final ImageViewerActivity viewer;

    public HighQualityPreviewTask(ImageViewerActivity viewer, int mode) {
        this.mode = mode;
        this.viewer = viewer;
    }

    @Override
    public void run() {
        if (mode == 0) {
            // Mode 0 needs a non-null pages list and a non-null entry at the pager position.
            // Otherwise imageInfo keeps its earlier value.
            if (viewer.pages != null && viewer.pages.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem()) != null) {
                viewer.imageInfo = ImageUtils.getTiffInfo(viewer.context,
                        Uri.parse(((PickerCallback) viewer.pages.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem())).uri));
            }
        } else if (mode == 2) {
            TiffUtils.clearHqPreviewCache(viewer.activity);
        } else if (mode == 1) {
            ArrayList<PickerCallback> selectedPages = new ArrayList<>();
            // Mode 1 works only when the pager position lies inside pages. Otherwise nothing is
            // copied and the callback is not called.
            if (((ViewPager2) viewer.binding.viewPager).getCurrentItem() < viewer.pages.size()) {
                selectedPages.add((PickerCallback) viewer.pages.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem()));
                ImageViewerActivity ctx = viewer.context;
                // The progress target is later wrapped in CallbackAdapter mode 7, and
                // reportProgress ignores that mode.
                MultiTypeAdapter progressTarget = new MultiTypeAdapter(this, 3);
                PreviewCallback callback = new PreviewCallback(this, 28);
                String ext = TiffUtils.getExtensionForType(0);
                TiffConverter.ConverterOptions ops =
                        new TiffConverter.ConverterOptions();
                ops.throwExceptions = false;
                // A positive figure in megabytes is turned into bytes, for example 256 becomes
                // 256*1024*1024 = 268435456. Zero or less leaves availableMemory unset.
                if (MemoryUtils.getAvailableMemoryMb() > 0L) {
                    ops.availableMemory = MemoryUtils.getAvailableMemoryMb() * 1024 * 1024;
                }
                // Only the current page's TIFF directory is converted, so a multi-page file yields
                // just that page.
                ops.readTiffDirectory = selectedPages.get(0).directory;
                // The timestamp name is used only when the document does not exist. An existing
                // document's name replaces it with everything from the last dot removed, so
                // scan.page.tiff becomes scan.page, while a name without a dot stays whole.
                String fileName = "TIFF_CONV_" + System.currentTimeMillis();
                DocumentFile pickerResult = DocumentFile.fromSingleUri(ctx, Uri.parse(selectedPages.get(0).uri));
                if (pickerResult.exists()) {
                    fileName = pickerResult.getName();
                    if (fileName != null && fileName.contains(".")) {
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    }
                }
                // The copy is named base.tif and the output is the same base with the extension
                // for type 0, both in HQ_preview. Conversion reads the copy, not the original uri.
                File originalFile = new File(ctx.getExternalFilesDir("HQ_preview"),
                        FileNameUtils.withExtension(fileName, ".tif"));
                boolean original = ImageUtils.copyUriToFile(ctx,
                        Uri.parse(selectedPages.get(0).uri), originalFile);
                File originalFile1 = new File(ctx.getExternalFilesDir("HQ_preview"),
                        FileNameUtils.withExtension(fileName, ext));
                if (original) {
                    // A false result from the conversion, like a failed copy, clears the cache
                    // and reports "" with false.
                    if (TiffConverter.convertTiffJpg(
                            originalFile.getAbsolutePath(), originalFile1.getAbsolutePath(), ops,
                            new CallbackAdapter(progressTarget, 7))) {
                        // On success the callback gets the absolute path of the converted file.
                        callback.onResult(originalFile1.getAbsolutePath(), true);
                    } else {
                        TiffUtils.clearHqPreviewCache(ctx);
                        callback.onResult("", false);
                    }
                } else {
                    TiffUtils.clearHqPreviewCache(ctx);
                    callback.onResult("", false);
                }
            }
        } else if (viewer.pages.size() > 0) {
            // Any mode other than 0, 1 and 2 needs at least one page and decodes the current page
            // at its own directory.
            PickerCallback page = (PickerCallback) viewer.pages.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem());
            viewer.bitmap = TiffUtils.decodeTiffPage(viewer.activity, Uri.parse(page.uri), page.directory);
        }
    }
}
