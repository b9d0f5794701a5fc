// Stand-in for an R8-merged Parcelable.Creator; kind 14 restores the slider's SliderSavedState.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.slider.SliderSavedState;

public final class ParcelableCreator implements Parcelable.Creator<SliderSavedState> {
    /**
     * kind is ignored; every creator here restores SliderSavedState.
     */
    public ParcelableCreator(int kind) {
    }

    @Override
    public SliderSavedState createFromParcel(Parcel source) {
        return new SliderSavedState(source);
    }

    @Override
    public SliderSavedState[] newArray(int size) {
        return new SliderSavedState[size];
    }
}
