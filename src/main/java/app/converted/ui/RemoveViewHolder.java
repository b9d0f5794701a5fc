/*
 * Holds the views of one converter-queue row: its name, its size, the icon that removes it and the
 * clickable row layout, each found once by id.
 */
package app.converted.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoveViewHolder extends RecyclerView.ViewHolder {
    public final ImageView removeIcon;
    public final TextView sizeView;
    public final TextView nameView;
    public final RelativeLayout parentLayout;

    public RemoveViewHolder(View itemView) {
        super(itemView);
        removeIcon = itemView.findViewById(R.id.remove);
        sizeView = itemView.findViewById(R.id.size);
        nameView = itemView.findViewById(R.id.name);
        parentLayout = itemView.findViewById(R.id.parent_layout);
    }
}
