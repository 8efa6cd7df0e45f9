/*
 * Shows the third step of a one-off utility payment: the details of the amount due, plus two tabs
 * for paying from an account or from a card. On creation it restores the due payment and the payer
 * data from the arguments, and saved state takes priority over them. If payer data exists but no
 * due payment, it fetches the payment with a REST request and reveals the details, the tabs and
 * the Next button when the result arrives. Next validates the visible tab and copies its choice
 * into the payer data. For an account it then asks to confirm a term deposit or checks the
 * balance, and hands both objects to the summary step under the keys "data" and "up_due".
 */
package com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetSinglePaymentRequest;
import com.alvador.fibank.ui.SwitchContentListener;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.pmt.service.SoftKeyboardService;
import com.alvador.fibank.ui.pmtcommunal.common.AccountData;
import com.alvador.fibank.ui.pmtcommunal.common.FromAccountFragment;
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment;
import com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.step4_summary.SinglePayStep4Fragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.PmtCommNoAccContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtCommSingPayFromCardContainerFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.util.FibUtilities;

/**
 * Екран за избор на плащане от сметка или карта, който съдържа два таба.
 */
public class SinglePayStep3TabhostFragment extends BaseTabhostFragment implements View.OnClickListener {

    /**
     * Tab tags that identify the account tab and the card tab inside the tab host.
     */
    private static final String SINGLE_PAY_TAG_ACC = "single_pay_acc";
    private static final String SINGLE_PAY_TAG_CARD= "single_pay_card";

    private static final String ALERT_DIALOG_TAG = "alert_dlg";

    private TextView invoiceView;
    private TextView validityView;
    private TextView amountDueView;
    private TextView shortDescView;


    private View infoView;
    private View accCardContainerView;
    private Button nextButton;
    private Fragment singlePayStep4Fragment;

    /**
     * The due payment shown on screen; it stays null until it comes from the arguments, saved
     * state or the fetch request.
     */
    private UpDue paymentData;
    /**
     * Payer data, including merchant and subscription number, that Next fills in place with the
     * selected source before it is passed on.
     */
    private AccountData payFromData;

    private SoftKeyboardService softKeyboardService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first and saved state second, so after a restore the saved values
        // replace the ones from the arguments.
        if (getArguments() != null) {
            if (getArguments().containsKey("up_due")) {
                paymentData = getArguments().getParcelable("up_due");
            }
            if (getArguments().containsKey("data")) {
                payFromData = getArguments().getParcelable("data");
            }
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("data")) {
                payFromData = savedInstanceState.getParcelable("data");
            }
            if (savedInstanceState.containsKey("up_due")) {
                paymentData = savedInstanceState.getParcelable("up_due");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in onCreate and written in goToNextScreen.
        outState.putParcelable("data", payFromData);
        outState.putParcelable("up_due", paymentData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pmt_comm_zadylj_pay, container, false);

        initTabs(view);
        bindViews(view);

        // The payment is fetched only when it is not yet known. When it came from the arguments or
        // saved state, it is shown at once with no request.
        if(payFromData != null && paymentData == null) {
            getSinglePayment(payFromData.getMerchantId(), payFromData.getSubscrNumber());
        } else {
            bindViewsWithData(paymentData);
        }

        return view;
    }

    private void bindViews(View view) {
        // ViewCompat.setElevation takes pixels, so both cards are raised by 7 pixels.
        final float margin = 7.0f;
        ViewCompat.setElevation(view.findViewById(R.id.infoView), margin);
        ViewCompat.setElevation(view.findViewById(R.id.acc_card_container), margin);

        infoView = view.findViewById(R.id.infoView);
        accCardContainerView = view.findViewById(R.id.acc_card_container);

        TextView titleView = (TextView) view.findViewById(R.id.text_available_quota_title);
        TextView valueView = (TextView) view.findViewById(R.id.text_available_quota);

        // The available-quota title and value in this layout are not used on this screen.
        titleView.setVisibility(View.GONE);
        valueView.setVisibility(View.GONE);


        invoiceView = (TextView) view.findViewById(R.id.invoice);
        validityView = (TextView) view.findViewById(R.id.validity);
        amountDueView = (TextView) view.findViewById(R.id.due_amount);
        shortDescView = (TextView) view.findViewById(R.id.short_des);


        // The invoice text and the short description wrap over several lines instead of being cut
        // off with an ellipsis.
        invoiceView.setEllipsize(null);
        invoiceView.setSingleLine(false);
        shortDescView.setEllipsize(null);
        shortDescView.setSingleLine(false);

        nextButton = (Button) view.findViewById(R.id.next);
        nextButton.setOnClickListener(this);


        // While the payment is unknown, the details, the tabs and Next stay hidden.
        // RequestListener makes them visible again once the fetch succeeds.
        if (paymentData == null) {
            infoView.setVisibility(View.GONE);
            accCardContainerView.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }

        ProgressHorizontalBar progressBar = (ProgressHorizontalBar) view.findViewById(R.id.acc_progress_bar);
        progressBar.setText(getString(R.string.pmt_comm_payment_completness));
        // The progress bar shows the payment as half complete.
        progressBar.setRate(0.5f);
    }

    /**
     * Each format string gets one value. The due date is shown with dots, and the amount is in
     * accounting format followed by the currency through amount_ccy.
     */
    private void bindViewsWithData(UpDue paymentData) {

        invoiceView.setText(String.format(getString(R.string.pmt_comm_pay_text_invoice), paymentData.getLongDesc()));
        validityView.setText(String.format(getString(R.string.pmt_comm_pay_text_validity),  FibUtilities.dateToShortDateDots(paymentData.getDueDate())));
        amountDueView.setText(String.format(getString(R.string.pmt_comm_pay_text_due_amount),  getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(paymentData.getAmount()), paymentData.getCcy())));
        shortDescView.setText(String.format(getString(R.string.pmt_comm_pay_text_desc),  paymentData.getShortDesc()));
    }

    //region Tab bar
    public void initTabs(View view) {
        tabHost = (FragmentTabHostCustom) view.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        tabHost.setup(getActivity(), getChildFragmentManager(), 1);

        // Each tab gets half the screen width as its weight. A screen width of 1080 gives 540 to
        // each tab.
        float weight = getScreenWidth() / 2.0f;

        // Both tabs receive this fragment's arguments, so their content sees the same payer data
        // and due payment.
        tabHost.addTab(tabHost.newTabSpec(SINGLE_PAY_TAG_ACC),
                PmtCommNoAccContainerFragment.class, getArguments(),
                getString(R.string.pmt_step1_from_acc), weight);

        tabHost.addTab(tabHost.newTabSpec(SINGLE_PAY_TAG_CARD),
                PmtCommSingPayFromCardContainerFragment.class, getArguments(),
                getString(R.string.pmt_comm_pay_from_card), weight);

        softKeyboardService = new SoftKeyboardService();
        // The keyboard service is attached to the tab container together with the ids of the
        // progress bar, the hint text and Next.
        softKeyboardService.onViewCreated(view.findViewById(R.id.tab_container), new int[]{R.id.acc_progress_bar, R.id.hint_text, R.id.next});
    }
    //endregion

    //region Implementation of View.OnClickListener
    @Override
    public void onClick(View v) {
        // Only the Next button is handled here.
        if (v.getId() == nextButton.getId()) {

            hideSoftKeyboard();

            // The content of the visible tab supplies the selected account or card and its
            // details.
            IUtilityFragment currentFragment = (IUtilityFragment) getCurrentFragment();

            if (currentFragment.isDataValid()) {
                // The selection is copied into the same payFromData object that is saved in state
                // and passed to step 4.
                payFromData.setPayFromAcc(currentFragment.getType());

                payFromData.setIban(currentFragment.getIban());
                payFromData.setPayAccountDesc(currentFragment.getAcDesc());

                payFromData.setDescription(currentFragment.getDescription());
                payFromData.setCurBalance(currentFragment.getCurBalance());
                payFromData.setCcy(currentFragment.getCcy());
                payFromData.setCardMask(currentFragment.getCardMask());

                // The step-4 fragment is created once and reused on later presses of Next.
                // goToNextScreen replaces its arguments each time.
                if (singlePayStep4Fragment == null) {
                    singlePayStep4Fragment = new SinglePayStep4Fragment();
                }

                if (currentFragment instanceof FromAccountFragment) {
                    BalCustAcc selectedAcc = ((FromAccountFragment)currentFragment).returnSelectedAccount();
                    // A term-deposit account needs confirmation in a dialog. On this path the
                    // balance is not checked, and the user moves on only after the positive click.
                    if (selectedAcc.getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
                        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                        alertDialogFragment.setMessage(getString(R.string.pmt_step1_from_acc_deposit));
                        alertDialogFragment.setListener(createAlertListener());
                        alertDialogFragment.show(getChildFragmentManager(),ALERT_DIALOG_TAG );
                    } else if (paymentData.getAmount() <= payFromData.getCurBalance()) {

                        // The balance must cover the due amount. An amount of 45.20 against a
                        // balance of 45.20 passes because the check is <=, while 45.21 shows the
                        // insufficient-funds message.
                        goToNextScreen();

                    } else {
                        // The insufficient-funds notice uses the progress dialog in user-message
                        // mode, and the user stays on this step.
                        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_comm_insufficient_amount), ProgressDialogFragment.ProgressDialogType.UserMessage);
                    }
                } else {
                    // Card payments go straight to the summary without a balance check here.
                    goToNextScreen();
                }
            } else {
                // Reached when the visible tab reports that its selection is not valid.
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step1_acc_not_selected), ProgressDialogFragment.ProgressDialogType.UserMessage);
            }
        }
    }

    private void goToNextScreen() {

        // Both objects are packed under the same keys that onCreate reads, and the fragment's
        // class name is used as the tag for the switch.
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", payFromData);
        bundle.putParcelable("up_due", paymentData);
        singlePayStep4Fragment.setArguments(bundle);

        SwitchContentListener switchContentListener = getSwitchContentListener();
        switchContentListener.switchContent(singlePayStep4Fragment, true, singlePayStep4Fragment.getClass().getName());
    }

    private void getSinglePayment(String merchantId, String subscrNumber) {
        // A progress dialog is shown while the request runs. The result is handled in
        // RequestListener.onRequestSuccess.
        RequestListener requestListener = new RequestListener(getActivity());
        requestListener.showProgressDialog(true);

        RestManager.execute(new GetSinglePaymentRequest(merchantId, subscrNumber), requestListener);
    }

    //endregion

    //region Custom RequestListener
    private class RequestListener extends BaseRequestListener<UpDue> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        /**
         * Stores the fetched payment on the outer fragment, then fills in and reveals the views
         * that bindViews hid.
         */
        @Override
        public void onRequestSuccess(UpDue paymentData) {
            super.onRequestSuccess(paymentData);

            SinglePayStep3TabhostFragment.this.paymentData = paymentData;

            // A payment with no currency defaults to BGN, so the amount text and the data passed
            // to step 4 always carry a currency.
            if (SinglePayStep3TabhostFragment.this.paymentData.getCcy() == null) {
                SinglePayStep3TabhostFragment.this.paymentData.setCcy("BGN");
            }

            bindViewsWithData(paymentData);

            infoView.setVisibility(View.VISIBLE);
            accCardContainerView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region implement abstract method
    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_pay_once_title);
    }
    //endregion

    //region for alert confirmation response
    private AlertDialogFragment.AlertDialogFragmentListener createAlertListener(){
        // Positive goes on to the summary. Cancel does nothing, which leaves the user on this step
        // to pick another source.
        return new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle bundle) {
                goToNextScreen();
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle bundle) {

            }
        };
    }
//endregion
}
