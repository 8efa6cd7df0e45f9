/*
 * Shows the result of one NFC payment. onCreate takes the first map from the serialized list in
 * its arguments. onActivityCreated then loads the stored currency list, wires the OK button and
 * fills in the amount, date and card logo from that map. Both the OK button and any back stack
 * change finish the hosting activity.
 */
package com.alvador.fibank.ui.nfc.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.util.FileSystem;
import com.alvador.fibank.util.logger.FibLog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NfcTransactionDetails extends FibFragment implements View.OnClickListener {

    private Button btnOk;
    private LayoutInflater inflater;
    private Bundle bundleArguments;
    /**
     * Currency code and name pairs read from the currency file; it stays null when the read fails
     * or the map had no entries.
     */
    private List<KeyValuePairImpl> currencyCodesList;
    private String paymentData;
    private TextView tvTransDetails_amount;
    private TextView tvTransDetails_date;
    FileSystem fs;

    /**
     * The single map of transaction values set in onCreate, keyed by the NfcRegUtilities date,
     * amount and currency keys plus an optional bin key.
     */
    HashMap<String, String> bundleArgs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;

        return this.inflater.inflate(R.layout.nfc_transaction_details, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fs = new FileSystem();
        // The currency data is read only when the map has entries. A read failure is logged and
        // leaves the list null, which getCurrencyName treats as empty.
        if(bundleArgs.size() > 0 ) {
            try {
                currencyCodesList = (ArrayList<KeyValuePairImpl>) FileSystem.readObject(getActivity().getApplicationContext(), Global.CCY_FILE_NAME);
            } catch (ClassNotFoundException | IOException e) {
                FibLog.INSTANCE.logException(e);
                e.printStackTrace();
            }
        }
        btnOk = (Button) getView().findViewById(R.id.nfc_trans_details_ok);
        btnOk.setOnClickListener(this);
        bindViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundleArguments = getArguments();
        // The sender puts a one-element ArrayList of HashMaps here, and only element 0 is used.
        ArrayList<HashMap<String, String>> aList =   (ArrayList<HashMap<String, String>>) bundleArguments.getSerializable(NfcRegUtilities.NFC_TRANSACTION_KEY);
        bundleArgs = aList.get(0);
        // Any change to the back stack, push or pop, finishes the hosting activity.
        FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {

                getActivity().finish();


            }
        };
        getFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    protected String getTitle() {

        return getString(R.string.pmt_nfc_title);
    }

    @Override
    public void onClick(View v) {

            getActivity().finish();
    }






    private void bindViews() {

        tvTransDetails_date = (TextView) getView().findViewById(R.id.nfc_transaction_details_date);
        tvTransDetails_amount = (TextView) getView().findViewById(R.id.nfc_transaction_details_amount);
        String amount = bundleArgs.get(NfcRegUtilities.NFC_AMOUNT_KEY);
        String ccy =  bundleArgs.get(NfcRegUtilities.NFC_CCY_KEY);
        // Amount and currency code are joined with one space, for example "12.50" and "EUR" give
        // "12.50 EUR".
        tvTransDetails_amount.setText(amount + " " + ccy);
        // An amount that parses to zero, such as "0.00", hides the amount line entirely.
        if(Double.parseDouble(amount) == 0){
            getView().findViewById(R.id.nfc_transaction_details_amount).setVisibility(View.GONE);
        }
        // Parsing and then formatting with the same pattern normalises the date text; if parsing
        // fails, the raw input string is shown.
        SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        String inputDate = bundleArgs.get(NfcRegUtilities.NFC_DATE_KEY);
        try {

            date = sourceFormat.parse(bundleArgs.get(NfcRegUtilities.NFC_DATE_KEY));
        } catch (ParseException e) {
            FibLog.INSTANCE.logException(e);
        }
        tvTransDetails_date.setText(date != null ? sourceFormat.format(date) : inputDate);
        ImageView successImg = (ImageView) getView().findViewById(R.id.success_img);
        String bin = bundleArgs.get(NfcRegUtilities.NFC_BIN_KEY);
        // With a bin, the logo is chosen by getCardImageLogoByBin; without one, the image is
        // hidden.
        if ( bin != null) {
           successImg.setImageResource(CardData.getCardImageLogoByBin(bin, false));
        } else {
            successImg.setVisibility(View.GONE);
        }

    }



    /**
     * Linear search by exact code match. It returns an empty string when the list is null, empty
     * or lacks the code.
     */
    public String getCurrencyName(String ccyCode) {
        if(currencyCodesList != null  && currencyCodesList.size() > 0) {
            for (KeyValuePairImpl code : currencyCodesList) {
                if (code.getKey().equals(ccyCode)) {
                    return code.getValue();
                }
            }
        }
        return "";
    }

}
