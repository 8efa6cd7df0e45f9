/*
 * Base for fragments that hold a custom tab host whose tabs are BaseContainerFragment instances.
 * Back presses go to the container of the current tab, which pops one of its own screens if it
 * can. The tabHost field is set by subclasses and cleared when the view is destroyed.
 */
package com.alvador.fibank.ui.tabcont;

import android.content.Context;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

public abstract class BaseTabhostFragment extends FibFragment implements BackPressedListener {
    /**
     * Child fragment id used to look up the active container; subclasses must give the tab content
     * this id.
     */
    protected static final int TABHOST_CONTAINER_ID = 1;
    protected FragmentTabHostCustom tabHost;

    protected float getScreenWidth() {
        // Width of the default display in pixels, returned as a float.
        return ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftKeyboard();
        // With tabHost cleared, onBackPressed returns false instead of touching a destroyed view.
        tabHost = null;
    }

    protected Fragment getCurrentFragment() {
        BaseContainerFragment containerFragment = (BaseContainerFragment) getChildFragmentManager().findFragmentById(TABHOST_CONTAINER_ID);
        return containerFragment.getCurrentFragment();
    }

    @Override
    public boolean onBackPressed() {
        if (tabHost == null) {
            return false;
        } else {
            String tabTag = tabHost.getCurrentTabTag();
            // Each tab's tag must equal the tag of its container fragment, or this lookup fails.
            BaseContainerFragment containerFragment = (BaseContainerFragment) getChildFragmentManager().findFragmentByTag(tabTag);
            return containerFragment.popFragment();
        }
    }
}
