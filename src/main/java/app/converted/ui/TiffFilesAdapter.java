/*
 * Binds each row from the items list and wires its clicks. Thumbnails are decoded through a single
 * ThumbnailQueue, which the adapter creates for the first row that has a file path. The check mark
 * follows ImageListViewModel.tiffSelection, which is static and shared with other screens, so a
 * reset there shows on the next bind.
 */
package app.converted.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.ThumbnailQueue;
import app.convert.SelectionState;
import app.gallery.ImageListViewModel;
import app.items.ThumbnailRequest;
import app.tiff.ui.FilesSearchListener;

import model.ImageItem;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.util.ArrayList;


/**
 * List of the device's TIFF files. Each bound row queues its thumbnail on one ThumbnailQueue,
 * which decodes the files one at a time.
 */
public final class TiffFilesAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public FilesSearchListener listener;
    public ThumbnailQueue thumbnails;

    public TiffFilesAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TiffFilesSelection holderRef = (TiffFilesSelection) holder;
        ImageItem item = (ImageItem) items.get(position);
        holderRef.nameView.setText(item.name);
        holderRef.dateView.setText(item.date);
        holderRef.sizeView.setText(item.size);

        // Cleared first so a recycled row does not show its previous thumbnail.
        holderRef.thumbnail.setImageResource(0);
        if (item.filePath != null) {
            if (thumbnails == null) {
                // The queue needs an Activity, so the row's context is unwrapped until one is
                // found.
                thumbnails = new ThumbnailQueue(activityOf(holderRef.itemView.getContext()));
            }
            thumbnails.queue.add(new ThumbnailRequest(item.filePath, holderRef.thumbnail));
            thumbnails.processNext();
        }

        SelectionState selection = ImageListViewModel.tiffSelection;
        // Mode 1 hides the mark as well as showing it, so a recycled row never keeps a stale
        // check. An inactive selection shows no mark.
        new TiffSelectionCallback(holderRef, 1).setChecked(selection.isActive() && selection.isChecked(item.uri));

        // Listeners are set on every bind, so they carry the item and holder that this row now
        // shows.
        holderRef.parentLayout.setOnClickListener(new ActionClickListener(this, item, holderRef, 1));
        holderRef.parentLayout.setOnLongClickListener(new ItemLongClickListener(this, item, holderRef, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.converted_item_list, parent, false);
        return new TiffFilesSelection(view);
    }

    public static Activity activityOf(Context context) {
        // Walks the chain of base contexts. If the chain ends at a null context the result is
        // null; any other context that is not an Activity makes the cast throw.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
