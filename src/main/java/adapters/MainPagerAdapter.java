/*
 * Supplies the main screen's ViewPager2 with its tab fragments and picks the page set by API
 * level. One SDK test chooses both the fragment for each position and the page count, so the two
 * stay in step. Each call builds a new fragment, and FragmentStateAdapter keeps and restores them.
 */
package adapters;

import androidx.fragment.app.Fragment;

import android.os.Build;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tiff.ui.ConvertedFragment;
import app.tiff.ui.ConverterFragment;
import app.tiff.ui.TiffFilesFragment;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Pages of the main screen. From API 29: 0 TIFF files, 1 Converter, 2 Converted. Below API 29,
 * where the TIFF list is not read from the media store: 0 Converted, 1 Converter.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (Build.VERSION.SDK_INT >= 29) {
            switch (position) {
                case 0:
                    return new TiffFilesFragment();
                case 1:
                    return new ConverterFragment();
                default:
                    return new ConvertedFragment();
            }
        }
        return position == 0 ? new ConvertedFragment() : new ConverterFragment();
    }

    @Override
    public int getItemCount() {
        // Must agree with createFragment: three positions from API 29, otherwise two.
        return Build.VERSION.SDK_INT >= 29 ? 3 : 2;
    }
}
