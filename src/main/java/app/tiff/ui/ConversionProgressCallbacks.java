/*
 * Receives conversion progress intents and the convert dialog's format choice for a
 * ConverterFragment. Progress intents drive the percentage bar. A choice either starts conversion
 * of the view model's file list or opens a save dialog first.
 */
package app.tiff.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.cq0;

import app.convert.IntentCallback;
import app.dialogs.AppUtils;
import imageexport.SelectionListener;

import java.util.ArrayList;

public final class ConversionProgressCallbacks implements IntentCallback, SelectionListener {
    public final ConverterFragment fragment;

    public ConversionProgressCallbacks(ConverterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIntent(Intent intent) {
        if (intent == null) return;

        long total = intent.getLongExtra("total_size", -1L);
        long current = intent.getLongExtra("current_size", -1L);

        // A missing total_size extra leaves the default -1, so the intent is ignored.
        if (total == -1L) return;

        // Integer percentage, truncated: current 250 of total 1000 gives 25000 / 1000 = 25.
        long percent = (int) ((current * 100L) / total);

        ConverterFragment converter = this.fragment;

        converter.binding.convertingProgressBar.updateProgress(percent, false);
        // Shows the percentage bar in place of pdfProgress; ImportCallbacks.onIntent swaps them
        // back while batch mode is on.
        converter.binding.convertingProgressBar.setVisibility(View.VISIBLE);
        converter.binding.pdfProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onSelected(int id) {
        ConverterFragment converter = this.fragment;

        // Ids 0 to 3 start conversion at once with the file list; 4 opens a chooser first; any
        // other id does nothing.
        if (id == 0 || id == 1 || id == 3 || id == 2) {
            // The chosen id is passed through unchanged, together with the current converter file
            // list.
            ConverterFragment.startConversion(
                    converter,
                    id,
                    0,
                    "",
                    "",
                    (ArrayList) converter.viewModel.getConverterFiles().d()
            );
        }

        if (id == 4) {
            AppUtils.showSaveDialog(
                    converter.getActivity(),
                    true,
                    new cq0(this, id, 22)
            );
        }
    }
}
