/*
 * One row of the device list. It holds a device record and an id, inflates or reuses the
 * auth_device_item layout, and fills it with the operating system, status label, device id and
 * formatted login time. The row for this device is labelled as current and, while Authorized,
 * disabled, which is the same rule DeviceAuthListAdapter.isEnabled applies.
 */
package com.alvador.fibank.ui.authdevice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyIbUserDevice;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.util.DeviceParameters;
import com.alvador.fibank.util.FibUtilities;

public class DeviceAuthListItem implements ListItem {

    private final String id;
    private final SytyIbUserDevice info;
    
    /**
     * The id is kept apart from info; the fragment passes the record's own device id.
     */
    public DeviceAuthListItem(SytyIbUserDevice info, String id) {
        this.id = id;
        this.info = info;
    }

    public SytyIbUserDevice getInfo() {
        return info;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // Ordinal 0, which is within the view type count that DeviceAuthListAdapter passes to its
        // superclass.
        return DeviceAuthListAdapter.RowType.DEVICE_LIST_ITEM.ordinal();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        View itemView = convertView;

        // A recycled convertView is reused and refilled, so every field must be set on each call.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.auth_device_item, parent, false);
        }

        populateViews(itemView, position);
        return itemView;
    }

    private void populateViews(View itemView, int position) {

        TextView tv;
        tv = (TextView) itemView.findViewById(R.id.device_os);
        TextView status = (TextView) itemView.findViewById(R.id.auth_status);
        TextView lbId = (TextView) itemView.findViewById(R.id.device_id);
        TextView tvLoginTime = (TextView) itemView.findViewById(R.id.login_time);
        // This device, found by GUID, gets the current-device label after its operating system.
        if (DeviceParameters.getGUID().equals(info.getDeviceId())) {
            tv.setText(info.getOperatingSystem() + " - " + itemView.getResources().getString(R.string.device_status_current));
        } else {
            tv.setText(info.getOperatingSystem());
        }
        status.setText(getDeviceStatusDesc(itemView));
        lbId.setText(info.getDeviceId());
        tvLoginTime.setText(FibUtilities.dateToLongDate(info.getLoginTime()));

        itemView.setEnabled(!(DeviceParameters.getGUID().equals(info.getDeviceId())
                && info.getAuthStatus() ==  SytyIbUserDevice.AuthStatus.Authorized));
    }

    /**
     * Undefined, and any status not checked below, falls back to the undefined label.
     */
    private String getDeviceStatusDesc(View row) {
        if (info.getAuthStatus() == SytyIbUserDevice.AuthStatus.Undefined) {
            return row.getResources().getString(R.string.device_status_undefined);
        } else if (info.getAuthStatus() == SytyIbUserDevice.AuthStatus.Authorized) {
            return row.getResources().getString(R.string.device_status_authorized);
        } else if (info.getAuthStatus() == SytyIbUserDevice.AuthStatus.Unathorized) {
            return row.getResources().getString(R.string.device_status_unauthorized);
        } else if (info.getAuthStatus() == SytyIbUserDevice.AuthStatus.Disabled) {
            return row.getResources().getString(R.string.device_status_disabled);
        } else {
            return row.getResources().getString(R.string.device_status_undefined);
        }
    }
}
