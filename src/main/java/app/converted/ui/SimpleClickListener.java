/*
 * Handles clicks for three unrelated cases, chosen by the mode given at construction; owner and
 * item are cast to the types that mode expects. Mode 0 opens a converter entry's URI through
 * MainActivity. Mode 1 opens the image viewer at the tapped thumbnail. Any other mode shows or
 * hides a password field as its check box changes.
 */
package app.converted.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.codec.MultiTypeAdapter;
import imagetools.PickerState;
import app.picker.ConverterEntry;
import images.ResultsAdapter;
import model.PickerCallback;

import zalbezo.tiff.image.file.viewer.jpg.converter.ActivityTiffImages;
import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

public final class SimpleClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object item;

    public SimpleClickListener(Object owner, int mode, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

	@Override
	public final void onClick(View view) {
		switch(mode) { 
        	case 1: {

        ResultsAdapter imageViewerAdapter = (ResultsAdapter)owner;
        ImageThumbHolder holderRef = (ImageThumbHolder)item;

            MultiTypeAdapter address = imageViewerAdapter.listener;

        if (address != null) {

            // Only the entry is checked for null; the position is taken from the holder at click
            // time.
            PickerCallback value = (PickerCallback) imageViewerAdapter.items.get(holderRef.getAdapterPosition());

            int position = holderRef.getAdapterPosition();

            if (value != null) {

                // Hands the shared PickerState singleton the activity's full tiffImages list and
                // the tapped position as startPage, then starts ImageViewerActivity with an intent
                // that carries no extras.
                PickerState.getInstance().items = ((ActivityTiffImages) address.target).tiffImages;
                PickerState.getInstance().getClass();
                PickerState.getInstance().startPage = position;

                Intent intent3 = new Intent(((ActivityTiffImages)address.target).context, ImageViewerActivity.class);
                ((ActivityTiffImages)address.target).context.startActivity(intent3);
                }
            }
            break;
        }
        	// Although written before case 0, default runs only for modes other than 0 and 1, and
        	// its break keeps it from falling into case 0.
        	default: {

        CheckBox passwordCheckBox = (CheckBox)owner;
        EditText pass = (EditText)item; 
        if (passwordCheckBox.isChecked()) {
            pass.setVisibility(EditText.VISIBLE);
            pass.requestFocus();
            } else {
            pass.setVisibility(EditText.GONE);
            // Hiding the field also clears it, so a password typed before unticking the box is not
            // kept.
            pass.setText("");
            }
            break;

        	}
        case 0 : {

        ConvertedListAdapter convertedListAdapter = (ConvertedListAdapter)owner;
        ConverterEntry ent = (ConverterEntry)item; 

        Activity activity = convertedListAdapter.activity;
        // Only a MainActivity host opens the file; in any other activity the tap does nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openFile(false, Uri.parse(ent.uri));
            }

    	}
    } 
}
}
