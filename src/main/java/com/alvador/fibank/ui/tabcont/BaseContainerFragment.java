/*
 * Hosts a stack of child fragments in one frame layout for a tab, with subclasses supplying only
 * the first fragment through getInitFragment. That first fragment is added once, on the first
 * onActivityCreated, and a flag in saved state stops it from being added again after recreation.
 * Later screens are pushed with replaceFragment and popped with popFragment, which
 * BaseTabhostFragment calls on back press.
 */
package com.alvador.fibank.ui.tabcont;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.util.logger.FibLog;

public abstract class BaseContainerFragment extends FibFragment {
    protected static final String LOG_TYPE = BaseContainerFragment.class.getSimpleName();
    private static final String VIEW_INIT_KEY = "init_key";

    /**
     * True once the initial child has been placed; restored from saved state so a recreated
     * container does not add a second initial fragment.
     */
    private boolean mIsViewInited;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Recreation path: the child fragment manager restores its own children, so only the flag
        // needs restoring.
        if (savedInstanceState != null) {
            mIsViewInited = savedInstanceState.getBoolean(VIEW_INIT_KEY);
        }

        // The initial fragment is never put on the back stack, so popFragment can never pop the
        // container empty.
        if (!mIsViewInited) {
            mIsViewInited = true;
            initView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag here is what lets onActivityCreated skip initView after recreation.
        outState.putBoolean(VIEW_INIT_KEY, mIsViewInited);
    }

    private void initView() {
        replaceFragment(getInitFragment(), false);
    }

    protected abstract Fragment getInitFragment();

    /**
     * Swaps the visible child; with addToBackStack true, the previous child comes back when
     * popFragment is called.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container_framelayout, fragment);
        transaction.commit();
        // Runs the commit at once, so getCurrentFragment returns the new child right after this
        // call.
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Returns true only when a back-stack entry existed and was popped, for example count 2 pops
     * one and returns true; count 0 returns false so the caller can handle back itself.
     */
    public boolean popFragment() {
        boolean isPop = false;
        FibLog.INSTANCE.i(LOG_TYPE, "pop fragment: " + getChildFragmentManager().getBackStackEntryCount());
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            isPop = true;
            getChildFragmentManager().popBackStack();
        }
        return isPop;
    }

    /**
     * Pops every back-stack entry, leaving the initial fragment that was added without one.
     */
    public void popBackStackInclusive() {
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns whichever child is currently in the frame layout, or null before the initial
     * fragment is placed.
     */
    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.container_framelayout);
    }
}
