/*
 * First payment step, where the user picks the account to pay from: either a bank account or a
 * PSD2 account. The continue button validates the input and copies the choice into the shared
 * paymentData through collectData. It then asks for confirmation on a term deposit, shows a
 * consent message for a PSD2 account flagged "N", or navigates straight on. goToNextScreen picks
 * the step-two fragment from the P2P flag and the payment type, passing paymentData as a
 * parcelable argument. The currency exchange type "TCP" also changes the title and removes PSD2
 * accounts from the list.
 */
package com.alvador.fibank.ui.pmt.manual.step1;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.pmt.PmtAccountFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2ContainerFragment;
import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2TabhostFragment;
import com.alvador.fibank.ui.pmt.manual.step2.p2p.PmtStep2P2PFragment;
import com.alvador.fibank.ui.pmt.service.SoftKeyboardService;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.util.FibUtilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * From account selection screen.
 * <p/>
 */
public class PmtStep1AccountFragment extends PmtAccountFragment implements PmtStep1AccountService.PmtStep1AccountServiceListener {

    /**
     * Tag shared by both dialogs, so onActivityCreated can find a dialog restored after
     * recreation.
     */
    private static final String ALERT_DIALOG_TAG = "alert_dlg";

    /**
     * Value of getPaymentsAvailable that shows the consent message instead of navigating.
     */
    private static final String PSD_PAYMENT_AVAILABLE = "N";

    private SoftKeyboardService softKeyboardService;

    @Override
    protected int getLayoutId() {
        return R.layout.pmnt_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideSoftKeyboard();
        // On restored state, any alert dialog left from before is dismissed rather than shown
        // again. dismissAllowingStateLoss avoids the exception a plain dismiss throws once state
        // has been saved.
        if (savedInstanceState != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(ALERT_DIALOG_TAG);
            if (fragment != null) {
                ((AlertDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }

    }

    @Override
    protected void bindViews() {
        super.bindViews();
        isOrderingParty = true;

        Button startPaymentBtn = getView().findViewById(R.id.continue_btn);
        startPaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectData runs only after isDataValid passes, since it asserts that an account
                // is selected.
                if (!isDataValid()) {
                    return;
                }
                collectData();

                // A term deposit source needs confirmation first. The dialog's positive button
                // continues through the listener from createAlertListener.
                if (getSelectedAccount() != null && getSelectedAccount().getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
                    AlertDialogFragment fragment = new AlertDialogFragment();
                    fragment.setMessage(getString(R.string.pmt_step1_from_acc_deposit));
                    fragment.setListener(createAlertListener());
                    fragment.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
                }
                else if (getSelectedPsd2Account() != null && getSelectedPsd2Account().getPaymentsAvailable() != null && getSelectedPsd2Account().getPaymentsAvailable().equals(PSD_PAYMENT_AVAILABLE)){
                    // Reached for a PSD2 account whose payments flag equals "N". The null check
                    // comes first, so equals is never called on null.
                    showPsdPmtMsg(getSelectedPsd2Account());
                } else {
                    goToNextScreen();
                }
            }
        });

        // create service and collect view
        softKeyboardService = new SoftKeyboardService();
        // The keyboard service receives the container plus the ids of the account field and the
        // continue button.
        softKeyboardService.onViewCreated(getView().findViewById(R.id.pmt_container),
                new int[]{R.id.from_acc, R.id.continue_btn});

    }

    /**
     * The positive button requests a redirect URL for the account's provider, with "PIS" as the
     * fourth argument and null as the third. On success it opens the browser and returns to the
     * home page. On failure it shows the error text in a dialog. Cancel only closes the dialog.
     */
    private void showPsdPmtMsg(PSD2GetAccountsResponse item) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setMessage(getString(R.string.psd2_no_payment_consent_msg));
        fragment.setListener(new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle args) {

                getRedirectUrl(item.getAspspName(),item.getAspspId() , null, "PIS",
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String redirectUrl) {
                                openBrowserAndReturnToHomePage(redirectUrl);
                                return null;
                            }
                        },
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String error) {
                                displayErrorDialog(error);
                                return null;
                            }
                        });
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle args) {
                // nothing
            }
        });
        fragment.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
    }

    @Override
    protected String getAccountFromPaymentData() {
        // Returns the remitter account stored in paymentData, or null when there is no payment
        // data yet.
        return getPaymentData() == null ? null : getPaymentData().getRemAccount();
    }

    @Override
    protected BalCustAcc.CategoryType[] allowedCategories() {
        // Only term deposits and current accounts are offered as the source account.
        return new BalCustAcc.CategoryType[] {
                BalCustAcc.CategoryType.TermDeposit,
                BalCustAcc.CategoryType.CurrAccount
        };
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
            super.onItemClick(adapter, view, position, id);
    }

    @Override
    public Boolean removePsdAccounts() {
        // PSD2 accounts are dropped for the currency exchange type, compared case-insensitively.
        // paymentData must be non-null when this is called.
        return "TCP".equalsIgnoreCase(paymentData.getPaymentType());
    }

    @Override
    public void collectData() {
        BalCustAcc selectedAccount = getSelectedAccount();
        PSD2GetAccountsResponse selectedPsd2Account = getSelectedPsd2Account();

        // A selected PSD2 account takes precedence over a selected bank account. Otherwise a bank
        // account must be selected, or the assertion fails.
        if (selectedPsd2Account != null) {
            FibUtilities.assertTrue("Account is not selected", selectedPsd2Account != null);
            paymentData.setupRemitterInfo(selectedPsd2Account);
        } else {
            FibUtilities.assertTrue("Account is not selected",selectedAccount != null);
            paymentData.setupRemitterInfo(selectedAccount);
        }

    }

    @Override 
    protected String getTitle() { 
        // Currency exchange gets its own title. Every other payment type shares the payment title.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        } else {
            return getString(R.string.pmt_title);
        } 
    }


    private void goToNextScreen() {
        // The P2P flag is checked first, so a P2P payment goes to the P2P screen even when its
        // type is TCP. Next, TCP goes to the container fragment, and any other type goes to the
        // tab host. Each target receives paymentData under PMT_OBJECT_KEY and is passed to
        // switchContent with its class name.
        if (isP2PPayment) {

            Bundle args = new Bundle();
            args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentData);

            Fragment fragment = new PmtStep2P2PFragment();
            fragment.setArguments(args);
            getSwitchContentListener().switchContent(fragment, true,
                    PmtStep2P2PFragment.class.getName());


        } else if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            Bundle args = new Bundle();
            args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentData);

            Fragment fragment = new PmtStep2ContainerFragment();
            fragment.setArguments(args);
            getSwitchContentListener().switchContent(fragment, true,
                    PmtStep2ContainerFragment.class.getName());
        } else {
            Bundle args = new Bundle();
            args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentData);

            Fragment fragment = new PmtStep2TabhostFragment();
            fragment.setArguments(args);
            getSwitchContentListener().switchContent(fragment, true,
                    PmtStep2TabhostFragment.class.getName());
        }
    }

    /**
     * Listener for the term deposit confirmation. The positive button continues to the next
     * screen, and cancel leaves the user on this screen.
     */
    private AlertDialogFragment.AlertDialogFragmentListener createAlertListener() {
        return new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle args) {
                goToNextScreen();
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle args) {
                // nothing
            }
        };
    }
}
