/*
 * Shows a file list, or a grant-permission prompt when neither read permission passes the check.
 * onCreateView binds the layout, gets the activity-scoped ImageListViewModel that
 * ConverterFragment also uses, and on the granted branch passes true to loadingState before
 * handing a MediaLoader to BackgroundRunner. It then subscribes to imageList and loadingState with
 * the view lifecycle owner. onResume installs a FilesSearchListener on MainActivity, which filters
 * allFiles into adapter; pageCount is written from outside by CallbackRunnable.
 */
package app.tiff.ui;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c4_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ko1;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import app.handlers.CallbackAdapter;

import app.converted.ui.TiffFilesAdapter;

import app.convert.BackgroundRunner;

import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;

import app.listeners.MultiClickListener;

import ui.permission.PermissionUtils;

import java.util.ArrayList;

public class TiffFilesFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public long lastUpdate;
    /**
     * Assigned in onCreateView once all child views are found.
     */
    public c4_2 binding;
    /**
     * Obtained with the activity as owner, so it is the same instance that ConverterFragment uses
     * in the same activity.
     */
    public ImageListViewModel viewModel;
    /**
     * Set by a kind-0 CallbackRunnable from TiffUtils.getPageCount; nothing in this class writes
     * it.
     */
    public int pageCount;
    /**
     * FilesSearchListener scans this as the full unfiltered list. If it is null that scan throws,
     * the exception is caught, and the adapter gets an empty list.
     */
    public ArrayList allFiles;
    /**
     * FilesSearchListener replaces this adapter's items with a filtered copy and calls
     * notifyDataSetChanged, and does nothing while it is null.
     */
    public TiffFilesAdapter adapter;
    public long selectedFileSize;

    public final FilesSearchListener listener = new FilesSearchListener(this);

    @Override
    public final void onResume() {
        // Stands in for the superclass call that the Fragment framework checks through mCalled.
        this.mCalled = true;
        // A new FilesSearchListener is installed on each resume, so MainActivity.pageListener
        // refers to whichever TiffFilesFragment resumed last; the cast throws ClassCastException
        // if the host is not a MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).pageListener = new FilesSearchListener(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.mArguments != null) {
            this.mArguments.getString("param1");
            this.mArguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Reuse the fragment's cached inflater, creating it on first use
        LayoutInflater layoutInflater = this.mLayoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.mLayoutInflater = layoutInflater;
        }
        final View inflated = layoutInflater.inflate(R.layout.fragment_tiff_files, container, false);

        // i names the view about to be looked up, so the final throw can report the first one that
        // is missing.
        int i = R.id.grant_permission;
        Button btn = (Button) ViewBindings.findChildViewById(inflated, R.id.grant_permission);

        if (btn != null) {
            i = R.id.grant_permission_layout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.grant_permission_layout);
            if (layout != null) {
                i = R.id.layout_finding_files;
                LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.layout_finding_files);
                if (layoutTwo != null) {
                    i = R.id.no_text_file_found;
                    TextView label = (TextView) ViewBindings.findChildViewById(inflated, R.id.no_text_file_found);
                    if (label != null) {
                        i = R.id.progress_bar;
                        ProgressBar pBar = (ProgressBar) ViewBindings.findChildViewById(inflated, R.id.progress_bar);
                        if (pBar != null) {
                            i = R.id.rv_txt_files;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.rv_txt_files);
                            if (recyclerView != null) {
                                // Reached only when all six child lookups succeeded.
                                binding = new c4_2((RelativeLayout) inflated, btn, layout, layoutTwo, label, pBar, recyclerView);

                                // When getActivity() is null the view is returned without a viewModel, click
                                // handler or observers.
                                if (getActivity() != null) {
                                    viewModel = (ImageListViewModel) new ViewModelProvider((ViewModelStoreOwner) getActivity()).get(ImageListViewModel.class);

                                    ((Button) binding.c).setOnClickListener(new MultiClickListener(this, 5));
                                    // The prompt shows only when neither check passes. Holding
                                    // READ_EXTERNAL_STORAGE (older Android) or READ_MEDIA_IMAGES
                                    // (Android 13 and later) is enough to go on to loading.
                                    if (!PermissionUtils.areAllGranted("android.permission.READ_EXTERNAL_STORAGE") && !PermissionUtils.areAllGranted("android.permission.READ_MEDIA_IMAGES")) {

                                        ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
                                        ((TextView) binding.d).setVisibility(View.GONE);
                                        ((LinearLayout) binding.f).setVisibility(View.GONE);
                                    } else {

                                        ((LinearLayout) binding.e).setVisibility(View.GONE);
                                        ((LinearLayout) binding.f).setVisibility(View.VISIBLE);
                                        if (getActivity() != null) {
                                            ImageListViewModel imagesViewModel = viewModel;
                                            AppCompatActivity activity = getActivity();

                                            // loadingState is created here if absent so that it
                                            // can take true before MediaLoader starts. The later
                                            // null check then finds it already set and does not
                                            // replace it with false.
                                            if (imagesViewModel.loadingState == null) {
                                                imagesViewModel.loadingState = new d0_2();
                                            }
                                            imagesViewModel.loadingState.g(true);
                                            BackgroundRunner.execute(new MediaLoader(imagesViewModel, activity, 1),null);
                                        }
                                        // invalidateOptionsMenu makes the activity rebuild its
                                        // options menu, and it is called only on the granted
                                        // branch.
                                        if (getActivity() instanceof MainActivity) {
                                            (getActivity()).invalidateOptionsMenu();
                                        }
                                    }

                                    // When absent, imageList is created holding an empty ArrayList
                                    // before the CallbackAdapter observer is attached to it.
                                    if (viewModel.imageList == null) {
                                        viewModel.imageList = new d0_2();
                                        ArrayList arrayList2 = new ArrayList();
                                        viewModel.imageList.g(arrayList2);
                                    }
                                    viewModel.imageList.e(getViewLifecycleOwner(), new CallbackAdapter(TiffFilesFragment.this, 5));
                                    // On the denied branch loadingState can still be null at this
                                    // point; it is then created with false.
                                    if (viewModel.loadingState == null) {
                                        viewModel.loadingState = new d0_2();
                                        viewModel.loadingState.g(false);
                                    }
                                    viewModel.loadingState.e(getViewLifecycleOwner(), new ko1(TiffFilesFragment.this));


                                    // Set only when the host is a MainActivity, with a
                                    // DeferredTask holding this fragment and code 1.
                                    if (getActivity() instanceof MainActivity) {
                                        ((MainActivity) getActivity()).selectAllCallbackAlt = new DeferredTask(this,1);
                                    }

                                }

                                c4_2 holder = binding;
                                RelativeLayout root;
                                // Both switch branches cast holder.b to RelativeLayout, so the
                                // returned root is the same whatever holder.a holds.
                                switch (holder.a) {
                                    case 14:
                                        root = (RelativeLayout) holder.b;
                                        break;
                                    default:
                                        root = (RelativeLayout) holder.b;
                                        break;
                                }
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(i)));
    }

}
