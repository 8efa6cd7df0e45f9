/*
 * Shows the navigation menu as an expandable list and turns taps into selections. The adapter is
 * built from the logged-in customer's menu, or, with no login, from a JSON raw resource. Rows are
 * found by a (group, child) position, where child -1 means the group row itself. Each tap stores
 * the position, clears every row's flag and marks the tapped row. A profile row then switches the
 * current customer, and any other leaf row goes to the host's listener. The position survives
 * recreation through the saved bundle, and onMenuOpened fetches counts that become row indicators
 * and customer flags.
 */
package com.alvador.fibank.ui.expandablemenu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyPlList;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SytyPlMenuServ;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetItemsCountRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.util.DeviceParameters;
import com.alvador.fibank.util.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class MenuFragment extends FibFragment {

    /**
     * Bundle keys for the last tapped position, written in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private static final String MENU_GROUP_POSITION = "group position";
    private static final String MENU_CHILD_POSITION = "child position";
    private ExpandableListView exList;
    private OnMenuItemSelectListener listener;
    private ExpandableMenuAdapter exAdpt;
    private MenuData menuData;
    /**
     * Row marked selected by the latest handleItemActiveState call.
     */
    private MenuElement item;

    /**
     * -1 means no group or no child was chosen; a group with child -1 means the group row itself
     * was chosen.
     */
    private int lastGroupPosition = -1;
    private int lastChildPosition = -1;

    /**
     * Inflates the layout file
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_expandable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Footer text is device name, Android version, app version and the stored keyId
        // preference, comma separated; an unknown package leaves the version empty.
        TextView phoneInfo = (TextView) view.findViewById(R.id.phone_info);

        String versionName;
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        SharedPreferences pref = FibPrefsManager.getPreferences(getContext());

        phoneInfo.setText(DeviceParameters.getDeviceName() + ", " + DeviceParameters.getAndroidVersion() + ", v." + versionName + ", " + pref.getString("keyId", ""));

    }

    /**
     * Called when the fragment is attached to the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnMenuItemSelectListener, otherwise attaching fails at once
        // rather than on the first tap.
        if (context instanceof OnMenuItemSelectListener) {
            listener = (OnMenuItemSelectListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnMenuItemSelectListener");
        }
    }

    /**
     * Restores the saved menu position and sets up the menu
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Positions are read before initData so highlightElement can expand a restored group, and
        // the selection is reapplied only after the adapter exists.
        if (savedInstanceState != null) {
            lastGroupPosition = savedInstanceState.getInt(MENU_GROUP_POSITION);
            lastChildPosition = savedInstanceState.getInt(MENU_CHILD_POSITION);
        }

        bindViews();
        initData();

        if (savedInstanceState != null) {
            handleItemActiveState(exList, lastGroupPosition, lastChildPosition);
        }

    }

    /**
     * Expands the last group only when a group row, not a child, was last chosen; e.g. group 2
     * with child -1 expands group 2.
     */
    public void highlightElement() {
        if (lastChildPosition == -1 && lastGroupPosition != -1) {
            exList.expandGroup(lastGroupPosition);
        }
    }

    /**
     * Finds the row whose string id equals key, checking each group's children before its group
     * row, then taps it in code. E.g. a match on the third child of group 1 gives (1, 2); no match
     * leaves (-1, -1), which onItemClick stores and returns false for.
     */
    public void setCurrentMenuPosition(String key) {
        int groupPos = -1;
        int childPos = -1;

        Loop:
        for (int i = 0; i < exAdpt.getGroupCount(); i++) {

            for (int j = 0; j < exAdpt.getChildrenCount(i); j++) {
                MenuElement m = (MenuElement) exAdpt.getChild(i, j);
                if (key.equals(m.getStringId())) {
                    groupPos = i;
                    childPos = j;
                    break Loop;
                }

            }
            // Reached only when no child of group i matched, so the group row is tested next.
            if (groupPos == -1 || childPos == -1) {
                MenuElement m = (MenuElement) exAdpt.getGroup(i);
                if (key.equals(m.getStringId())) {
                    groupPos = i;
                    break Loop;
                }
            }
        }

        // The view argument is null because nothing was tapped; onItemClick does not use it.
        onItemClick(exList, null, groupPos, childPos);
    }

    /**
     * Saves the state of the menu before it is rotated or orientation changed
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the last tapped position so onActivityCreated can restore the selection after
        // recreation.
        super.onSaveInstanceState(outState);
        outState.putInt(MENU_GROUP_POSITION, lastGroupPosition);
        outState.putInt(MENU_CHILD_POSITION, lastChildPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Binds the child and header to the fragment
     */
    private void bindViews() {
        // Needs getView() to be non-null, which holds here since onActivityCreated runs after the
        // view is created.
        exList = (ExpandableListView) getView().findViewById(R.id.expandableListView1);
        exList.setOnChildClickListener(onChildClickListener);
        exList.setOnGroupClickListener(onGroupClickListener);
    }

    /**
     * Initialize data list to keep track of the group and childs
     */
    private void initData() {
        // Logged-in users get their customer's menu, and others get the public menu from a raw
        // resource. If that read fails, the stack trace is printed and exAdpt keeps its previous
        // value.
        if (ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {

            menuData = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getMenu();

            exAdpt = new ExpandableMenuAdapter(getActivity(), menuData, listener);
        } else {
            try {
                exAdpt = new ExpandableMenuAdapter(getActivity(), loadPublicMenu(), listener);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Also runs after a customer switch, so the list is rebuilt from the new customer's menu.
        exList.setAdapter(exAdpt);
        highlightElement();
    }

    /**
     * Maps a position to its row: group -1 yields null, child -1 yields the group row, anything
     * else the child row.
     */
    private MenuElement getMenuElement(int groupPos, int childPos) {

        if (groupPos == -1) {
            return null;
        }

        if (childPos == -1) {
            return (MenuElement) exAdpt.getGroup(groupPos);
        } else {
            return (MenuElement) exAdpt.getChild(groupPos, childPos);
        }
    }

    // Listener for the Onclick childs
    private final ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            return onItemClick(parent, v, groupPosition, childPosition);
        }
    };

    // Listener for the any other items that are not the child
    private final ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        // Both listeners return onItemClick's result. True consumes the tap, while false for a
        // group with children lets ExpandableListView expand or collapse it as usual.
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return onItemClick(parent, v, groupPosition, -1);
        }
    };

    /**
     * Always Cleans up the data before deciding what items is going to be
     * selected
     */
    private boolean onItemClick(ExpandableListView parent, View v, int groupPosition, int childPosition) {

        // Stored before the lookup, so a later save or highlight uses this position even when the
        // row is missing or has children.
        lastGroupPosition = groupPosition;
        lastChildPosition = childPosition;

        handleItemActiveState(parent, groupPosition, childPosition);
        MenuElement me = getMenuElement(groupPosition, childPosition);
        // No element at this position (e.g. the key was not found in the menu)
        if (me == null) {
            return false;
        }
        // Rows with children return false so the list toggles them itself; leaf rows are handled
        // here and consume the tap.
        if (!me.hasChildren()) {
            if (me.getType() == ExpandableMenuAdapter.RowType.MENU_PROFILE) {
                // A profile row becomes the current customer. The adapter is then rebuilt for that
                // customer's menu, and the activity's customer-change listener, if set, is told.
                ConfigBeans.getInstance().getSessionManager().setCurrentCust(me.getStringId());
                initData();

                // Casts the host to MainActivity, so this path needs that activity as host.
                if (((MainActivity) getActivity()).onCurrentCustomerChangeListener != null) {
                    ((MainActivity) getActivity()).onCurrentCustomerChangeListener.onCustomerChange();
                }
                redirectToFirstFragmentForCorpCust();

            } else
                listener.onMenuItemSelect(me);
            return true;
        }
        return false;
    }

    private void handleItemActiveState(ExpandableListView parent, int groupPosition, int childPosition) {

        // Nothing to mark when no position was chosen.
        if (groupPosition == -1 && childPosition == -1) {
            return;
        }

        //Clean up the data structure
        for (int i = 0; i < exAdpt.getGroupCount(); i++) {
            for (int j = 0; j < exAdpt.getChildrenCount(i); j++) {
                MenuElement me = (MenuElement) exAdpt.getChild(i, j);
                me.setSelected(false);

            }
            MenuElement me = (MenuElement) exAdpt.getGroup(i);
            me.setSelected(false);

        }

        // Notifies the adapter so the list redraws with the new flags.
        item = getMenuElement(groupPosition, childPosition);
        item.setSelected(true);
        exAdpt.notifyDataSetChanged();
    }

    /**
     * Loads the non authorized user menu from file
     */
    private MenuData loadPublicMenu() throws IOException {
        // Reads the whole raw resource as UTF-8 text and closes both streams. It then parses the
        // text as a SytyPlMenuServ and converts it to MenuData; a read failure goes up to
        // initData.
        String data;
        try (InputStream inputStream = getActivity().getResources().openRawResource(R.raw.menu_dft);
             Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            data = IOUtils.toString(reader);
        }
        SytyPlMenuServ sytyPleMenuServ = JSON.readValueServer(data, SytyPlMenuServ.class);
        return QueryFactory.create(sytyPleMenuServ);

    }

    /**
     * Redirects corporate customers to the first fragment
     */
    public void redirectToFirstFragmentForCorpCust() {

        // Only customers whose type is "C", in any letter case, are redirected.
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().getCustomerType().equalsIgnoreCase("C")) {
            redirectToFirstFragment();
        }

    }

    /**
     * Selects the first menu entry, depending on whether active banking is enabled
     */
    public void redirectToFirstFragment() {
        // Uses fixed group positions: group 3 when active banking is on, group 2 otherwise. The
        // chosen group row goes to the listener and is marked selected, and the last tapped row is
        // unmarked.
        MenuElement menelem = getMenuElement(3, -1);
        MenuElement menelem1 = getMenuElement(2, -1);
        Boolean isActiveBanking = ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking();
        if (isActiveBanking) {
            listener.onMenuItemSelect(menelem);
            menelem.setSelected(true);
            item.setSelected(false);
        } else if (!isActiveBanking) {
            listener.onMenuItemSelect(menelem1);
            menelem1.setSelected(true);
            item.setSelected(false);
        }
    }

    public void refreshMenuSource() {
        exAdpt.notifyDataSetChanged();
    }

    /**
     * Counts are requested only for a logged-in session; the response fills indicators through
     * GetItemCountListener.
     */
    public void onMenuOpened() {
        if (ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {
            RestManager.execute(new GetItemsCountRequest(), new GetItemCountListener(getActivity()));
        }
    }

    /**
     * Hands the indicator to the adapter by path, then redraws the list.
     */
    private void setIndicator(String path, String indicator) {
        exAdpt.setIndicator(path, indicator);
        refreshMenuSource();
    }

    /**
     * Handles the item-count response. Each entry's field name is passed as the path and its
     * description as the indicator. INSTALLMENT and BP_ISO_20022_ACTIVE entries also set customer
     * flags: "1" gives true, any other value false, and nothing is set without a current customer.
     */
    private class GetItemCountListener extends BaseRequestListener<SytyPlList[]> {

        GetItemCountListener(Activity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SytyPlList[] data) {
            // A null response leaves indicators and customer flags unchanged.
            if (data == null) {
                return;
            }

            for (SytyPlList sytyPlList : data) {
                setIndicator(sytyPlList.getFldName(), sytyPlList.getFldDesc());
                if (sytyPlList.getFldName().equals("INSTALLMENT") && sytyPlList.getFldDesc().equals("1") && ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null) {
                    ConfigBeans.getInstance().getSessionManager().getCurrentCust().setIsInstallmentPossible(true);
                } else if (sytyPlList.getFldName().equals("INSTALLMENT") && !sytyPlList.getFldDesc().equals("1") && ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null) {
                    ConfigBeans.getInstance().getSessionManager().getCurrentCust().setIsInstallmentPossible(false);
                }

                if (sytyPlList.getFldName().equals("BP_ISO_20022_ACTIVE") && sytyPlList.getFldDesc().equals("1") && ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null) {
                    ConfigBeans.getInstance().getSessionManager().getCurrentCust().setIsNewBudgetPaymentScreen(true);
                } else if (sytyPlList.getFldName().equals("BP_ISO_20022_ACTIVE") && !sytyPlList.getFldDesc().equals("1") && ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null) {
                    ConfigBeans.getInstance().getSessionManager().getCurrentCust().setIsNewBudgetPaymentScreen(false);
                }
            }

        }
    }

    public void onMenuClosed() {
        // Do nothing
    }
}
