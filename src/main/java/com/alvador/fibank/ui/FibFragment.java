/*
 * Base fragment that ties each screen to its host activity and to the shared RequestManager.
 * onCreate casts the host to SwitchContentListener and BaseActivity and registers the fragment as
 * the activity's connectivity listener, so the host must implement both. onStart puts the values
 * of the overridable getTitle and getSubtitle on the action bar and hides the menu. The request
 * manager gets a start signal from onCreate, onActivityCreated and onStart, and a stop signal from
 * onStop. showDashboard uses the session's design-migration flag to decide which home fragment to
 * switch to.
 */
package com.alvador.fibank.ui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.rest.RequestManager;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.news.StartFragment;
import com.alvador.fibank.ui.tabcont.BaseContainerFragment;
import com.alvador.fibank.util.ConnectivityListener;
import com.alvador.fibank.util.logger.FibLog;

/**
 * Superclass for all the application Fragments
 * Serves as general functionality provider
 */
public class FibFragment extends Fragment implements ConnectivityListener {

    protected final static String LOG_TYPE = FibFragment.class.getSimpleName();

    private SwitchContentListener switchContentListener;
    private RequestManager requestManager;

    @Override
    public void onStart() {
        super.onStart();
        FibLog.INSTANCE.log(this.getClass().getSimpleName() + "onStart()");
        // Subclasses change what is shown by overriding getTitle and getSubtitle, not by calling
        // the private setters.
        setTitle(getTitle());
        setSubtitle(getSubtitle());
        setMenuVisibility(false);
        // This is the third start signal in the lifecycle, after onCreate and onActivityCreated,
        // against one shouldStop in onStop.
        shouldStartRequestManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FibLog.INSTANCE.log(this.getClass().getSimpleName() + "onCreate()");
        requestManager = RequestManager.getSharedInstance();
        requestManager.shouldStart(this.getClass().getSimpleName());
        // A host that does not implement SwitchContentListener, or is not a BaseActivity, makes
        // these casts throw ClassCastException; if getActivity() is null here the field stays
        // null.
        switchContentListener = (SwitchContentListener)getActivity();
        setHasOptionsMenu(false);
        ((BaseActivity)getActivity()).setConnectivityListener(this);
    }

    @Override
    public void onStop() {
        FibLog.INSTANCE.log(this.getClass().getSimpleName() + "onStop()");
        // The stop signal is sent before super.onStop, with the same class-name key used for the
        // start signals.
        requestManager.shouldStop(this.getClass().getSimpleName());
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shouldStartRequestManager();
    }

    public SwitchContentListener getSwitchContentListener() {
        // The field is null only when onCreate ran with no attached activity, so calling this
        // before onCreate or in that case throws.
        if(switchContentListener == null){
            throw new IllegalStateException("SwitchContentListener must be set");
        } else {
            return switchContentListener;
        }
    }

    protected String getTitle() {
        // Default title; RateFragment overrides it for the old design.
        return getString(R.string.app_name_bg_en);
    }

    protected String getSubtitle() {
        return null;
    }

    /**
     * Hides the soft keyboard if needed
     */
    public void hideSoftKeyboard(){
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected ActionBar getActionBar() {
        return requireActivity().getActionBar();
    }


    private void shouldStartRequestManager() {
        requestManager.shouldStart(this.getClass().getSimpleName());
    }

    private void setTitle(CharSequence title) {
        // Null clears the title, a non-empty value is shown as given, and an empty string falls
        // back to R.string.app_name; for example, getTitle returning "" shows the app name.
        if (title == null) {
            // getActivity() is not checked here, so this must run only while the fragment is
            // attached, as it is in onStart.
            if (getActivity().getActionBar() != null)
                getActivity().getActionBar().setTitle("");

        } else if (title.length() > 0) {
            if (getActivity().getActionBar() != null)
                getActivity().getActionBar().setTitle(title);

        } else {
            if (getActivity().getActionBar() != null)
                getActivity().getActionBar().setTitle(R.string.app_name);
        }
    }

    protected void setSubtitle(CharSequence subTitle) {
        // Passing null, the base getSubtitle value, removes any subtitle left by an earlier
        // fragment.
        if (getActivity().getActionBar() != null)
            getActivity().getActionBar().setSubtitle(subTitle);
    }

    @Override
    public void onConnectivityChanged() {
        //do nothing
    }

    protected void replaceFragmentInTabHost(Fragment fragment, boolean addToBackStack) {
        // Does nothing unless the parent fragment is a BaseContainerFragment.
        if (getParentFragment() instanceof BaseContainerFragment) {
            ((BaseContainerFragment) getParentFragment()).replaceFragment(fragment, addToBackStack);
        }
    }

    public void showDashboard() {
        // The default switches to the dashboard without adding to the back stack.
        showDashboard(false);
    }

    public void showDashboard(boolean addToBackStack) {
        // Users who have not migrated get StartFragment and migrated users get HomeFragment; both
        // are passed with a null title.
        if (ConfigBeans.getInstance().getSessionManager().userNotMigratedToNewDesign()) {
            getSwitchContentListener().switchContent(new StartFragment(), addToBackStack, null);
        } else {
            getSwitchContentListener().switchContent(new HomeFragment(), addToBackStack, null);
        }
    }

    public boolean notMigratedToNewDesign() {
        return ConfigBeans.getInstance().getSessionManager().userNotMigratedToNewDesign();
    }

}
