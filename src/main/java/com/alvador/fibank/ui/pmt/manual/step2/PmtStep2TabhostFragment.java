/*
 * Runs the second manual-payment step: a host with four tabs, tagged mine, ben, new_ben and hist,
 * for choosing the credit account, plus a Next button leading to step three. onCreate reads the
 * payment from the arguments, onCreateView builds the progress bar, button and tabs, and onStart
 * preselects a tab from the payment's beneficiary account. On Next, the current tab's fragment
 * validates and collects its data, and the result goes to either the budget step or the amount
 * step.
 */
package com.alvador.fibank.ui.pmt.manual.step2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step3.PmtStep3AmountFragment;
import com.alvador.fibank.ui.pmt.manual.step3.PmtStep3BudgetFragment;
import com.alvador.fibank.ui.pmt.service.SoftKeyboardService;
import com.alvador.fibank.ui.tabcont.BaseContainerFragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.PmtStep2AccountContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtStep2BenListContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtStep2HistoryContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtStep2NewBenContainerFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public class PmtStep2TabhostFragment extends BaseTabhostFragment implements BackPressedListener {
    private static final String MINE_TAG = "mine";
    private static final String NEW_BEN_TAG = "new_ben";
    private static final String BEN_TAG = "ben";
    private static final String HIST_TAG = "hist";

    /**
     * Null when the arguments lack PMT_OBJECT_KEY; onCreateView and onStart check for that case.
     */
    private UploadPaymentData paymentData;

    UserInfoCust userInfoCust = new UserInfoCust();
    /**
     * Budget entries saved before initBudjInfo(4) resets them, so they can be written back
     * afterwards.
     */
    private TypUplPayBudjTbl[] budjInfoCopy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(PmtUtilities.PMT_OBJECT_KEY)) {
            paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pmt_step2_to_acc, container, false);

        ProgressHorizontalBar progressHorizontalBar = view.findViewById(R.id.progress_bar_menu);

        // A null payment takes the 0.25 branch, like any payment type other than TCP.
        if (paymentData != null && "TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            progressHorizontalBar.setRate(0.34F);
        } else {
            progressHorizontalBar.setRate(0.25F);
        }

        Button button = view.findViewById(R.id.btn_next);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getChildFragmentManager();
                // Id 1 is the content container passed to the second setup call below; the current
                // fragment of that container must implement IPmtFragment.
                BaseContainerFragment containerFragment = (BaseContainerFragment) fm.findFragmentById(1);
                IPmtFragment fragment = (IPmtFragment) containerFragment.getCurrentFragment();

                // Invalid input stops here: nothing is collected and no step is opened.
                if (!fragment.isDataValid())
                    return;

                fragment.collectData();

                // The next step gets the payment returned by the tab fragment after collectData,
                // while the budget check below reads this fragment's own paymentData field.
                Bundle args = new Bundle();
                args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, fragment.getPaymentData());

                if (paymentData.isBudget()){
                    Fragment newFragment;

                    // When getIsRemPsd2Acount is true, a budget payment cannot go on: a dialog
                    // shows the PSD2 budget message and the user stays on this step.
                    if(!paymentData.getIsRemPsd2Acount()) {
                        // After the reset, each saved entry is written back at its own index; for
                        // example, two saved entries land at indexes 0 and 1 of the re-initialised
                        // entries. A null array skips the copy.
                        budjInfoCopy = paymentData.getBudjInfo();
                        paymentData.initBudjInfo(4);
                        if (budjInfoCopy != null) {
                            for (int i = 0; i < budjInfoCopy.length; i++) {
                                paymentData.setBudjInfo(budjInfoCopy[i], i);
                            }
                        }

                        newFragment = new PmtStep3BudgetFragment();
                        newFragment.setArguments(args);
                        getSwitchContentListener().switchContent(newFragment, true, PmtStep3BudgetFragment.class.getName());
                    } else {
                        final AlertDialog alertDialog = new AlertDialog.Builder(getView().getContext()).create();
                        alertDialog.setMessage(getView().getContext().getString(R.string.psd2_budget_message));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    Fragment newFragment = new PmtStep3AmountFragment();
                    newFragment.setArguments(args);
                    getSwitchContentListener().switchContent(newFragment, true, PmtStep3AmountFragment.class.getName());
                }
            }
        });

        tabHost = (FragmentTabHostCustom) view.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        // findFragmentById(1) in the Next handler depends on this container id.
        tabHost.setup(getActivity(), getChildFragmentManager(), 1);

        // The widths add up to the screen width W: W/4 + (W/2 − W/6) + W/6 + W/4 = W. For a width
        // of 1200 that gives 300, 400, 200 and 300, in tab order.
        float tab1 = getScreenWidth() / 4.0F;
        float tab4 = getScreenWidth() / 6.0F;
        float tab2 = (getScreenWidth() / 2.0F) - tab4;

        // Each tab container receives this fragment's own arguments bundle.
        tabHost.addTab(tabHost.newTabSpec(MINE_TAG), PmtStep2AccountContainerFragment.class, getArguments(), getString(R.string.pmt_step2_mine_title), tab1);
        tabHost.addTab(tabHost.newTabSpec(BEN_TAG), PmtStep2BenListContainerFragment.class, getArguments(), getString(R.string.pmt_step2_ben_list_title), tab2);
        tabHost.addTab(tabHost.newTabSpec(NEW_BEN_TAG), PmtStep2NewBenContainerFragment.class, getArguments(), getString(R.string.pmt_step2_new_ben_title), tab4);
        tabHost.addTab(tabHost.newTabSpec(HIST_TAG), PmtStep2HistoryContainerFragment.class, getArguments(), getString(R.string.pmt_step2_history_title), tab1);

        // Teen-banking customers keep only tab 0 (mine); ben, new_ben and hist are disabled, and
        // the else branch enables them again.
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().isTeenBanking()){
            tabHost.getTabWidget().getChildTabViewAt(1).setEnabled(false);
            tabHost.getTabWidget().getChildTabViewAt(2).setEnabled(false);
            tabHost.getTabWidget().getChildTabViewAt(3).setEnabled(false);
        } else {
            tabHost.getTabWidget().getChildTabViewAt(1).setEnabled(true);
            tabHost.getTabWidget().getChildTabViewAt(2).setEnabled(true);
            tabHost.getTabWidget().getChildTabViewAt(3).setEnabled(true);
        }

        // The progress bar, hint text and Next button are hidden while the keyboard is open.
        softKeyboardService = new SoftKeyboardService();
        softKeyboardService.onViewCreated(view.findViewById(R.id.pmt_container), new int[]{R.id.progress_bar_menu, R.id.hint_text, R.id.btn_next});

        return view;
    }

    private SoftKeyboardService softKeyboardService;

    @Override
    public void onStart() {
        super.onStart();

        // Preselects mine when the beneficiary account is one of the customer's own accounts,
        // otherwise new_ben. Without a payment or an account, the default tab stays selected.
        if (paymentData != null && paymentData.getBenAccount() != null) {
            if (isCreditAccountMine()) {
                tabHost.setCurrentTabByTag(MINE_TAG);
            } else {
                tabHost.setCurrentTabByTag(NEW_BEN_TAG);
            }
        }
    }

    /**
     * Reads the payment from the arguments again and compares its beneficiary account with each
     * customer account IBAN, ignoring case. Returns false when the arguments, the payment or a
     * match is missing.
     */
    private boolean isCreditAccountMine() {
        if (getArguments()!=null && getArguments().containsKey(PmtUtilities.PMT_OBJECT_KEY)) {
            UploadPaymentData uploadPaymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);

            if (uploadPaymentData != null) {
                UserInfoCustAcc[] accounts = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getAccount();
                for (UserInfoCustAcc account : accounts) {
                    if (account.getIbanAcNo().equalsIgnoreCase(uploadPaymentData.getBenAccount())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
