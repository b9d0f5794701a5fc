/*
 * Holds the pager's saved state: the recycler view id, the current position and the adapter's own
 * state, written and read in one fixed order.
 */
package app.pager.access;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.i3_2;

public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new i3_2(6);
    public int position;
    public int recyclerViewId;
    public Parcelable adapterState;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Reads in the order writeToParcel writes: id, position, then adapter state. Changing one
        // side without the other mixes up the values.
        recyclerViewId = parcel.readInt();
        position = parcel.readInt();
        adapterState = parcel.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(recyclerViewId);
        dest.writeInt(position);
        dest.writeParcelable(adapterState, flags);
    }
}
