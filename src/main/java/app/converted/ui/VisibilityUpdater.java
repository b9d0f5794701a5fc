/*
 * Receives a boolean result and shows a converted row's check mark when it is true. Mode 0 also
 * hides the mark on false, which refreshes rows on bind. Any other mode leaves the mark unchanged
 * on false.
 */
package app.converted.ui;

import android.widget.ImageView;

import app.convert.BooleanCallback;

public final class VisibilityUpdater implements BooleanCallback {
    public final int mode;
    public final ConvertedViewHolder holder;

    public VisibilityUpdater(ConvertedViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

	@Override
    public final void onResult(boolean result) {
		switch(this.mode) {
	    case 0 : {
			ConvertedViewHolder holder = this.holder;
	        if (result) {
	            holder.checkedIcon.setVisibility(ImageView.VISIBLE);
	        } else {
	            holder.checkedIcon.setVisibility(ImageView.GONE);
	        	}
	    	  break;
		}
		default : {
			ConvertedViewHolder holder = this.holder;
	        if (result) {
	            holder.checkedIcon.setVisibility(ImageView.VISIBLE);
	        }
	        break;
	}
		}
		}
}
