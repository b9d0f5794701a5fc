// Stand-in for Glide's BaseRequestOptions: cache strategy, downsampling, transformation and signature of a load.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public abstract class BaseRequestOptions {
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
    public DownsampleStrategy downsampleStrategy = DownsampleStrategy.FIT_CENTER;
    public FitCenter transformation;
    public Key signature;

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** Downsampling plus the matching transformation. */
    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, FitCenter transformation, boolean required) {
        downsampleStrategy = strategy;
        this.transformation = transformation;
        return this;
    }

    public BaseRequestOptions signature(Key key) {
        signature = key;
        return this;
    }

    /** Copies the options set in other. */
    protected void copyFrom(BaseRequestOptions other) {
        // These two are copied even when other never set them, so applying options resets them to
        // ALL and FIT_CENTER; Glide copies only the fields set in other.
        diskCacheStrategy = other.diskCacheStrategy;
        downsampleStrategy = other.downsampleStrategy;
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        if (other.signature != null) {
            signature = other.signature;
        }
    }
}
