package tasks;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;

import app.ads.AdController;
import app.convert.ConvertTask;
import app.convert.DoneCallback;
import app.convert.OutOfMemoryToast;
import app.convert.TiffConversionJob;
import app.convert.TiffUtils;
import app.tiff.ui.CallbackRunnable;

import androidx.documentfile.provider.DocumentFile;

import imagetools.PickerState;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

/**
 * One Runnable for several small jobs, picked by kind: 3 after a StartApp ad closed, 8 reads the
 * page count of an opened TIFF, 9 decodes its pages for the viewer, 12 hands a finished background
 * job to its DoneCallback (posted to the main thread by CallbackRunnable), 13 shows the
 * out-of-memory toast of a WEBP page, 14 names the file the service is converting.
 */
public final class ConversionTask implements Runnable {
    public final Object target;
    public final int kind;

    public ConversionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 3:
                // Nothing is reloaded: no ad is ever ready.
                return;
            case 8: {
                // target is the AdController kind 24: first the picked Uri, second the MainActivity.
                AdController controller = (AdController) target;
                MainActivity activity = (MainActivity) controller.second;
                activity.pageCount = TiffUtils.getPageCount(activity, (Uri) controller.first);
                return;
            }
            case 9: {
                // target is the AdController kind 23: first the extension, second the kind-24 one.
                AdController controller = (AdController) target;
                AdController picked = (AdController) controller.second;
                Activity activity = (Activity) picked.second;
                Point screen = q5.a_2.o(activity);
                PickerState.getInstance().items = TiffUtils.extractPagesToList(activity,
                        String.valueOf((Uri) picked.first), (String) controller.first, false, screen.x, screen.y);
                return;
            }
            case 12: {
                DoneCallback callback = (DoneCallback) ((CallbackRunnable) target).owner;
                if (callback != null) {
                    callback.onDone();
                }
                return;
            }
            case 13: {
                TiffConversionJob job = (TiffConversionJob) ((ConvertTask) target).target;
                new OutOfMemoryToast(job.context, 2).run();
                return;
            }
            default: {
                // 14: the display name of the current item, read by the progress views.
                ConversionService service = (ConversionService) target;
                if (service.currentIndex < service.tasks.size()) {
                    String uri = service.tasks.get(service.currentIndex).uri;
                    DocumentFile document = DocumentFile.fromSingleUri(service, Uri.parse(uri));
                    ConversionService.convertingTag = document.exists() && document.getName() != null ? document.getName() : "";
                    service.sendProgressBroadcast();
                }
            }
        }
    }
}
