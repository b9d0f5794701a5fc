// Stand-in for Glide's RequestBuilder: one load of a model into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder extends BaseRequestOptions {
    public final Context context;
    final Glide glide;
    Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** A file path or Uri (String, Uri or File) or a drawable resource id (Integer). */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(BaseRequestOptions options) {
        copyFrom(options);
        return this;
    }

    /** Replaces any earlier load into the view; the image is decoded off the main thread. */
    public void into(ImageView view) {
        // There is no main-thread assertion here, unlike Glide's into, which throws when called
        // off the main thread.
        glide.load(this, view);
    }
}
