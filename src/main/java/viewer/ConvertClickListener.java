/*
 * When convert is tapped, reads the checked radio button and turns it into a format index, closes
 * the dialog, and reports the index to the selection listener if one was given.
 */
package viewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import imageexport.SelectionListener;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * The convert dialog's convert button: maps the checked format to its index (jpeg 0, png 1, webp 2,
 * bmp 3, pdf 4, the order of TiffUtils.getExtensionForType), closes the dialog and hands the index
 * to the listener. With no format checked, jpeg is used, as it is the stored default.
 */
public final class ConvertClickListener implements View.OnClickListener {
    public final SelectionListener listener;
    public final RadioGroup formats;
    public final Dialog dialog;

    public ConvertClickListener(Context context, SelectionListener listener, RadioGroup formats, Dialog dialog) {
        this.listener = listener;
        this.formats = formats;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int checked = formats.getCheckedRadioButtonId();
        // For example, the bmp button checked gives 3; with nothing checked the id is -1, which
        // matches no button and falls through to 0.
        int index = checked == R.id.png ? 1
                : checked == R.id.webp ? 2
                : checked == R.id.bmp ? 3
                : checked == R.id.pdf ? 4 : 0;
        dialog.dismiss();
        // With a null listener the tap only closes the dialog.
        if (listener != null) {
            listener.onSelected(index);
        }
    }
}
