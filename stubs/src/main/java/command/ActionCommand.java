// Stand-in for the R8-merged AccessibilityViewCommand of ViewPager2's accessibility provider; kind 7 turns to the next page.
package command;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.pager.access.PagerAccessibilityHelper;

public final class ActionCommand implements AccessibilityViewCommand {
    private final PagerAccessibilityHelper helper;

    /**
     * kind is ignored, so every command pages forward, whereas ViewPager2's accessibility commands
     * also page back.
     */
    public ActionCommand(PagerAccessibilityHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public boolean perform(View view, Bundle arguments) {
        if (helper.viewPager.mUserInputEnabled) {
            helper.viewPager.setCurrentItemInternal(helper.viewPager.getCurrentItem() + 1, true);
        }
        return true;
    }
}
