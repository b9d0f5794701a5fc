/*
 * Holds the multi-select state for one list and switches the main screen between its normal layout
 * and its selection layout. Entries are keyed by a string, which isChecked treats as a URI. Mode 0
 * stores ConvertRequest values through setSelected, other modes store SelectionEntry values
 * through setSelectedEntry, and getSelectedItems unwraps either kind. lockSelectionUi sets active,
 * swaps the bottom controls and freezes paging and the other tabs. reset clears the map, restores
 * the header, title and tabs, and refreshes the adapter given to setCallback. The caller must set
 * host, owner and activity to objects of the types each method casts them to.
 */
package app.convert;

import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.converted.ui.CheckListener;
import app.handlers.CallbackAdapter;
import app.handlers.MainActivityCallbacks;
import app.handlers.QueryListener;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.ConvertedEntry;
import model.ImageItem;

/* SELECTION STATE */

public final class SelectionState {

    /**
     * True between lockSelectionUi and reset; nothing else here changes it, so adding or removing
     * entries never turns selection mode on or off.
     */
    public boolean active;
    // Mode 0 keeps ConvertRequest entries, every other mode keeps SelectionEntry entries.
    public final HashMap entries;
    /**
     * Receives selection-change notices. setSelected casts it to MainActivityCallbacks and
     * setSelectedEntry casts it to QueryListener, so it must be of the type the method in use
     * expects. Null skips the notice.
     */
    public Object host;
    /**
     * Read only by lockSelectionUi, which casts it to CallbackAdapter in mode 0 and to
     * MainActivityCallbacks otherwise. When it is null the views are left alone, but active is
     * still set.
     */
    public Object owner;
    /**
     * Chooses the entry type and the UI variant, and is fixed by the constructor. Only 0 is
     * handled specially; every other value takes the default branches.
     */
    public final int mode;
    /**
     * Adapter that reset asks to rebind its rows, so row checkmarks drawn from isChecked are
     * cleared. It is set through setCallback and may be null.
     */
    public RecyclerView.Adapter cancelCallback;
    /**
     * Read only by reset, which casts it to MainActivityCallbacks to reach the MainActivity whose
     * views it restores.
     */
    public Object activity;

  /**
   * Both branches start inactive with an empty map. Type arguments are erased at run time, so the
   * value type is kept only by using setSelected in mode 0 and setSelectedEntry otherwise. A
   * mismatched value makes the casts in isChecked and getSelectedItems throw ClassCastException.
   */
  public SelectionState(int i_mode) {

      mode=i_mode;

     switch (mode)
     {

         case 0:

             active = false;
             entries = new HashMap<String, ConvertRequest>();
             break;

         default:
             active = false;
             entries = new HashMap<String, SelectionEntry>();
             break;

     }

  }

    /**
     * Check if a specific URI is selected
     */
    public boolean isChecked(String uri) {

        // A key counts as checked only when it maps to an entry whose flag is true; an absent key
        // gives false. Both setters store an entry only when that flag is true and remove the key
        // otherwise, so presence in the map decides the answer.
        switch (mode)
        {

            case 0:

                return entries != null && entries.size() != 0 && entries.get(uri) != null && ((ConvertRequest) entries.get(uri)).batch;

            default:
                return entries != null && entries.size() != 0 && entries.get(uri) != null && ((SelectionEntry) entries.get(uri)).selected;
        }


    }

    /**
     * Clear all selected entries and reset UI state.
     */

    public void reset() {

        // Both modes run the same steps: empty the map, leave selection mode, undo what
        // lockSelectionUi changed on screen, then refresh the adapter. The map is cleared before
        // the refresh, so rebound rows find no checked keys.
        switch (mode)
        {

            case 0:
                if (entries != null) {
                    entries.clear();
                }
                active = false;

                // Restore the main screen header, title and tabs

                MainActivityCallbacks hu = (MainActivityCallbacks) this.activity;

                // With no activity set, only the map, the flag and the adapter are reset; the
                // views stay as they are.
                if (hu != null) {

                    MainActivity main = hu.mainActivity;

                    ((LinearLayout) main.binding.openImage).setVisibility(LinearLayout.VISIBLE);
                    ((LinearLayout) main.binding.bottomControl).setVisibility(LinearLayout.GONE);
                    if (main.getSupportActionBar() != null) {
                        ActionBar actionBar = main.getSupportActionBar();
                        String title = main.appContext.getString(R.string.app_name);
                        // The title is written straight into the ToolbarWidgetWrapper fields;
                        // mTitle is also what the wrapper holds if the title is shown later.
                        ToolbarWidgetWrapper toolbarWrapper = actionBar.decorToolbar;
                        toolbarWrapper.mTitleSet = true;
                        toolbarWrapper.mTitle = title;
                        // The title is stored in mTitle in every case. It is only pushed to the
                        // Toolbar view, and set as the pane title, when DISPLAY_SHOW_TITLE is set.
                        if ((ActionBar.DISPLAY_SHOW_TITLE & toolbarWrapper.mDisplayOpts) != 0) {
                            Toolbar toolbar = toolbarWrapper.mToolbar;
                            toolbar.setTitle(title);
                            // mTitleSet was set to true a few lines above, so this check always
                            // passes here.
                            if (toolbarWrapper.mTitleSet) {
                                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                            }
                        }
                    }

                    // Asks the framework to recreate the options menu, now that selection mode has
                    // ended.
                    main.invalidateOptionsMenu();

                    // The code expects tabs 0 to 2 from API 29 and tabs 0 and 1 below it. getTabAt
                    // returns null for a missing index, so the TabLayout must hold at least that
                    // many tabs.
                    if (Build.VERSION.SDK_INT >= 29) {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {


                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(true);

                            // Re-enables every tab except the current page. Example on API 29:
                            // current item 2 makes tabs 0 and 1 clickable again. lockSelectionUi
                            // disabled the same pair, and with swiping and the other tabs switched
                            // off the page cannot change by touch in between, so the pairs match.
                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(true);
                            } else if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 2) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);
                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(true);
                            }
                        }

                    } else {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {
                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(true);

                            // Below API 29 only tabs 0 and 1 are touched: from page 0 tab 1 is
                            // re-enabled, and from any other page both are.
                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);

                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);
                            }
                        }
                    }

                }

                // Rebinds the list so rows drop their checked look. notifyDataSetChanged throws
                // IllegalStateException while the RecyclerView is computing a layout or scrolling,
                // and the catch logs that so reset still completes.
                if (cancelCallback != null) {

                    try {
                        cancelCallback.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            // Same steps as mode 0; the modes differ only in the entry type the cleared map held.
            default:
                if (entries != null) {
                    entries.clear();
                }
                active = false;

                // Restore the main screen header, title and tabs

                MainActivityCallbacks hub = (MainActivityCallbacks) this.activity;

                if (hub != null) {

                    MainActivity main = hub.mainActivity;

                    ((LinearLayout) main.binding.openImage).setVisibility(LinearLayout.VISIBLE);
                    ((LinearLayout) main.binding.bottomControl).setVisibility(LinearLayout.GONE);
                    if (main.getSupportActionBar() != null) {
                        ActionBar actionBar = main.getSupportActionBar();
                        String title = main.appContext.getString(R.string.app_name);
                        ToolbarWidgetWrapper toolbarWrapper = actionBar.decorToolbar;
                        toolbarWrapper.mTitleSet = true;
                        toolbarWrapper.mTitle = title;
                        if ((ActionBar.DISPLAY_SHOW_TITLE & toolbarWrapper.mDisplayOpts) != 0) {
                            Toolbar toolbar = toolbarWrapper.mToolbar;
                            toolbar.setTitle(title);
                            if (toolbarWrapper.mTitleSet) {
                                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                            }
                        }
                    }

                    main.invalidateOptionsMenu();

                    // Same tab rule as mode 0: re-enable every tab except the current one.
                    if (Build.VERSION.SDK_INT >= 29) {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {


                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(true);

                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(true);
                            } else if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 2) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);
                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(true);
                            }
                        }

                    } else {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {
                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(true);

                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);

                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(true);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(true);
                            }
                        }
                    }

                }

                if (cancelCallback != null) {

                    try {
                        cancelCallback.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

        }

    }

    /**
     * Check if selection mode is active
     */

    public boolean isActive() {

        // Both modes report the flag unchanged.
        switch (mode)
        {

            case 0:

                return active;

            default:

                return active;

        }


    }


    /**
     * Get all selected items as a new list.
     */

    public ArrayList getSelectedItems() {

        // Builds a fresh list on each call. Its order is HashMap iteration order, not the order in
        // which items were selected. Mode 0 yields ConvertedEntry values and other modes yield
        // ImageItem values.
        switch (mode)
        {

            case 0:

                // Collects the source of each ConvertRequest. An empty map gives an empty list,
                // never null.
                ArrayList<ConvertedEntry> imageSources = new ArrayList<>();

                if (entries != null) {

                    Iterator<ConvertRequest> it = entries.values().iterator();
                    while (it.hasNext()) {
                        ConvertRequest te = it.next();
                        imageSources.add(te.source);
                    }

                }

                return imageSources;

            default:

                ArrayList<ImageItem> list = new ArrayList<>();

                if (entries != null) {

                    // Unwraps each SelectionEntry to its ImageItem, keeping only items and
                    // dropping the flags.
                    Iterator<SelectionEntry> it = entries.values().iterator();
                    while (it.hasNext()) {
                        SelectionEntry te = it.next();
                        list.add(te.item);
                    }

                }

                return list;

        }


    }


    /**
     * Get selected count.
     */

    public int getSelectedCount() {

        // Deselecting removes the key instead of storing a false flag, so the map size equals the
        // number of selected items.
        switch (mode)
        {

            case 0:

                return entries != null ? entries.size() : 0;

            default:
                return entries != null ? entries.size() : 0;


        }

    }

    /**
     * Keeps the adapter that reset will refresh; passing null turns that refresh off.
     */
    public void setCallback(RecyclerView.Adapter callback) {

        switch (mode)
        {

            case 0:

               cancelCallback =callback;
               break;

            default:

            cancelCallback =callback;
            break;


        }

    }

    /**
     * Switch the UI to selection mode
     */
    public void lockSelectionUi() {

        // active is set before the owner check, so selection mode starts even when no owner is set
        // and no views change.
        switch (mode)
        {
            case 0:

                active = true;

                CallbackAdapter hun = (CallbackAdapter) this.owner;

                if (hun != null) {

                    // Mode 0 reaches the activity through CallbackAdapter.target, which must be a
                    // MainActivity, and shows the delete control while hiding convert.
                    MainActivity main = (MainActivity) hun.target;

                    ((LinearLayout) main.binding.openImage).setVisibility(LinearLayout.GONE);
                    ((LinearLayout) main.binding.bottomControl).setVisibility(LinearLayout.VISIBLE);
                    ((LinearLayout) main.binding.deleteImage).setVisibility(LinearLayout.VISIBLE);

                    ((LinearLayout) main.binding.convertImage).setVisibility(LinearLayout.GONE);

                    // Swiping is switched off and every tab except the current one is made
                    // unclickable, which freezes the page until reset re-enables the same tabs.
                    // For example, on API 29 from page 0, tabs 1 and 2 are disabled.
                    if (Build.VERSION.SDK_INT >= 29) {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {

                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(false);

                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(false);
                            } else if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 2) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);
                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(false);
                            }
                        }

                    } else {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {

                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(false);

                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);

                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);
                            }
                        }


                    }

                }

                break;

            default:

                active = true;

                MainActivityCallbacks hub = (MainActivityCallbacks) this.owner;

                if (hub != null) {

                    // Other modes reach the activity through MainActivityCallbacks.mainActivity
                    // and do the reverse of mode 0: convert is shown and delete is hidden.
                    MainActivity main = hub.mainActivity;

                    ((LinearLayout) main.binding.openImage).setVisibility(LinearLayout.GONE);
                    ((LinearLayout) main.binding.bottomControl).setVisibility(LinearLayout.VISIBLE);
                    ((LinearLayout) main.binding.deleteImage).setVisibility(LinearLayout.GONE);

                    ((LinearLayout) main.binding.convertImage).setVisibility(LinearLayout.VISIBLE);

                    if (Build.VERSION.SDK_INT >= 29) {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {

                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(false);

                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(false);
                            } else if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 2) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);
                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(2).view.setClickable(false);
                            }
                        }

                    } else {

                        if (main.binding.viewPager != null && main.binding.tabLayout != null) {

                            ((ViewPager2) main.binding.viewPager).setUserInputEnabled(false);

                            if (((ViewPager2) main.binding.viewPager).getCurrentItem() == 0) {
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);

                            } else {
                                ((TabLayout) main.binding.tabLayout).getTabAt(0).view.setClickable(false);
                                ((TabLayout) main.binding.tabLayout).getTabAt(1).view.setClickable(false);
                            }
                        }


                    }

                }

                break;
        }


    }

    /**
     * Update selection entry and report to the provided callback.
     */

    public void setSelected(String s, ConvertedEntry sourceArg, boolean batch, BooleanCallback setRowSelected) {

        // batch false deselects. The key is removed, which does nothing if it was absent, yet the
        // row callback and the badge update still run. setRowSelected is called without a null
        // check, so it must be non-null.
        if (!batch) {

            entries.remove(s);
            setRowSelected.onResult(false);
            MainActivityCallbacks hu = (MainActivityCallbacks) this.host;
            if (hu != null) {
                hu.updateBadgeCount();
            }

        } else {
            // Replaces any earlier entry under the same key, so selecting a row twice keeps one
            // entry and the count does not grow.
            entries.put(s, new ConvertRequest(sourceArg, batch));
            setRowSelected.onResult(true);
            MainActivityCallbacks hu = (MainActivityCallbacks) this.host;
            if (hu != null) {
                hu.updateBadgeCount();
            }

        }

    }

    /**
     * Counterpart of setSelected for non-zero modes. b false removes the key and b true stores a
     * SelectionEntry. checkListener may be null here, and host is told through QueryListener after
     * the map has changed.
     */
    public void setSelectedEntry(String s, ImageItem item, boolean b, CheckListener checkListener) {

        if (!b) {

            entries.remove(s);

                if (checkListener != null) {
                    checkListener.setChecked(false);
                }


            QueryListener qu = (QueryListener) this.host;
            if (qu != null) {
                qu.onSelectionChanged();
            }

        } else {

            // Same-key puts replace the previous entry, so reselecting never adds a duplicate.
            entries.put(s, new SelectionEntry(item, b));

                if (checkListener != null) {
                    checkListener.setChecked(true);
                }


            QueryListener queryListener = (QueryListener) this.host;
            if (queryListener != null) {
                queryListener.onSelectionChanged();
            }

        }

    }
}
