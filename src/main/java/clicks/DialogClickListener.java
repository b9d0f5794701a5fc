/*
 * Closes the PDF reader from the password dialog's cancel button. The click goes through the held
 * lm1 to its AdController, whose second field is the open PDFReader, and finishes that activity.
 */
package clicks;

import android.view.View;

import app.ads.AdController;

import com.google.android.gms.internal.ads.lm1;

import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;

/**
 * Cancel button of the PDF password dialog. It only holds the reader's controller (lm1.a, with the
 * PDFReader in second), so cancelling closes the reader, and the dialog with it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final lm1 owner;

    public DialogClickListener(lm1 owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The cast to AdController throws ClassCastException when the lm1 was built around any
        // other kind of target.
        PDFReader reader = (PDFReader) ((AdController) owner.a).second;
        reader.finish();
    }
}
