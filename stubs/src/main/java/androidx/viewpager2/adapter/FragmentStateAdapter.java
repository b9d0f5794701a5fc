// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each pager page hosts one fragment; only the current page's fragment is resumed.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    private final AppCompatActivity host;
    /**
     * Fragments are keyed by position and never dropped, while the library keys them by item id
     * and removes those whose items leave the data set.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private ViewPager2 pager;
    private final ViewPager2.OnPageChangeCallback primaryUpdater = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            View container = pager.recyclerView.findViewByPosition(position);
            if (container != null) {
                place((FrameLayout) container, position);
            }
            updatePrimary();
        }
    };

    public FragmentStateAdapter(AppCompatActivity host) {
        this.host = host;
    }

    /** The fragment for a page; called once per position. */
    public abstract Fragment createFragment(int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            pager = (ViewPager2) parent;
            pager.mExternalPageChangeCallbacks.mCallbacks.add(primaryUpdater);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (pager != null) {
            pager.mExternalPageChangeCallbacks.mCallbacks.remove(primaryUpdater);
            pager = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new RecyclerView.ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        place((FrameLayout) holder.itemView, position);
        updatePrimary();
    }

    /**
     * Puts the page's fragment view in its container. As ViewPager2 lays out only the page in
     * view, a page's fragment is made when the page is first shown.
     */
    private void place(FrameLayout container, int position) {
        Fragment fragment = fragments.get(position);
        // A fragment is made only for the current page, while the library makes one for every
        // bound page, off-screen ones included.
        if (fragment == null && position != (pager == null ? 0 : pager.getCurrentItem())) {
            return;
        }
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        View view = fragment.getView();
        if (view == null && !host.isDestroyed()) {
            view = fragment.performCreate(host, container);
        }
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    /** Lets only the current page's fragment be resumed. */
    private void updatePrimary() {
        int current = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.valueAt(i);
            fragment.primary = fragments.keyAt(i) == current;
            if (fragment.primary) {
                fragment.performResume();
            } else {
                fragment.performPause();
            }
        }
    }
}
