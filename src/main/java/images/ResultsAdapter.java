/*
 * RecyclerView adapter over a list of decoded pages. The item count follows items, and each bound
 * row shows the page bitmap and its 1-based number. Every row gets a fresh click listener tied to
 * its holder, so a tap is handled through the holder now showing that page.
 */
package images;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.codec.MultiTypeAdapter;
import app.converted.ui.ImageThumbHolder;
import app.converted.ui.SimpleClickListener;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.util.ArrayList;

import model.PickerCallback;


/**
 * Page grid of ActivityTiffImages. A tap goes to SimpleClickListener mode 1, which reads listener.
 */
public final class ResultsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList items;
    public boolean loaded;
    public MultiTypeAdapter listener;

    public ResultsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageThumbHolder holderRef = (ImageThumbHolder) holder;
        PickerCallback page = (PickerCallback) items.get(position);
        // A null page leaves whatever bitmap the recycled holder showed before, although the label
        // is still updated.
        if (page != null) {
            holderRef.thumbView.setImageBitmap(page.bitmap);
        }
        // Pages are numbered from 1 for the reader.
        holderRef.pageLabel.setText(String.valueOf(position + 1));
        // The listener is replaced at every bind because holders are reused for other positions.
        holderRef.itemView.setOnClickListener(new SimpleClickListener(this, 1, holderRef));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.tiff_page_item, parent, false);
        return new ImageThumbHolder(view);
    }
}
