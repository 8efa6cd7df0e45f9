/*
 * Holds the office work-time filter chosen from an options-menu popup and reports each change to a
 * listener. The menu item inflated in onCreateOptionsMenu opens a popup anchored to that item's
 * view, listing the entries of a string-array resource. Picking an entry maps its position to an
 * OfficeWorkTimeType and calls onFilterChanged. The current choice starts as All and can be read
 * through getOfficeWorkTimeType, and onStop dismisses a popup that is still showing.
 */
package com.alvador.fibank.ui.map;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.ui.widget.PVListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class OfficeAtmFilterService {

    private final FragmentActivity activity;
    private City.OfficeWorkTimeType officeWorkTimeType;
    private final OfficeAtmFilterServiceListener filterListener;
    /**
     * The popup that is currently open; it is cleared after a selection.
     */
    private PVListPopupWindow popupWindow;

    public OfficeAtmFilterService(FragmentActivity activity, OfficeAtmFilterServiceListener listener){
        this.activity = activity;
        this.filterListener = listener;
        this.officeWorkTimeType = City.OfficeWorkTimeType.All;
    }

    public City.OfficeWorkTimeType getOfficeWorkTimeType() {
        return officeWorkTimeType;
    }

    public void onStop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.office_atm_list_actions, menu);
    }

    /**
     * Returns true only for the filter item, so other items fall through to other handlers.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_fitler:
                openFilter(R.id.action_fitler);
                return true;

            default:
                return false;
        }
    }

    private FragmentActivity getActivity() {
        return activity;
    }


    private void openFilter(int resourceId) {

        // The popup is anchored to the menu item's own view, looked up by the same id.
        View relativeViewForPopup = getActivity().findViewById(resourceId);
        List<KeyValuePairImpl> actions = getListActions();

        if (actions == null) {
            return;
        }

       popupWindow = PVListPopupWindow.showPopupWindow(getActivity(), actions, relativeViewForPopup, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final KeyValuePairImpl item = (KeyValuePairImpl) parent.getItemAtPosition(position);
                updateListAdapterByOfficeWorkTime(item.getKey(), position);
                popupWindow = null;
            }
        });
    }
    private List<KeyValuePairImpl> getListActions() {
        String[] action = getActivity().getResources().getStringArray(R.array.office_atm_filter_menu);
        List<KeyValuePairImpl> actions = new ArrayList<>();

        // Each resource string serves as both key and value.
        for (String item : action){
            actions.add(new KeyValuePairImpl(item, item));
        }
        return actions;
    }

    private void updateListAdapterByOfficeWorkTime(String item, int position) {
        // Only the position decides the type: 0 gives All, 1 Normal, 2 Extended, and anything else
        // All, so the string-array order must match these cases.
        switch (position) {
            case 0: {
                this.officeWorkTimeType = City.OfficeWorkTimeType.All;
                break;
            }
            case 1: {
                this.officeWorkTimeType = City.OfficeWorkTimeType.Normal;
                break;
            }
            case 2: {
                this.officeWorkTimeType = City.OfficeWorkTimeType.Extended;
                break;
            }
            default: {
                this.officeWorkTimeType = City.OfficeWorkTimeType.All;
                break;
            }
        }

        // The listener is notified on every selection, even when the type has not changed.
        if(null != this.filterListener) {
            filterListener.onFilterChanged(this.officeWorkTimeType);
        }
    }

    public interface OfficeAtmFilterServiceListener {
       void onFilterChanged(City.OfficeWorkTimeType type);
    }
}
