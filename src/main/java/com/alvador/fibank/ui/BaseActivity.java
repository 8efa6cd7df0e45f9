/*
 * Base activity that gives each subclass shared lifecycle behaviour. On creation it fixes the
 * process time zone, registers with the shared RequestManager, applies the stored language and
 * initializes the digital cards wallet with this activity. A connectivity receiver built in
 * onCreate is registered in onResume and unregistered in onPause, and every broadcast it gets is
 * forwarded to the one ConnectivityListener set through setConnectivityListener. Permission
 * requests go through a lazily created PermissionsHelper, whose registered listener id is used as
 * the request code so that results find their way back. Subclasses can return true from
 * shouldClearSessionData to have session data cleared on stop when no user is logged in.
 */
package com.alvador.fibank.ui;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.permissions.OnPermissionsResponseListener;
import com.alvador.fibank.permissions.PermissionsHelper;
import com.alvador.fibank.permissions.PermissionsProvider;
import com.alvador.fibank.rest.RequestManager;
import com.alvador.fibank.session.SessionManager;
import com.alvador.fibank.util.ConnectivityListener;
import com.alvador.fibank.util.DeviceParameters;
import com.alvador.fibank.util.FontUtils;
import com.alvador.fibank.util.logger.FibLog;

import java.util.TimeZone;

/**
 * Superclass for all the application Activities
 * Serves as general functionality provider
 */
public class BaseActivity extends FragmentActivity implements PermissionsProvider, ConnectivityListener {

    /**
     * Prefix for this class's own log lines, such as the store-page fallback message.
     */
    private final static String LOG_TYPE = BaseActivity.class.getSimpleName();

    /**
     * Action of the system connectivity broadcast; it is the only action in the filter registered
     * in onResume.
     */
    public static final String CONNECTIVITY_CHANGE_FILTER = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String CONNECTIVITY_TAG = "CONNECTIVITY_RECEIVER";

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so broadcasts
     * arrive only while the activity is in the foreground.
     */
    private BroadcastReceiver connectivityReceiver;
    private RequestManager requestManager;
    private PermissionsHelper permissionsHelper;
    /**
     * True from onSaveInstanceState or onStop until the next onStart or onResume; read through
     * getIsStopped.
     */
    private boolean isStopped;
    /**
     * Holds a single listener: each setConnectivityListener call replaces the previous one, so
     * after several FibFragments are created, the last one gets the events.
     */
    private ConnectivityListener connectivityListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The font size is applied after super attaches the base context, using that new context.
        FontUtils.updateFontSize(newBase, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the JVM-wide default time zone, so every Calendar and default date formatting in
        // the process uses it, not only this activity.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Sofia"));
        FibLog.INSTANCE.log(getClass().getSimpleName() + " <-> onCreate()");

        requestManager = RequestManager.getSharedInstance();
        // Registers under the simple class name; onStop reports the same name through shouldStop.
        requestManager.shouldStart(this.getClass().getSimpleName());

        FibLog.INSTANCE.setCustomKey("GUIDInstalation", DeviceParameters.getGUIDInstalation());

        // Forwards every broadcast without looking at the intent's extras, so listeners must query
        // the connection state themselves.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnectivityChanged();
            }
        };

        DeviceParameters.setISO2Language(this, FibPrefsManager.getLangIso2(FibApplication.getAppContext()));

        // Runs on each activity creation, so the wallet is re-initialized with whichever activity
        // was created most recently.
        ConfigBeans.getInstance().getDigitalCardsWallet().initializeWithActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStopped = false;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_CHANGE_FILTER);
        // Paired with unregisterReceiver in onPause; a receiver is registered on every resume
        // because it is removed on every pause.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FibLog.INSTANCE.log(getClass().getSimpleName() + " <-> onStart()");
        isStopped = false;
    }

    @Override
    protected void onStop() {
        FibLog.INSTANCE.log(getClass().getSimpleName() + " <-> onStop()");
        // The flag is set before super.onStop and before the request manager and session are
        // touched.
        isStopped = true;
        super.onStop();
        requestManager.shouldStop(getClass().getSimpleName());

        // The base returns false, so session data is cleared only by subclasses that override
        // this.
        if (shouldClearSessionData()) {
            SessionManager sessionManager = ConfigBeans.getInstance().getSessionManager();
            // Data is cleared only when the user has neither a public nor a regular login.
            if (!sessionManager.isLoggedInPublic() && !sessionManager.isLoggedIn()) {
                sessionManager.clearData();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State saving runs before onStop, so the flag is already true from this point on.
        isStopped = true;
        super.onSaveInstanceState(outState);
    }

    public boolean getIsStopped() {
        return isStopped;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected boolean shouldClearSessionData() {
        return false;
    }
    protected boolean shouldShowTutorial() {
        return true;
    }

    protected void hideSoftKeyboard() {
        // getCurrentFocus returns null when no view has focus, so both checks are needed before
        // the window token is read.
        if(getWindow() != null && getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Will request permissions from the implementing Activity
     * @param permissions Permissions to req
     * @param responseListener Listener to handle result
     * @param shouldPresentRationale Should present rationale to the user before the request
     */
    @Override
    public void requestPermissions(String[] permissions, OnPermissionsResponseListener responseListener, boolean shouldPresentRationale) {
        // If any one permission needs a rationale, the listener gets the full array and no request
        // is made; the caller must call again with shouldPresentRationale false to go on with the
        // request.
        if (shouldPresentRationale) {
            for(String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    responseListener.onPermissionsRationaleRequired(permissions);
                    return;
                }
            }
        }
        // Created on first use; later requests reuse the same helper, so listeners registered
        // earlier stay reachable.
        if (permissionsHelper == null) {
            permissionsHelper = new PermissionsHelper();
        }
        // The id returned by registerListener is used as the request code, so
        // onRequestPermissionsResult can send the result to this listener.
        int listenerId = permissionsHelper.registerListener(responseListener);
        ActivityCompat.requestPermissions(this, permissions, listenerId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive before this activity has made any request through the helper are
        // passed only to super.
        if (permissionsHelper != null) {
            permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setConnectivityListener(ConnectivityListener listener) {
        this.connectivityListener = listener;
    }

    @Override
    public void onConnectivityChanged() {
        // With no listener set, the connectivity change is dropped.
        if (connectivityListener != null) {
            connectivityListener.onConnectivityChanged();
        }
    }

    public void goToStore() {
        final String appId = getPackageName();
        try {
            // Chooses AppGallery when Global.isHmsService is true and the Play Store otherwise.
            // The first Play link uses a fixed package id, and the fallback uses getPackageName.
            // On HMS both attempts open the same link. If neither attempt finds an activity, the
            // failure is only logged.
            if (!Global.isHmsService()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alvador.fibank&hl=en")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/#/app/C102324205")));
            }
        } catch (ActivityNotFoundException anfe) {
            try {
                if (!Global.isHmsService()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/#/app/C102324205")));
                }
            } catch (ActivityNotFoundException fallbackException) {
                FibLog.INSTANCE.log(LOG_TYPE + " no activity can open the store page");
            }
        }
    }


    /**
     * Reads the migration flag from the shared SessionManager, as
     * FibFragment.notMigratedToNewDesign does.
     */
    public boolean notMigratedToNewDesign() {
        return ConfigBeans.getInstance().getSessionManager().userNotMigratedToNewDesign();
    }

}
