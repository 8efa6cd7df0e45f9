/*
 * Array adapter for the device list, told its view type count from RowType, which has a single row
 * type.
 */
package com.alvador.fibank.ui.authdevice;

import android.content.Context;

import com.alvador.fibank.data.picklist.SytyIbUserDevice;
import com.alvador.fibank.ui.list.ListArrayAdapter;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.util.DeviceParameters;

public class DeviceAuthListAdapter extends ListArrayAdapter {

    public DeviceAuthListAdapter(Context context) {
        super(context, RowType.values().length);
    }

    @Override
    public boolean isEnabled(int position) {
        ListItem item = getItem(position);
        if (item instanceof DeviceAuthListItem) {
            SytyIbUserDevice info = ((DeviceAuthListItem) item).getInfo();
            // Only this device's row while it is Authorized is disabled, the same rule the row
            // view applies; rows of other item types stay enabled.
            return !(info.getAuthStatus() == SytyIbUserDevice.AuthStatus.Authorized && DeviceParameters.getGUID().equals(info.getDeviceId()));
        }
        return true;
    }

    public enum RowType {
        DEVICE_LIST_ITEM;
    }
}
