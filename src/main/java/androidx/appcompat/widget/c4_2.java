/*
 * Each constructor gives the object one role: a document and folder picker whose results arrive
 * through a headless fragment, a holder of the TIFF-list views, a consent-form holder, or a
 * builder of h8.a_2 entries. The Object fields b to h hold different things in each role. Each
 * method casts them to what its own role stored there and throws ClassCastException if the object
 * was built for another role. For picking, the constructor attaches ResultHost once, k or m
 * launches an intent through it, and the host passes a successful result to the waiting callback.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.convert.IntentCallback;
import app.convert.ToggleCallback;

import java.util.ArrayList;

import picker.PickCallback;
import picker.PickMode;

/**
 * A merged class with two roles, chosen by the constructor.
 * Picker (MainActivity): k opens the document picker and hands the chosen uri strings to a
 * PickCallback; m opens the folder picker and hands its result intent to the IntentCallback in c.
 * d is the activity. Results come back through a headless ResultHost fragment.
 * TIFF-list binding (TiffFilesFragment): b root, c grant button, e grant layout, f finding-files
 * layout, d empty text, h progress bar, g recycler view.
 */
public final class c4_2 {
    /**
     * Set only by the int constructor; the other constructors leave it 0.
     */
    public int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    public c4_2(Activity activity) {
        this.d = activity;
        // ResultHost.of commits its fragment synchronously, so this constructor has to run while
        // the activity can still commit fragment transactions.
        this.b = ResultHost.of(activity);
    }

    public c4_2(RelativeLayout root, Button grantButton, LinearLayout grantLayout, LinearLayout findingLayout, TextView emptyText, ProgressBar progressBar, RecyclerView recyclerView) {
        this.b = root;
        this.c = grantButton;
        this.e = grantLayout;
        this.f = findingLayout;
        this.d = emptyText;
        this.h = progressBar;
        this.g = recyclerView;
    }

    /**
     * Consent-form role (AdController.loadConsentForm): b is the consent holder, c the form, and f
     * gives the form's presenter.
     */
    public c4_2(x5.c_2 consent, x5.k_2 form) {
        this.b = consent;
        this.c = form;
        this.f = new x5.o0_2(new x5.h_2());
    }

    /**
     * Installation-entry builder role (AdController.readPersistedInstallation): b FID, c status,
     * d auth token, e refresh token, f expiry, g token creation time, h error; i() builds it.
     */
    public c4_2(int kind) {
        this.a = kind;
    }

    public final void n(h8.c_2 status) {
        this.c = status;
    }

    /**
     * Fields that were never set stay null and are copied as null. Each cast expects the type the
     * builder role stored there, for example a Long in f for the expiry.
     */
    public final h8.a_2 i() {
        h8.a_2 entry = new h8.a_2();
        entry.a = (String) b;
        entry.b = (h8.c_2) c;
        entry.c = (String) d;
        entry.d = (String) e;
        entry.e = (Long) f;
        entry.f = (Long) g;
        entry.g = (String) h;
        return entry;
    }

    /**
     * Opens the system document picker. A cancelled pick calls nothing; otherwise the callback gets
     * every chosen document's uri string (one for PickMode.SINGLE).
     */
    public final void k(PickMode mode, final PickCallback callback) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any type can be picked; the callers check the extension themselves.
        intent.setType("*/*");
        // With MULTIPLE the picker may return several documents in the result's ClipData;
        // otherwise a single Uri comes back in getData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == PickMode.MULTIPLE);
        ((ResultHost) b).launch(intent, new IntentCallback() {
            @Override
            public void onIntent(Intent data) {
                ArrayList<String> paths = new ArrayList<>();
                ClipData clipData = data.getClipData();
                // ClipData is read first because a multiple pick delivers its items there. If
                // neither ClipData nor data is present, the callback still runs with an empty
                // list.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        paths.add(String.valueOf(clipData.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(String.valueOf(data.getData()));
                }
                callback.onFilesSelected(paths);
            }
        });
    }

    /**
     * Opens the folder picker, starting on storage volume 2 (first), 1 (second) or 3 (third) when
     * that volume is known. The result intent goes to the IntentCallback stored in c.
     */
    public final void m(int volume, boolean flag) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // A null initial Uri leaves the picker on its default location. c must already hold the
        // IntentCallback; if it is null, onActivityResult drops the result.
        Uri initialUri = new AdController((Activity) d, 28).getExternalStorageUri(volume);
        if (initialUri != null) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }
        ((ResultHost) b).launch(intent, (IntentCallback) c);
    }

    /**
     * Headless fragment of an activity that starts activities and permission requests for a
     * result and hands the result to the waiting callback. One is kept per activity.
     */
    public static final class ResultHost extends Fragment {
        public IntentCallback resultCallback;
        public ToggleCallback permissionCallback;

        public ResultHost() {
        }

        /**
         * Looks the host up by its tag first, so repeated constructions on the same activity share
         * one fragment and one pending callback.
         */
        public static ResultHost of(Activity activity) {
            FragmentManager manager = activity.getFragmentManager();
            ResultHost host = (ResultHost) manager.findFragmentByTag("c4_2");
            if (host == null) {
                host = new ResultHost();
                // commitNow attaches the fragment before it returns, which startActivityForResult
                // needs when launch follows straight away.
                manager.beginTransaction().add(host, "c4_2").commitNow();
            }
            return host;
        }

        public final void launch(Intent intent, IntentCallback callback) {
            // Only one result callback is kept. Launching again before the first result arrives
            // replaces it, and request codes are not compared when the result returns.
            resultCallback = callback;
            startActivityForResult(intent, 1);
        }

        public final void requestPermission(String permission, ToggleCallback callback) {
            permissionCallback = callback;
            requestPermissions(new String[]{permission}, 2);
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            IntentCallback callback = resultCallback;
            // Cleared before the call, so a callback that starts a new pick keeps its newly stored
            // callback and a stale result cannot reach it twice.
            resultCallback = null;
            if (callback != null && resultCode == Activity.RESULT_OK && data != null) {
                callback.onIntent(data);
            }
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ToggleCallback callback = permissionCallback;
            permissionCallback = null;
            if (callback != null) {
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                callback.onToggle(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }
}
