// Stand-in for ViewPager2's AccessibilityProvider base (the role of resolver.ImageResolver that PagerAccessibilityHelper extends).
package resolver;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ImageResolver {
    protected ImageResolver(ViewPager2 pager) {
    }
}
