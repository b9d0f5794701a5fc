/*
 * Holds a kind tag and two untyped slots, first and second, whose contents depend on the
 * constructor used and the kind, and implements several callback interfaces on that basis. It
 * drives the ad flow: consent loading, SDK startup, banner sizing and interstitials shown in a
 * fixed network order and throttled by AdCounter. It runs the TIFF pick, convert and view flow
 * through onToggle, background tasks and onDone, and fills the results list. It also keeps
 * installation data as JSON on disk, holds a cross-process file lock and runs a progress dialog.
 * State is shared through the slots and through static flags and singletons such as AdState,
 * UnityFlags, MemoryUtils, AdCounter and PickerState.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.c4_2;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdToggleCallback;

import app.codec.MultiTypeAdapter;

import adnetworks.AdState;
import adnetworks.UnityFlags;
import adnetworks.UnityInitListener;
import adnetworks.UnityShowListener;

import app.convert.BackgroundRunner;
import app.convert.DoneCallback;
import app.convert.ToggleCallback;

import billing.BillingHelper;

import callbacks.TaggedItem;
import callbacks.TaggedTarget;

import app.handlers.CallbackAdapter;

import clicks.DialogClickListener;

import com.google.ads.mediation.d_2;
import com.google.ads.mediation.e_2;
import com.google.android.gms.internal.ads.lm1;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import consent.ConsentSuccessListener;

import counters.AdCounter;

import zalbezo.incomegenerator.income.PurchaseRevenue;
import zalbezo.tiff.image.file.viewer.jpg.converter.ActivityTiffImages;
import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import errors.ConsentFailureListener;

import app.tiff.ui.TiffFilesFragment;

import holders.ValueHolder;

import app.converted.ui.ActionClickListener;
import images.ResultsAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGenerator;

import app.ads.c_2;

import listeners.DialogActionListener;

import model.PickerCallback;

import n4.AdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import refresh.RefreshListener;

import screens.ScreenHost;

import coroutines.MemoryUtils;

import startup.StartupTask;

import imagetools.ImageUtils;
import imagetools.PickerState;

import tasks.ConversionTask;

import app.dialogs.AppUtils;

/**
 * Every method casts first and second to the types it needs without checking, so an instance must
 * be built with the slot layout of the methods it will be used with.
 */
public final class AdController implements m0.s_2, c6.a_2, c6.h_2, AdDisplayListener, Observer, DoneCallback, ToggleCallback, com.github.barteksc.pdfviewer.listener.OnErrorListener {
    /**
     * Selects the branch taken in x, onDone and the int-only constructor; the other constructors
     * store it but read nothing from it.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Sets only the kind; both slots stay null, so this form is usable only by methods that fill
     * the slots themselves, such as showProgressDialog.
     */
    public AdController(int kind, int unused) {
        this.kind = kind;
    }

    public AdController(Object instance, int kind) {
        this.kind = kind;
        this.first = instance;
        this.second = null;
    }

    /**
     * Leaves first null, which getPersistedInstallationFile relies on to build its file path
     * lazily from the object in second.
     */
    public AdController(Object instance, int kind, int unused) {
        this.kind = kind;
        this.second = instance;
    }

    /**
     * The arguments are swapped: the first argument goes into second and the second into first.
     * For example, new AdController(this, ext, 23) stores ext in first and the calling controller
     * in second, which is what onDone kind 23 reads.
     */
    public AdController(Object first, Object second, int kind) {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }

    /**
     * The consent manager is fetched before the thread check, so a call off the main thread still
     * does that lookup and then throws IllegalStateException. On success the form reports to a
     * ConsentSuccessListener for this controller and activity, and on failure to an
     * AdToggleCallback with tag 26.
     */
    public static void loadConsentForm(AdController controller, Activity activity) {
        ConsentSuccessListener successListener = new ConsentSuccessListener(controller, activity);
        AdToggleCallback failureListener = new AdToggleCallback(controller, 26);
        x5.j_2 consentManager = (x5.j_2) ((x5.o0_2) x5.c_2.c(activity).f).a_5();
        Handler mainHandler = x5.y_2.a;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // A null value here means no form has been stored yet; the else branch runs only when one
        // exists.
        x5.k_2 form = (x5.k_2) consentManager.c.get();
        if (form == null) {
            new x5.r0_2(3, "No available form can be built.").a();
        } else {
            c4.j_2 builder = (c4.j_2) consentManager.a.a_5();
            // The form is put on the builder before the builder is passed on, so the object built
            // next sees the same form.
            builder.c = form;
            ((x5.h_2) ((x5.o0_2) new c4_2((x5.c_2) builder.b, form).f).a_5()).a(successListener, failureListener);
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Here first holds the caller's CallbackAdapter (see the kind 19 controller created in
        // showInterstitial), so the interrupted flow continues even when no ad appears.
        CallbackAdapter callback = (CallbackAdapter) first;
        if (callback != null) callback.proceed();
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        CallbackAdapter callback = (CallbackAdapter) first;
        if (callback != null) {
            callback.proceed();
        }
        // The no-argument Handler binds to the calling thread's Looper, so this callback must
        // arrive on a thread that has one. The ConversionTask with tag 3 runs 6000 ms after the
        // callback proceeds.
        new android.os.Handler().postDelayed(new ConversionTask(this, 3), 6_000L);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void onToggle(boolean checked) {
        // Expects second to hold the MainActivity and first the chosen Uri; an unchecked toggle
        // does nothing.
        MainActivity activity = (MainActivity) second;
        if (checked) {
            androidx.documentfile.provider.DocumentFile metadata = androidx.documentfile.provider.DocumentFile.fromSingleUri(activity.appContext, (Uri) first);
            if (metadata.exists()) {
                String filename = metadata.getName();
                // A missing file or a null display name ends the flow silently, without an alert.
                if (filename == null) return;
                String ext = ImageUtils.getExtension(filename);
                // The extension check ignores case, so ".TIF" and ".Tiff" pass; any other
                // extension shows an alert and stops.
                if (!ext.equalsIgnoreCase(".tiff") && !ext.equalsIgnoreCase(".tif")) {
                    AppUtils.showAlertDialog(activity.appContext, activity.getString(R.string.select_a_TIFF_file), activity.getString(R.string.ok), "", new DialogActionListener(this, 7), null, false);
                    return;
                }
                // The size is saved before the background work because onDone kind 23 passes it
                // into the PickerCallback.
                activity.lastFileSize = metadata.length();

                // The completion controller is built with the swapped constructor, so it gets
                // first = ext and second = this controller. Through second it reaches both the Uri
                // and the MainActivity.
                BackgroundRunner.execute(new ConversionTask(this, 8), new AdController(this, ext, 23));
            }
        }
    }

    /**
     * Recomputes padding and margins from the insets each time they change, starting from the
     * saved paddings in second instead of the view's current ones, so repeated calls do not add
     * the insets twice.
     */
    @Override
    public m0.a2_2 e(View view, m0.a2_2 insets) {
        s2.d0_2 insetsHolder = (s2.d0_2) first;
        n1.k0_2 relativePadding = (n1.k0_2) second;
        int paddingStart = relativePadding.a;
        int paddingEnd = relativePadding.c;
        int paddingBottomBase = relativePadding.d;
        // The masks 7 and 32 are passed through as they are; fields a, b and c of the first result
        // are used below as the left, top and right amounts.
        e0.c_2 systemBars = insets.a(7);
        e0.c_2 gestureInsets = insets.a(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) insetsHolder.b;
        behavior.w = systemBars.b;
        boolean isRTL = q5.a_2.q(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.o) {
            paddingBottom = (behavior.v = insets.b()) + paddingBottomBase;
        }
        if (behavior.p) {
            // Under RTL the saved start and end paddings trade sides. For example, start 8, end 16
            // and a left inset of 24 give paddingLeft 16 + 24 = 40 in RTL and 8 + 24 = 32
            // otherwise.
            paddingLeft = (isRTL ? paddingEnd : paddingStart) + systemBars.a;
        }
        if (behavior.q) {
            paddingRight = (isRTL ? paddingStart : paddingEnd) + systemBars.c;
        }

        // Each margin is written only when it differs, and setLayoutParams is called once and only
        // if something changed, so an unchanged callback does not request a new layout.
        boolean changed = false;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (behavior.s && marginLayoutParams.leftMargin != systemBars.a) {
            marginLayoutParams.leftMargin = systemBars.a;
            changed = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != systemBars.c) {
            marginLayoutParams.rightMargin = systemBars.c;
            changed = true;
        }
        if (behavior.u && marginLayoutParams.topMargin != systemBars.b) {
            changed = true;
            marginLayoutParams.topMargin = systemBars.b;
        }
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (insetsHolder.a) {
            behavior.m = gestureInsets.d;
        }

        if (behavior.o || insetsHolder.a) {
            behavior.G();
        }

        // Returns the same insets object it received, so they are passed on unchanged.
        return insets;
    }

    @Override
    public void c(Object object) {
        // The list arrives as the observed value; second holds the ActivityTiffImages and first
        // the MultiTypeAdapter that becomes the item listener. A null list only hides the progress
        // bar.
        ArrayList bmpList = (ArrayList) object;
        ActivityTiffImages activity = (ActivityTiffImages) second;
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.INVISIBLE);
        if (bmpList != null) {
            activity.tiffImages = bmpList;
            ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE); // hide the progress bar
            ((TextView) activity.binding.emptyText).setVisibility(View.GONE); // hide the "no images" notice
            ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE); // show the RecyclerView
            // The adapter is created once and reused on later updates; only its items, loaded flag
            // and listener are replaced.
            if (activity.resultsAdapter == null) {
                activity.resultsAdapter = new ResultsAdapter(activity.context, new ArrayList<>());
            }
            ResultsAdapter adapter = activity.resultsAdapter;
            adapter.items = bmpList;
            adapter.loaded = true;
            adapter.listener = (MultiTypeAdapter) first;
            GridLayoutManager glm = new GridLayoutManager();
            ((RecyclerView) activity.binding.recyclerView).setLayoutManager(glm);
            ((RecyclerView) activity.binding.recyclerView).setAdapter(activity.resultsAdapter);

            RecyclerView.Adapter adapterBase = activity.resultsAdapter;
            // A range change over size items notifies nothing when the list is empty, so the empty
            // case below also calls notifyDataSetChanged.
            adapterBase.mObservable.notifyItemRangeChanged(0, bmpList.size());
            // For an empty result, a fresh empty list replaces the observed one in the adapter
            // before the empty-state text is shown.
            if (bmpList.size() < 1) {
                // no images: clear the list and show the notice
                activity.resultsAdapter.items = new ArrayList<>(); // empty this list
                activity.resultsAdapter.notifyDataSetChanged();
                ((TextView) activity.binding.emptyText).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg = throwable.getMessage();
        // The match is case-sensitive, and only errors whose message contains "Password" open the
        // prompt; all other load errors are dropped here.
        if (errorMsg != null && errorMsg.contains("Password")) {
            PDFReader y = ((PDFReader) second).context;
            Dialog dialog = new Dialog(y);
            // The dialog cannot be cancelled, so it closes only through the proceed or cancel
            // button handlers.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.password_dialog);
            final EditText password = dialog.findViewById(R.id.password);
            Button button1 = dialog.findViewById(R.id.proceed);
            Button button2 = dialog.findViewById(R.id.cancel);
            button1.setOnClickListener(
                    new ActionClickListener(
                            new AdToggleCallback(this, 28), password, dialog, 2));
            button2.setOnClickListener(new DialogClickListener(
                    new lm1(this), 6));
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, giving a full-width
            // dialog; the transparent background shows only the layout's own drawing.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        }
    }

    public void loadBannerAd(RelativeLayout adContainer) {
        // Needs the Activity in first; a null container or a null activity makes the call a no-op.
        if (adContainer != null && first != null) {
            Activity activity = (Activity) first;
            n4.j_2 adView = new n4.h_2(activity);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adContainer.removeAllViews();
            adContainer.addView(adView);
            n4.f_2 adSize;
            // API 30 and above read the window bounds through WindowMetrics; older versions read
            // the default display's metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();

                // The banner width is given in dp, taken from the container width or, before
                // layout when that is 0, from the window width. For example, 1080 px at density
                // 2.75 gives (int) 392.7 = 392 dp.
                float widthPixels = adContainer.getWidth();
                if (widthPixels == 0) {
                    widthPixels = bounds.width();
                }
                float density = activity.getResources().getDisplayMetrics().density;
                int adWidth = (int) (widthPixels / density);
                adSize = n4.f_2.a(activity, adWidth);

            } else {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float widthPixels = adContainer.getWidth();
                if (widthPixels == 0) {
                    widthPixels = outMetrics.widthPixels;
                }
                int adWidth = (int) (widthPixels / density);
                adSize = n4.f_2.a(activity, adWidth);
            }
            adView.setAdSize(adSize);
            // When x5.w_2.t(activity) returns true, no request is made and the container is hidden
            // instead of being left empty.
            if (!x5.w_2.t(activity)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                adView.setAdListener(new e_2(activity, adContainer));
                // load the banner
                adView.a(adRequest);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the volume list that the kind 28 Activity constructor stores in second. An argument of
     * 2 uses volume 0, 1 and 3 use volume 1, and any other value returns null.
     */
    public Uri getExternalStorageUri(int volusrCount) {
        if (volusrCount == 2) {
            Uri metadata = null;
            // The size check keeps get() in range, and API 29 is where
            // StorageVolume.createOpenDocumentTreeIntent exists; below that the result is null.
            if (((List<StorageVolume>) second).size() > 0 && Build.VERSION.SDK_INT >= 29) {
                Intent intent = ((StorageVolume) ((List<StorageVolume>) second).get(0)).createOpenDocumentTreeIntent();
                if (intent != null) {
                    String str = "android.provider.extra.INITIAL_URI";
                    if (intent.hasExtra(str)) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Object obj = extras.get(str);
                            if (obj != null) {
                                String path = obj.toString();
                                if (path != null) {
                                    Uri uri = Uri.parse(path);
                                    if (uri != null) {
                                        String auth = uri.getAuthority();
                                        // The initial URI is returned only when its authority is
                                        // the external storage documents provider; any other
                                        // authority gives null.
                                        if ("com.android.externalstorage.documents".equals(auth)) {
                                            metadata = uri;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return metadata;
        } else if (volusrCount == 1) {
            Uri metadata = null;
            if (((List<StorageVolume>) second).size() > 1 && Build.VERSION.SDK_INT >= 29) {
                Intent intent = ((StorageVolume) ((List<StorageVolume>) second).get(1)).createOpenDocumentTreeIntent();
                if (intent != null) {
                    String str = "android.provider.extra.INITIAL_URI";
                    if (intent.hasExtra(str)) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Object obj = extras.get(str);
                            if (obj != null) {
                                String path = obj.toString();
                                if (path != null) {
                                    Uri uri = Uri.parse(path);
                                    if (uri != null) {
                                        String auth = uri.getAuthority();
                                        if ("com.android.externalstorage.documents".equals(auth)) {
                                            metadata = uri;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return metadata;
        } else if (volusrCount == 3) {
            Uri metadata = null;
            if (((List<StorageVolume>) second).size() > 1 && Build.VERSION.SDK_INT >= 29) {
                Intent intent = ((StorageVolume) ((List<StorageVolume>) second).get(1)).createOpenDocumentTreeIntent();
                if (intent != null) {
                    String str = "android.provider.extra.INITIAL_URI";
                    if (intent.hasExtra(str)) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Object obj = extras.get(str);
                            if (obj != null) {
                                String path = obj.toString();
                                if (path != null) {
                                    Uri uri = Uri.parse(path);
                                    if (uri != null) {
                                        String auth = uri.getAuthority();
                                        if ("com.android.externalstorage.documents".equals(auth)) {
                                            metadata = uri;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return metadata;
        } else {
            return null;
        }
    }

    public void setDialogMessage(String updateMsg) {
        // Does nothing unless showProgressDialog has made a dialog that is still showing; the
        // TextView it writes to is the one that call stored in second.
        if (first == null || !((Dialog) first).isShowing())
            return;
        if (second != null) ((TextView) second).setText(updateMsg);
    }

    /**
     * Dismisses the progress dialog if one was created.
     */
    public void dismissDialog() {
        // The dialog stays referenced after dismissal, so isDialogShowing then returns false and
        // setDialogMessage becomes a no-op.
        if (first != null) ((Dialog) first).dismiss();
    }

    public boolean isDialogShowing() {
        if (first != null) return ((Dialog) first).isShowing();
        return false;
    }

    /**
     * The status is stored as the enum ordinal, and readPersistedInstallation turns it back with
     * values()[ordinal], so reordering that enum changes what saved files mean.
     */
    public void writePersistedInstallation(h8.a_2 installationResponse) {
        try {
            JSONObject json =
                    new JSONObject()
                            .put("Fid", installationResponse.a)
                            .put("Status", installationResponse.b.ordinal())
                            .put("AuthToken", installationResponse.c)
                            .put("RefreshToken", installationResponse.d)
                            .put(
                                    "TokenCreationEpochInSecs",
                                    installationResponse.f)
                            .put(
                                    "ExpiresInSecs",
                                    installationResponse.e)
                            .put("FisError", installationResponse.g);
            e7.g_2 app = (e7.g_2) second;
            app.a();
            // Writes to a temporary file in the app's files directory and then renames it over the
            // target, so the target is replaced only by a fully written copy.
            File tmpFile =
                    File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            FileOutputStream fos = new FileOutputStream(tmpFile);
            fos.write(json.toString().getBytes("UTF-8"));
            fos.close();
            if (!tmpFile.renameTo(getPersistedInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // write failures are ignored
        }
    }

    public File getPersistedInstallationFile() {
        // Double-checked under this object's monitor, so the path is built once and cached in
        // first; later calls return the cached File.
        if (first == null) {
            synchronized (this) {
                if (first == null) {
                    e7.g_2 app = (e7.g_2) second;
                    app.a();
                    // The file name embeds the value of c() on the object in second, between
                    // "PersistedInstallation." and ".json".
                    first = new File(app.a.getFilesDir(),
                            "PersistedInstallation."
                                    + ((e7.g_2) second)
                                    .c()
                                    + ".json");
                }
            }
        }
        return (File) first;
    }

    public h8.a_2 readPersistedInstallation() {
        JSONObject json;
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int bytesRead;
            // Reads the whole file in 16 KB chunks. A missing, unreadable or malformed file gives
            // an empty JSON object, and then every field takes the default below.
            try (FileInputStream bis = new FileInputStream(getPersistedInstallationFile())) {
                while ((bytesRead = bis.read(buffer, 0, buffer.length)) >= 0) {
                    baos.write(buffer, 0, bytesRead);
                }
                json = new JSONObject(baos.toString());
            } catch (IOException | JSONException ignored) {
                json = new JSONObject();
            }
        }
        // The defaults are null for the strings, 0 for the status and 0 for both times, so an
        // absent file maps to status ordinal 0.
        String fid = json.optString((String) "Fid", (String) null);
        int rawStatus = json.optInt((String) "Status", 0);
        String authToken = json.optString((String) "AuthToken", (String) null);
        String refreshToken = json.optString((String) "RefreshToken", (String) null);
        long tokenCreationTimestamp = json.optLong((String) "TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong((String) "ExpiresInSecs", 0L);
        String fisError = json.optString((String) "FisError", (String) null);
        int defaultValue = h8.a_2.h;
        c4_2 builder = new c4_2(13);
        // The builder's defaults are set first and then overwritten by the values read from the
        // file.
        builder.g = 0L;
        builder.n(h8.c_2.ATTEMPT_MIGRATION);
        builder.f = 0L;
        builder.b = fid;
        builder.n(h8.c_2.values()[rawStatus]);
        builder.d = authToken;
        builder.e = refreshToken;
        builder.g = tokenCreationTimestamp;
        builder.f = expiresInSecs;
        builder.h = fisError;
        return builder.i();
    }

    public void registerListener(c8.a_2 listener) {
        // The map in second is created on first use; because the key is always c8.e_2.class, a
        // later registration replaces the earlier one.
        if ((Map) second == null) second = new HashMap<>();
        ((Map) second).put(c8.e_2.class, listener);
    }

    public void refreshConsentInfo() {
        // Expects second to hold the ScreenHost; the RefreshListener attached there is bound to
        // this controller.
        ScreenHost host = (ScreenHost) second;
        host.attach(new RefreshListener(this));
    }

    public void maybeShowPeriodicInterstitial() {
        // Shows on every sixth call. The count goes 0 (show) to 1, then 2 through 5; at 6 it
        // exceeds 5 and resets to 0, so the seventh call shows again.
        if (AdCounter.getInstance().secondaryCount == 0) {
            showInterstitial(null);
            AdCounter.getInstance().secondaryCount++;
        } else {
            AdCounter.getInstance().secondaryCount++;
            if (AdCounter.getInstance().secondaryCount > 5) {
                AdCounter.getInstance().secondaryCount = 0;
            }
        }
    }

    public void onAnalyticsEvent(int eventType, Bundle analyticsMessage) {
        // The message is built on every call, even when verbose logging is off and it is not
        // logged.
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
                Integer.valueOf(eventType), analyticsMessage);
        // The message is logged only when verbose logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Events without a "name" are only logged; a missing "params" bundle becomes an empty one,
        // and such an event goes to the listener in second.
        String eventName = analyticsMessage.getString("name");
        if (eventName != null) {
            Bundle eventParams = analyticsMessage.getBundle("params");
            if (eventParams == null) eventParams = new Bundle();
            n7.b_2 listener;
            // A "_o" value of "clx" routes the event to the listener in first; any other origin,
            // including none, routes it to second. A null listener drops the event.
            if ("clx".equals(eventParams.getString("_o"))) {
                listener = (n7.b_2) first;
            } else {
                listener = (n7.b_2) second;
            }
            if (listener != null) {
                listener.g(eventParams, eventName);
            }
        }
    }

    @Override
    public Object l(c6.i_2 task) {
        try {
            // Runs the Callable in first; any exception, checked ones included, is rethrown as it
            // is, without being wrapped.
            return ((Callable) first).call();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public c6.p_2 x(Object object) {
        switch (this.kind) {
            case 7: {
                c6.p_2 result;
                // Kind 7 logs a warning for null settings. Both branches finish with the result of
                // MemoryUtils.f(null); the non-null branch first calls into the object held in the
                // second slot of holder.c.
                if ((w7.a_2) object == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    result = MemoryUtils.f(null);
                } else {
                    w4.d0_2 holder = (w4.d0_2) second;
                    p7.l_2.b((p7.l_2) ((AdController) holder.c).second);
                    ((p7.l_2) ((AdController) holder.c).second).k.d(null, (Executor) first);
                    ((p7.l_2) ((AdController) holder.c).second).o.c(null);
                    result = MemoryUtils.f(null);
                }
                return result;
            }
            default: {
                // Every kind other than 7 treats the argument as a Boolean and passes it, wrapped
                // in a w4.d0_2 with tag 6, to y on the d field of the object in second.
                Boolean value = (Boolean) object;
                return ((p7.l_2) second).d.y(new w4.d0_2(this, value, 6));
            }
        }
    }

    public void maybeShowInterstitial() {
        // Shows on every other call, since the count goes 0 (show) to 1, then 2, which resets to
        // 0. Each show also sets secondaryCount to 1, so the periodic counter restarts as if it
        // had just shown.
        if (AdCounter.getInstance().primaryCount == 0) {
            showInterstitial(null);
            AdCounter.getInstance().primaryCount++;
            AdCounter.getInstance().secondaryCount = 1;
        } else {
            AdCounter.getInstance().primaryCount++;
            if (AdCounter.getInstance().primaryCount > 1) {
                AdCounter.getInstance().primaryCount = 0;
            }
        }
    }

    public void showProgressDialog(Context context, String message) {
        // Overwrites both slots with the new dialog and its message view; a dialog already held in
        // first is no longer referenced, so dismiss it before calling this again.
        first = new Dialog(context);
        ((Dialog) first).setContentView(R.layout.progress_dialog);
        second = ((TextView) ((Dialog) first).findViewById(R.id.message));
        // A null or empty message hides the text view, and only a non-empty one is shown.
        if (message != null) {
            if (message.isEmpty()) ((TextView) second).setVisibility(View.GONE);
            else ((TextView) second).setText(message);
        } else ((TextView) second).setVisibility(View.GONE);
        ((Dialog) first).setCancelable(false);
        if (first != null) {
            ((Dialog) first).getWindow().setLayout(-1, -2);
            ((Dialog) first).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((Dialog) first).show();
        }
    }

    @Override
    public void onDone() {
        switch (this.kind) {
            // Kind 22 expects first to hold the progress-dialog controller and second the
            // ActivityTiffImages; the dialog is dismissed before the result is shown.
            case 22: {
                ((AdController) first).dismissDialog();
                ActivityTiffImages activity = (ActivityTiffImages) second;
                AppUtils.showResult(activity.hostActivity, activity.selectedItem);
            }
            return;

            case 23: {
                // Kind 23 reads the chosen Uri and the MainActivity through the controller in
                // second, and the extension from first, as set up in onToggle.
                MainActivity activity = (MainActivity) ((AdController) second).second;
                int count = activity.pageCount;
                // A page count of -1 means processing failed and only a toast appears. A count
                // above 1 opens the page list, while 0 or 1 takes the else branch and converts the
                // file directly.
                if (count == -1) {
                    Toast.makeText(activity.appContext, activity.getString(R.string.processing_failed_try_another_file), Toast.LENGTH_SHORT).show();
                } else if (count > 1) {
                    PickerState.getInstance().fileExtension = (String) first;
                    PickerState state = PickerState.getInstance();
                    String source = String.valueOf((Uri) ((AdController) second).first);
                    long length = activity.lastFileSize;
                    int count2 = activity.pageCount;
                    // The picker state gets the page count, the Uri as a string and the size saved
                    // in onToggle before ActivityTiffImages starts, so that screen reads them from
                    // the singleton.
                    state.currentFile = new PickerCallback(count2, source, length);

                    activity.startActivity(new Intent(activity.appContext, ActivityTiffImages.class));
                } else {
                    // throw the stale global data away
                    PickerState.getInstance().items = new ArrayList<>();

                    // The loading dialog is created only while the activity is alive, but the
                    // conversion is started either way.
                    if (!activity.activity.isDestroyed()) {
                        activity.processingDialog = AppUtils.createLoadingDialog(activity.appContext, activity.getString(R.string.processing));
                    }
                    BackgroundRunner.execute(new ConversionTask(this, 9), new MultiTypeAdapter(this, 5));
                }
            }
            return;

            default: {
                ScreenHost host = (ScreenHost) second;
                // The default kind expects second to hold the ScreenHost and first an optional
                // progress controller; nothing happens if the host activity is destroyed.
                if (!((Activity) host.activity).isDestroyed()) {
                    AdController dialogController = (AdController) first;
                    if (dialogController != null) {
                        dialogController.dismissDialog();
                    }
                    // startPage is reset before the viewer starts so it opens at page 0 instead of
                    // a page left over from earlier.
                    PickerState.getInstance().startPage = 0; // start from the first image
                    Activity a = (Activity) host.activity;
                    Intent loadbmp = new Intent(a, ImageViewerActivity.class);
                    ((TiffFilesFragment) host.fragment).startActivity(loadbmp);
                }
            }
            return;
        }
    }

    /**
     * Shows the first available interstitial ad.
     *
     * @param callback invoked when no ad can be shown, otherwise passed to the ad listener;
     *                 may be null.
     */
    public void showInterstitial(CallbackAdapter callback) {
        Activity activity = (Activity) first;
        // Does nothing, and does not call the callback, when first holds no Activity.
        if (activity == null) return;

        // Networks are tried in a fixed order: AdMob, then Unity, then StartApp. Only the first
        // ready flag found is used, and it is cleared before showing, so one load is shown at most
        // once.
        if (AdState.adMobReady) {
            AdState.adMobReady = false;
            if (AdState.interstitialAd != null) {
                AdState.interstitialAd.b(new d_2(activity, callback));
                AdState.interstitialAd.c(activity);
            } else {
                // The flag is already cleared even when no ad object exists; the callback then
                // continues at once.
                if (callback != null) {
                    callback.proceed();
                }
            }
        } else if (UnityFlags.interstitialReady) {
            UnityFlags.interstitialReady = false;
            UnityAds.show(activity, "Interstitial_Android",
                    new UnityAdsShowOptions(), new UnityShowListener(activity, callback));
        } else if (MemoryUtils.startAppReady) {
            StartAppAd startAppAd = MemoryUtils.startAppAd;
            if (startAppAd != null) {
                MemoryUtils.startAppReady = false;
                // The kind 19 controller holds the callback in first and the activity in second,
                // so adHidden and adNotDisplayed return control to the caller.
                startAppAd.showAd(new AdController(callback, 19, activity));
            } else {
                if (callback != null) {
                    callback.proceed();
                }
            }
        } else if (callback != null) {
            callback.proceed();
        }
    }

    public static AdController acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            RandomAccessFile file;
            {
                // Both lock sites open the same "generatefid.lock" file in the app's files
                // directory.
                file = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw");
            }
            channel = file.getChannel();
            // lock() blocks until an exclusive lock is granted. The returned controller holds the
            // channel in first and the lock in second, as releaseLock expects.
            lock = channel.lock();
            return new AdController(channel, 14, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public void releaseLock() {
        // The lock is released before its channel is closed; IO errors are logged and not
        // rethrown.
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void createMarkerFile() {
        try {
            // Expects first to hold the marker name and second a store whose b field is the
            // directory; an existing file makes createNewFile return false, which is ignored.
            u7.b_2 fileStore = (u7.b_2) second;
            String name = (String) first;
            new File((File) (fileStore.b), name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) first, e);
        }
    }

    public z7.c_2 buildRequest() {
        // Copies second into a new unmodifiable map, so later changes to second do not reach the
        // built request; a null map becomes an empty one.
        return new z7.c_2((String) first, (Map) second == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) second)));
    }

    /**
     * Both arguments must be non-null or requireNonNull throws; the kind is fixed at 0.
     */
    public AdController(c_2 first_, c_2 second_) {
        this.kind = 0;
        Objects.requireNonNull(first_);
        Objects.requireNonNull(second_);
        float value = 0.0F;
        boolean valid = (value <= 0.0F);
        if (!valid) {
            throw new IllegalArgumentException();
        }
        first = first_;
        second = second_;
    }

    /**
     * Stores the arguments in order without swapping, unlike the (Object, Object, int) form.
     */
    public AdController(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 11 and 12 leave both slots null, and kind 16 wraps a ValueHolder with tag 26 in a
     * MultiTypeAdapter. Kind 18 makes a 20-byte random value and an empty list, and every other
     * kind gets two AtomicIntegers starting at 0.
     */
    public AdController(int kind) throws NoSuchAlgorithmException {
        this.kind = kind;
        switch (kind) {
            case 11:
            case 12:
                break;
            case 16: {
                ValueHolder holder = new ValueHolder(26);
                first = holder;
                second = new MultiTypeAdapter(holder, 0);
                break;
            }
            case 18: {
                first = null;
                second = new byte[20];
                try {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    // A 192-bit AES key is 24 bytes, so copying its first 20 stays in range; if
                    // AES is unavailable, SecureRandom.getSeed supplies the 20 bytes instead.
                    generator.init(192, new SecureRandom());
                    System.arraycopy(generator.generateKey().getEncoded(), 0, (byte[]) second, 0, 20);
                } catch (NoSuchAlgorithmException e) {
                    second = SecureRandom.getSeed(20);
                }
                first = new ArrayList<>();
                break;
            }
            default:
                first = new AtomicInteger();
                second = new AtomicInteger();
                break;
        }
    }

    public AdController(Activity activity, int kind) {
        this.kind = kind;

        // Kind 28 only captures the storage manager and its volumes for getExternalStorageUri.
        // Every other kind stores the activity in first and runs the full startup: a consent
        // request, billing, a startup task, the two ad SDKs and an interstitial preload.
        if (kind != 28) {
            first = activity;
            // consent request parameters
            c7.b_2 optionsBuilder = new c7.b_2();
            optionsBuilder.a = false;
            c7.b_2 options = new c7.b_2(optionsBuilder);

            final x5.s0_2 cmp = (x5.s0_2) ((x5.o0_2) x5.c_2.c(activity).l).a_5();
            second = cmp;

            ConsentSuccessListener result = new ConsentSuccessListener(this, activity);
            ConsentFailureListener callback2 = new ConsentFailureListener(this, 28);
            // The flag e is set while holding cmp.d's monitor, before the request task is handed
            // to the executor.
            synchronized (cmp.d) {
                cmp.e = true;
            }
            // request the consent information on the consent executor
            g2.l_2 holder = cmp.b;
            // The consent request runs on the executor held by cmp.b; its results go to the
            // success listener bound to this controller and the failure listener with tag 28.
            m0.h1_2 setupRunnable = new m0.h1_2(holder, activity, options, result, callback2, 3);
            ((Executor) holder.d).execute(setupRunnable);
            Activity activity1 = (Activity) first;
            if (activity1 != null) {
                int purchaseState = PurchaseRevenue.stateCode;
                androidx.lifecycle.d0_2 purchased = new androidx.lifecycle.d0_2();
                // The purchase holder starts as FALSE, so the app behaves as not purchased until
                // the billing listener reports otherwise.
                purchased.f(Boolean.FALSE);
                List products = Collections.singletonList("zalbezo.tiffimageviewer_v2.remove_ads");
                ArrayList purchases = new ArrayList<>();
                ArrayList details = new ArrayList<>();
                BillingHelper billing = new BillingHelper(activity1, products, purchases, details);
                billing.setBillingListener(new TaggedItem(purchased, 1));
                billing.setPurchaseObserver(new TaggedTarget(activity1, 1));
                // The startup task runs on its own new thread, so it does not block the activity's
                // thread.
                new Thread(new StartupTask(activity1, 1)).start();

                StartAppSDK.init((Activity) first, "YOUR_STARTAPP_APP_ID", false);

                Context activity2 = (Activity) first;
                Boolean testMode = UnityFlags.testMode;
                UnityAds.initialize(activity2.getApplicationContext(), "YOUR_UNITY_GAME_ID",
                        UnityFlags.testMode.booleanValue(), new UnityInitListener());
            }
            // An interstitial is requested only while none is loaded, so building more controllers
            // does not start more loads.
            if (AdState.interstitialAd == null) {
                AdState.loadInterstitial(activity);
            }
            return;
        }
        // "storage" is the value of Context.STORAGE_SERVICE.
        StorageManager storageManager = (StorageManager) activity.getSystemService("storage");
        first = storageManager;
        second = storageManager.getStorageVolumes();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
