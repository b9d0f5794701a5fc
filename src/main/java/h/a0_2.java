/*
 * One receiver class registered for different jobs. kind picks the branch for each received
 * intent, and any kind other than 10 forwards the intent unchanged.
 */
package h;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.convert.IntentCallback;

import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

/**
 * Broadcast receiver whose role is chosen by kind. 9 hands every intent to its IntentCallback
 * target. 10 is ConversionService's "stop_conversion" action: the queue is cancelled, the finished
 * broadcast goes out and the service stops.
 */
public final class a0_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public a0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 10: {
                ConversionService service = (ConversionService) target;
                // The static flag is set before stopping, so the queue step in ko1.b() ends
                // instead of starting another item.
                ConversionService.cancelled = true;
                // The job already running ends after the page in hand; the queue reads cancelled
                // and stops.
                if (ConversionService.running) {
                    // Clearing running before sending keeps the finished broadcast from going out
                    // twice, since ko1.b() checks the same flag.
                    ConversionService.running = false;
                    service.sendFinishedBroadcast(service.currentIndex);
                }
                // STOP_FOREGROUND_REMOVE also takes down the ongoing notification.
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                service.stopSelf();
                return;
            }
            default:
                ((IntentCallback) target).onIntent(intent);
        }
    }
}
