// Stand-in for Glide's RequestBuilder (shrunk to com.bumptech.glide.o_2): one load of a model into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class o_2 extends m3.a_2 {
    public final Context A;
    final b_2 glide;
    Object model;

    public o_2(b_2 glide, q_2 requestManager, Class resourceClass, Context context) {
        this.glide = glide;
        this.A = context;
    }

    /** load: a file path or Uri (String, Uri or File) or a drawable resource id (Integer). */
    public o_2 x(Object model) {
        this.model = model;
        return this;
    }

    /** apply */
    public o_2 s(m3.a_2 options) {
        copyFrom(options);
        return this;
    }

    /** into: replaces any earlier load into the view; the image is decoded off the main thread. */
    public void v(ImageView view) {
        glide.load(this, view);
    }
}
