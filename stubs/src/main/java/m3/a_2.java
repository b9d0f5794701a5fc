// Stand-in for Glide's BaseRequestOptions (shrunk to m3.a_2): cache strategy, downsampling, transformation and signature of a load.
package m3;

public abstract class a_2 {
    public y2.p_2 diskCacheStrategy = y2.p_2.a;
    public f3.n_2 downsampleStrategy = f3.n_2.b;
    public f3.i_2 transformation;
    public w2.i_2 signature;

    /** diskCacheStrategy */
    public a_2 d(y2.p_2 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** scaleOnlyTransform: downsampling plus the matching transformation. */
    public a_2 i(f3.n_2 strategy, f3.i_2 transformation, boolean required) {
        downsampleStrategy = strategy;
        this.transformation = transformation;
        return this;
    }

    /** signature */
    public a_2 l(w2.i_2 key) {
        signature = key;
        return this;
    }

    /** apply: copies the options set in other. */
    protected void copyFrom(a_2 other) {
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
