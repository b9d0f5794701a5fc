// Stand-in for Glide's DownsampleStrategy (shrunk to f3.n_2): how far a large image is subsampled while decoding.
package f3;

public final class n_2 {
    /** FIT_CENTER: the whole image fits the target, so it may be sampled down to the target size. */
    public static final n_2 b = new n_2();

    private n_2() {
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
