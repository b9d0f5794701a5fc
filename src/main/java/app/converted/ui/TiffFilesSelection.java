/*
 * Looks up the row's views once per inflation, so binding only sets text, image and visibility.
 * TiffFilesAdapter fills them and TiffSelectionCallback toggles the check mark.
 */
package app.converted.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the TIFF files list. It uses the converted_item_list layout: thumbnail, check mark, name,
 * date and size.
 */
public final class TiffFilesSelection extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView nameView;
    public final TextView dateView;
    public final ImageView checkedIcon;
    public final RelativeLayout parentLayout;
    public final TextView sizeView;

    public TiffFilesSelection(View itemView) {
        super(itemView);
        // The thumbnail slot keeps the pdf_image id from the shared layout. parentLayout is the
        // whole row and takes the click and long-click listeners.
        thumbnail = itemView.findViewById(R.id.pdf_image);
        nameView = itemView.findViewById(R.id.name);
        dateView = itemView.findViewById(R.id.date);
        checkedIcon = itemView.findViewById(R.id.checked);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        sizeView = itemView.findViewById(R.id.size);
    }
}
