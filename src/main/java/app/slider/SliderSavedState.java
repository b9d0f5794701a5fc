/*
 * Holds a slider's view state for Android save and restore. writeToParcel writes the superclass
 * state and then each field in a fixed order, and the Parcel constructor reads them back in that
 * same order; CREATOR builds instances from a parcel through ParcelableCreator. Both constructors
 * start with a visible thumb and track and an empty label.
 */
package app.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import util.Checks;

import parcel.ParcelableCreator;

public final class SliderSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SliderSavedState> CREATOR = new ParcelableCreator(14);
    public double startValue;
    public float progress;
    public int width;
    public int height;
    public long timestamp;
    public float minValue;
    public float maxValue;
    public float stepValue;
    public float offset;
    public boolean thumbVisible;
    public float threshold;
    public int color;
    public int mode;
    public boolean trackVisible;
    public float alpha;
    public String label;

    public SliderSavedState(Parcelable parcelable) {
        super(parcelable);
        this.thumbVisible = true;
        this.trackVisible = true;
        this.label = "";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Checks.checkParameter(out, "out");
        super.writeToParcel(out, i);
        // The write order must match the reads in the Parcel constructor field for field; adding,
        // removing or reordering one field shifts every later read.
        out.writeDouble(this.startValue);
        out.writeFloat(this.progress);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeLong(this.timestamp);
        out.writeFloat(this.minValue);
        out.writeFloat(this.maxValue);
        out.writeFloat(this.stepValue);
        out.writeFloat(this.offset);
        // Booleans are written as one byte, 1 for true and 0 for false.
        out.writeByte(this.thumbVisible ? (byte) 1 : (byte) 0);
        out.writeFloat(this.threshold);
        out.writeInt(this.color);
        out.writeInt(this.mode);
        out.writeByte(this.trackVisible ? (byte) 1 : (byte) 0);
        out.writeFloat(this.alpha);
        out.writeString(this.label);
    }

    public SliderSavedState(Parcel parcel) {
        super(parcel);
        this.thumbVisible = true;
        this.trackVisible = true;
        this.label = "";
        this.startValue = parcel.readDouble();
        this.progress = parcel.readFloat();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.timestamp = parcel.readLong();
        this.minValue = parcel.readFloat();
        this.maxValue = parcel.readFloat();
        this.stepValue = parcel.readFloat();
        this.offset = parcel.readFloat();
        boolean defaultTrue = true;
        this.thumbVisible = parcel.readByte() != 0;
        this.threshold = parcel.readFloat();
        this.color = parcel.readInt();
        this.mode = parcel.readInt();
        // Any nonzero byte reads back as true.
        this.trackVisible = parcel.readByte() == 0 ? false : defaultTrue;
        this.alpha = parcel.readFloat();
        // A null string from the parcel becomes the empty label, so label is not null after
        // restore.
        String readString = parcel.readString();
        this.label = readString == null ? "" : readString;
    }
}
