/*
 * Formats a fraction as a whole percentage: it multiplies by 100 and rounds through
 * ShareUtils.round; with snapLow and snapHigh both false, every branch rounds the same way.
 */
package app.slider;

import share.ShareUtils;

public final class PercentFormatter implements FormatterApi {

    public final boolean snapLow = false;
    public final boolean snapHigh = false;

    @Override
    public final String format(float f) {
        float f2 = f * 100;
        int i;
        if (f2 <= 0.0f || f2 >= 1.0f) {
            i = (f2 > 99.0f && f2 < 100.0f) ? (snapHigh ? 99 : ShareUtils.round(f2)) : ShareUtils.round(f2);
        } else {
            i = snapLow ? 1 : ShareUtils.round(f2);
        }
        return i + "%";
    }
}
