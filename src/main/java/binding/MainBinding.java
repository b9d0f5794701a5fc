/*
 * Holds typed, final references to the main screen's views, all resolved before construction and
 * passed in together.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_main that the main screen uses.
 */
public final class MainBinding {
    public final RelativeLayout root;
    public final RelativeLayout adContainer;
    public final LinearLayout bottomControl;
    public final LinearLayout convertImage;
    public final LinearLayout deleteImage;
    public final LinearLayout openImage;
    public final LinearLayout shareImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Only stores the references and checks no argument, so a null stays null. The five
     * LinearLayouts can also be passed in the wrong order without any error.
     */
    public MainBinding(RelativeLayout root, RelativeLayout adContainer, LinearLayout bottomControl, LinearLayout convertImage, LinearLayout deleteImage, LinearLayout openImage, LinearLayout shareImage, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.bottomControl = bottomControl;
        this.convertImage = convertImage;
        this.deleteImage = deleteImage;
        this.openImage = openImage;
        this.shareImage = shareImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
