// Stand-in for Glide's DiskCacheStrategy (shrunk to y2.p_2): the stand-in keeps no disk cache, so a strategy is only recorded.
package y2;

public final class p_2 {
    /** ALL: cache source data and decoded results. */
    public static final p_2 a = new p_2();
    /** NONE: cache nothing, so a changed file is always reloaded. */
    public static final p_2 b = new p_2();

    private p_2() {
    }
}
