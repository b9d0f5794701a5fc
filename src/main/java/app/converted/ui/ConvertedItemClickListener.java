/*
 * Handles a tap on a row of the converted-files list. While the shared converted selection is
 * active, the tap flips the row's checked state, keyed by its URI. Otherwise it opens the file
 * from the host's ConvertedFragment: in the PDF reader when the entry is a PDF, and in the TIFF
 * result screen otherwise.
 */
package app.converted.ui;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdToggleCallback;
import app.codec.MultiTypeAdapter;
import app.gallery.ImageListViewModel;
import app.picker.ConvertedEntry;
import app.tiff.ui.ConvertedFragment;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;
import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;

public final class ConvertedItemClickListener implements View.OnClickListener {

    public final ConvertedListAdapter adapter;
    public final ConvertedEntry item;
    public final ConvertedViewHolder holder;

    public ConvertedItemClickListener(ConvertedListAdapter adapter, ConvertedEntry item, ConvertedViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

	@Override
	public final void onClick(View view) {

        ConvertedEntry ent = this.item;

            // convertedSelection is static on ImageListViewModel, so every converted row reads and
            // changes the same selection state.
            boolean active = ImageListViewModel.convertedSelection.isActive();

            if (active) {
                boolean newState = !ImageListViewModel.convertedSelection.isChecked(ent.uri);
                // AdToggleCallback in mode 29 wraps this listener and receives the outcome of the
                // toggle.
                ImageListViewModel.convertedSelection.setSelected(ent.uri, ent, newState, new AdToggleCallback(this,29));
            } else {
                Object hostRef = adapter.host;
                // Without a host the tap does nothing. The host's target is cast to
                // ConvertedFragment, so it must be one.
                if ((MultiTypeAdapter) hostRef != null) {
                    MultiTypeAdapter host = (MultiTypeAdapter) hostRef;
                    holder.getAdapterPosition();
                    if (ent != null) {
                        Object target = host.target;
                        if (ent.isPdf) {
                            Fragment fragment = (ConvertedFragment) target;
                            Intent intent = new Intent(fragment.requireContext(), PDFReader.class);
                            // Both screens get the URI as a parcelable Uri under "file_uri" plus
                            // the entry's prefString. Only the PDF reader also gets "from_uri" set
                            // to true.
                            intent.putExtra("file_uri", Uri.parse(ent.uri));
                            intent.putExtra("pref_string", ent.prefString);
                            intent.putExtra("from_uri", true);
                            fragment.startActivity(intent);
                        } else {
                            Fragment fragment = (ConvertedFragment) target;
                            Intent intent = new Intent(fragment.requireContext(), ConvertedTIFFResult.class);
                            intent.putExtra("file_uri", Uri.parse(ent.uri));
                            intent.putExtra("pref_string", ent.prefString);
                            fragment.startActivity(intent);
                        }
                    }
                }
            }	

		}
}
