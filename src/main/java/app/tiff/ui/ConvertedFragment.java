/*
 * Shows the list of converted files. onCreateView binds the three required child views, takes the
 * activity-scoped ImageListViewModel, starts a background MediaLoader and observes the view
 * model's convertedEntries through CallbackAdapter. It also registers this fragment with
 * MainActivity for page search, and for select-all through DeferredTask. Each resume runs
 * FavouriteSync kind 1 in the background, which reloads media when the stored favourite count no
 * longer matches; that check is guarded by the attached flag this fragment keeps in onAttach and
 * onDetach.
 */
package app.tiff.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ko1;

import app.codec.MultiTypeAdapter;

import app.convert.BackgroundRunner;
import app.converted.ui.ConvertedListAdapter;
import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;
import app.handlers.CallbackAdapter;

import androidx.fragment.app.Fragment;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import layouts.LayoutBinding;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class ConvertedFragment extends Fragment {
    /**
     * Assigned only in onCreateView, once all three child views are found; FavouriteSync kind 0
     * reads its recyclerView.
     */
    public LayoutBinding binding;
    /**
     * True from onAttach until onDetach; FavouriteSync checks it before using getContext().
     */
    public boolean attached = false;
    public ArrayList items = new ArrayList();
    public final MultiTypeAdapter itemCallback = new MultiTypeAdapter(this, 7);
    /**
     * Set true by FavouriteSync when a media reload starts, and false after its kind 0 scroll to
     * the top.
     */
    public boolean refreshing;
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance and its
     * convertedEntries.
     */
    public ImageListViewModel viewModel;
    /**
     * Read by DeferredTask kind 0; while it is null, select-all does nothing.
     */
    public ConvertedListAdapter adapter;

    @Override
    public final void onDetach() {
        this.attached = false;
        // Fragment checks mCalled after each lifecycle callback and throws if it is still false,
        // so setting it here satisfies that check without calling super.
        this.mCalled = true;
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so returning to this page reloads media if the favourite count has
        // changed in the meantime.
        BackgroundRunner.execute(new FavouriteSync(this, 1), null);
        // The menu's search acts on the page shown, as TiffFilesFragment's resume does.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).pageListener = new ko1(this);
        }
        this.mCalled = true;
    }

    @Override
    public final void onAttach(Context context) {
        this.attached = true;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = this.mArguments;
        if (args != null) {
            args.getString("param1");
            this.mArguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view =
                inflater.inflate(R.layout.fragment_converted, container, false);
        // id always names the view currently being looked up, so a failed lookup makes the
        // exception below report that view. For example, a missing progress_bar leaves id at
        // R.id.progress_bar.
        int id = R.id.no_image_found;

        TextView noImageField =
                (TextView) ViewBindings.findChildViewById(view, R.id.no_image_found);
        if (noImageField != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar =
                    (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.recent_tiff_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                        R.id.recent_tiff_rv);

                if (recyclerView != null) {
                    this.binding =
                            new LayoutBinding(
                                    (RelativeLayout) view,
                                    noImageField,
                                    progressBar,
                                    recyclerView,
                                    24);

                    // Without an activity, the view model, loader and observer are not set up and
                    // viewModel stays unset.
                    if (getActivity() != null) {
                        this.viewModel =
                                (ImageListViewModel) (new ViewModelProvider((ViewModelStoreOwner) getActivity()))
                                        .get(ImageListViewModel.class);

                        Context mContext = getContext();

                        BackgroundRunner.execute(
                                new MediaLoader(viewModel, mContext, 0),
                                null);

                        ImageListViewModel imageVM = this.viewModel;

                        // The view model outlives this view, so a list it already holds is kept; a
                        // new holder with an empty list is created only when none exists.
                        if (imageVM.convertedEntries == null) {
                            imageVM.convertedEntries = new d0_2();

                            ArrayList convertedEntries = new ArrayList<>();
                            imageVM.convertedEntries.g(convertedEntries);
                        }

                        imageVM.convertedEntries.e(
                                getViewLifecycleOwner(),
                                new CallbackAdapter(this,
                                        4));
                    }

                    if (getActivity() instanceof MainActivity) {
                        MainActivity mactivity = (MainActivity) getActivity();
                        mactivity.pageListener =
                                new ko1(this);
                    }

                    // Select-all on MainActivity then runs DeferredTask kind 0, which marks every
                    // entry in this fragment's adapter as selected.
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mactivity = (MainActivity) getActivity();
                        mactivity.selectAllCallback =
                                new DeferredTask(this, 0);
                    }

                    LayoutBinding viewBinding = this.binding;
                    int kind = viewBinding.kind;
                    RelativeLayout relativeLayout = (RelativeLayout) viewBinding.root;

                    return relativeLayout;
                }
            }
        }

        // Reached when any of the three lookups returns null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
