/*
 * Carries a ConverterFragment through the TIFF import flow. onFilesSelected keeps the picked URIs
 * that name existing .tif or .tiff documents and runs a TaskRunnable for them on BackgroundRunner,
 * passing a fresh ImportCallbacks for the same fragment. c then fills the file list and switches
 * between the empty and list layouts, and onDone hides the spinner. onToggle opens the convert
 * dialog and records the notification step, and onIntent shows the per-file conversion message.
 */
package app.tiff.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.MultiTypeAdapter;
import app.convert.BackgroundRunner;
import app.convert.DoneCallback;
import app.convert.IntentCallback;
import app.convert.ToggleCallback;
import app.convert.TiffConversionJob;
import app.converted.ui.ConvertedListAdapter;
import app.dialogs.AppUtils;
import app.tasks.TaskRunnable;
import app.tasks.PrefsUtils;
import imagetools.ImageUtils;

import androidx.appcompat.app.AppCompatActivity;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.documentfile.provider.DocumentFile;

import picker.PickCallback;

import java.util.ArrayList;

public final class ImportCallbacks implements DoneCallback, Observer, IntentCallback, ToggleCallback, PickCallback {
    public final ConverterFragment fragment;

    public ImportCallbacks(ConverterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilesSelected(ArrayList paths) {
        ConverterFragment converter = this.fragment;
        // The spinner stays up while the background task runs; it is hidden below when nothing
        // qualifies, or later by onDone.
        converter.binding.progressBar.setVisibility(View.VISIBLE);

        ArrayList validTiffPaths = new ArrayList();

        for (Object pathObj : paths) {
            String path = (String) pathObj;

            if (path.isEmpty()) continue;
            // Once the fragment has no context, for example after detach, the method returns
            // without importing anything.
            if (converter.getContext() == null) return;

            DocumentFile metadata =
                    DocumentFile.fromSingleUri(converter.getContext(), Uri.parse(path));

            if (!metadata.exists()) continue;

            String fileName = metadata.getName();
            if (fileName == null) continue;

            String extension = ImageUtils.getExtension(fileName);

            // Matches in any letter case, so a name ending in .TIF is kept and one ending in .png
            // is dropped.
            if (extension.equalsIgnoreCase(".tiff") || extension.equalsIgnoreCase(".tif")) {
                validTiffPaths.add(path);
            }
        }

        // No TIFF survived the filter: show an alert with an empty title and hide the spinner
        // here, because no task will run to do it.
        if (validTiffPaths.size() < 1) {
            Context context = converter.getContext();
            String msg = converter.getString(R.string.select_a_TIFF_file);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("");
            builder.setMessage(msg);
            builder.show();

            converter.binding.progressBar.setVisibility(View.GONE);
        } else {
            BackgroundRunner.execute(
                    new TaskRunnable(converter, validTiffPaths, 29),
                    new ImportCallbacks(converter)
            );
        }
    }

    @Override
    public void c(Object obj) {
        ArrayList tasks = (ArrayList) obj;

        // A null result leaves the list and the layouts unchanged.
        if (tasks == null) return;

        ConverterFragment converter = this.fragment;

        // Later imports reuse the adapter. The first import creates it, links it to the fragment's
        // conversionObserver and attaches it with a LinearLayoutManager.
        if (converter.adapter != null) {
            converter.adapter.setItems(tasks);
            converter.adapter.notifyDataSetChanged();
        } else {
            AppCompatActivity context = converter.getActivity();

            converter.adapter = new ConvertedListAdapter(context, tasks, 1);
            converter.adapter.host = converter.conversionObserver;

            RecyclerView fileList = converter.binding.converterRv;
            converter.getActivity();
            fileList.setLayoutManager(new LinearLayoutManager(1));

            converter.binding.converterRv.setAdapter(converter.adapter);
        }

        // Zero files shows the empty placeholder and the select button. Otherwise the list and
        // bottom controls show, and count gives the size, for example "3" for three files.
        if (tasks.size() < 1) {
            converter.binding.noSelectedImage.setVisibility(View.VISIBLE);
            converter.binding.select.setVisibility(View.VISIBLE);

            converter.binding.rvLayout.setVisibility(View.GONE);
            converter.binding.bottomControl.setVisibility(View.GONE);
        } else {
            converter.binding.noSelectedImage.setVisibility(View.GONE);
            converter.binding.select.setVisibility(View.GONE);

            converter.binding.rvLayout.setVisibility(View.VISIBLE);
            converter.binding.bottomControl.setVisibility(View.VISIBLE);

            converter.binding.count.setText(String.valueOf(tasks.size()));
        }
    }

    @Override
    public void onToggle(boolean enabled) {
        ConverterFragment converter = this.fragment;

        AppUtils.showConvertDialog(
                converter.getContext(),
                converter.filePicker,
                new MultiTypeAdapter(this, 9)
        );

        // Stored after the dialog opens; ActionClickListener kind 1 reads this key to skip the
        // permission step next time.
        PrefsUtils.putBoolean(
                converter.getActivity(),
                "notification_permission_shown",
                true
        );
    }

    @Override
    public void onDone() {
        ConverterFragment converter = this.fragment;

        // Background work may finish after the fragment detaches, so the view is only touched
        // while isAttached is true.
        if (converter.isAttached) {
            converter.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        if (intent == null) return;

        String text = intent.getStringExtra("converting_message");
        String filePath = intent.getStringExtra("TIFF_CONV_");

        ConverterFragment converter = this.fragment;

        if (text != null) {
            converter.binding.select.setVisibility(View.GONE);
            converter.binding.noSelectedImage.setVisibility(View.GONE);

            converter.binding.convertingProgressLayout.setVisibility(View.VISIBLE);

            converter.binding.convertingProgres.setText(text);
            // A missing TIFF_CONV_ extra leaves filePath null, which TextView shows as empty text.
            converter.binding.convertingFileName.setText(filePath);
        }

        // In batch mode the pdfProgress indicator replaces the percentage bar, the reverse of what
        // ConversionProgressCallbacks.onIntent does.
        if (TiffConversionJob.batchMode) {
            converter.binding.pdfProgress.setVisibility(View.VISIBLE);
            converter.binding.convertingProgressBar.setVisibility(View.GONE);
        }
    }
}
