/*
 * Shows the details of one PSD2 statement transaction passed in the fragment arguments. onCreate
 * reads the transaction and IBAN; onStart hides the inflated view, fills it, and then shows it.
 * Remitter and beneficiary rows come from the debtor and creditor fields, with gaps filled from
 * the statement's description and own IBAN. Bank names are derived from the bank code inside each
 * IBAN. On back press a static flag is set on StmtListBaseFragment.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.widget.GraphBarBlue;
import com.alvador.fibank.util.FibUtilities;

public class Psd2TrnDetailFragment extends FibFragment implements BackPressedListener {

    /**
     * Argument keys under which the caller stores the transaction item and the IBAN string.
     */
    public static final String STMT_KEY = "stmt";
    public static final String IBAN_KEY = "iban";

    private String iban;
    private AccStmtListFragment.PSDTransactionListItem stmt;

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed, so default back handling still runs
        // after the flag is set.
        StmtListBaseFragment.dismissDatePicker = true;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must contain a PSDTransactionListItem under STMT_KEY; the cast fails on
        // any other type.
        stmt = (AccStmtListFragment.PSDTransactionListItem)getArguments().get(STMT_KEY);
        iban = getArguments().getString(IBAN_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.acc_open_transaction, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Kept invisible until every view is bound, then loadData makes it visible again.
        getView().setVisibility(View.INVISIBLE);
        loadData();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.acc_trn_detail_title);
    }

    private void loadData() {
        bindViewsWithData();
        getView().setVisibility(View.VISIBLE);
    }

    private void bindViewsWithData() {
        View layout = getView();
        View first_container = layout.findViewById(R.id.first_container);
        TextView acc_name = first_container.findViewById(R.id.acc_name);
        TextView amount = first_container.findViewById(R.id.amount);
        TextView ref = first_container.findViewById(R.id.ref);
        TextView type = first_container.findViewById(R.id.type);
        TextView pay_rec = first_container.findViewById(R.id.pay_rec);


        acc_name.setText(stmt.getData().getIban() + " " + stmt.getData().getCcy());
        // Credits are shown in green with the parsed amount. Debits are shown in red with the
        // amount negated, so "25.50" becomes -25.5 before prefixed formatting. A non-numeric
        // amount string makes parseDouble throw.
        if (stmt.getCredit() == true) {
            amount.setTextColor(getResources().getColor(R.color.text_green));
            amount.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormatWithPrefix(Double.parseDouble(stmt.getAmountPsd())), stmt.getCcy()));
        }
        else {
            amount.setTextColor(getResources().getColor(R.color.text_red));
            amount.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormatWithPrefix(Double.parseDouble(stmt.getAmountPsd()) * ((double)-1)), stmt.getCcy()));
        }
        // The reference and type rows have no PSD2 source, so they are hidden.
        ref.setVisibility(View.GONE);
        type.setVisibility(View.GONE);
        pay_rec.setText(stmt.getCredit() ? getString(R.string.acc_open_trns_income) : getString(R.string.acc_open_trns_payment));




        bindViewParticipant(layout.findViewById(R.id.second_container));
        bindViewTrnDet(layout.findViewById(R.id.third_container));


        // The available-balance bar is hidden on this screen.
        GraphBarBlue availableBal = (GraphBarBlue) layout.findViewById(R.id.available_bal);
        availableBal.setVisibility(View.GONE);

    }


    private void bindViewParticipant(View second_container) {
        // The proxy row is always hidden for PSD2 transactions.
        second_container.findViewById(R.id.proxy).setVisibility(View.GONE);
        String debtorName = stmt.getData().getDebtorName();
        String debtorAccount = stmt.getData().getDebtorAccount();
        String bankNameDebtor = getBankName(stmt.getData().getDebtorAccount());
        String creditorName = stmt.getData().getCreditorName();
        String creditorAccount = stmt.getData().getCreditorAccount();
        String bankNameCreditor = getBankName(stmt.getData().getCreditorAccount());

        // When neither side has a name or account, the remitter is built from the description and
        // own IBAN. The beneficiary name becomes the bank name of that IBAN, with an empty
        // account, and a null creditor bank hides the beneficiary-bank row. Only a null account
        // counts as missing; an empty account string does not.
        if ((debtorName == null || debtorName.equals("")) && debtorAccount == null  && (creditorName == null || creditorName.equals("")) && creditorAccount == null) {
            debtorName = stmt.getData().getDescription();
            debtorAccount = stmt.getData().getIban();
            bankNameDebtor = getBankName(stmt.getData().getIban());
            creditorName = getBankName(stmt.getData().getIban());
            bankNameCreditor = null;
            creditorAccount = "";
        } else if ((debtorName == null || debtorName.equals("")) && debtorAccount == null  && creditorName != null && creditorAccount != null) {
            debtorName = stmt.getData().getDescription();
            debtorAccount = stmt.getData().getIban();
            bankNameDebtor = getBankName(stmt.getData().getIban());
        } else if (debtorName != null && debtorAccount != null && (creditorName == null || creditorName.equals("")) && creditorAccount == null) {
            creditorName = stmt.getData().getDescription();
            creditorAccount = stmt.getData().getIban();
            bankNameCreditor = getBankName(stmt.getData().getIban());
        }


        // A party row needs a non-empty name and a non-null account; otherwise the row and its
        // divider are hidden.
        if (debtorName != null && !debtorName.equals("") && debtorAccount != null) {
            bindItem3row(second_container.findViewById(R.id.remitter),
                    getString(R.string.trn_det_remitter), debtorName, debtorAccount, R.drawable.ic_person_grey);
        } else {
            second_container.findViewById(R.id.remitter).setVisibility(View.GONE);
            second_container.findViewById(R.id.remitter_line).setVisibility(View.GONE);
        }
        if (creditorName != null && !creditorName.equals("") && creditorAccount != null) {
            bindItem3row(second_container.findViewById(R.id.benefiter),
                    getString(R.string.trn_det_ben), creditorName, creditorAccount, R.drawable.ic_person_white);
        } else {
            second_container.findViewById(R.id.benefiter).setVisibility(View.GONE);
            second_container.findViewById(R.id.benefiter_line).setVisibility(View.GONE);
        }
        // An empty bank name, which is what an unrecognised bank code yields, hides the bank row
        // together with the divider shared with its party row.
        if (bankNameCreditor != null && !bankNameCreditor.equals("")) {
            bindItem3row(second_container.findViewById(R.id.benefiter_bank),
                    getString(R.string.trn_det_ben_bank), bankNameCreditor, null, R.drawable.ic_bank_white);
        } else {
            second_container.findViewById(R.id.benefiter_line).setVisibility(View.GONE);
            second_container.findViewById(R.id.benefiter_bank).setVisibility(View.GONE);
        }
        if (bankNameDebtor != null && !bankNameDebtor.equals("")) {
            bindItem3row(second_container.findViewById(R.id.rem_bank),
                    getString(R.string.trn_det_rem_bank), bankNameDebtor, null, R.drawable.ic_bank_grey);
        } else {
            second_container.findViewById(R.id.remitter_line).setVisibility(View.GONE);
            second_container.findViewById(R.id.rem_bank).setVisibility(View.GONE);
        }
    }
    private void bindViewTrnDet(View third_container) {
        // The unstructured remittance information becomes the description; the second description
        // and payment-system rows have no source and are hidden.
        bindItem2row(third_container.findViewById(R.id.description),
                getString(R.string.trn_det_decription), stmt.getData().getRemittanceInformationUnstructured(), R.drawable.ic_reason);

        third_container.findViewById(R.id.description2).setVisibility(View.GONE);
        third_container.findViewById(R.id.description2_line).setVisibility(View.GONE);

        third_container.findViewById(R.id.payment_system).setVisibility(View.GONE);
        third_container.findViewById(R.id.payment_system_line).setVisibility(View.GONE);


        TextView trn_date = third_container.findViewById(R.id.trn_date);
        TextView value_date = third_container.findViewById(R.id.value_date);

        trn_date.setText(stmt.getTransactionDate());
        // When the value date is missing, the transaction date is shown in its place.
        if (stmt.getData().getValueDate() != null) {
            value_date.setText(stmt.getData().getValueDate());
        } else {
            value_date.setText(stmt.getTransactionDate());
        }

    }




    /**
     * Fills an icon row with a title and a main line. A null second line hides that line's view,
     * while an empty string keeps it visible and blank.
     */
    private void bindItem3row(View item, String title, String text16dp, String text12dp, int ic) {
        ImageView imageView = item.findViewById(R.id.ic);
        TextView textView = item.findViewById(androidx.media.R.id.title);
        TextView text_16dp = item.findViewById(R.id.text_16dp);
        TextView text_12dp = item.findViewById(R.id.text_12dp);
        textView.setText(title);
        text_16dp.setText(text16dp);
        if (text12dp != null) {
            text_12dp.setText(text12dp);
        } else {
            text_12dp.setVisibility(View.GONE);
        }

        imageView.setImageResource(ic);
    }
    /**
     * Two-line variant of bindItem3row, with no second text line.
     */
    private void bindItem2row(View item, String title, String text16dp, int ic) {
        ImageView imageView = item.findViewById(R.id.ic);
        TextView textView = item.findViewById(androidx.media.R.id.title);
        TextView text_16dp = item.findViewById(R.id.text_16dp);
        textView.setText(title);
        text_16dp.setText(text16dp);

        imageView.setImageResource(ic);
    }

    private String getBankName(String iban) {
        // Reads the four characters after the country code and check digits of the IBAN. A null
        // IBAN, or one of fewer than 8 characters, gives an empty code.
        String bankCode = (iban != null && iban.length() >= 8) ? iban.substring(4, 8) : "";
        String ressult = "";

        // Exactly nine bank codes map to the string of an Enums.PSD2BankName constant. Any other
        // code, including the empty one, leaves the result "", which the caller treats as an
        // unknown bank.
        switch (bankCode) {
            case "FINV": ressult = Enums.PSD2BankName.Fibank.toString(); break;
            case "STSA": ressult = Enums.PSD2BankName.DSKBank.toString(); break;
            case "BUIN": ressult = Enums.PSD2BankName.Allianz.toString(); break;
            case "BGUS": ressult = Enums.PSD2BankName.BACB.toString(); break;
            case "BPBI": ressult = Enums.PSD2BankName.PostBank.toString(); break;
            case "UBBS": ressult = Enums.PSD2BankName.UBB.toString(); break;
            case "RZBB": ressult = Enums.PSD2BankName.RBB.toString(); break;
            case "UNCR": ressult = Enums.PSD2BankName.UniCredit.toString(); break;
            case "PRCB": ressult = Enums.PSD2BankName.ProcreditBank.toString(); break;
        }
        return ressult;
    }
}
