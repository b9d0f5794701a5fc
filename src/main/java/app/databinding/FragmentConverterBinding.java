/*
 * Gives the converter screen's code typed, direct references to its views, so each view is reached
 * through a field instead of a lookup by id. Every field is final and set once in the constructor,
 * so the set of views cannot change after the object exists. Nothing here inflates a layout or
 * finds a view: the caller resolves every view first and passes all of them in, in the
 * constructor's parameter order.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * View binding of fragment_converter: one field per bound view, named after its id.
 */
public final class FragmentConverterBinding {
    public final RelativeLayout rootView;
    public final ImageView add;
    public final RelativeLayout bottomControl;
    public final ImageView cancel;
    public final ImageView cancelConversion;
    public final TextView convert;
    public final RecyclerView converterRv;
    public final TextView converting;
    public final TextView convertingFileName;
    public final TextView convertingProgres;
    public final RoundedProgressBar convertingProgressBar;
    public final RelativeLayout convertingProgressLayout;
    public final TextView count;
    public final LinearLayout noSelectedImage;
    public final ProgressBar pdfProgress;
    public final ProgressBar progressBar;
    public final LinearLayout rvLayout;
    public final TextView select;

    /**
     * Only stores the references and checks no argument, so a null passed for a view stays null in
     * its field. Two views of the same type, such as the three RelativeLayouts or the two plain
     * ProgressBars, can also be passed in the wrong position without any error.
     */
    public FragmentConverterBinding(RelativeLayout rootView, ImageView add, RelativeLayout bottomControl, ImageView cancel,
                                    ImageView cancelConversion, TextView convert, RecyclerView converterRv, TextView converting,
                                    TextView convertingFileName, TextView convertingProgres, RoundedProgressBar convertingProgressBar,
                                    RelativeLayout convertingProgressLayout, TextView count, LinearLayout noSelectedImage,
                                    ProgressBar pdfProgress, ProgressBar progressBar, LinearLayout rvLayout, TextView select) {
        this.rootView = rootView;
        this.add = add;
        this.bottomControl = bottomControl;
        this.cancel = cancel;
        this.cancelConversion = cancelConversion;
        this.convert = convert;
        this.converterRv = converterRv;
        this.converting = converting;
        this.convertingFileName = convertingFileName;
        this.convertingProgres = convertingProgres;
        this.convertingProgressBar = convertingProgressBar;
        this.convertingProgressLayout = convertingProgressLayout;
        this.count = count;
        this.noSelectedImage = noSelectedImage;
        this.pdfProgress = pdfProgress;
        this.progressBar = progressBar;
        this.rvLayout = rvLayout;
        this.select = select;
    }
}
