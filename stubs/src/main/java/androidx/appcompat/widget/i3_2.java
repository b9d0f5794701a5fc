// Stand-in for an R8-merged Parcelable.ClassLoaderCreator; kind 6 creates ViewPager2's PagerSavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.access.PagerSavedState;

public final class i3_2 implements Parcelable.ClassLoaderCreator<PagerSavedState> {
    /**
     * Ignores kind: every instance creates PagerSavedState, whichever kind is passed.
     */
    public i3_2(int kind) {
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new PagerSavedState(source, loader);
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source) {
        return new PagerSavedState(source, null);
    }

    @Override
    public PagerSavedState[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
