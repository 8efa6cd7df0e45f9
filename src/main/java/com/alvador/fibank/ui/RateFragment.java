/*
 * Shows the bank's exchange rates as a list and lets the user pick a past date. Each onStart shows
 * a progress dialog and requests the latest rates; the date_change menu item opens a
 * DatePickerFragment, and onDateSet clamps the chosen date to a range before requesting that day's
 * rates. On success the listener turns server records into RateItem objects through QueryFactory,
 * orders them by the currency order in R.array.ccy, fills the adapter, updates the footer and
 * shows the menu. Rows are drawn by ViewHolder, whose static currency arrays are shared by every
 * row.
 */
package com.alvador.fibank.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.RateItem;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.TypRatesServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.RateRequest;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.util.FibUtilities;

import java.util.Calendar;
import java.util.Date;

public class RateFragment extends FibFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Tag under which the picker is added to the child fragment manager and looked up again after
     * recreation.
     */
    private static final String DIALOG_TAG = "datePicker";
    //Unit Views
    private TextView updated;
    private ListView mListView;

    private RateItemListAdapter mListAdapter;

    /**
     * Last date loaded through the picker, already clamped; null until onDateSet runs, and used as
     * the picker's starting date.
     */
    private Calendar newDate;

    /**
     * Saved here because the adapter's getView inflates rows with it; onCreateView runs before any
     * row is drawn.
     */
    private LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Store pointer to inflater
        mInflater = inflater;
        View v = inflater.inflate(R.layout.currency, container, false);
        updated = (TextView) v.findViewById(R.id.footer);
        // Reattach the listener to a date picker restored after recreation
        if (savedInstanceState != null) {
            DatePickerFragment d = (DatePickerFragment) getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if (d != null) {
                d.setListener(this);
            }
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, before onStart calls loadData, which clears mListAdapter;
        // if loadData ran first, the adapter would still be null.
        bindViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rate_menu, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because FibFragment.onCreate turns the options menu off.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads the latest rates, so coming back to this screen shows current rates
        // even if a past date was chosen.
        loadData(FibUtilities.getCurrTimeServer(), true);
        // The menu stays hidden until a successful response makes it visible, so the date cannot
        // be changed while a load is running.
        setMenuVisibility(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.date_change) {
            DatePickerFragment d = new DatePickerFragment();
            d.setListener(this);
            // The picker opens at the last loaded date; before any pick it uses its own default.
            if (newDate != null) d.setInitDate(newDate.getTimeInMillis());
            d.show(getChildFragmentManager(), DIALOG_TAG);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // CalLastDate is now and acts as the upper bound. CalFirstDate takes the chosen month and
        // day in 2009 as the lower bound. Calendar.set keeps the current time of day, and newDate
        // is created later than CalLastDate, so picking today takes the first branch and gives the
        // same date back.
        Calendar CalFirstDate = Calendar.getInstance();
        Calendar CalLastDate = Calendar.getInstance();

        CalFirstDate.set(2009, monthOfYear, dayOfMonth);
        newDate = Calendar.getInstance();
        newDate.set(year, monthOfYear, dayOfMonth);

        // Example: picking 15.3.2008 yields CalFirstDate 15.3.2009, so newDate moves to 15.3.2009.
        // Picking a future date moves it back to today. Titles add 1 to the month because Calendar
        // months start at zero.
        if (newDate.after(CalLastDate)) {
            newDate.set(CalLastDate.get(Calendar.YEAR),
                    CalLastDate.get(Calendar.MONTH),
                    CalLastDate.get(Calendar.DAY_OF_MONTH));

            getActivity().getActionBar().setTitle(getResources().getString(R.string.dateSlected)
                    + CalLastDate.get(Calendar.DAY_OF_MONTH) +
                    "." + (CalLastDate.get(Calendar.MONTH) + 1) + "." + CalLastDate.get(Calendar.YEAR));

        } else if (newDate.before(CalFirstDate)) {
            newDate.set(2009, monthOfYear, dayOfMonth);
            getActivity().getActionBar().setTitle(getResources().getString(R.string.dateSlected)
                    + dayOfMonth + "." + (monthOfYear + 1) + ".2009");

        } else
            getActivity().getActionBar().setTitle(getResources().getString(R.string.dateSlected)
                    + dayOfMonth + "." + (monthOfYear + 1) + "." + year);

        // Only the date part is meaningful; the time of day is the time of the pick.
        loadData(newDate.getTime(), false);
    }

    private void loadData(Date date, boolean isLatest) {
        // The progress dialog is dismissed in both listener callbacks.
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.loader_dflt_message));
        if (isLatest) {
            // The latest rates are requested with the no-argument RateRequest, and the date is
            // ignored.
            RestManager.execute(new RateRequest(), new RateRequestListener(getActivity()));
        } else {
            RestManager.execute(new RateRequest(date), new RateRequestListener(getActivity()));
        }

        // The list is cleared right after the request is sent, so the old rates vanish while the
        // new ones load.
        mListAdapter.clear();
    }

    /**
     * Finds the Views in the layout
     */
    private void bindViews() {
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the layout.
        mListView = (ListView) getView().findViewById(R.id.list_rate);
        mListAdapter = new RateItemListAdapter(getActivity());
        mListView.setAdapter(mListAdapter);
    }

    private void updateFooter(Date lastUpdate, Date date) {
        StringBuilder sb = new StringBuilder();
        // R.string.rate_date takes two long-format dates: the record's modification time, then its
        // rate date.
        sb.append(getResources().getString(R.string.rate_date, FibUtilities.dateToLongDate(lastUpdate), FibUtilities.dateToLongDate(date)));
        updated.setText(sb);
    }

    public static class ViewHolder {

        private final ImageView imgFlag;
        private final TextView tvMidRate;
        private final TextView tvCcyDesc;
        private final TextView tvBuyText;
        private final TextView tvSellText;
        private final ImageView imgIndicator;
        private final Context context;
        /**
         * The static arrays are shared by all holders and reloaded by every new holder. The old
         * TypedArray is recycled first because a recycled TypedArray must not be read again.
         */
        public static TypedArray ccyImgList;
        public static String[] ccyList;
        public static String[] ccyDescrList;

        public ViewHolder(View v, Context context) {

            Resources r = FibApplication.getAppContext().getResources();
            if (ccyImgList != null) ccyImgList.recycle();
            ccyImgList = r.obtainTypedArray(R.array.ccy_imgs);
            ccyList = r.getStringArray(R.array.ccy);
            ccyDescrList = r.getStringArray(R.array.ccy_descr);

            imgFlag = (ImageView) v.findViewById(R.id.image_view);
            tvMidRate = (TextView) v.findViewById(R.id.mid_rate);
            tvCcyDesc = (TextView) v.findViewById(R.id.ccy_desc);
            tvBuyText = (TextView) v.findViewById(R.id.buy_text);
            tvSellText = (TextView) v.findViewById(R.id.sell_text);
            imgIndicator = (ImageView) v.findViewById(R.id.img_rate);

            this.context = context;
        }

        public void populateViews(RateItem data){

            // The flag and description are found by the currency's index in R.array.ccy, so ccy,
            // ccy_imgs and ccy_descr must list currencies in the same order.
            imgFlag.setImageResource(ccyImgList.getResourceId(getItemPosition(data.getCcy1()), -1));
            tvMidRate.setText(FibUtilities.getExchRateFormat(data.getMidRate()));
            tvCcyDesc.setText(context.getString(R.string.rate_ccy_desc, data.getCcy1(), ccyDescrList[getItemPosition(data.getCcy1())]));
            // Buy and sell lines use the same format, with lot, base currency, rate and quote
            // currency, and differ only in the rate.
            tvBuyText.setText(context.getString(R.string.rate_ccy_value, FibUtilities.getRateLotFormat(data.getLot()), data.getCcy1(), data.getBuyRate(), data.getCcy2()));
            tvSellText.setText(context.getString(R.string.rate_ccy_value, FibUtilities.getRateLotFormat(data.getLot()), data.getCcy1(), data.getSellRate(), data.getCcy2()));
            // The sign of the mid-rate trend picks the icon: positive shows up, negative shows
            // down, zero shows no change.
            if (data.getTrendMidRate() > 0)
                imgIndicator.setImageResource(R.drawable.ic_arrow_up);
            else if (data.getTrendMidRate() < 0)
                imgIndicator.setImageResource(R.drawable.ic_arrow_down);
            else
                imgIndicator.setImageResource(R.drawable.ic_no_change);
        }

        /**
         * Finds array position according to the currency code
         */
        private int getItemPosition(String currency) {
            // Linear, case-insensitive search that returns the first matching index, or -1 when
            // the code is not listed.
            for (int i = 0; i < ccyList.length; i++)
                if (currency.equalsIgnoreCase(ccyList[i])) return i;
            return -1;
        }
    }

    private class RateItemListAdapter extends ArrayAdapter<RateItem> {

        public RateItemListAdapter(Context context) {
            // The resource id is 0 because getView inflates currency_list_item itself instead of
            // using the adapter's default layout.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows reuse the holder stored in their tag. Only new rows inflate the layout
            // and build a holder, and each new holder reloads the static arrays.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.currency_list_item, parent, false);
                viewHolder = new ViewHolder(convertView, getContext());
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RateItem data = getItem(position);
            viewHolder.populateViews(data);
            return convertView;
        }
    }

    private class RateRequestListener extends BaseRequestListener<TypRatesServ[]> {

        public RateRequestListener(Context context) {
            // The fragment's class name is passed to the base listener along with the context.
            super(context, RateFragment.class.getName());
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // The error goes to the user through UserMessage, and the progress dialog is dismissed
            // so the screen is not left waiting.
            dismissLoadingDialog();
            UserMessage.makeText(RateFragment.this.getActivity(), spiceException);
            Log.i("RateFragment", "Failed responce");
            ProgressDialogFragment.dismissLoadingProgress(RateFragment.this.getFragmentManager());
        }

        @Override
        public void onRequestSuccess(TypRatesServ[] result) {
            // The base listener handles the result first, then the list is rebuilt.
            super.onRequestSuccess(result);
            Log.i("RateFragment", "Success responce");
            // Change notifications are turned off during the bulk add; the single
            // notifyDataSetChanged below redraws once and turns them back on.
            mListAdapter.setNotifyOnChange(false);
            mListAdapter.clear();

            RateItem[] resultLocal;

            resultLocal = QueryFactory.create(result);

            // Loaded here because the static array is still null if no row holder has been built
            // yet.
            ViewHolder.ccyList = FibApplication.getAppContext().getResources().getStringArray(R.array.ccy);
            //sort according to code
            for (int i = 0; i < ViewHolder.ccyList.length; i++)
                for (RateItem rate : resultLocal) {
                    if (ViewHolder.ccyList[i].equalsIgnoreCase(rate.getCcy1())) {
                        mListAdapter.add(rate);
                        break;
                    }
                }
            mListAdapter.notifyDataSetChanged();
            // The footer uses the first record of the unsorted result; an empty result leaves the
            // earlier footer text unchanged.
            if (resultLocal.length > 0)
                updateFooter(resultLocal[0].getModified(), resultLocal[0].getRateDate());

            // The date menu becomes usable only once rates have loaded.
            RateFragment.this.setMenuVisibility(true);

            ProgressDialogFragment.dismissLoadingProgress(RateFragment.this.getFragmentManager());
        }
    }


    //NEW DESIGN

    private void setUpToolbar() {

        // Exact class comparison, so a subclass of MainActivityNewDesign does not get this toolbar
        // setup.
        if (requireActivity().getClass() == MainActivityNewDesign.class) {

            requireActivity().findViewById(R.id.ib_notifications).setVisibility(View.GONE);

            requireActivity().findViewById(R.id.re_bottom_toolbar_container).setVisibility(View.GONE);

            requireActivity().findViewById(R.id.ll_toolbar_back_return).setVisibility(View.VISIBLE);

            requireActivity().findViewById(R.id.tv_bt_chat).setVisibility(View.GONE);

            requireActivity().findViewById(R.id.tv_bt_logout).setVisibility(View.GONE);

            requireActivity().findViewById(R.id.ib_back).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.tv_bt_general).setVisibility(View.VISIBLE);

            requireActivity().findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar back button runs the activity's own back handling.
                    requireActivity().onBackPressed();
                }
            });
            ((TextView) requireActivity().findViewById(R.id.tv_bt_general)).setText(R.string.tv_lbl_exchange_rate);

        }
    }

    @Override
    protected String getTitle() {
        // Old-design users see the rates title, and migrated users get the base app-name title.
        if (notMigratedToNewDesign()) {
            return getString(R.string.frgm_title_rates);
        } else {
            return super.getTitle();
        }
    }

}
