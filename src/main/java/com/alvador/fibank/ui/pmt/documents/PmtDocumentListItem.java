/*
 * Holds one payment document's data and binds it into a recycled list row. The list calls getView,
 * which stores the parent's context, inflates the row layout only when no view is recycled, and
 * then fills in the date, detail, accounts, status, amount and background. Apart from the stored
 * context, the checked flag is the only field that changes after construction. It alters only the
 * row background, and only on the next bind.
 */
package com.alvador.fibank.ui.pmt.documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.util.FibUtilities;

import java.util.Calendar;
import java.util.Date;

/**
 * Data for payment document list item.
 * <p/>
 */
public class PmtDocumentListItem implements ListItem {

    private final String docId;
    private final Date createDate;
    private final String remarks;
    private final double amount;
    private final String ccy;
    private final String fromAccountName;
    private final String toAccountName;
    private final String status;
    private final String id;
    private final String errDesc, errCode;
    private final String processStatus;
    /**
     * Set from the parent on each getView call. populateViews needs it for the checked background
     * colour, so it stays null until the first bind.
     */
    private Context context;
    /**
     * Selection flag changed through setChecked. It is shown only when the row is next bound.
     */
    private boolean isChecked;
    private final String screenName;

    /**
     * The reason argument is stored as remarks. screenName must be non-null, because populateViews
     * calls equals on it.
     */
    public PmtDocumentListItem(String docId, Date createDate, String reason, double amount, String ccy, String fromAccountName, String toAccountName, String status, String processStatus, String id, String errDesc, String errCode, String screenName) {
        this.docId = docId;
        this.createDate = createDate;
        this.remarks = reason;
        this.amount = amount;
        this.ccy = ccy;
        this.fromAccountName = fromAccountName;
        this.toAccountName = toAccountName;
        this.status = status;
        this.processStatus = processStatus;
        this.id = id;
        this.errDesc = errDesc;
        this.errCode = errCode;
        this.screenName = screenName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // Uses the ordinal of the adapter's only row type, so this is always 0 and matches the
        // single view type the adapter declares.
        return PmtDocumentListAdapter.RowType.DOC_LIST_ITEM.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // Captured here because populateViews uses it to look up the checked colour.
        this.context = parent.getContext();

        View v = convertView;
        // Reusing any recycled row works because every row has view type 0 and the same layout.
        // populateViews then resets the amount visibility and the background on every bind.
        if (v == null) {
            v = inflater.inflate(R.layout.pmt_document_item, parent, false);
        }
        populateViews(v, position);
        return v;
    }

    public String getDocId() {
        return docId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    private void populateViews(View v, int position) {
        View mainView = v.findViewById(R.id.container);
        TextView pmtMonth = v.findViewById(R.id.pmt_month);
        TextView pmtDay = v.findViewById(R.id.pmt_day);
        TextView pmtDetail = v.findViewById(R.id.pmt_detail);
        TextView pmtFromAcc = v.findViewById(R.id.from_acc);
        TextView pmtToAcc = v.findViewById(R.id.to_acc);
        TextView pmtAmount = v.findViewById(R.id.pmt_amount);
        TextView pmtCcy = v.findViewById(R.id.pmt_ccy);

        // Month and day both come from one Calendar built from createDate.
        Calendar cal = FibUtilities.getCalendar(createDate);
        pmtMonth.setText(FibUtilities.dateToShortMonth(cal));
        pmtDay.setText(FibUtilities.dateToDayOfMonth(cal));

        pmtDetail.setText(remarks);
        pmtFromAcc.setText(fromAccountName);

        // With no status, the second line shows the destination account. With a status, it shows
        // the formatted status, with the error description on a new line when present. For
        // example, status "Rejected" with errDesc "Limit" passes "Rejected\nLimit" to the format.
        // setSingleLine is set in both status branches because a recycled view may come from a row
        // of the other kind.
        if (status == null) {
            pmtToAcc.setText(toAccountName);
        } else if (errDesc != null) {
            pmtToAcc.setSingleLine(false);
            pmtToAcc.setText(v.getResources().getString(R.string.pmt_document_status, (status + "\n" + errDesc)));
        } else {
            pmtToAcc.setSingleLine(true);
            pmtToAcc.setText(v.getResources().getString(R.string.pmt_document_status, status));
        }
        pmtDetail.setText(remarks);

        // The amount is hidden when it is exactly zero or when the screen is "IVOP". Otherwise it
        // is shown in accounting format, followed by the currency, through the amount_ccy string.
        if ((amount != 0)&&(!screenName.equals("IVOP"))) {
            pmtAmount.setVisibility(View.VISIBLE);
            pmtAmount.setText(v.getResources().getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(amount), ccy));
        } else {
            pmtAmount.setVisibility(View.GONE);
        }
        // Checked rows get a flat colour. Unchecked rows get the state selector back, since a
        // recycled view may still carry the flat colour.
        if (isChecked) {
            mainView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray_shade));
        } else {
            mainView.setBackgroundResource(R.drawable.selector_states_lists);
        }
    }

    @Override
    public String toString() {
        // Joins the source account, remarks and destination account with spaces. Java string
        // concatenation prints any null field as "null".
        return fromAccountName + " " + remarks + " "  + toAccountName ;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public double getAmount() {
        return amount;
    }

    public String getCcy() {
        return ccy;
    }

    public String getFromAccountName() {
        return fromAccountName;
    }

    public String getToAccountName() {
        return toAccountName;
    }


    public String getStatus() {
        return status;
    }
    public String getRemarks() {
        return remarks;
    }

    public String getProcessStatus() {
        return processStatus;
    }
}
