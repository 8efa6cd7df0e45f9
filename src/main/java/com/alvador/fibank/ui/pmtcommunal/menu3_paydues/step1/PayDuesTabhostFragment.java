/*
 * Shows a utility due passed in under "up_due" and lets the user pick a payment source in one of
 * two tabs, account or card, then opens the summary screen once the choice passes its checks.
 * onCreate restores the due and a one-shot flag. onCreateView inflates the layout, fills the
 * header text and builds the tabs. onResume preselects the due's default payment account in
 * whichever tab is current. On the next button, onClick copies the current tab's selection into
 * accountData and runs validity, balance and term-deposit checks, and goToNextScreen hands the due
 * and accountData to PayDuesSummaryFragment.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.step1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.pmtcommunal.common.AccountData;
import com.alvador.fibank.ui.pmtcommunal.common.FromAccountFragment;
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment;
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.step2_summary.PayDuesSummaryFragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromCardContainerFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.util.FibUtilities;

public class PayDuesTabhostFragment extends BaseTabhostFragment implements View.OnClickListener {
    /**
     * Bundle key for defaultPaymentSelected; the due itself is kept under the literal "up_due"
     * key, both in arguments and in saved state.
     */
    private static final String DEFAULT_PAYMENT_SELECTED = "default_payment_selected";
    private static final String PAY_DUES_ACC_TAG = "pay_dues_acc";
    private static final String PAY_DUES_CARD_TAG = "pay_dues_card";
    private TextView companyView;
    private TextView custNumView;
    private TextView invoiceView;
    private TextView validityView;
    private TextView dueAmountView;
    private TextView shortDescView;
    private Button nextButton;
    /**
     * Filled from the current tab on each valid next click and not written to instance state, so
     * it is rebuilt rather than restored.
     */
    private AccountData accountData;
    /**
     * Set once the default payment account has been preselected, and saved with the instance
     * state, so onResume does not override a later choice by the user after a resume or
     * recreation.
     */
    private boolean defaultPaymentSelected;
    /**
     * The due being paid; it is read from arguments, replaced by saved state when that is present,
     * and forwarded as it is to the summary screen.
     */
    private UpDue dueInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first and a saved copy below takes precedence, so a recreated
        // fragment keeps the due it had.
        if (getArguments() != null && getArguments().containsKey("up_due")) {
            dueInfo = getArguments().getParcelable("up_due");
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("up_due")) {
                dueInfo = savedInstanceState.getParcelable("up_due");
            }
            if (savedInstanceState.containsKey(DEFAULT_PAYMENT_SELECTED)) {
                defaultPaymentSelected = savedInstanceState.getBoolean(DEFAULT_PAYMENT_SELECTED);
            }
        }
        accountData = new AccountData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("up_due", dueInfo);
        outState.putBoolean(DEFAULT_PAYMENT_SELECTED, defaultPaymentSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pmt_comm_zadylj_pay, container, false);
        bindViews(view);
        initTabs(view);
        // The header fields are filled only when a due is present; otherwise they keep the
        // layout's own text.
        if (dueInfo != null) {
            bindViewsWithData(dueInfo);
        }
        return view;
    }

    public void bindViews(View view) {
        // Raises the info panel and the tab container by 7 pixels of elevation.
        ViewCompat.setElevation(view.findViewById(R.id.infoView), 7);
        ViewCompat.setElevation(view.findViewById(R.id.acc_card_container), 7);
        companyView = (TextView) view.findViewById(R.id.company);
        custNumView = (TextView) view.findViewById(R.id.cust_num);
        invoiceView = (TextView) view.findViewById(R.id.invoice);
        validityView = (TextView) view.findViewById(R.id.validity);
        dueAmountView = (TextView) view.findViewById(R.id.due_amount);
        shortDescView = (TextView) view.findViewById(R.id.short_des);
        // Invoice and description texts may be long, so they wrap over several lines instead of
        // being cut with an ellipsis.
        invoiceView.setEllipsize(null);
        invoiceView.setSingleLine(false);
        shortDescView.setEllipsize(null);
        shortDescView.setSingleLine(false);
        nextButton = (Button) view.findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        ProgressHorizontalBar horizontalBar = (ProgressHorizontalBar) view.findViewById(R.id.progress_bar);
        horizontalBar.setText(getString(R.string.pmt_comm_payment_completness));
        // A rate of 0.5 draws the payment progress bar half full.
        horizontalBar.setRate(0.5f);
    }

    private void bindViewsWithData(UpDue dueInfo) {
        companyView.setText(String.format(getString(R.string.pmt_comm_reg_list_item_text_comp), dueInfo.getMerchantName()));
        custNumView.setText(String.format(getString(R.string.pmt_comm_pay_text_cust_num), dueInfo.getMerchantRefNo()));
        invoiceView.setText(String.format(getString(R.string.pmt_comm_pay_text_invoice), dueInfo.getLongDesc()));
        // The due date is shown in the short dotted form produced by FibUtilities.
        validityView.setText(String.format(getString(R.string.pmt_comm_pay_text_validity), FibUtilities.dateToShortDateDots(dueInfo.getDueDate())));
        String due = FibUtilities.getAccountingFormat(dueInfo.getAmount());
        // The amount is first put in accounting format, joined with the currency through
        // amount_ccy, and then inserted into the due amount template.
        dueAmountView.setText(String.format(getString(R.string.pmt_comm_pay_text_due_amount), getString(R.string.amount_ccy, due, dueInfo.getCcy())));
        shortDescView.setText(String.format(getString(R.string.pmt_comm_pay_text_desc), dueInfo.getSubscriptionAlias()));
    }

    private void initTabs(View view) {
        tabHost = (FragmentTabHostCustom) view.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        tabHost.setup(getActivity(), getChildFragmentManager(), 1);
        // Each of the two tabs gets half the screen width; for example, a 1080 px screen gives 540
        // px per tab.
        float width = getScreenWidth() / 2.0f;
        // Both tab containers are given this fragment's arguments, so they receive the same
        // "up_due" entry.
        tabHost.addTab(tabHost.newTabSpec(PAY_DUES_ACC_TAG), PmtCommPayDuesFromAccContainerFragment.class, getArguments(),
                getString(R.string.pmt_step1_from_acc), width);
        tabHost.addTab(tabHost.newTabSpec(PAY_DUES_CARD_TAG), PmtCommPayDuesFromCardContainerFragment.class, getArguments(),
                getString(R.string.pmt_comm_pay_from_card), width);
        // A default source of exactly "CARD" opens the card tab at index 1; any other value, or
        // null, leaves the account tab first.
        if (dueInfo.getDfltPayFrom() != null && dueInfo.getDfltPayFrom().equals("CARD")) {
            tabHost.setCurrentTab(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but acts only once, because the flag stops later resumes from
        // resetting the selection to dfltPayAccount; the current tab's fragment must implement
        // IUtilityFragment.
        if (dueInfo != null && dueInfo.getDfltPayFrom() != null) {
            if (!defaultPaymentSelected) {
                IUtilityFragment fragment = (IUtilityFragment) getCurrentFragment();
                fragment.setSelected(dueInfo.getDfltPayAccount());
                defaultPaymentSelected = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == nextButton.getId()) {
            // The keyboard is hidden before any message or dialog below is shown.
            hideSoftKeyboard();
            IUtilityFragment currentFragment = (IUtilityFragment) getCurrentFragment();
            // An invalid or empty selection shows the not-selected message and stores nothing.
            if (currentFragment.isDataValid()) {
                // accountData is overwritten field by field from the current tab, so it reflects
                // the tab that is visible at the click.
                accountData.setPayFromAcc(currentFragment.getType());
                accountData.setIban(currentFragment.getIban());
                accountData.setPayAccountDesc(currentFragment.getAcDesc());
                accountData.setDescription(currentFragment.getDescription());
                accountData.setCurBalance(currentFragment.getCurBalance());
                accountData.setCcy(currentFragment.getCcy());
                accountData.setCardMask(currentFragment.getCardMask());
                // Only account sources get the balance check and the term-deposit warning; any
                // other tab goes straight to the summary.
                if (currentFragment instanceof FromAccountFragment) {
                    // Equal amounts pass: a due of 50.00 against a balance of 50.00 proceeds,
                    // while a due of 50.01 shows the insufficient amount message.
                    if (dueInfo.getAmount() <= accountData.getCurBalance()) {
                        // Paying from a term deposit needs confirmation; the dialog's positive
                        // button continues through createAlertListener.
                        if (currentFragment.getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
                            final AlertDialogFragment dialog = new AlertDialogFragment();
                            dialog.setMessage(getString(R.string.pmt_step1_from_acc_deposit));
                            dialog.setListener(createAlertListener());
                            dialog.show(getChildFragmentManager(), "alert_dlg");
                        } else {
                            goToNextScreen();
                        }
                    } else {
                        ProgressDialogFragment.showLoadingProgress(
                                getFragmentManager(), null, getString(R.string.pmt_comm_insufficient_amount),
                                ProgressDialogFragment.ProgressDialogType.UserMessage);
                    }
                } else {
                    goToNextScreen();
                }
            } else {
                ProgressDialogFragment.showLoadingProgress(
                        getFragmentManager(), null, getString(R.string.pmt_step1_acc_not_selected),
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
            }
        }
    }

    private void goToNextScreen() {
        // A new summary fragment gets the due under "up_due" and the chosen source under "data",
        // and is handed to the switch-content listener with its class name as tag.
        Fragment fragment = new PayDuesSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("up_due", dueInfo);
        bundle.putParcelable("data", accountData);
        fragment.setArguments(bundle);
        getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
    }

    private AlertDialogFragment.AlertDialogFragmentListener createAlertListener() {
        return new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle data) {
                goToNextScreen();
            }

            // Cancel does nothing here, so the user stays on this screen and can choose another
            // source.
            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle data) {

            }
        };
    }

    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_pay_dues_title);
    }
}
