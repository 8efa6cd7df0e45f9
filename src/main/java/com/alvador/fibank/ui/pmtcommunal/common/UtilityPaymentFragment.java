/*
 * Shows a summary of one utility due and, on pay, saves it as a payment document, has it
 * authorized and polls its status until processing ends. The due ("up_due") and the account data
 * ("data") come from the arguments or saved state. setupPayment copies them into a one-element
 * UpPaymentMaster, and savePayment passes that to a DocAuthorizationService. On authorization
 * success, the listener stores the returned reference number in docId and starts getCurStat. Its
 * RequestListener posts the status request again each second while the status code is null or
 * "TP_BL". A final "UP" process status shows a message that leads back to the utility main screen;
 * any other status shows a retry dialog.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.data.utility.UpPayment;
import com.alvador.fibank.data.utility.UpPaymentMaster;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetCurStatRequest;
import com.alvador.fibank.rest.request.ebank.SavePaymentsRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.util.FibUtilities;

public class UtilityPaymentFragment extends FibFragment implements View.OnClickListener {

    /**
     * Protected views and data let subclasses change what the summary shows.
     */
    protected PmtSummaryView companyView;
    protected PmtSummaryView clientNumberView;
    protected PmtSummaryView infoView;
    private PmtSummaryView paymentView;
    private Button payButton;
    /**
     * Created in onCreate and replaced on each savePayment; the lifecycle calls reach whichever
     * instance the field holds at that moment.
     */
    private DocAuthorizationService docAuthService;

    protected AccountData accountData;
    protected UpDue paymentData;

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreate having created docAuthService; a null field here would fail.
        docAuthService.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("up_due")) {
                paymentData = getArguments().getParcelable("up_due");
            }

            if (getArguments().containsKey("data")) {
                accountData = getArguments().getParcelable("data");
            }
        }

        // Read after the arguments, so restored copies take precedence after recreation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("up_due")) {
                paymentData = savedInstanceState.getParcelable("up_due");
            }

            if (savedInstanceState.containsKey("data")) {
                accountData = savedInstanceState.getParcelable("data");
            }
        }

        // "UTILITY_PAY" is the business type handed to the service, and "doc_auth_das" is the key
        // under which it restores its own state from the bundle.
        docAuthService = new DocAuthorizationService(getFragmentManager(), getActivity(), "UTILITY_PAY");
        docAuthService.onCreate(savedInstanceState, "doc_auth_das");
        docAuthService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override public void onAuthorizationSuccess(MessageStatus messageStatus, String businessType) {
                String message = getString(R.string.pmt_comm_processing_payment);
                // This loading dialog stays up through polling and is dismissed in RequestListener
                // once a final status arrives.
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message);
                docId = messageStatus.getRefNo();
                getCurStat(docId);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle stateBundle) {
        super.onSaveInstanceState(stateBundle);
        stateBundle.putParcelable("up_due", paymentData);
        stateBundle.putParcelable("data", accountData);
        // The service writes its own state into the same bundle, so it can restore it in onCreate.
        docAuthService.onSaveInstanceState(stateBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pmt_comm_add_acc_step6_summary, container, false);
        bindViews(rootView);
        bindViewsWithData();
        return rootView;
    }

    protected void bindViews(final View rootView) {
        companyView = (PmtSummaryView) rootView.findViewById(R.id.company);
        clientNumberView = (PmtSummaryView) rootView.findViewById(R.id.client_number);
        infoView = (PmtSummaryView) rootView.findViewById(R.id.information);
        paymentView = (PmtSummaryView) rootView.findViewById(R.id.payment_system);

        View view = rootView.findViewById(R.id.automatic_payment);
        view.setVisibility(View.GONE); // Automatic payment is hidden

        infoView.hideEditButton();
        // Editing the payment section pops one back-stack entry, returning to the previous screen.
        paymentView.setOnEditListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }, 1);

        payButton = (Button) rootView.findViewById(R.id.add_btn);
        payButton.setOnClickListener(this);
        payButton.setText(rootView.getContext().getText(R.string.pmt_comm_pay_btn));

        ProgressHorizontalBar progressBar = (ProgressHorizontalBar) rootView.findViewById(R.id.progress_bar);
        progressBar.setText(getString(R.string.pmt_comm_payment_completness));
        // A rate of 1 marks this summary as the final step.
        progressBar.setRate(1f);
    }

    protected void bindViewsWithData() {

        // The account branch uses the overload with an extra amount, the balance formatted by
        // getAccountingFormat and combined with the currency through amount_ccy, plus the account
        // description and IBAN; the card branch shows only the description and the card mask.
        if (accountData.isPayFromAcc()) {
            paymentView.setup(String.format(getString(R.string.pmt_comm_pay_summery),
                    getString(R.string.pmt_step1_from_acc)),
                    getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(
                            accountData.getCurBalance()),
                            accountData.getCcy()),
                    new String[] {accountData.getPayAccountDesc()},
                    new String[] {accountData.getDescription(), accountData.getIban()});
        } else {
            paymentView.setup(String.format(getString(R.string.pmt_comm_pay_summery),
                    getString(R.string.pmt_comm_pay_from_card)),
                    new String[] {accountData.getDescription()},
                    new String[] {accountData.getCardMask()});
        }
    }

    @Override
    public void onClick(View v) {
        // setupPayment must run first, because savePayment sends the upPaymentMaster it builds;
        // false is the register flag for SavePaymentsRequest.
        if (v.getId() == payButton.getId()) {
            setupPayment();
            savePayment(false);
        }
    }

    /**
     * Set from the authorization reference number; the delayed poll reads this field rather than a
     * captured argument.
     */
    private String docId;

    /**
     * Each poll builds a new listener and request for the same document reference.
     */
    private void getCurStat(String docId) {
        RequestListener requestListener = new RequestListener(getActivity());
        RestManager.execute(new GetCurStatRequest(docId), requestListener);
    }

    private class RequestListener extends BaseRequestListener<UpPayment[]> {

        public RequestListener(final FragmentActivity activity) {
            super(activity, null);
        }

        @Override public void onRequestSuccess(UpPayment[] payments) {
            super.onRequestSuccess(payments, false);
            // If the fragment has left its activity, no result is shown and no further poll is
            // posted, so polling stops.
            if (getActivity() == null) return;

            // Poll again until the payment leaves the TP_BL state
            if (payments[0].getTpStatusCode() != null &&
                    !payments[0].getTpStatusCode().equals("TP_BL")) {

                // The loading dialog from the authorization step is closed before the outcome is
                // shown.
                ProgressDialogFragment.dismissLoadingProgress(getFragmentManager());
                // "UP" shows the payment's status text in a message whose button returns to the
                // utility main screen.
                if (payments[0].getProcessStatus().equals("UP")) {
                    String message = payments[0].getTpStatus();
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goBackToUtilityMainScreen();
                                }
                            });
                } else {
                    // Any other final status shows its status text as the title. OK only closes
                    // the dialog and leaves the user on this summary to try again, while Cancel
                    // returns to the main screen.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(payments[0].getTpStatus());
                    dialog.setMessage(getString(R.string.pmt_comm_try_again));
                    dialog.setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    goBackToUtilityMainScreen();
                                }
                            });

                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }
            } else {
                // Posts the next poll 1000 ms later; for example, three "TP_BL" replies in a row
                // add about three seconds before the result.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                getCurStat(docId);
                            }
                        }, 1000);
            }
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_paydues_summ_title);
    }

    /**
     * Switches to a new main fragment tagged with its class name, then pops the back stack down to
     * and including the most recent entry with that name.
     */
    private void goBackToUtilityMainScreen() {
        CommPmtMainFragmentNew cpmfn = new CommPmtMainFragmentNew();
        getSwitchContentListener().switchContent(cpmfn, false, cpmfn.getClass().getName());
        getFragmentManager().popBackStack(cpmfn.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Pops 3 - stepNumber entries: step 1 pops two, step 3 pops none, and values outside 0 to 3 do
     * nothing.
     */
    protected void goToScreen(int stepNumber) {
        if (stepNumber >= 0 && stepNumber <= 3) { // Check if number is from 0 to 3
            int popCount = 3 - stepNumber;

            for (int i = 0; i < popCount; i++) {
                if (getFragmentManager().getBackStackEntryCount() > 0 ) {
                    getFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Built by setupPayment on each pay click and read by savePayment; it is null before the first
     * click.
     */
    private UpPaymentMaster upPaymentMaster;

    private void setupPayment() {
        // Builds a single UpPayment from the due in paymentData, taking the paying account and
        // source from accountData.
        upPaymentMaster = new UpPaymentMaster();

        UpPayment[] payments = new UpPayment[1];
        payments[0] = new UpPayment();
        payments[0].setAmount(paymentData.getAmount());
        // A missing fee becomes 0, so the payment always carries a fee value.
        payments[0].setAmountFee(paymentData.getAmountFee() != null ? paymentData.getAmountFee() : 0);
        payments[0].setCategoryType(paymentData.getCategoryType());
        payments[0].setCcy(paymentData.getCcy());
        payments[0].setCustName(paymentData.getCustName());
        payments[0].setDueDate(paymentData.getDueDate());
        payments[0].setDueId(paymentData.getDueId());
        payments[0].setInstNo(paymentData.getInstNo());
        payments[0].setInterest(paymentData.getInterest());
        payments[0].setKindDebt(paymentData.getKindDebt());
        payments[0].setLongDesc(paymentData.getLongDesc());
        payments[0].setMerchantId(paymentData.getMerchantId());
        payments[0].setMerchantRefNo(paymentData.getMerchantRefNo());
        payments[0].setMunicipality(paymentData.getMunicipality());
        // The IBAN is set as the pay account whether the payment comes from an account or a card;
        // setPayFrom records which of the two applies.
        payments[0].setPayAccount(accountData.getIban());
        payments[0].setPaymentId(paymentData.getDueId());
        payments[0].setPayFrom(accountData.isPayFromAcc() ?
                "ACCOUNT" : "CARD");
        payments[0].setPaymentId(paymentData.getDueId());
        payments[0].setRegNum(paymentData.getRegNum());
        payments[0].setSecondId(paymentData.getSecondId());
        payments[0].setShortDesc(paymentData.getShortDesc());
        payments[0].setSubscriptionId(paymentData.getSubscriptionId());
        payments[0].setTaxPeriod(paymentData.getTaxPeriod());
        payments[0].setTpPaymentId(paymentData.getTpPaymentId());
        payments[0].setTpStatus(paymentData.getTpStatus());
        payments[0].setTpStatusCode(paymentData.getTpStatus());

        upPaymentMaster.setPayments(payments);
    }

    protected void savePayment(boolean register) {
        // A new service replaces the one from onCreate and gets the same success listener, so a
        // completed authorization starts polling for this document.
        docAuthService = new DocAuthorizationService(getFragmentManager(), getActivity(), "UTILITY_PAY");
        docAuthService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override public void onAuthorizationSuccess(MessageStatus messageStatus, String businessType) {
                String message = getString(R.string.pmt_comm_processing_payment);
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message);
                docId = messageStatus.getRefNo();
                getCurStat(docId);
            }
        });

        // register only selects the flag passed to SavePaymentsRequest; onClick in this class
        // passes false.
        if (register)
            docAuthService.saveAndAuthorizeDocument(new SavePaymentsRequest(upPaymentMaster, true));
        else
            docAuthService.saveAndAuthorizeDocument(new SavePaymentsRequest(upPaymentMaster, false));

    }
}
