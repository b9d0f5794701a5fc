/*
 * A started Android service that takes image paths from its start Intent, turns each into an
 * ImageItem with the requested format, and runs the conversion in the foreground. The foreground
 * notification shows progress and carries a stop action. onCreate registers a receiver for the
 * "stop_conversion" broadcast, and onDestroy unregisters it and clears the running flag.
 * onStartCommand collects the tasks, broadcasts progress and starts the foreground notification.
 * Only when setup has not yet succeeded does it also launch a ConversionTask in the background and
 * start a TiffConversionJob on the first item. The running, cancelled and converting-text fields
 * are static, so they are shared across the process.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.google.android.gms.internal.ads.ko1;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.core.content.ContextCompat;

import h.a0_2;

import java.util.ArrayList;

import app.convert.BackgroundRunner;
import app.convert.TiffConversionJob;

import app.items.ImageItem;

import tasks.ConversionTask;

import app.tasks.PrefsUtils;

public class ConversionService extends Service {

    /**
     * Set by every start command and cleared in onDestroy.
     */
    public static boolean running = false;
    public static String convertingTag = "", convertingMessage = "";
    /**
     * Reset to false at the start of every onStartCommand call.
     */
    public static boolean cancelled = false;
    /**
     * Self reference assigned in onStartCommand; both broadcast methods dereference it, so calling
     * them before the first start command throws NullPointerException.
     */
    public ConversionService service;
    public String pdfName, pdfPassword;
    /**
     * currentIndex is zero-based, and displayed counts add one, so index 0 with 5 tasks shows as 1
     * / 5. totalCount is the task list size.
     */
    public int pdfQuality, currentIndex = 0, totalCount;
    public final int foregroundId = 1, resultId = 2;
    public ArrayList imageList;
    /**
     * Never cleared here, so tasks accumulate across start commands: a start with 3 paths after
     * one with 2 gives 5 tasks.
     */
    public final ArrayList<ImageItem> tasks = new ArrayList<>();
    /**
     * Guards the one-time creation of the helper, the background task and the converter, and
     * becomes true only once a converter has started.
     */
    public boolean initialized = false;
    public TiffConversionJob converter;
    public int imageFormat;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public final a0_2 stopReceiver = new a0_2(this, 10);
    public ko1 helper;


    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter("stop_conversion");
        // From API 33 registration goes through ContextCompat with an explicit export flag; older
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(this, stopReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        } else {
            registerReceiver(stopReceiver, filter);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        running = false;
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    public final void sendProgressBroadcast() {
        Intent bi = new Intent("converting");
        // The assignment inside the extra also updates the static convertingMessage; index 0 with
        // 4 tasks gives "1 / 4".
        bi.putExtra("converting_message", convertingMessage = (currentIndex + 1) + " / " + totalCount);
        bi.putExtra("TIFF_CONV_", convertingTag);
        service.sendBroadcast(bi);
    }

    public final void sendFinishedBroadcast(int images) {
        Intent bi = new Intent("finished_conversion");
        bi.putExtra("converted_message", service.getString(R.string.converted) + " " + images + " " + getString(R.string.image));
        // The "converted_update" preference is set before the broadcast is sent.
        PrefsUtils.setBoolean(service, "converted_update", true);
        service.sendBroadcast(bi);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Must come before the broadcasts and notification below, which all go through service.
        this.service = this;
        running = true;
        ConversionService.cancelled = false;
        try {
            // A null intent skips reading extras, leaving earlier fields and tasks as they were.
            if (intent != null) {
                imageList = intent.getStringArrayListExtra("image_list");
                imageFormat = intent.getIntExtra("image_format", 0);
                final boolean fromUri = intent.getBooleanExtra("from_uri", false);
                if (imageList != null) {
                    // Each path string becomes an ImageItem with the same format; a missing
                    // "image_format" gives 0.
                    for (Object path : imageList) {
                        if (tasks != null) {
                            tasks.add(new ImageItem((String) path, imageFormat));
                        }
                    }
                }
                pdfName = intent.getStringExtra("pdf_name");
                pdfQuality = intent.getIntExtra("pdf_quality", 0);
                pdfPassword = intent.getStringExtra("pdf_password");
            }
        } catch (Exception e) {
            // Any failure while reading extras is printed, and the service carries on with
            // whatever was loaded.
            e.printStackTrace();
        }
        if (tasks != null) {
            // Counts every task collected so far, including those from earlier start commands.
            totalCount = tasks.size();
        }
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        final PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        Intent i = new Intent();
        i.setAction("stop_conversion");
        // The receiver is registered as not exported, so the broadcast names this package.
        i.setPackage(getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT makes an existing matching broadcast PendingIntent with request code
        // 0 take this intent's extras.
        final PendingIntent stopConversion = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        try {
            sendProgressBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, currentIndex 0 with 3 tasks appends "(1/3)" to the converting_image text.
        String text = service.getText(R.string.converting_image) + " (" + (currentIndex + 1) + "/" + totalCount + ")";

        notificationBuilder = eb.o_2.e(service, pendingIntent);

        notificationBuilder.setContentText(text);
        notificationBuilder.mActions.add(new NotificationCompat.Action(R.drawable.ic_launcher_foreground, getString(R.string.stop_conversion), stopConversion));
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        // On API 30 and above, the foreground start goes through ServiceCompat.startForeground.
        // Otherwise startForeground is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceCompat.startForeground(this, foregroundId, notificationBuilder.build());
        } else {
            startForeground(foregroundId, notificationBuilder.build());
        }


        // Once setup has succeeded, later start commands only rebroadcast progress and refresh the
        // foreground notification.
        if (!initialized) {
            helper = new ko1(this);

            try {
                // With no tasks the converter stays null, so initialized stays false and the next
                // start command tries setup again.
                if (currentIndex < tasks.size()) {

                    try {
                        // A failure to launch is printed and does not stop the converter from
                        // being created.
                        BackgroundRunner.execute(new ConversionTask(this, 14), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Always starts from the first task; currentIndex plays no part in choosing
                    // it.
                    this.converter = new TiffConversionJob(service, tasks.get(0), pdfPassword, pdfQuality, pdfName, helper);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (converter != null) {
                converter.start();
                initialized = true;

                text = service.getText(R.string.converting_image) + " (" + (currentIndex + 1) + "/" + totalCount + ")";

                // Rebuilt with the same text and stop action as above, and kept in a field
                // together with the notification manager.
                notificationBuilder = eb.o_2.e(service, pendingIntent);

                notificationBuilder.setContentText(text);
                notificationBuilder.mActions.add(new NotificationCompat.Action(R.drawable.ic_launcher_foreground, getString(R.string.stop_conversion), stopConversion));
                notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);

                notificationManager = service.getSystemService(NotificationManager.class);
            }

            try {
                // Toast failures are swallowed so they cannot abort the start command.
                Toast.makeText(service, getText(R.string.converting), Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {

            }
        }

        // Returns Service's default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
