/*
 * Runs the conversion screen. onCreateView inflates and binds the layout, wires five buttons and a
 * file-list observer, and builds three broadcast receivers. onResume registers those receivers and
 * sets view visibility from ConversionService's static running flag and the shared file list;
 * onPause unregisters them. startConversion turns the selected ConverterEntry list into an Intent
 * for ConversionService and then clears the selection in the activity-scoped ImageListViewModel.
 * State is shared through that view model, ConversionService's static fields and
 * TiffConversionJob.batchMode.
 */
package app.tiff.ui;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c4_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import app.codec.MultiTypeAdapter;

import app.convert.TiffConversionJob;

import app.converted.ui.ConvertedListAdapter;

import app.databinding.FragmentConverterBinding;

import app.gallery.ImageListViewModel;

import app.picker.ConverterEntry;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

import androidx.core.content.ContextCompat;

import h.a0_2;

import java.util.ArrayList;

/**
 * Sends the selected images to ConversionService and mirrors that service's static state (running,
 * convertingTag, convertingMessage) in the progress views. The three receivers are only created in
 * onCreateView, so onResume registers nothing until onCreateView has run.
 */
public class ConverterFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Copied from the hosting MainActivity in onCreateView and null until then; a later change to
     * MainActivity.filePicker is not seen here until onCreateView runs again.
     */
    public c4_2 filePicker;
    /**
     * Obtained with the activity as ViewModelStoreOwner, so it is the same ImageListViewModel
     * instance that TiffFilesFragment gets from the same activity. It is null until onCreateView
     * runs.
     */
    public ImageListViewModel viewModel;
    public ConvertedListAdapter adapter;
    /**
     * Assigned in onCreateView and not cleared anywhere in this class. startConversion and
     * onResume dereference it without a null check, so both depend on onCreateView having run
     * first.
     */
    public FragmentConverterBinding binding;
    /**
     * finishedReceiver, convertingReceiver and progressReceiver are built together in
     * onCreateView, registered in onResume and unregistered in onPause; the null checks in those
     * two methods cover the time before onCreateView.
     */
    public a0_2 finishedReceiver;
    public a0_2 convertingReceiver;
    public a0_2 progressReceiver;
    /**
     * Set to true in onAttach and to false in onDetach.
     */
    public boolean isAttached;

    /**
     * Built once per fragment. The file-list observer and the converting receiver in onCreateView
     * each get their own new ImportCallbacks, not this one.
     */
    public final ImportCallbacks conversionObserver;

    /**
     * Runs before any lifecycle callback, so conversionObserver exists even while no view has been
     * created.
     */
    public ConverterFragment() {
        new ArrayList<>();
        this.conversionObserver = new ImportCallbacks(this);
    }

    @Override
    public final void onAttach(Context context) {
        // Set before super.onAttach, so the flag is already true while the superclass attach logic
        // runs.
        this.isAttached = true;
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        this.isAttached = false;
        // The Fragment framework checks mCalled after each lifecycle callback and throws if it is
        // false; setting it here stands in for calling super.onDetach().
        this.mCalled = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.mArguments != null) {
            this.mArguments.getString("param1");
            this.mArguments.getString("param2");
        }
    }

    /**
     * Returns without starting anything when list is null or getActivity() is null. Every element must be an
     * ConverterEntry, or the cast throws ClassCastException. Only each item's uri string goes to the
     * service, with "from_uri" set to true. Format, quality, name and password are passed through
     * unchanged.
     */
    public static void startConversion(ConverterFragment fragment, int format, int pdfQuality, String name, String password, ArrayList list) {
        if (list == null) {
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }

        // Order is kept: entries with uris "a" and "b" give imagePaths ["a", "b"]. No other
        // ConverterEntry field reaches the service.
        ArrayList<String> imagePaths = new ArrayList<String>();
        for (Object obj : list) {
            imagePaths.add(((ConverterEntry) obj).uri);
        }

        // A cancel of an earlier conversion left the canceling text on the label.
        fragment.binding.converting.setText(R.string.converting);
        // requireContext() throws IllegalStateException when the fragment has no context; the
        // getActivity() check above returns first in the detached case.
        Intent serviceIntent = new Intent(fragment.requireContext(), ConversionService.class);
        serviceIntent.putStringArrayListExtra("image_list", imagePaths);
        serviceIntent.putExtra("from_uri", true);
        serviceIntent.putExtra("image_format", format);
        serviceIntent.putExtra("pdf_name", name);
        serviceIntent.putExtra("pdf_quality", pdfQuality);
        serviceIntent.putExtra("pdf_password", password);
        // From API 26 a service started while the app may be in the background has to go through
        // startForegroundService, and the started service must then call startForeground promptly;
        // below 26 a plain startService is used.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(fragment.getActivity(), serviceIntent);
        } else {
            fragment.getActivity().startService(serviceIntent);
        }
        // Posting an empty list clears the selection for every file-list observer. onResume then shows
        // the select prompt unless ConversionService.running is already true.
        ImageListViewModel viewModel = fragment.viewModel;
        // The selection is cleared only after the service has been started, so a failure in
        // building or sending the Intent leaves the selection in place.
        if (viewModel != null) {

                viewModel.postConverterFiles(new ArrayList<>());

        }
    }

    /**
     * Unregisters the three receivers that onResume registered.
     */
    @Override
    public final void onPause() {
        // All three receivers are created together in onCreateView, so checking two of them stands in
        // for the third. unregisterReceiver throws IllegalArgumentException for a receiver that was
        // never registered, for example when onResume ran while getActivity() was null. The catch
        // absorbs that case.
        try {
            // Either null receiver or a missing activity skips all three unregister calls
            // together, matching the conditions under which onResume skipped registering.
            if (!(this.convertingReceiver == null || this.finishedReceiver == null || getActivity() == null)) {
                getActivity().unregisterReceiver(this.finishedReceiver);
                getActivity().unregisterReceiver(this.convertingReceiver);
                getActivity().unregisterReceiver(this.progressReceiver);
            }
        } catch (Exception e) {
        }
        // Stands in for the superclass call that the Fragment framework checks through mCalled.
        this.mCalled = true;
    }

    @Override
    public final void onResume() {
        // Registration is skipped when onCreateView has not built the receivers yet or the
        // fragment has no activity; onPause tests the same fields before unregistering.
        if (!(this.finishedReceiver == null || this.convertingReceiver == null || getActivity() == null)) {
            // From API 34 a receiver registered at runtime must state whether it is exported, or
            // registration throws SecurityException. That is why this branch goes through
            // ContextCompat.registerReceiver.
            if (Build.VERSION.SDK_INT > 33) {
                ContextCompat.registerReceiver(getActivity(), this.finishedReceiver, new IntentFilter("finished_conversion"),
                        ContextCompat.RECEIVER_EXPORTED);
                ContextCompat.registerReceiver(getActivity(), this.convertingReceiver, new IntentFilter("converting"),
                        ContextCompat.RECEIVER_EXPORTED);
                ContextCompat.registerReceiver(getActivity(), this.progressReceiver, new IntentFilter("converting_progress"),
                        ContextCompat.RECEIVER_EXPORTED);
            } else {
                // Below API 34 the exported flag is not required, so the two-argument
                // registerReceiver is used with the same three actions.
                getActivity().registerReceiver(this.finishedReceiver, new IntentFilter("finished_conversion"));
                getActivity().registerReceiver(this.convertingReceiver, new IntentFilter("converting"));
                getActivity().registerReceiver(this.progressReceiver, new IntentFilter("converting_progress"));

            }
        }
        ImageListViewModel viewModel = this.viewModel;

        // A null file list skips this block entirely. An empty list with no conversion running
        // shows the select prompt and the empty-state view.
        if (viewModel != null && viewModel.getConverterFiles().d() != null) {
            // With no conversion running, the size of the file list alone decides between showing
            // the select prompt and hiding it.
            if (!ConversionService.running) {

                // size() < 1 is the empty case. A list of one or more entries hides both the
                // select prompt and the empty-state view but leaves convertingProgressLayout
                // unchanged.
                if (((ArrayList) viewModel.getConverterFiles().d()).size() < 1) {
                    binding.convertingProgressLayout.setVisibility(View.GONE);
                    binding.select.setVisibility(View.VISIBLE);
                    binding.noSelectedImage.setVisibility(View.VISIBLE);
                } else {
                    binding.select.setVisibility(View.GONE);
                    binding.noSelectedImage.setVisibility(View.GONE);
                }
            } else {
                // While running, the empty-state view is hidden whatever the list holds.
                binding.noSelectedImage.setVisibility(View.GONE);
                binding.convertingProgressLayout.setVisibility(View.VISIBLE);
                // convertingTag and convertingMessage are static fields on ConversionService, read
                // as they stand at the moment the fragment resumes.
                this.binding.convertingFileName.setText(ConversionService.convertingTag);
                this.binding.convertingProgres.setText(ConversionService.convertingMessage);

            }
        }
        // Checked again outside the file-list block so the progress views still appear when
        // viewModel or its list is null. In batchMode pdfProgress replaces convertingProgressBar,
        // and exactly one of the two stays visible.
        if (ConversionService.running) {
            // This block runs after the file-list block, so when running is true its visibility
            // settings win over anything set above, including the select prompt shown for an empty
            // list.
            this.binding.convertingProgressLayout.setVisibility(View.VISIBLE);
            this.binding.select.setVisibility(View.GONE);
            binding.noSelectedImage.setVisibility(View.GONE);
            // batchMode is a static flag on TiffConversionJob, so its value at resume time decides
            // which of the two progress bars is shown.
            if (TiffConversionJob.batchMode) {
                this.binding.pdfProgress.setVisibility(View.VISIBLE);
                this.binding.convertingProgressBar.setVisibility(View.GONE);
            } else {
                this.binding.convertingProgressBar.setVisibility(View.VISIBLE);
                this.binding.pdfProgress.setVisibility(View.GONE);
            }
            this.binding.convertingProgressLayout.setVisibility(View.VISIBLE);
            this.binding.convertingFileName.setText(ConversionService.convertingTag);
            this.binding.convertingProgres.setText(ConversionService.convertingMessage);
        }
        // Stands in for calling super.onResume(); the Fragment framework checks mCalled after the
        // callback returns.
        this.mCalled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Reuse the fragment's cached inflater, creating it on first use
        LayoutInflater layoutInflater = this.mLayoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.mLayoutInflater = layoutInflater;
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_converter, container, false);
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception at the end can name that view.
        int i = R.id.add;
        // Each findChildViewById result is null-checked in layout order; the first null stops the
        // chain and falls through to the throw.
        ImageView add = (ImageView) ViewBindings.findChildViewById(inflate, R.id.add);
        if (add != null) {
            i = R.id.all_progress_layout;
            LinearLayout all_progress_layout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.all_progress_layout);
            if (all_progress_layout != null) {
                i = R.id.bottom_control;
                RelativeLayout bottom_control = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_control);
                if (bottom_control != null) {
                    i = R.id.cancel;
                    ImageView cancel = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel);
                    if (cancel != null) {
                        i = R.id.cancel_conversion;
                        ImageView cancel_conversion = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel_conversion);
                        if (cancel_conversion != null) {
                            i = R.id.convert;
                            TextView convert = (TextView) ViewBindings.findChildViewById(inflate, R.id.convert);
                            if (convert != null) {
                                i = R.id.converter_rv;
                                RecyclerView converter_rv = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.converter_rv);
                                if (converter_rv != null) {
                                    i = R.id.converting;
                                    TextView converting = (TextView) ViewBindings.findChildViewById(inflate, R.id.converting);
                                    if (converting != null) {
                                        i = R.id.converting_file_name;
                                        TextView converting_file_name = (TextView) ViewBindings.findChildViewById(inflate, R.id.converting_file_name);
                                        if (converting_file_name != null) {
                                            i = R.id.converting_progres;
                                            TextView converting_progres = (TextView) ViewBindings.findChildViewById(inflate, R.id.converting_progres);
                                            if (converting_progres != null) {
                                                i = R.id.converting_progress_bar;
                                                RoundedProgressBar converting_progress_bar = (RoundedProgressBar) ViewBindings.findChildViewById(inflate, R.id.converting_progress_bar);
                                                if (converting_progress_bar != null) {
                                                    i = R.id.converting_progress_layout;
                                                    RelativeLayout converting_progress_layout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.converting_progress_layout);
                                                    if (converting_progress_layout != null) {
                                                        i = R.id.count;
                                                        TextView count = (TextView) ViewBindings.findChildViewById(inflate, R.id.count);
                                                        if (count != null) {
                                                            i = R.id.no_selected_image;
                                                            LinearLayout no_selected_image = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.no_selected_image);
                                                            if (no_selected_image != null) {
                                                                i = R.id.pdf_progress;
                                                                ProgressBar pdf_progress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pdf_progress);
                                                                if (pdf_progress != null) {
                                                                    i = R.id.progress_bar;
                                                                    ProgressBar progress_bar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                                                                    if (progress_bar != null) {
                                                                        i = R.id.rv_layout;
                                                                        LinearLayout rv_layout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rv_layout);
                                                                        if (rv_layout != null) {
                                                                            i = R.id.select;
                                                                            TextView select = (TextView) ViewBindings.findChildViewById(inflate, R.id.select);
                                                                            if (select != null) {

                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                // all_progress_layout is required by the chain but
                                                                                // is not passed to the binding; the inflated view is
                                                                                // passed as the root RelativeLayout.
                                                                                binding = new FragmentConverterBinding(
                                                                                        (RelativeLayout) inflate,
                                                                                        add,
                                                                                        bottom_control,
                                                                                        cancel,
                                                                                        cancel_conversion,
                                                                                        convert,
                                                                                        converter_rv,
                                                                                        converting,
                                                                                        converting_file_name,
                                                                                        converting_progres,
                                                                                        converting_progress_bar,
                                                                                        converting_progress_layout,
                                                                                        count,
                                                                                        no_selected_image,
                                                                                        pdf_progress,
                                                                                        progress_bar,
                                                                                        rv_layout,
                                                                                        select
                                                                                );
                                                                                // The host from getActivity() must be both a
                                                                                // ViewModelStoreOwner and a MainActivity. Either cast throws
                                                                                // ClassCastException otherwise, and both run before
                                                                                // the null check below.
                                                                                viewModel =
                                                                                        (ImageListViewModel) new androidx.lifecycle.ViewModelProvider(
                                                                                                (ViewModelStoreOwner) getActivity()).get(ImageListViewModel.class);
                                                                                // The cast throws ClassCastException if the host is
                                                                                // not a MainActivity.
                                                                                filePicker =
                                                                                        ((MainActivity) getActivity()).filePicker;


                                                                                // Each button gets an ActionClickListener holding
                                                                                // this fragment and its own code: select 0, convert
                                                                                // 1, add 2, cancel 3, cancelConversion 4. The code
                                                                                // is the only thing that tells the five listeners
                                                                                // apart.
                                                                                binding.select
                                                                                        .setOnClickListener(
                                                                                                new ActionClickListener(

                                                                                                        this,0));


                                                                                // The observer is bound to getViewLifecycleOwner(),
                                                                                // which ties the subscription to this view's
                                                                                // lifecycle rather than to the fragment's, so a
                                                                                // recreated view does not stack observers from
                                                                                // earlier views.
                                                                                if (getActivity() != null) {

                                                                                    viewModel
                                                                                            .getConverterFiles()
                                                                                            .e(getViewLifecycleOwner(),
                                                                                                    new ImportCallbacks(
                                                                                                            this));
                                                                                }


                                                                                binding.convert
                                                                                        .setOnClickListener(
                                                                                                new ActionClickListener(
                                                                                                        this,1));


                                                                                binding.add
                                                                                        .setOnClickListener(
                                                                                                new ActionClickListener(
                                                                                                        this,2));

                                                                                binding.cancel
                                                                                        .setOnClickListener(
                                                                                                new ActionClickListener(
                                                                                                        this, 3));
                                                                                binding.cancelConversion
                                                                                        .setOnClickListener(
                                                                                                new ActionClickListener(
                                                                                                        this,4));


                                                                                // Pairs each receiver with onResume's filters.
                                                                                // finishedReceiver takes "finished_conversion",
                                                                                // convertingReceiver takes "converting", and
                                                                                // progressReceiver takes "converting_progress".
                                                                                MultiTypeAdapter callbacks = new MultiTypeAdapter(this, 8);
                                                                                // All three receivers are built with the same code 9
                                                                                // and differ only in their callbacks object. They
                                                                                // are built here but not registered; onResume, which
                                                                                // runs after onCreateView, registers them.
                                                                                finishedReceiver = new a0_2(callbacks,9);

                                                                                ImportCallbacks callbacks1 = new ImportCallbacks(this);
                                                                                convertingReceiver = new a0_2(callbacks1,9);

                                                                                ConversionProgressCallbacks callbacks2 = new ConversionProgressCallbacks(this);
                                                                                progressReceiver = new a0_2(callbacks2,9);


                                                                                // Returning here skips the throw below, which is
                                                                                // reached only when a lookup failed.
                                                                                return binding.rootView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its resource name, so the message names the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
