/*
 * Represents one selectable account row in the payment lists. Four constructors cover own or
 * communal accounts, the same with a customer account number, cards, and PSD2 accounts that carry
 * a bank id, a bank name and a payment flag. getView inflates a plain row or a radio row depending
 * on isCommunal, or reuses a recycled view, and then populateViews fills it from the stored
 * fields. Card rows hide the balance and IBAN, while other rows show a name, description, IBAN and
 * either a formatted balance or "N/A".
 */
package com.alvador.fibank.ui.pmt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.psd2.PSD2Global;
import com.alvador.fibank.util.FibUtilities;

public class PmtAccountListItem implements ListItem {

    private final String iban;

    private final String id;

    /**
     * Null unless the PSD2 constructor sets it, yet it is still passed to the logo lookup for
     * every non-communal row.
     */
    private String bankId = null;

    /**
     * Picks both the inflated layout and whether a bank logo is set; every constructor overwrites
     * this default with its argument.
     */
    private Boolean isCommunal = false;

    /**
     * True only when a PSD2 balance arrives as "N/A" or a caller sets it; the row then shows "N/A"
     * instead of a number.
     */
    private Boolean psdNotRedy = false;

    /**
     * Stays "Y" for every constructor except the PSD2 one, which stores the caller's value.
     */
    private String psdPaymentActive = "Y";

    private String cardRef;

    private String bankName = null;

    private String accName, accDesc;

    private final String accCcy;

    private double balance;

    /**
     * card is true only after the card constructor and switches populateViews to the card
     * arrangement of fields.
     */
    private boolean hideCardDesc, card;

    /**
     * Set only by the constructor that takes a customer account number, so it is null otherwise.
     */
    private String custAcNo;

    /*
      OWN, COMMUNAL ACCOUNT
     */
    public PmtAccountListItem(String accName, String accDesc, String accCcy,
                              String iban, double balance, String id, Boolean isCommunal) {
        this.accName = accName;
        this.accDesc = accDesc;
        this.accCcy = accCcy;
        this.iban = iban;
        this.balance = balance;
        this.id = id;
        this.isCommunal = isCommunal;
    }


    /*
      OWN, COMMUNAL ACCOUNT WITH CUSTOMER ACCOUNT NUMBER
     */
	
	public PmtAccountListItem(String accName, String accDesc, String accCcy,
                              String iban, double balance, String id, Boolean isCommunal, String custAcNo) {
        this.accName = accName;
        this.accDesc = accDesc;
        this.accCcy = accCcy;
        this.iban = iban;
        this.balance = balance;
        this.id = id;
        this.isCommunal = isCommunal;
        this.custAcNo = custAcNo;
    }

    /*
      CARD
     */
    public PmtAccountListItem(String accDesc, String accCcy,
                              String iban, String id, String cardRef, Boolean isCommunal) {
        // Card items get no accName and keep balance at 0.0, because the card branch of
        // populateViews never reads either.
        this.accDesc = accDesc;
        this.accCcy = accCcy;
        this.iban = iban;
        this.hideCardDesc = true;
        this.id = id;
        this.cardRef = cardRef;
        this.card = true;
        this.isCommunal = isCommunal;
    }

	/*
      PSD2
     */

    public PmtAccountListItem(String accName, String accDesc, String accCcy,
                              String iban, String balance, String id, String bankId, Boolean isCommunal, String psdPaymentActive, String bankName) {
        this.accName = accName;
        this.accDesc = accDesc;
        this.accCcy = accCcy;
        this.iban = iban;
        // Only the exact text "N/A" marks the balance as not ready and leaves balance at 0.0. Any
        // other text goes to Double.parseDouble, so "1250.50" becomes 1250.5, and non-numeric text
        // throws NumberFormatException.
        if (balance.equals("N/A"))
            psdNotRedy = true;
        else {
            this.balance = Double.parseDouble(balance);
            psdNotRedy = false;
        }
        this.id = id;
        this.bankId = bankId;
        this.bankName = bankName;
        this.isCommunal = isCommunal;
        this.psdPaymentActive = psdPaymentActive;
    }

    public String getIban() {
        return iban;
    }

    public String getAccName() {
        return accName;
    }

    public String getAccDesc() {
        return accDesc;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        return PmtListAdapter.RowType.ACC_LIST_ITEM.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        View view;
        // A recycled convertView is reused as it is, so only a freshly inflated view chooses
        // between the list layout and the radio layout.
        if (convertView == null) {
            if (!isCommunal)
                view = inflater.inflate(R.layout.pmt_acc_list_item, parent, false);
            else
                view = inflater.inflate(R.layout.pmt_acc_radio_item, parent, false);
        } else {
            view = convertView;
        }

        // Runs for reused and new views alike, so every bind rewrites the text and visibility from
        // this item.
        populateViews(view, position);

        return view;
    }

    private void populateViews(View view, int position) {
        TextView accNameTv;
        TextView accDescriptionTv;
        TextView accIban;
        TextView accBalance;
        ImageView accBankLogo;

        // The four text views are used without null checks, so any bound layout needs acc_name,
        // acc_type, acc_num and balance; bank_logo is touched only for non-communal rows.
        accNameTv = (TextView) view.findViewById(R.id.acc_name);
        accDescriptionTv = (TextView) view.findViewById(R.id.acc_type);
        accIban = (TextView) view.findViewById(R.id.acc_num);
        accBalance = (TextView) view.findViewById(R.id.balance);
        accBankLogo = (ImageView) view.findViewById(R.id.bank_logo);

        // The balance is set to GONE and takes no space, while acc_num is INVISIBLE and keeps its
        // space; the description and IBAN move into the name and type fields.
        if (card) {
            accBalance.setVisibility(View.GONE);
            accIban.setVisibility(View.INVISIBLE);
            accNameTv.setText(accDesc);
            accDescriptionTv.setText(iban);
        } else {
            // Visibility is restored explicitly because a recycled view may still be hidden from
            // an earlier card row.
            accBalance.setVisibility(View.VISIBLE);
            accIban.setVisibility(View.VISIBLE);
            accNameTv.setText(accName);
            accDescriptionTv.setText(accDesc);
            accIban.setText(iban);

            // Both branches pass the amount and the currency as the two arguments of the
            // amount_ccy resource; only the amount text differs.
            if (!psdNotRedy)
                accBalance.setText(view.getResources().getString(R.string.amount_ccy,
                        FibUtilities.getAccountingFormat(balance),
                        accCcy));
            else
                accBalance.setText(view.getResources().getString(R.string.amount_ccy,
                        "N/A",
                        accCcy));
        }

        if (!isCommunal) {
            // A new PSD2Global is created on each bind to look up the logo by bankId.
            accBankLogo.setImageResource(new PSD2Global().getLogo(bankId));
        }
    }

    @Override
    public String toString() {
        // The IBAN alone is the item's text form.
        return iban;
    }

    public String getCardRef() {
        return cardRef;
    }

    public void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }

    /**
     * The new value shows only at the next getView; the item never refreshes a view by itself.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Passing false makes the stored balance appear again on the next bind, for example after
     * setBalance.
     */
    public void setPsdNotRedy(Boolean psdNotRedy) {
        this.psdNotRedy = psdNotRedy;
    }

    public String getPsdPaymentActive() {
        return psdPaymentActive;
    }

    public String getBankName() {
        return bankName;
    }
	
	public String getBankId() {
        return bankId;
    }

    public String getCustAcNo() {
        return custAcNo;
    }
}
