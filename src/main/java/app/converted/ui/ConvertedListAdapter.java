/*
 * RecyclerView adapter serving two lists, chosen by viewType at construction. Type 0 shows
 * converted files with thumbnails, dates and a selection check mark; any other value shows the
 * converter queue with a remove button. Each bind reads its entry from items, fills the row, and
 * attaches click listeners that carry this adapter, the entry and the holder, so the listeners
 * reach host and activity through the adapter. host is assigned from outside and read only by
 * those listeners. setItems swaps the backing list without notifying observers, so callers refresh
 * the view themselves.
 */
package app.converted.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageListViewModel;
import app.picker.ConverterEntry;
import app.picker.ConvertedEntry;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;


public final class ConvertedListAdapter extends RecyclerView.Adapter {

	/**
	 * Fixed for the adapter's lifetime, this decides the layout, holder type and bind logic for
	 * every row.
	 */
	public final int viewType;
	/**
	 * Untyped: ActionClickListener casts it to ImportCallbacks when removing converter rows, and
	 * ConvertedItemClickListener casts it to MultiTypeAdapter when opening converted files.
	 */
	public Object host;
	public ArrayList items;
	public final Activity activity;

	public ConvertedListAdapter(AppCompatActivity context, ArrayList items, int viewType) {
		this.viewType = viewType;
		this.items = items;
		this.activity = context;
	}

	@Override
	public final int getItemCount() {
		switch(viewType) {
		case 0 : {
			// A null list counts as zero rows here; the other view type calls size() directly, so
			// it needs a non-null list.
			return items == null ? 0 : items.size();
		}
		default : {
			return items.size();
		}
			}
	}
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	switch(viewType) {
case 0 : {
		ConvertedViewHolder holderRef= (ConvertedViewHolder)holder;
		// The entry used for the thumbnail and the listeners is looked up by
		// holderRef.getAdapterPosition(); the text below is looked up by position.
		ConvertedEntry ent = (ConvertedEntry)items.get(holderRef.getAdapterPosition());

		// A failure while setting the texts is printed and skipped, so the thumbnail and listeners
		// below are still set up.
		try {

			holderRef.nameView.setText(((ConvertedEntry) items.get(position)).name);
			holderRef.dateView.setText(((ConvertedEntry) items.get(position)).date);
			holderRef.sizeView.setText(((ConvertedEntry) items.get(position)).size);


		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageView thumb = holderRef.thumbnail;
		// Clearing the image first keeps a recycled row from showing the previous entry's
		// thumbnail while the new one loads.
		thumb.setImageResource(0);

		// ================= LOAD THUMBNAIL =================

		if (!ent.isPdf) {

			// Non-PDF entries load the file at ent.uri through Glide with disk caching turned off.
			RequestManager requestManager = Glide.with(activity.getApplicationContext());
			((RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class,
					requestManager.context).load(ent.uri)
					.diskCacheStrategy(DiskCacheStrategy.NONE)).into(thumb);

			// Removes any tint left on a recycled row that last showed a PDF icon.
			thumb.clearColorFilter();

		} else {

			RequestManager requestManager = Glide.with(activity.getApplicationContext());
			// PDF rows show a bundled icon instead of rendering the file.
			Integer resourceId = R.drawable.ic_pdf_file;
			RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager,
					Drawable.class, requestManager.context);
			RequestBuilder loaded = request.load(resourceId);

			// cache key tied to the app version and the night mode
			Context context = request.context;
			String packageName = context.getPackageName();
			// One version key per package name is kept in Glide's shared map. It is built from
			// versionCode, or from a random UUID when the package info cannot be read.
			ConcurrentHashMap versionKeys = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
			Key versionKey = (Key) versionKeys.get(packageName);
			if (versionKey == null) {
				PackageInfo packageInfo;
				try {
					packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), Context.MODE_PRIVATE);
				} catch (PackageManager.NameNotFoundException e) {
					Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
					packageInfo = null;
				}
				String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
						: UUID.randomUUID().toString();
				ObjectKey newKey = new ObjectKey(version);
				// putIfAbsent returns a key another thread stored first, so concurrent binds end
				// up with the same key; null means the new key was the one stored.
				versionKey = (Key) versionKeys.putIfAbsent(packageName, newKey);
				if (versionKey == null) {
					versionKey = newKey;
				}
			}
			// Masking uiMode with 0x30 (UI_MODE_NIGHT_MASK) keeps only the night-mode bits, so
			// switching between light and dark gives the icon a different cache signature.
			int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
			AndroidResourceSignature signature = new AndroidResourceSignature(nightMode, versionKey);
			BaseRequestOptions options = loaded.apply(new RequestOptions().signature(signature));
			((RequestBuilder) options.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true)).into(thumb);

			// The PDF icon is tinted with purple_500 in MULTIPLY mode.
			thumb.setColorFilter(ContextCompat.getColor(activity, R.color.purple_500), PorterDuff.Mode.MULTIPLY);
		}

		// ================= SELECTION STATE =================

		ImageListViewModel.convertedSelection.setCallback(this);
		var selection = ImageListViewModel.convertedSelection;
		// VisibilityUpdater mode 0 both shows and hides the check mark, so a recycled row drops a
		// stale mark. The mark shows only when a selection is active and this URI is checked.
		VisibilityUpdater updater = new VisibilityUpdater(holderRef,0);
		if (selection.active) {
			if (selection.isChecked(String.valueOf(ent.uri))) {
				updater.onResult(true);
			} else {
				updater.onResult(false);
			}
		} else {
			updater.onResult(false);
		}

		// New listeners are attached on every bind so each holds the current entry and holder.
		holderRef.parentLayout.setOnClickListener(new ConvertedItemClickListener(this, ent, holderRef));
		holderRef.parentLayout.setOnLongClickListener(new ItemLongClickListener(this, ent,holderRef,0));
		return;
	}
	
		default : {
			RemoveViewHolder holderRef= (RemoveViewHolder)holder;
			// Converter rows show only size and name; a failure while setting either is printed
			// and skipped.
			ConverterEntry ent = (ConverterEntry)items.get(holderRef.getAdapterPosition());

			try {
				holderRef.sizeView.setText(((ConverterEntry) items.get(position)).size);
				holderRef.nameView.setText(((ConverterEntry) items.get(position)).name);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The remove icon uses ActionClickListener mode 0. A tap on the row uses
			// SimpleClickListener mode 0, which opens the entry's URI in MainActivity.
			holderRef.removeIcon.setOnClickListener(new ActionClickListener(this,ent,holderRef,0));

			holderRef.parentLayout.setOnClickListener(new SimpleClickListener(this,0,ent));		
			}
		}
    }
    @Override
	public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
	switch(viewType) {	
    case 0 : {
        // Each list inflates its own layout and wraps it in the matching holder type, which
        // onBindViewHolder casts back.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.converted_item_list, parent, false);
        return new ConvertedViewHolder(view);
    }
        default : {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.converter_item_list, parent, false);
			return new RemoveViewHolder(view);
        }
    }
}
/**
 * Replaces only the list reference. Both branches do the same thing, and no change notification is
 * sent.
 */
@SuppressWarnings("unchecked")
	public final void setItems(ArrayList items) {
    switch(viewType) {
    case 0 : {
    
        this.items = items;
        return;
    }
    default : {
    
        this.items = items;
        return;
    }
}
}
}
