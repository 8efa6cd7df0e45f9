/*
 * Shows the signed-in user's devices in a pull-to-refresh list and lets the user authorize a
 * device that is not authorized or disable an authorized one. A refresh fetches the devices
 * through RestManager; the listener stores the array in data, and bindViewsWithData builds a new
 * adapter from it. The state filter re-binds a subset of that same array. A row click picks an
 * action, sometimes after a confirmation dialog, and hands a settings request to the shared
 * DocAuthorizationService, which reports back through two listeners. shouldLogOut is written on
 * each click and read when the success message is dismissed, choosing between logging out and
 * going to the dashboard.
 */
package com.alvador.fibank.ui.authdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyIbUserDevice;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.userinfo.TypUserSetting;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.SaveSettingsRequest;
import com.alvador.fibank.rest.request.ebank.UserDeviceRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFinishedListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.widget.PVListPopupWindow;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;
import com.alvador.fibank.util.DeviceParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment for listing the user's devices. Handles authorizing and disabling them.
 */
public class DeviceAuthFragment extends FibFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag under which the disable confirmation dialog is added to the child fragment manager.
     */
    public static final String ALERT_DIALOG_TAG = "alert_dlg";

    // device id used for web sessions; not shown in the list
    private static final String WEB_DEVICE_ID = "aabbccddee";

    /**
     * Keys of the filter popup entries; filterData compares the chosen key with these, and only
     * FILTER_ALL lets every status through.
     */
    private static final String FILTER_ALL = "all";
    private static final String FILTER_AUTHORIZED = "authorized";
    private static final String FILTER_UNAUTHORIZED = "unauthorized";
    private static final String FILTER_DISABLED = "disabled";

    /**
     * A fresh adapter replaces this one on every bind, so code should read the field rather than
     * keep an old reference.
     */
    private DeviceAuthListAdapter listAdapter;
    private PagingListView listView;
    /**
     * Last full server response, still null until the first successful load; filtering always
     * starts from this array, so narrowing the view never drops devices from it.
     */
    private SytyIbUserDevice[] data;
    private DocAuthorizationService deviceAuthService;
    /**
     * True when the last clicked row is this device.
     */
    private boolean shouldLogOut;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before bindViews attaches it, so the list view has an adapter from the start.
        listAdapter = new DeviceAuthListAdapter(getActivity());

        // The service uses "AUTH_DEVICE", the same document type that authorizeDevice passes to
        // SaveSettingsRequest.
        deviceAuthService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), "AUTH_DEVICE");
        deviceAuthService.setAuthSuccessMsg(getString(R.string.device_auth_title_successful));
        deviceAuthService.setDocAuthFinishedListener(new OnDocAuthFinishedListener() {
            @Override
            public void onDismissSuccMsg(DocAuthorizationService.AuthType authType) {
                // A click on this device while it is Authorized starts no action, so logout
                // follows only after this device was authorized from another status.
                if (shouldLogOut) {
                    ConfigBeans.getInstance().getSessionManager().logoutUser();
                } else {
                    showDashboard();
                }
            }
        });
        deviceAuthService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus messageStatus, String status) {
                // After a successful action the old rows are dropped and the refresh indicator is
                // turned on, which also makes onItemClick ignore clicks.
                DeviceAuthFragment.this.listAdapter.clear();
                DeviceAuthFragment.this.listAdapter.setNotifyOnChange(true);
                DeviceAuthFragment.this.listView.setRefreshing(true);
            }
        });
        // Restores the service's state from the bundle under this key; onSaveInstanceState writes
        // it back.
        deviceAuthService.onCreate(savedInstanceState, "device_auth_das");
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.device_auth_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is only usable once the view exists, and listView must be bound here before
        // onStart calls setRefreshing on it.
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        deviceAuthService.onStart();
        // While the indicator is on, onItemClick ignores clicks until a response or failure turns
        // it off.
        listView.setRefreshing(true);
        setMenuVisibility(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setMenuVisibility(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The service writes its state into the bundle before the superclass saves.
        deviceAuthService.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.device_auth_title);
    }

    protected void bindViews() {
        listView = (PagingListView) getView().findViewById(R.id.device_list);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        listView.setEmptyText(getResources().getString(R.string.list_empty_text_default));
        // Paging is switched off because loadData fetches the whole array in one request.
        listView.setHasMoreItems(false);
        listView.setOnRefreshListener(this);
    }

    protected void loadData() {
        // Only called from onRefresh; the result arrives in RequestListener.
        RestManager.execute(new UserDeviceRequest(), new RequestListener(getActivity()));
    }

    private void bindViewsWithData(SytyIbUserDevice[] data) {
        // A null array, as before any load, leaves the current list untouched.
        if (data == null) {
            return;
        }
        List<DeviceAuthListItem> items = new ArrayList<DeviceAuthListItem>(data.length);
        DeviceAuthListItem currentDeviceItem = null;
        for (SytyIbUserDevice item : data) {
            // The web-session entry is matched without regard to letter case, so an id that
            // differs from WEB_DEVICE_ID only in case is hidden as well.
            if (!item.getDeviceId().equalsIgnoreCase(WEB_DEVICE_ID)) {
                DeviceAuthListItem currentItem = new DeviceAuthListItem(item, item.getDeviceId());
                // This device is found by its GUID and held back from sorting so it can be placed
                // first.
                if (DeviceParameters.getGUID().equals(currentItem.getInfo().getDeviceId())) {
                    currentDeviceItem = currentItem;
                } else {
                    items.add(currentItem);
                }
            }
        }
        // For example, devices logged in at 09:00 and 12:00 plus this device at 08:00 end up as
        // this device, then 12:00, then 09:00.
        Collections.sort(items, new DeviceAuthComparator());

        // the current device is always shown first
        if (currentDeviceItem != null) {
            items.add(0, currentDeviceItem);
        }

        // A new adapter is created and set on the list each time, then filled with the ordered
        // items.
        synchronized (listAdapter) {
            listAdapter = new DeviceAuthListAdapter(getActivity());
            listView.setAdapter(listAdapter);
            listAdapter.clear();
            listAdapter.addAll(items);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The row is checked before the busy test, so the selection moves even when the click is
        // then ignored.
        listView.setItemChecked(position, true);
        if (listView.isRefreshing() || listView.isLoading()) {
            return;
        }
        DeviceAuthListItem deviceAuthListItem = (DeviceAuthListItem) listAdapter.getItem(position);
        SytyIbUserDevice info = deviceAuthListItem.getInfo();

        // Set on every accepted click, before the status check, so the dismiss callback always
        // sees the last clicked device.
        shouldLogOut = info.getDeviceId().equals(DeviceParameters.getGUID());

        // An Authorized device other than this one gets a disable confirmation; this device while
        // Authorized gets nothing. Every other status goes straight to authorizeDevice without a
        // dialog.
        if (info.getAuthStatus() == SytyIbUserDevice.AuthStatus.Authorized) {
            if (!DeviceParameters.getGUID().equals(info.getDeviceId())) {
                // The success message is reset on each click because one service instance serves
                // both disabling and authorizing.
                deviceAuthService.setAuthSuccessMsg(getString(R.string.device_disabled_title_successful));
                showAlertMessageForBlockingDevice(info);
            }
        } else {
            deviceAuthService.setAuthSuccessMsg(getString(R.string.device_auth_title_successful));
            authorizeDevice(info);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.device_auth_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.state_filter:
                filterData(R.id.state_filter);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void filterData(int viewId) {
        // The popup is anchored to the menu item's view, looked up by id in the activity.
        View button = getActivity().findViewById(viewId);
        List<KeyValuePairImpl> filterPairs = new ArrayList<KeyValuePairImpl>();
        filterPairs.add(new KeyValuePairImpl(FILTER_ALL, getString(R.string.action_filter_all)));
        filterPairs.add(new KeyValuePairImpl(FILTER_AUTHORIZED, getString(R.string.device_status_authorized)));
        filterPairs.add(new KeyValuePairImpl(FILTER_UNAUTHORIZED, getString(R.string.device_status_unauthorized)));
        filterPairs.add(new KeyValuePairImpl(FILTER_DISABLED, getString(R.string.device_status_disabled)));

        PVListPopupWindow.showPopupWindow(getActivity(), filterPairs, button, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Key of the chosen entry, one of the FILTER_ constants.
                String selectedKey = ((KeyValuePairImpl) parent.getItemAtPosition(position)).getKey();
                ArrayList<SytyIbUserDevice> resultItems = new ArrayList<SytyIbUserDevice>();
                // Before any successful load the selection does nothing and the list stays as it
                // was.
                if (data != null) {
                    for (SytyIbUserDevice device : data) {
                        DeviceAuthListItem item = new DeviceAuthListItem(device, device.getDeviceId());
                        SytyIbUserDevice.AuthStatus authStatus = item.getInfo().getAuthStatus();
                        // A device whose status is Undefined passes only under FILTER_ALL.
                        if (selectedKey.equals(FILTER_ALL)) {
                            resultItems.add(device);
                        } else if (selectedKey.equals(FILTER_AUTHORIZED)
                                && authStatus.equals(SytyIbUserDevice.AuthStatus.Authorized)) {
                            resultItems.add(device);
                        } else if (selectedKey.equals(FILTER_UNAUTHORIZED)
                                && authStatus.equals(SytyIbUserDevice.AuthStatus.Unathorized)) {
                            resultItems.add(device);
                        } else if (selectedKey.equals(FILTER_DISABLED)
                                && authStatus.equals(SytyIbUserDevice.AuthStatus.Disabled)) {
                            resultItems.add(device);
                        }
                    }
                    SytyIbUserDevice[] result = new SytyIbUserDevice[resultItems.size()];
                    resultItems.toArray(result);
                    // The subset still goes through bindViewsWithData, so the web entry stays
                    // hidden and this device stays first whenever it passes the filter.
                    bindViewsWithData(result);
                }
            }
        });
    }

    /**
     * Returns the checked row, or null when nothing is loaded or no row is checked.
     */
    private DeviceAuthListItem getSelectedDevice() {
        if (data == null) {
            return null;
        }
        int position = listView.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            return null;
        }
        return (DeviceAuthListItem) listView.getItemAtPosition(position);
    }

    private void authorizeDevice(SytyIbUserDevice currentDeviceStatus) {
        TypUserSetting saveSettings = new TypUserSetting();
        saveSettings.setDeviceId(currentDeviceStatus.getDeviceId());
        // The action id is "1" when the device is currently Authorized and "0" for every other
        // status, so the same request both disables and authorizes.
        saveSettings.setActionId(currentDeviceStatus.getAuthStatus() == SytyIbUserDevice.AuthStatus.Authorized ? "1" : "0");
        // The service's saved document is discarded first, then a new AUTH_DEVICE settings request
        // is saved and authorized.
        deviceAuthService.discardSavedDocument();
        deviceAuthService.saveAndAuthorizeDocument(new SaveSettingsRequest("AUTH_DEVICE", saveSettings));
    }

    private void showAlertMessageForBlockingDevice(final SytyIbUserDevice deviceInfo) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage(getString(R.string.device_disable_message));
        dialog.setListener(new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle extraData) {
                // Disabling starts only on the positive button; cancelling leaves the device
                // alone, and the success message set in onItemClick stays in place.
                authorizeDevice(deviceInfo);
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle extraData) {
            }
        });
        dialog.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private class RequestListener extends BaseRequestListener<SytyIbUserDevice[]> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SytyIbUserDevice[] response) {
            super.onRequestSuccess(response);
            // The full response is stored before binding so that later filters start from it.
            data = response;
            bindViewsWithData(data);
            listView.setRefreshing(false);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            // A failed request stops the refresh indicator; the list stays as it was.
            listView.setRefreshing(false);
        }
    }

    // newest login first
    private class DeviceAuthComparator implements Comparator<DeviceAuthListItem> {
        @Override
        public int compare(DeviceAuthListItem lhs, DeviceAuthListItem rhs) {
            // The arguments are swapped to reverse the natural order: with lhs at 08:00 and rhs at
            // 12:00 the result is positive, so the 12:00 device comes first.
            return rhs.getInfo().getLoginTime().compareTo(lhs.getInfo().getLoginTime());
        }

        @Override
        public boolean equals(Object object) {
            return false;
        }
    }
}
