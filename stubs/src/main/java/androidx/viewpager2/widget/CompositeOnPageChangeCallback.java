// Stand-in for androidx.viewpager2.widget.CompositeOnPageChangeCallback: passes each page event to each of its callbacks.
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

public final class CompositeOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final List mCallbacks = new ArrayList();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The list is copied first, so callbacks may change it mid-dispatch; the library throws
        // IllegalStateException in that case.
        for (Object callback : new ArrayList<>(mCallbacks)) {
            ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (Object callback : new ArrayList<>(mCallbacks)) {
            ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (Object callback : new ArrayList<>(mCallbacks)) {
            ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(state);
        }
    }
}
