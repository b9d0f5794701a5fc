// Stand-in for Glide's DownsampleStrategy: how far a large image is subsampled while decoding.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    /** The whole image fits the target, so it may be sampled down to the target size. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();

    private DownsampleStrategy() {
    }

    /**
     * Largest power-of-two sample size that keeps the decoded image at least as large as the
     * fitted size in the target (w x h).
     */
    public int sampleSize(int srcW, int srcH, int w, int h) {
        float fit = Math.min((float) w / srcW, (float) h / srcH);
        int sample = 1;
        while (fit > 0 && fit * sample * 2 <= 1f) {
            sample *= 2;
        }
        return sample;
    }
}
