/*
 * Shows one account, deposit or investment from the BalCustAcc passed in the fragment arguments,
 * and starts the closing flow from the same screen. onCreate reads the item, onCreateView inflates
 * the layout and onActivityCreated fills the views through bindViews and bindGraphs. The close
 * button sends a GetIsAccountForClosing request. The private RequestListener turns the response
 * into a "Y" or "N" flag in isAccountForClosingLocal. goToClosureOrShowMessage reads that flag to
 * open CloseAccountDepositFragment or to show a dialog saying closing is not possible.
 */
package com.alvador.fibank.ui.acc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.RateItem;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetIsAccountForClosing;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.open_close_account_deposit.close.CloseAccountDepositFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2TabhostFragment;
import com.alvador.fibank.ui.views.PieChartView;
import com.alvador.fibank.ui.widget.GraphBarBlue;
import com.alvador.fibank.ui.widget.GraphBarRedGreeen;
import com.alvador.fibank.ui.widget.PieChartBarView;
import com.alvador.fibank.util.FibUtilities;

public class AccDetailFragment extends FibFragment {

    /**
     * Key for the BalCustAcc argument; the same key carries the item on to the closure fragment.
     */
    public static final String INFO_KEY = "info";

    /**
     * Set in onCreate and read by every binding, title and closing step, so the arguments must
     * contain it.
     */
    private BalCustAcc info;

    /**
     * Holds "deposit" or "account"; it is filled by checkAccountOrDeposit just before it is passed
     * to CloseAccountDepositFragment.
     */
    String accountOrDeposit;

    /**
     * Tag looked up in the child fragment manager after the fragment is recreated.
     */
    private static final String ALERT_DIALOG_TAG = "alert_dlg";

    private static final String LEARN_MORE_URL = "https://www.bank.example/bg/chastni-lica/bankirane/distancionno-bankirane/zakrivane-na-smetka-mobilno-prilojenie";

    /**
     * Null until the first closing check answers, then "Y" on success or "N" on failure;
     * goToClosureOrShowMessage runs only after the listener has set it.
     */
    private String isAccountForClosingLocal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present and hold a BalCustAcc under INFO_KEY, or the cast and the
        // later reads fail.
        info = (BalCustAcc) getArguments().get(INFO_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.accounts_open, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views exist by now because onCreateView returned the inflated layout, so getView
        // inside bindViews is non-null.
        bindViews();

        // Only after recreation: an AlertDialogFragment restored under ALERT_DIALOG_TAG is
        // dismissed, and dismissAllowingStateLoss avoids the exception a plain dismiss throws once
        // state is saved.
        if (savedInstanceState != null) {
            Fragment df = getChildFragmentManager().findFragmentByTag(ALERT_DIALOG_TAG);
            if (df != null)
                ((AlertDialogFragment) df).dismissAllowingStateLoss();
        }
    }

    /**
     * Fills every text field, toggles the deposit-only and non-BGN sections, wires the close and
     * copy buttons, then draws the charts.
     */
    private void bindViews() {
        View v = getView();
        TextView totalTitle = (TextView) v.findViewById(R.id.total_title);
        TextView tv1 = (TextView) v.findViewById(R.id.total_sum);
        TextView tv2 = (TextView) v.findViewById(R.id.total_date);
        TextView tv3 = (TextView) v.findViewById(R.id.account_name);
        TextView tv4 = (TextView) v.findViewById(R.id.account_type);
        TextView tv5 = (TextView) v.findViewById(R.id.account_iban);
        TextView tv6 = (TextView) v.findViewById(R.id.holder_name);
        TextView tv7 = (TextView) v.findViewById(R.id.role_name);
        TextView daysToMaturity = (TextView) v.findViewById(R.id.days_to_maturity);
        ImageButton ib1 = (ImageButton) v.findViewById(R.id.btn_copy_iban);

        Button closeButton = (Button) v.findViewById(R.id.close_account_deposit_button);
        // Visibility is only ever set to GONE here; in the other cases the button keeps its layout
        // visibility, and its label is still set below.
        showBtnToCertainRoles(closeButton);

        // Term deposits get the close-deposit label; every other category gets the close-account
        // label.
        if (info.getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
            closeButton.setText(R.string.close_deposit_title);
        } else {
            closeButton.setText(R.string.close_account_title);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is asynchronous; navigation or the refusal message happens later in
                // RequestListener.
                checkIsAccountForClosing(info.getIban());
            }
        });

        View lcyAvlBalCont = v.findViewById(R.id.container_lcy_avl_bal);
        TextView tvlcyAvlBal = (TextView) v.findViewById(R.id.lcy_avl_bal);
        TextView tvDif = (TextView) v.findViewById(R.id.lcy_dif_curr_desc);
        TextView tvMaturityDate = (TextView) v.findViewById(R.id.maturity_date);
        TextView tvAccruedInterest = (TextView) v.findViewById(R.id.accrued_interest);
        TextView tvDepositOpenDate = (TextView) v.findViewById(R.id.deposit_info_open_date);
        TextView tvDepositMaturityDate = (TextView) v.findViewById(R.id.deposit_info_maturity_date);
        View depositInfoLine = v.findViewById(R.id.deposit_info_line);
        View depositInfoCont = v.findViewById(R.id.deposit_info_container);
        View depositDetail = v.findViewById(R.id.deposit_detail);

        // Total sum
        double acyCurrBalance = info.getAcyBalance();

        if (acyCurrBalance != 0) {
            tv1.setText(getString(R.string.acc_total_sum, FibUtilities.getAccountingFormat(info.getAcyBalance()),
                    info.getCcy()));
        }

        // Shows the balance in the account's own currency, formatted by
        // FibUtilities.getAccountingFormat and followed by the currency code.
        tv1.setText(getString(R.string.acc_total_sum, FibUtilities.getAccountingFormat(info.getAcyBalance()),
                info.getCcy()));
        // Total date
        tv2
                .setText(getString(R.string.acc_total_date, FibUtilities.dateToShortDate(ConfigBeans.getInstance()
                        .getSessionManager().getServerDate())));

        // Accounts
        tv3.setText(info.getAcDesc());
        tv4.setText(info.getDescription());
        tv5.setText(getString(R.string.acc_iban, info.getIban()));
        // The holder name is filled only when the session has a current customer; otherwise the
        // field keeps its layout text.
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null)
            tv6.setText(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameLocalized());
        tv7.setText(info.getRoleId());

        // The copy-IBAN button is hidden for XAU accounts and investments.
        if (info.getCcy().equals("XAU") || info.getCategoryType() == BalCustAcc.CategoryType.Invest) {
            ib1.setVisibility(View.GONE);
        }

        // For any currency other than BGN, the balance is converted with
        // RateItem.getAmountInLocalCcy and shown with a BGN label; BGN accounts hide this row.
        if (!info.getCcy().equals("BGN")) {
            lcyAvlBalCont.setVisibility(View.VISIBLE);
            tvlcyAvlBal.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(RateItem
                    .getAmountInLocalCcy(info.getAcyBalance(), info.getCcy())), "BGN"));
        } else {
            lcyAvlBalCont.setVisibility(View.GONE);
        }

        // Term deposits fill the maturity, accrued-interest and open-date fields and switch the
        // total title and currency note; every other category hides the three deposit sections.
        if (info.getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
            tvMaturityDate.setText(FibUtilities.dateToShortDate(info.getMaturityDate()));
            tvAccruedInterest.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(info.getAcyAccruedCrIc()), info.getCcy()));
            tvDepositOpenDate.setText(FibUtilities.dateToShortDate(info.getAcOpenDate()));
            tvDepositMaturityDate.setText(FibUtilities.dateToShortDate(info.getMaturityDate()));
            // Days to maturity are counted from the session's server date to the maturity date,
            // not from the device clock.
            daysToMaturity.setText(String.valueOf(FibUtilities.getDifferenceDays(ConfigBeans.getInstance()
                    .getSessionManager().getServerDate(), info.getMaturityDate())));

            depositInfoLine.setVisibility(View.VISIBLE);
            depositInfoCont.setVisibility(View.VISIBLE);
            depositDetail.setVisibility(View.VISIBLE);
            totalTitle.setText(R.string.acc_total_title);
            tvDif.setText(R.string.deposit_open_cont_dif_curr_descr);
        } else {
            depositDetail.setVisibility(View.GONE);
            depositInfoLine.setVisibility(View.GONE);
            depositInfoCont.setVisibility(View.GONE);
        }

        // Charts are drawn by the static bindGraphs, so the same code can fill any view that holds
        // these graph ids.
        bindGraphs(v, getActivity(), info);

        // The IBAN is captured in a final local so the anonymous click listener can use it.
        final String copyToClip = info.getIban();

        ib1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(getActivity(), copyToClip);
            }
        });

    }

    /**
     * Needs all six graph views inside v. Debit turnovers are multiplied by -1 to flip their sign,
     * so a stored -250.0 is passed as 250.0. Overdraft and blocked-amount charts are hidden for
     * deposits, investments and XAU.
     */
    public static final void bindGraphs(View v, Context ctx, BalCustAcc info) {
        GraphBarRedGreeen graphTurnover = (GraphBarRedGreeen) v.findViewById(R.id.graph_whole_turnover);
        GraphBarBlue graphDayBalance = (GraphBarBlue) v.findViewById(R.id.day_balance);
        PieChartBarView graphMonthTurnover = (PieChartBarView) v.findViewById(R.id.turnover_month);
        PieChartBarView graphYearTurnover = (PieChartBarView) v.findViewById(R.id.graph_year_turnover);
        PieChartBarView graphCreditLimit = (PieChartBarView) v.findViewById(R.id.credit_limt);
        PieChartBarView graphBlockAmount = (PieChartBarView) v.findViewById(R.id.graph_block_amt);

        // The whole-turnover bar uses the year-to-date figures, the same ones as the year pie
        // chart below.
        graphTurnover.setAmounts(info.getAcyYtdToverCr(), info.getAcyYtdToverDr() * -1, info.getCcy());
        graphTurnover.setTexts(ctx.getString(R.string.credit), ctx.getString(R.string.debit));

        graphDayBalance.setAmounts(info.getAcyOpeningBal(), info.getAcyCurrBalance(), info.getCcy());
        graphDayBalance.setTexts(ctx.getString(R.string.acc_det_opening_bal), ctx.getString(R.string.acc_det_curr_bal));

        graphMonthTurnover.setChartType(PieChartView.PieChartType.GreenRedPieChart);
        graphMonthTurnover.setAmounts(info.getAcyMtdToverCr(), info.getAcyMtdToverDr() * -1, info.getCcy());
        graphMonthTurnover.setTextCenter(ctx.getString(R.string.monthly_tornover));
        graphMonthTurnover.setTextFirstBar(ctx.getString(R.string.credit));
        graphMonthTurnover.setTextSecondBar(ctx.getString(R.string.debit));

        graphYearTurnover.setChartType(PieChartView.PieChartType.GreenRedPieChart);
        graphYearTurnover.setAmounts(info.getAcyYtdToverCr(), info.getAcyYtdToverDr() * -1, info.getCcy());
        graphYearTurnover.setTextCenter(ctx.getString(R.string.year_tornover));
        graphYearTurnover.setTextFirstBar(ctx.getString(R.string.credit));
        graphYearTurnover.setTextSecondBar(ctx.getString(R.string.debit));

        if (info.getCategoryType() == BalCustAcc.CategoryType.TermDeposit
                || info.getCategoryType() == BalCustAcc.CategoryType.Invest
                || info.getCcy().equals("XAU")) {
            graphCreditLimit.setVisibility(View.GONE);
            graphBlockAmount.setVisibility(View.GONE);
        } else {
            // Used overdraft is the limit minus the unused part; a limit of 1000 with 300 unused
            // gives 700, passed after the unused 300.
            double acyOverdraft = info.getTodLimit() - info.getUnusedOverdraft();
            graphCreditLimit.setChartType(PieChartView.PieChartType.BluePieChart);
            graphCreditLimit.setAmounts(info.getUnusedOverdraft(), acyOverdraft, info.getCcy());
            graphCreditLimit.setTextCenter(ctx.getString(R.string.acc_det_overdraft));
            graphCreditLimit.setTextFirstBar(ctx.getString(R.string.acc_det_overdraft_limit));
            graphCreditLimit.setTextSecondBar(ctx.getString(R.string.acc_det_overdraft_used));

            // Credit cards keep the overdraft chart but hide the blocked-amount chart.
            if (info.getCategoryType() == BalCustAcc.CategoryType.CreditCard) {
                graphBlockAmount.setVisibility(View.GONE);
            } else {
                graphBlockAmount.setChartType(PieChartView.PieChartType.TriplePieChart);
                // The three amounts are given in the same order as the three bar labels: total,
                // foreign currency, commissions.
                graphBlockAmount.setAmounts(info.getBlockedAmount(), info.getAcyBlockedAmount(),
                        info.getAcyBlockedAmtCms(), info.getCcy());
                graphBlockAmount.setTextCenter(ctx.getString(R.string.graph_block_amt));
                graphBlockAmount.setTextFirstBar(ctx.getString(R.string.acc_det_blocked_amount_total));
                graphBlockAmount.setTextSecondBar(ctx.getString(R.string.acc_det_blocked_amount_fc));
                graphBlockAmount.setTextThirdBar(ctx.getString(R.string.acc_det_blocked_amount_cms));
            }
        }
    }

    /**
     * Method for copying the given {@link String} in the clipboard
     * */
    public static void copyToClipboard(Context ctx, String str) {
        // The clip is always labelled "IBAN" whatever str holds, and the confirmation toast uses
        // the application context.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ctx
                .getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("IBAN", str);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(ctx.getApplicationContext(), ctx.getString(R.string.copy_iban_msg, str), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    protected String getTitle() {
        // Deposits and investments get their own titles; every other category, credit cards
        // included, uses the account title.
        switch (info.getCategoryType()) {
        case TermDeposit:
            return getString(R.string.deposit_open_title);
        case Invest:
            return getString(R.string.investment_open_title);
        default:
            return getString(R.string.acc_open_title);
        }
    }

    /**
     * Prefills a payment with this account as the remitter and opens the manual payment screen
     * through the switch-content listener.
     */
    private void goToPaymentScreen() {
        UploadPaymentData paymentObj = new UploadPaymentData();
        paymentObj.setupRemitterInfo(info);

        Fragment pmtFrag = new PmtStep2TabhostFragment();
        Bundle args = new Bundle();
        args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentObj);
        pmtFrag.setArguments(args);
        getSwitchContentListener().switchContent(pmtFrag, true, null);
    }

    /**
     * A positive click opens the payment screen; cancel does nothing.
     */
    private AlertDialogFragment.AlertDialogFragmentListener createAlertListener() {
        AlertDialogFragment.AlertDialogFragmentListener listener = new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle args) {
                goToPaymentScreen();
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle args) {
            }

        };
        return listener;
    }


    /**
     * Any success counts as "closable" and any failure, whatever its cause, as "not closable";
     * both paths dismiss the loader afterwards.
     */
    private class RequestListener extends BaseRequestListener<MessageStatus> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus msgStatus) {
            super.onRequestSuccess(msgStatus);
            // The flag must be set before goToClosureOrShowMessage, which reads it.
            isAccountForClosingLocal = "Y";
            goToClosureOrShowMessage();
            dismissLoader();

        }

        @Override
        public void onRequestFailure(SpiceException sException) {
            // The SpiceException is not shown; the user sees only the refusal dialog.
            isAccountForClosingLocal = "N";
            goToClosureOrShowMessage();
            dismissLoader();
        }
    }

    /**
     * The progress dialog is shown before the request runs and is dismissed by RequestListener on
     * either outcome.
     */
    private void checkIsAccountForClosing(String iban) {
        GetIsAccountForClosing getIsAccountForClosing = new GetIsAccountForClosing(iban);
        AccDetailFragment.RequestListener listener = new AccDetailFragment.RequestListener(getActivity());
        listener.showProgressDialog(true);
        RestManager.execute(getIsAccountForClosing, listener);
    }

    private void goToClosureOrShowMessage() {
        // checkAccountOrDeposit has to run first because the constructor below reads
        // accountOrDeposit.
        if (isAccountForClosingLocal.equals("Y")) {
            checkAccountOrDeposit();
            Fragment fragment = new CloseAccountDepositFragment(accountOrDeposit);
            Bundle args = new Bundle();
            // The closure screen receives the same BalCustAcc under the same key.
            args.putParcelable(INFO_KEY, info);
            fragment.setArguments(args);
            getSwitchContentListener().switchContent(fragment, true, null);
        } else {
            showMessage(getString(R.string.close_account_impossible_message));
        }
    }

    private void checkAccountOrDeposit() {
        if (info.getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
            accountOrDeposit = "deposit";
        } else {
            accountOrDeposit = "account";
        }
    }

    /**
     * Shows the text in a LearnMoreOk dialog: the handler paired with the OK label does nothing,
     * and the one paired with the learn-more label opens LEARN_MORE_URL with ACTION_VIEW.
     */
    private void showMessage(String message) {
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
                ProgressDialogFragment.ProgressDialogType.LearnMoreOk, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, getString(R.string.ok_dobre), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LEARN_MORE_URL));
                        startActivity(intent);
                    }

                }, getString(R.string.learn_more), true);
    }

    /**
     * Without a current customer in the session, the button is hidden.
     */
    private void showBtnToCertainRoles(Button closeButton) {
        // The button is also hidden when the customer may not open accounts or deposits, or when
        // the item is an investment.
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() == null
                || !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isAbleToOpenAccountDeposit()
                || info.getCategoryType() == BalCustAcc.CategoryType.Invest) {
            closeButton.setVisibility(View.GONE);
        }
    }

}
