/*
 * Holds one payment-history record as fixed values and draws it as a list row. getView reuses the
 * row it is given, or inflates the history item layout, and then populateViews fills each text
 * field from the stored values. The payment date is loaded into a calendar from FibUtilities, so
 * the row shows the short month and the day of month separately.
 */
package com.alvador.fibank.ui.pmtcommunal.menu5_payments_history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;
import com.alvador.fibank.util.FibUtilities;

import java.util.Calendar;
import java.util.Date;

public class PmtHistListItem implements ListItem {

    private final String regName;
    private final String company;
    private final String credit;
    private final double amount;
    private final String accCcy;
    private final String id;
    private final Date paymentDate;

    public PmtHistListItem(String regName, String company, String credit,
                           double amount, String accCcy, String id, Date paymentDate) {
        this.regName = regName;
        this.company = company;
        this.credit = credit;
        this.amount = amount;
        this.accCcy = accCcy;
        this.id = id;
        this.paymentDate = paymentDate;
    }

    public String getCompany() {
        return company;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // The view type is the ordinal of the adapter's template row type, so these rows are
        // grouped with that row kind.
        return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // A recycled row is reused as it is. Only when there is none is the layout inflated, with
        // attachToRoot false because the list view attaches the row itself.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.pmt_comm_history_item, parent, false);
        }

        populateViews(view, position);
        return view;
    }

    private void populateViews(View view, int position) {
        TextView pmtDetail = (TextView)view.findViewById(R.id.pmt_detail);
        TextView fromTo = (TextView)view.findViewById(R.id.from_to);
        TextView toAcc = (TextView)view.findViewById(R.id.to_acc);
        TextView pmtAmount = (TextView)view.findViewById(R.id.pmt_amount);
        TextView pmtMonth = (TextView)view.findViewById(R.id.pmt_month);
        view.findViewById(R.id.pmt_date);
        TextView pmtDay = (TextView)view.findViewById(R.id.pmt_day);

        pmtDetail.setText(regName);
        // The company fills the from-account line and the credit value fills the status line, each
        // through a format string resource.
        fromTo.setText(view.getResources().getString(R.string.pmt_history_from_acc, String.valueOf(company)));
        toAcc.setText(view.getResources().getString(R.string.pmt_comm_text_status, String.valueOf(credit)));
        pmtAmount.setText(view.getResources().getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(amount), accCcy));

        // setTime needs a non-null paymentDate. The same calendar then supplies both the month
        // text and the day text.
        Calendar cal = FibUtilities.getCurrCallendar();
        cal.setTime(paymentDate);

        pmtMonth.setText(FibUtilities.dateToShortMonth(cal));
        pmtDay.setText(FibUtilities.dateToDayOfMonth(cal));
    }
}
