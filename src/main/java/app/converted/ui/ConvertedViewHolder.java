/*
 * Holds the views of one converted-files row, each looked up once by id, and makes the thumbnail a
 * square one fifth of the screen width.
 */
package app.converted.ui;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DisplayUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ConvertedViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView nameView;
    public final TextView dateView;
    public final ImageView checkedIcon;
    public final RelativeLayout parentLayout;
    public final TextView sizeView;

    public ConvertedViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.pdf_image);
        nameView = itemView.findViewById(R.id.name);
        dateView = itemView.findViewById(R.id.date);
        checkedIcon = itemView.findViewById(R.id.checked);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        sizeView = itemView.findViewById(R.id.size);
        // For example, a 1080-pixel-wide screen gives a 216 by 216 thumbnail. Integer division
        // drops the remainder, so a 1082-pixel screen also gives 216.
        Point size = DisplayUtils.getScreenSize(itemView.getContext());

        ViewGroup.LayoutParams params = thumbnail.getLayoutParams();

        params.width = size.x / 5;
        params.height = size.x / 5;
    }
}
