/*
 * Handles a button of the converter's confirmation dialogs, with kind choosing the effect. Kind 0
 * empties the converter file list in the view model. Kind 1 raises the static
 * ConversionService.cancelled flag and relabels the progress text as canceling. Any other kind
 * only dismisses the dialog.
 */
package app.tiff.ui;

import android.content.DialogInterface;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

import java.util.ArrayList;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConverterFragment fragment;

    public DialogClickListener(ConverterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        ConverterFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                fragment.viewModel.postConverterFiles(new ArrayList());
                return;

            case 1:
                // Static, so the flag is shared across the process rather than held by this
                // fragment.
                ConversionService.cancelled = true;
                fragment.binding.converting.setText(
                        fragment.requireContext().getResources().getText(R.string.canceling)
                );
                return;

            default:
                dialog.dismiss();
        }
    }
}
