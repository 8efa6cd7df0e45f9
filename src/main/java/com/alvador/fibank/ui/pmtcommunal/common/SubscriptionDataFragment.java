/*
 * Collects a subscriber number for a utility account, checks it against the account's own pattern,
 * and asks the server whether that account has a bill before moving on. The account data arrives
 * as a parcelable under "data" in the arguments or saved state. The same object supplies the view
 * text, the keyboard choice, the validation pattern and the fields of the outgoing request. A
 * click on the next button validates the input, stores it back into the account data and sends a
 * bill-check request. The response then leads either to goToNextStep, which does nothing here and
 * is left to subclasses, or to a message for the user.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.utility.EpayWsResponse;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CheckBillRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscriptionDataFragment extends FibFragment implements View.OnClickListener {

    private TextView hintTextView;
    private TextView reminderView;
    private FloatLabelEditText custNumBox;
    /**
     * Shared with subclasses; it must be set by onCreate before onCreateView, because bindViews
     * and bindViewsWithData read it without a null check.
     */
    protected AccountData accountData;
    private Button nextButton;
    protected ProgressHorizontalBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pmt_comm_add_acc_step2, container, false);
        bindViews(rootView);
        bindViewsWithData();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read first and saved state second, so after recreation the saved copy
        // wins; that copy can already hold the number the user typed.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                accountData = getArguments().getParcelable("data");
            }
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("data")) {
                accountData = savedInstanceState.getParcelable("data");
            }
        }
    }

    /**
     * Fills the hint, the help text and any number entered earlier, all taken from accountData.
     */
    private void bindViewsWithData() {
        hintTextView.setText(accountData.getSubscrNumberType());
        reminderView.setText(accountData.getSubscrNumberReHelp());
        custNumBox.setText(accountData.getSubscrNumber());
    }

    public void bindViews(View rootView) {
        View v = rootView.findViewById(R.id.container);

        int newElevation = 7;
        ViewCompat.setElevation(v, (float) newElevation);

        hintTextView = rootView.findViewById(R.id.hint_text);
        reminderView = rootView.findViewById(R.id.reminder);
        custNumBox = rootView.findViewById(R.id.custNum);
        // The test below reads the raw regex text, not the characters it accepts: "^[0-9]{10}$"
        // contains none of the four letters and gets the numeric keyboard, while "^[A-Z0-9]+$"
        // keeps the default text keyboard.
        String screenInputType = accountData.getSubscrNumberRe();
        // Numeric keyboard unless the pattern allows Latin or Cyrillic letters
        if (!screenInputType.contains("A") && !screenInputType.contains("Z") && !screenInputType.contains("А") &&
                !screenInputType.contains("Я")) {
            custNumBox.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        nextButton = rootView.findViewById(R.id.add_btn);
        nextButton.setOnClickListener(this);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setText(getString(R.string.pmt_comm_register_completness));
        // Marks this screen as a quarter of the way through registration.
        progressBar.setRate(0.25f);
    }

    @Override
    public void onSaveInstanceState(Bundle stateBundle)
    {
        super.onSaveInstanceState(stateBundle);
        // Keeps accountData, including a validated number, across recreation so onCreate can
        // restore it.
        stateBundle.putParcelable("data", accountData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == nextButton.getId()) {
            // Empty input only shows a warning; no request is sent.
            if (!custNumBox.getText().isEmpty()) {
                Pattern p = Pattern.compile(accountData.getSubscrNumberRe());
                Matcher m = p.matcher(custNumBox.getText());
                // find() succeeds when any part of the text matches, so the whole input must match
                // only if the pattern is anchored with ^ and $.
                if (m.find()) {
                    // The number is stored only after it passes validation, because checkBill
                    // reads it from accountData.
                    accountData.setSubscrNumber(custNumBox.getText());
                    checkBill();
                } else {
                    // A failed match shows the account's own help text for the pattern.
                    String message = accountData.getSubscrNumberReHelp();
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage);
                }
            } else {
                String message = getString(R.string.pmt_comm_cust_num_warning);
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
            }
        }
    }

    /**
     * Hides the keyboard, shows a progress dialog through the listener and sends the merchant id
     * with the stored subscriber number; RequestListener handles the reply.
     */
    private void checkBill() {
        hideSoftKeyboard();
        RequestListener requestListener = new RequestListener(getActivity());
        requestListener.showProgressDialog(true);
        RestManager.execute(new CheckBillRequest(
                accountData.getMerchantId(), accountData.getSubscrNumber()), requestListener);

    }

    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_add_acc_title);
    }

    /**
     * Maps the bill-check status to the next step or to a message for the user.
     */
    private class RequestListener extends BaseRequestListener<EpayWsResponse> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(EpayWsResponse response) {
            super.onRequestSuccess(response);
            // "00" moves on, "62" shows the no-due message, "805" shows the format error, and any
            // other status shows the invalid-account message.
            switch (response.getStatus()) {
                case "00":
                    goToNextStep();
                    break;
                case "62":
                    String message = getString(R.string.pmt_comm_no_due);
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage);
                    break;
                case "805":
                    message = getString(R.string.pmt_comm_invalid_acc_num_format);
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage);
                    break;
                default:
                    message = getString(R.string.pmt_comm_invalid_acc_num);
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage);
                    break;
            }
        }
    }

    // Override in subclasses
    protected void goToNextStep() {
    }
}
