/*
 * Shows bank offices or ATMs grouped by city in a list, with a city spinner, a text search bar and
 * an options-menu filter popup. setInfoType reads the type from the action bar's selected
 * navigation index and starts a REST request only when the type changes. RequestListener stores
 * the parsed City array in cityList and calls updateView, which rebuilds the rows (city headers
 * plus their items) and the spinner entries with counts. A spinner choice narrows the prepared
 * rows to one city, and a search builds reduced City objects that go through updateView again.
 * Only office rows open a detail screen.
 */
package com.alvador.fibank.ui.map;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.loc.LocationInfo;
import com.alvador.fibank.data.query.AtmInfo;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.data.query.InfrastructureInfo;
import com.alvador.fibank.data.query.OfficeInfo;
import com.alvador.fibank.data.server.query.CityServ;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.AtmFullInfoRequest;
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest;
import com.alvador.fibank.ui.list.ListArrayAdapter;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarModel;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarNewDesign;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;
import com.alvador.fibank.ui.widget.PVListPopupWindow;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class OfficeListFragment extends LocationFragment implements AdapterView.OnItemSelectedListener,
        OnInfrastructureListiner, AdapterView.OnItemClickListener,
        OfficeAtmFilterService.OfficeAtmFilterServiceListener {

    /**
     * Created in onCreate with this fragment as its listener and stopped in onStop; its callback
     * onFilterChanged re-renders through updateView.
     */
    private OfficeAtmFilterService filterService;

    private ListView listView;
    private Spinner filter;

    /**
     * Null until setInfoType first runs. While null, both spinner helpers build items with null
     * text, as happens for the placeholder header built in onCreate.
     */
    private InfoType infoType;
    private SpinnerAdapter filterAdapter;

    /**
     * Last server result, null until the first successful request. Search, popup filter and
     * work-time filter all start from it, and it is only reassigned in RequestListener.
     */
    private City[] cityList;
    private static final String ALL_CITIES_KEY = "all_cities";
    /**
     * Placeholder count for the all-cities header before totals are known; updateView overwrites
     * that header with the real total.
     */
    private static final String FILTER_INIT_COUNT = "0";
    private InfrArrayAdapter listAdapter;
    /**
     * Full row list from the last updateView. updateListViewByCity slices it by city without
     * rebuilding, and it is null until the first non-null rebuild.
     */
    private List<ListItem> listAdapterItems;

    private SearchBarNewDesign searchBarNewDesign;

    /**
     * Cached device location shared by all row views for distance text; filled lazily by getView
     * and refreshed in refreshDisplay.
     */
    private Location currentLocation = null;

    private SearchBarModel searchItemModel = null;

    /**
     * Popup choice applied by the next updateView only: 0 shows everything, while 1 and 2 select
     * subsets. updateView and onCreateView reset it to 0.
     */
    private int menuFilterPosition = 0;

    private PVListPopupWindow popupWindow;
    private MenuItem menuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gives the superclass an empty Bundle instead of null on a first creation.
        if(savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        super.onCreate(savedInstanceState);

        List<KeyValuePairImpl> items = new ArrayList<>();
        // Seeds the spinner with a single all-cities entry so it has something to show before data
        // arrives.
        items.add(getHeaderItemSpinnerList(FILTER_INIT_COUNT));

        filterAdapter = new CustomSpinnerAdapter(getActivity(), items);
        filterService = new OfficeAtmFilterService(getActivity(), this);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offices_list, container, false);
        // A recreated view always starts unfiltered, even if a popup choice was pending.
        menuFilterPosition = 0;
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setInfoType returns at once when the type already matches, so this call, onStart and
        // refreshSearchBar together start at most one load per type change.
        setInfoType(OfficeAtmFragment.getSelectedInfoType(getActionBar().getSelectedNavigationIndex()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The filter action is added only for users who are not logged in, once per menu built.
        // Otherwise menuItem stays null, which is why onRequestSuccess checks it.
        if(!ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {
            if (menu.findItem(R.id.action_fitler) == null) {
                requireActivity().getMenuInflater().inflate(R.menu.pmt_doc_list_actions, menu);
            }
            menuItem = menu.findItem(R.id.action_fitler);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the filter action; other items return false so other handlers
        // can take them.
        if (item.getItemId() == R.id.action_fitler) {
            openFilter(R.id.action_fitler);
            return true;
        }
        return false;
    }

    private void openFilter(int id) {
        // The popup is anchored to the toolbar view that has the menu item's id.
        View menuItemView = getActivity().findViewById(id);
        List<KeyValuePairImpl> listActions = getListActions();
        if (listActions == null) {
            return;
        }
        popupWindow = PVListPopupWindow.showPopupWindow(getActivity(), listActions, menuItemView, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen position is kept only until updateView ends. Rebuilding from the full
                // cityList also replaces any search result on screen.
                menuFilterPosition = position;
                updateView(cityList);
                popupWindow = null;
            }
        });
    }

    private List<KeyValuePairImpl> getListActions() {
        // Offices get their own option array; ATMs use the combined one. The position of each
        // entry is what updateView's switch reads, so the array order and the cases must match.
        String[] values = getActivity().getResources().getStringArray(R.array.offices_atms_filter_menu);
        if (infoType == InfoType.Office) {
            values = getActivity().getResources().getStringArray(R.array.only_offices_filter_menu);
        }
        List<KeyValuePairImpl> actions = new ArrayList<>();
        // Each display string is used as both key and value.
        for (String value : values)
            actions.add(new KeyValuePairImpl(value, value));

        return actions;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The navigation index may have changed while the fragment was stopped, so it is read
        // again here.
        setInfoType(OfficeAtmFragment.getSelectedInfoType(getActionBar().getSelectedNavigationIndex()));
    }

    @Override
    public void onResume() {
        super.onResume();
        setMenuVisibility(true);
    }

    @Override
    public void onStop() {
        // Hides this fragment's menu items and stops the filter service before the superclass stop
        // runs.
        setMenuVisibility(false);
        filterService.onStop();
        super.onStop();
    }

    @Override
    protected void refreshDisplay(Location l) {
        // Does nothing before bindViews has created the adapter. Otherwise it updates the cached
        // location and redraws so that every visible row recomputes its distance.
        if(listAdapter != null) {
            currentLocation = getLocation();
            listAdapter.notifyDataSetChanged();
        }
    }

    private void loadData(InfoType type) {
        // Each load gets a fresh RequestListener. Types other than Office and Atm send no request.
        if (type == InfoType.Office) {
            RestManager.execute(new OfficeFullInfoRequest(), new RequestListener(getActivity()));
        } else if (type == InfoType.Atm) {
            RestManager.execute(new AtmFullInfoRequest(), new RequestListener(getActivity()));
        }
    }

    private void bindViews(View view) {
        filter = view.findViewById(R.id.spCities);
        filter.setAdapter(filterAdapter);
        // Spinner selections come back to onItemSelected, which filters the list by city key.
        filter.setOnItemSelectedListener(this);

        listView = view.findViewById(R.id.list_offices);
        // The adapter starts empty; updateListAdapter replaces its contents after each rebuild.
        listAdapter = new InfrArrayAdapter(getActivity(), new ArrayList<ListItem>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);


        searchBarNewDesign = view.findViewById(R.id.search_in_list);
        // Also calls setInfoType, so the first load can start here, during view creation.
        refreshSearchBar();
        searchBarNewDesign.setOnSearchClick(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Searches the full cityList for the typed text and hides the keyboard. Returning
                // false leaves the editor action unconsumed.
                if (textView == null) {
                    updateView(cityList);
                }
                searchByAddress(textView.getText());
                hideSoftKeyboard();
                return false;
            }
        });
        // The search bar stays disabled until cityList is loaded; RequestListener enables it.
        searchBarNewDesign.disableSearchBar(cityList == null);

        // With no data this only refreshes the search bar. If data was already loaded before the
        // view was recreated, the rows are rebuilt at once.
        updateView(cityList);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * The ALL_CITIES_KEY key is what updateListViewByCity recognises as "show everything"; the
     * count is formatted into a type-specific string resource.
     */
    private KeyValuePairImpl getHeaderItemSpinnerList(String count) {
        String text = null;
        if (infoType == InfoType.Office) {
            text = getString(R.string.office_list_filter_all_cities, count);
        } else if (infoType == InfoType.Atm) {
            text = getString(R.string.atm_list_filter_all_cities, count);
        }
        return new KeyValuePairImpl(ALL_CITIES_KEY, text);
    }

    /**
     * The key is the city name and must equal the HeaderListItem names, because
     * updateListViewByCity matches rows by that string.
     */
    private KeyValuePairImpl getItemSpinnerList(String key, String count) {
        String text = null;
        if (infoType == InfoType.Office) {
            text = getString(R.string.office_list_filter_item, key, count);
        } else if (infoType == InfoType.Atm) {
            text = getString(R.string.atm_list_filter_item, key, count);
        }
        return new KeyValuePairImpl(key, text);
    }

    private void setInfoType(InfoType type) {
        // Guards against reloading the same type, since several lifecycle paths call this
        // repeatedly.
        if (infoType == type) {
            return;
        }
        infoType = type;
        loadData(infoType);
    }

    /**
     * Rebuilds both the row list and the spinner entries from the given cities, applying
     * menuFilterPosition once.
     */
    private void updateView(City[] list) {
        refreshSearchBar();
        // Before data arrives only the search bar is refreshed and the previous rows stay.
        if (list == null) {
            return;
        }
        listAdapterItems = new ArrayList<>();
        List<KeyValuePairImpl> items = new ArrayList<>();
        items.add(getHeaderItemSpinnerList(FILTER_INIT_COUNT));
        int officesCount = 0;
        for (City c : list) {
            // In unfiltered mode each city gets its header before its items and a spinner entry
            // counting its whole infrastructure list, even when that list is empty.
            if (menuFilterPosition == 0) {
                listAdapterItems.add(new HeaderListItem(c.getCityName()));
                items.add(getItemSpinnerList(c.getCityName(), String.valueOf(c.getInfrastrcutreList().size())));
            }
            int itemCount = 0;
            boolean isAddedHeader = false;
            for (InfrastructureInfo item : c.getInfrastrcutreList()) {
                ListItem listItem = null;
                if (item.getInfrType() == InfrastructureInfo.InfrType.Atm) {
                    // Position 1 keeps cash-in ATMs and 2 keeps ATMs flagged by getUnsighted, both
                    // compared with "Y". Any other position except 0 produces no ATM row.
                    switch (menuFilterPosition) {
                        case 0:
                            listItem = new AtmListItem(item.getName(), item.getAddress(), item.getLocation(), item.getCashIn(), item.getUnsighted());
                            isAddedHeader = false;
                            break;
                        case 1:
                            if (Objects.equals(item.getCashIn(), "Y")) {
                                listItem = new AtmListItem(item.getName(), item.getAddress(), item.getLocation(), item.getCashIn(), item.getUnsighted());
                                isAddedHeader = true;
                            }
                            break;
                        case 2:
                            if (Objects.equals(item.getUnsighted(), "Y")) {
                                listItem = new AtmListItem(item.getName(), item.getAddress(), item.getLocation(), item.getCashIn(), item.getUnsighted());
                                isAddedHeader = true;
                            }
                            break;
                    }

                } else if (item.getInfrType() == InfrastructureInfo.InfrType.Office) {

                    // Position 1 keeps offices with normal work time and 2 keeps the rest; the
                    // default case (0 or any other value) keeps every office.
                    switch (menuFilterPosition) {
                        case 1:
                            if (item.isWithNormalWorkTime()) {
                                listItem = new OfficeListItem(item);
                            }
                            break;
                        case 2:
                            if (!item.isWithNormalWorkTime()) {
                                listItem = new OfficeListItem(item);
                            }
                            break;

                        default:
                            listItem = new OfficeListItem(item);
                    }
                    isAddedHeader = isAddedHeader || listItem != null;
                }
                if (listItem == null) {
                    continue;
                }
                listAdapterItems.add(listItem);
                // officesCount totals rows of both types across all cities and becomes the header
                // count; itemCount is per city.
                ++officesCount;
                itemCount++;
            }

            // In filtered mode a city gets a header and a spinner entry only when isAddedHeader is
            // still true after its loop. A matching ATM or office row sets it true.
            if (menuFilterPosition != 0 && isAddedHeader) {
                // The current city's rows are the last itemCount entries, so the header goes just
                // before them. Example: 5 rows exist and the city adds 3, so the size is 8 and the
                // header is inserted at index 8 - 3 = 5.
                listAdapterItems.add(listAdapterItems.size() - itemCount, new HeaderListItem(c.getCityName()));
                items.add(getItemSpinnerList(c.getCityName(), String.valueOf(itemCount)));
            }
        }

        // Replaces the placeholder count. Example: cities with 3 and 4 kept rows give a header
        // count of "7".
        items.set(0, getHeaderItemSpinnerList(String.valueOf(officesCount)));
        // A new adapter is built on every rebuild because the entries and their counts change.
        filterAdapter = new CustomSpinnerAdapter(getActivity(), items);
        filter.setAdapter(filterAdapter);

        updateListAdapter(listAdapterItems);

        // Ensures the next rebuild (search, work-time filter) is unfiltered unless the popup sets
        // a position again.
        menuFilterPosition = 0;
    }

    private void updateListViewByCity(String key) {
        // Nothing to narrow until updateView has built rows at least once.
        if (listAdapterItems == null) {
            return;
        }
        List<ListItem> items = new LinkedList<>();
        if (key.equals(ALL_CITIES_KEY)) {
            items.addAll(listAdapterItems);
        } else {
            boolean isItemForCurrentCity = false;
            // Each header sets the flag by comparing its city with the key, so the rows after a
            // matching header are kept until the next header. Example: key "A" and rows [H A, x,
            // y, H B, z] give [H A, x, y].
            for (int i = 0; i < listAdapterItems.size(); i++) {
                ListItem listItem = listAdapterItems.get(i);
                if (listItem.getViewType() == RowType.HEADER_ITEM.ordinal()) {
                    isItemForCurrentCity = key.equals(((HeaderListItem) listItem).getCityName());
                }
                if (isItemForCurrentCity) {
                    items.add(listItem);
                }
            }
        }

        updateListAdapter(items);
    }

    private void updateListAdapter(List<ListItem> items) {
        // With notification off, clear and addAll do not each trigger a redraw; the single
        // notifyDataSetChanged then refreshes the list once.
        listAdapter.setNotifyOnChange(false);
        listAdapter.clear();
        listAdapter.addAll(items);
        listAdapter.notifyDataSetChanged();
        setMenuVisibility(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner entries are KeyValuePairImpl whose key is either a city name or ALL_CITIES_KEY.
        KeyValuePairImpl item = (KeyValuePairImpl) parent.getItemAtPosition(position);
        updateListViewByCity(item.getKey());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // NOP
    }

    @Override
    public void onInfrasctureChanged(InfoType type) {
        // Reacts to the office/ATM switch; setInfoType reloads only if the type really changed.
        setInfoType(type);
    }

    @Override
    public void onCancelPermissions(String[] notGrantedPermissions) {
        // NOP
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and ATM rows do nothing here, and the adapter also reports them as disabled.
        ListItem item = (ListItem) parent.getItemAtPosition(position);
        if (item instanceof OfficeListItem) {
            // The cast requires an office row's InfrastructureInfo to be an OfficeInfo; any other
            // subtype would throw ClassCastException.
            OfficeInfo info = (OfficeInfo) ((OfficeListItem) item).getInfo();

            Bundle args = new Bundle();
            // The office goes to the detail fragment as a Parcelable under the key "info".
            args.putParcelable("info", info);

            Fragment f = new OfficeDetailFragment();
            f.setArguments(args);
            getSwitchContentListener().switchContent(f, true, null);
        }
    }

    @Override
    public void onFilterChanged(City.OfficeWorkTimeType workTime) {
        // Filters the full cityList by work-time type through the static City helper. cityList
        // itself is not reassigned, so a later filter starts again from the full data.
        updateView(City.filterByOfficeWorkTimeType(cityList, workTime));
    }

    private void refreshSearchBar() {
        // Reads the current type first so the placeholder text matches what is listed. If the type
        // is neither value, the previous model is set up again.
        setInfoType(OfficeAtmFragment.getSelectedInfoType(getActionBar().getSelectedNavigationIndex()));
        if (infoType == InfoType.Office) {
            searchItemModel = new SearchBarModel("", getString(R.string.search_in_offices), null);
        } else if (infoType == InfoType.Atm) {
            searchItemModel = new SearchBarModel("", getString(R.string.search_in_atms), null);
        }
        searchBarNewDesign.setup(searchItemModel);
    }

    /**
     * Builds new City objects from cityList and keeps only offices or ATMs whose city name,
     * address or name contains the text, ignoring case. setOffices and setAtmList are called on
     * the new objects, never on cityList entries.
     */
    private void searchByAddress(CharSequence search) {
        List<City> filteredItem = new ArrayList<City>();
        if (infoType == InfoType.Office) {
            for (int i = 0; i < cityList.length; i++) {
                City city = new City(cityList[i]);
                filteredItem.add(city);
                List<OfficeInfo> officesList = new ArrayList<OfficeInfo>();
                if (city.getOffices() != null) {
                    for (OfficeInfo o : city.getOffices()) {
                        // Each of the first three branches covers exactly one null field among
                        // city name, address and name, and matches on the other two. All other
                        // combinations fall to containsSearch, which treats null as no match.
                        if ((city.getCityName() == null) && (o.getAddress() != null) && (o.getName() != null)) {
                            // Lower-casing with Locale.ROOT keeps matching independent of the
                            // device language's case rules.
                            if ((o.getAddress().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))
                                    || (o.getName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))) {
                                officesList.add(new OfficeInfo(o));
                            }
                        } else if ((city.getCityName() != null) && (o.getAddress() == null) && (o.getName() != null)) {
                            if ((city.getCityName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))
                                    || (o.getName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))) {
                                officesList.add(new OfficeInfo(o));
                            }
                        } else if ((city.getCityName() != null) && (o.getAddress() != null) && (o.getName() == null)) {
                            if ((city.getCityName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))
                                    || (o.getAddress().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))) {
                                officesList.add(new OfficeInfo(o));
                            }
                        } else if (containsSearch(city.getCityName(), search)
                                || containsSearch(o.getAddress(), search)
                                || containsSearch(o.getName(), search)) {
                            officesList.add(new OfficeInfo(o));
                        }
                    }

                    // A city with no matching office is dropped. A city whose getOffices() is null
                    // skips this check and stays in the result.
                    if (officesList.size() == 0) {
                        filteredItem.remove(city);
                    } else {
                        city.setOffices(officesList.toArray(new OfficeInfo[officesList.size()]));
                    }
                }
            }
        } else if (infoType == InfoType.Atm) {
            for (int i = 0; i < cityList.length; i++) {
                City city = new City(cityList[i]);
                filteredItem.add(city);
                List<AtmInfo> atmsList = new ArrayList<AtmInfo>();
                // Same matching rules as the office branch, applied to ATMs with the null checks
                // ordered by name, address and city name.
                for (AtmInfo o : city.getAtmList()) {
                    if ((o.getName() == null) && (o.getAddress() != null) && (city.getCityName() != null)) {
                        if ((city.getCityName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))
                                || (o.getAddress().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))) {
                            atmsList.add(new AtmInfo(o));
                        }
                    } else if ((o.getName() != null) && (city.getCityName() == null) && (o.getAddress() != null)) {
                        if ((o.getName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))
                                || (o.getAddress().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))) {
                            atmsList.add(new AtmInfo(o));
                        }
                    } else if ((o.getName() != null) && (o.getAddress() == null) && (city.getCityName() != null)) {
                        if ((city.getCityName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))
                                || (o.getName().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT)))) {
                            atmsList.add(new AtmInfo(o));
                        }
                    } else if (containsSearch(city.getCityName(), search)
                            || containsSearch(o.getAddress(), search)
                            || containsSearch(o.getName(), search)) {
                        atmsList.add(new AtmInfo(o));
                    }
                }

                // Cities with no matching ATM are dropped from the result.
                if (atmsList.size() == 0) {
                    filteredItem.remove(city);
                } else {
                    city.setAtmList(atmsList.toArray(new AtmInfo[atmsList.size()]));
                }
            }
        }
        // Sending the result through updateView makes the spinner entries and totals reflect only
        // the matching cities.
        updateView(filteredItem.toArray(new City[filteredItem.size()]));
    }

    /**
     * Case-insensitive substring test that returns false for a null field. An empty search matches
     * any non-null field, because every string contains "".
     */
    private boolean containsSearch(String field, CharSequence search) {
        return field != null
                && field.toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT));
    }

    /**
     * Handles the city list response for both request types; the class name is passed to
     * BaseRequestListener as its identifier.
     */
    private class RequestListener extends BaseRequestListener<CityServ[]> {

        public RequestListener(Context context) {
            super(context, RequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(CityServ[] result) {
            super.onRequestSuccess(result);

            // Replaces the cached data; any active search or filter is dropped because updateView
            // gets the full list.
            cityList = QueryFactory.create(result);
            updateView(cityList);
            searchBarNewDesign.disableSearchBar(false);
            // menuItem is null when the user is logged in, because no filter action was added to
            // the menu then.
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
            setMenuVisibility(true);
        }
    }

    /**
     * Ordinals double as adapter view-type ids and the value count as the number of types, so
     * reordering changes which rows are enabled and which layouts are reused.
     */
    private enum RowType {
        LIST_ATM_ITEM, LIST_OFFICE_ITEM, HEADER_ITEM
    }

    /**
     * City separator row; it carries the city name that spinner keys are matched against, and it
     * has no id.
     */
    private class HeaderListItem implements ListItem {

        private final String cityName;

        public HeaderListItem(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        @Override
        public int getViewType() {
            return RowType.HEADER_ITEM.ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
            if (convertView == null) {
                // A new header layout is inflated only when no view is given for reuse.
                convertView = inflater.inflate(R.layout.offices_list_item_header, parent, false);
            }
            TextView headerText = convertView.findViewById(R.id.text);
            headerText.setText(cityName);
            return convertView;
        }

        @Override
        public String getId() {
            return null;
        }
    }

    private class OfficeListItem implements ListItem {

        private final String name;
        private final String address;
        private final boolean isOpened;
        private final LocationInfo location;
        private final String id;
        private final InfrastructureInfo info;

        public InfrastructureInfo getInfo() {
            return info;
        }

        /**
         * All fields are read once here, so the open or closed label only changes when rows are
         * rebuilt, not on redraw.
         */
        public OfficeListItem(InfrastructureInfo info) {
            this.name = info.getName();
            this.address = info.getAddress();
            this.isOpened = info.isOpened();
            this.location = info.getLocation();
            this.id = info.getId();
            this.info = info;
        }

        @Override
        public int getViewType() {
            return RowType.LIST_OFFICE_ITEM.ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.offices_list_item, parent, false);
            }

            TextView nameText = convertView.findViewById(R.id.name);
            TextView addressText = convertView.findViewById(R.id.address);
            TextView distanceText = convertView.findViewById(R.id.distance);
            TextView stateText = convertView.findViewById(R.id.state);

            nameText.setText(name);
            addressText.setText(address);

            // Fills the shared cached location on first use; refreshDisplay later updates it.
            if(currentLocation == null) {
                currentLocation = getLocation();
            }

            // The distance stays 0.0 when the fragment's hasLocation() is false, and
            // formatDistance still renders that value.
            Double value = 0.0;

            if (hasLocation()) {
                value = location.calculateDistance(
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude());
            }

            distanceText.setText(LocationUtils.formatDistance(getResources(), value));

            int idxState;
            // The state text and its color come from string and color resources chosen by the
            // isOpened snapshot.
            if(isOpened) {
                stateText.setText(getString(R.string.office_opened));
                idxState = R.color.office_text_opened;

            } else {
                stateText.setText(getString(R.string.office_closed));
                idxState = R.color.office_text_closed;
            }
            stateText.setTextColor(getResources().getColor(idxState));

            return convertView;
        }

        @Override
        public String getId() {
            return id;
        }
    }

    /**
     * ATM row showing name, address, distance and icons for the cash-in and impaired flags; the
     * impaired flag comes from getUnsighted.
     */
    private class AtmListItem implements ListItem {

        private final String name;
        private final String address;
        private final LocationInfo location;

        private final String cashIn;
        private final String impaired;

        public AtmListItem(String name, String address, LocationInfo location, String cashIn, String impaired) {
            this.name = name;
            this.address = address;
            this.location = location;
            this.cashIn = cashIn;
            this.impaired = impaired;
        }

        @Override
        public int getViewType() {
            return RowType.LIST_ATM_ITEM.ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.atms_list_item, parent, false);
            }

            TextView nameText = convertView.findViewById(R.id.name);
            TextView addressText = convertView.findViewById(R.id.address);
            TextView distanceText = convertView.findViewById(R.id.distance);

            ImageView icCashIn = convertView.findViewById(R.id.icCashin);
            ImageView icImpaired = convertView.findViewById(R.id.icImpaired);
            ImageView icOnlyCashIn = convertView.findViewById(R.id.icOnlyCashIn);
            ImageView icOnlyImpaired = convertView.findViewById(R.id.icOnlyImpaired);

            // The flags are "Y"/"N" strings. When exactly one flag is "Y", its icon goes into the
            // "only" slot. When both are "Y", the two separate icons are used. Any other
            // combination hides all four icons.
            if(Objects.equals(cashIn, "Y") && Objects.equals(impaired, "N")) {
                icOnlyCashIn.setVisibility(View.VISIBLE);
                icOnlyCashIn.setImageResource(R.drawable.ic_atm_cashin);
                icOnlyImpaired.setVisibility(View.INVISIBLE);

                icCashIn.setVisibility(View.INVISIBLE);
                icImpaired.setVisibility(View.INVISIBLE);

            } else if(Objects.equals(cashIn, "N") && Objects.equals(impaired, "Y")) {
                icOnlyImpaired.setVisibility(View.VISIBLE);
                icOnlyImpaired.setImageResource(R.drawable.ic_atm_impaired);
                icOnlyCashIn.setVisibility(View.INVISIBLE);

                icCashIn.setVisibility(View.INVISIBLE);
                icImpaired.setVisibility(View.INVISIBLE);
            } else if(Objects.equals(cashIn, "Y") && Objects.equals(impaired, "Y")) {
                icOnlyCashIn.setVisibility(View.INVISIBLE);
                icOnlyImpaired.setVisibility(View.INVISIBLE);

                icCashIn.setVisibility(View.VISIBLE);
                icImpaired.setVisibility(View.VISIBLE);

                icImpaired.setImageResource(R.drawable.ic_atm_impaired);
                icCashIn.setImageResource(R.drawable.ic_atm_cashin);
            } else {
                icOnlyImpaired.setVisibility(View.INVISIBLE);
                icOnlyCashIn.setVisibility(View.INVISIBLE);

                icCashIn.setVisibility(View.INVISIBLE);
                icImpaired.setVisibility(View.INVISIBLE);
            }

            nameText.setText(name);
            addressText.setText(address);

            // Same lazy location fetch as office rows, sharing the one cached field.
            if(currentLocation == null) {
                currentLocation = getLocation();
            }

            Double value = 0.0;

            if (hasLocation()) {
                value = location.calculateDistance(
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude());
            }

            distanceText.setText(LocationUtils.formatDistance(getResources(), value));
            return convertView;
        }

        @Override
        public final String getId() {
            return name;
        }
    }

    /**
     * Adapter that declares one view type per RowType value and makes only office rows clickable.
     */
    private class InfrArrayAdapter extends ListArrayAdapter {

        public InfrArrayAdapter(Context context, List<ListItem> items) {
            super(context, items, RowType.values().length);
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers and ATM rows return false, so only office rows respond to taps and reach
            // onItemClick.
            return getItemViewType(position) == RowType.LIST_OFFICE_ITEM.ordinal();
        }
    }
}
