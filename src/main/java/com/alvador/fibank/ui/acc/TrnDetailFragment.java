/*
 * Shows one account statement entry in detail, filling its layout from two REST calls made one
 * after the other. The statement and IBAN come from the arguments read in onCreate. onStart hides
 * the view, and loadData either rebinds the cached transaction info or requests it by the entry's
 * reference. That success handler keeps the first result in trnDet, binds the header and detail
 * block, shows the view and then asks for a payment preview by the entry's serial number. The
 * preview handler stores the model and fills the remitter and beneficiary section, which reads
 * both trnDet and paymentPreviewModel.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.query.custbal.BalCustStmt;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.BenInfoRequest;
import com.alvador.fibank.rest.request.ebank.GetPaymentObjectPreview;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.pmt.PaymentPreviewModel;
import com.alvador.fibank.ui.widget.GraphBarBlue;
import com.alvador.fibank.util.FibUtilities;

public class TrnDetailFragment extends FibFragment implements BackPressedListener {
    /**
     * Argument keys: STMT_KEY holds a BalCustStmt read with Bundle.get and cast, and IBAN_KEY
     * holds a String used to find the account among the current customer's accounts.
     */
    public static final String STMT_KEY = "stmt";
    public static final String IBAN_KEY = "iban";

    /**
     * First element of the transaction-info response, or null when that response was empty; most
     * bindings fall back to stmt fields when it is null.
     */
    private SytyPlBen trnDet;
    private BalCustStmt stmt;
    private String iban;
    /**
     * Becomes true only after the first transaction-info request succeeds, so a later onStart
     * rebinds from trnDet instead of requesting again.
     */
    private boolean dataIsLoaded;
    /**
     * Set by the preview callback and null until then, or null if that response had no body;
     * bindViewParticipant prefers its remitter name and account over every other source.
     */
    private PaymentPreviewModel paymentPreviewModel;
    /**
     * Kept as fields so the preview callback can rewrite the amount text after the first binding.
     */
    private TextView accName;
    private TextView amount;

    @Override
    public boolean onBackPressed() {
        // Sets a static flag on StmtListBaseFragment before leaving; returning false reports the
        // back press as not handled here.
        StmtListBaseFragment.dismissDatePicker = true;
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present and hold both keys; the value under STMT_KEY must be a
        // BalCustStmt or the cast throws.
        stmt = (BalCustStmt)getArguments().get(STMT_KEY);
        iban = getArguments().getString(IBAN_KEY);
        dataIsLoaded = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acc_open_transaction, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Kept hidden until data is bound, so a half-filled layout is not shown; loadData or the
        // request callback makes it visible.
        getView().setVisibility(View.INVISIBLE);
        loadData();
    }

    private void loadData() {
        // Once loaded, trnDet is rebound and the view shown at once; this path does not request
        // the payment preview again.
        if (dataIsLoaded) {
            bindViewsWithData(trnDet);
            getView().setVisibility(View.VISIBLE);
        } else {
            RequestListener requestListener = new RequestListener(getActivity());
            requestListener.showProgressDialog();
            // Keyed by the statement reference with the TrnInfo type; the result arrives in
            // RequestListener.onRequestSuccess.
            BenInfoRequest req = new BenInfoRequest(stmt.getReference(), BenInfoRequest.BenInfoType.TrnInfo);
            RestManager.execute(req, requestListener);
        }
    }

    private void bindViewsWithData(SytyPlBen trnDet) {
        View view = getView();
        View participantFirstView = view.findViewById(R.id.first_container);

        accName = participantFirstView.findViewById(R.id.acc_name);
        amount = participantFirstView.findViewById(R.id.amt);
        TextView ref = participantFirstView.findViewById(R.id.ref);
        TextView type = participantFirstView.findViewById(R.id.type);
        TextView payRec = participantFirstView.findViewById(R.id.pay_rec);

        // The IBAN argument must match one of the current customer's accounts; its description and
        // currency feed the header and the balance bar.
        UserInfoCustAcc acc = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getAccountByIban(iban);

        accName.setText(acc.getAcDesc());
        // Credit entries get a green amount and all others red.
        if (stmt.isCredit())
            amount.setTextColor(getResources().getColor(R.color.text_green));
        else
            amount.setTextColor(getResources().getColor(R.color.text_red));

        String amountSl =
            getString(
                R.string.amount_ccy,
                FibUtilities.getAccountingFormatWithPrefix(stmt.getAmountUI()),
                acc.getCcy()
            );
        amount.setText(amountSl);

        ref.setText(
            getString(
                R.string.acc_open_trns_ref,
                stmt.getReference()
            )
        );

        // The statement's own transaction name wins; only when it is null and transaction info
        // exists is the label derived from the pay channel.
        if (trnDet != null && stmt.getTrname() == null) {
            type.setText(
                getPaymentTypeStringId(trnDet.getPayChanelEnum())
            );
        } else {
            type.setText(stmt.getTrname());
        }

        // Credit entries are labelled as income and debit entries as payment.
        String payRecText = stmt.isCredit() ?
                getString(R.string.acc_open_trns_income) :
                getString(R.string.acc_open_trns_payment);

        payRec.setText(payRecText);

        // The detail block is found by this numeric id; bindViewParticipant uses the same id to
        // reach the payment-system row.
        View trnDetailView = view.findViewById(2131365743);
        bindViewTrnDet(trnDetailView);
        GraphBarBlue graphBarBlue = view.findViewById(R.id.available_bal);
        // The bar shows the balances before and after this entry, both in the account currency.
        graphBarBlue.setAmounts(stmt.getBeforeBal(), stmt.getAfterBal(), acc.getCcy());
        graphBarBlue.setTexts(getString(R.string.trn_det_bal_before_trn), getString(R.string.trn_det_bal_after_trn));
    }

    /**
     * Fills the remitter, beneficiary and both bank rows, choosing sources by the entry's
     * direction; it is only called from the preview callback, after paymentPreviewModel is set.
     */
    private void bindViewParticipant(View container) {
        UserInfoCust currentCust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        UserInfoCustAcc customAcc = currentCust.getAccountByIban(iban);

        container.findViewById(R.id.proxy).setVisibility(View.GONE);

        String remName = null;
        String remAccount = null;
        String remBank = null;
        String remBankBic = null;

        String benName = null;
        String benIban = null;
        String benBank = null;
        String benBankBic = null;

        // Credit: the current customer is the beneficiary, and the beneficiary bank stays null, so
        // its row is hidden.
        if (stmt.isCredit()) {
            // A null trnDet takes the else branch, the same as the Internal channel: statement
            // contragent data with this app's bank name and fixed BIC.
            if (trnDet != null && trnDet.getPayChanelEnum() != Enums.PayChannel.Internal) {
                if (paymentPreviewModel != null) {
                    remAccount = paymentPreviewModel.getRemAccount();
                    remName = paymentPreviewModel.getRemName();
                } else {
                    remName = trnDet.getCustName();
                    remAccount = trnDet.getIban();
                }
                remBank = trnDet.getBankName();
                remBankBic = trnDet.getBankBicCode();
            } else {
                if (paymentPreviewModel != null) {
                    remAccount = paymentPreviewModel.getRemAccount();
                    remName = paymentPreviewModel.getRemName();
                } else {
                    remName = stmt.getContragent();
                    remAccount = stmt.getRemIii();
                }
                remBank = getString(R.string.bank_name);
                remBankBic = "FINVBGSF";
            }
            benName = currentCust.getFullNameLocalized();
            benIban = customAcc.getIbanAcNo();
        } else {
            // Debit: beneficiary details come from trnDet when the preview has a pay channel and
            // trnDet's channel is not Internal, or when the pay system is Blink; otherwise they
            // come from the statement.
            if ((trnDet != null &&
                    paymentPreviewModel != null && paymentPreviewModel.getPayChannel() != null &&
                    trnDet.getPayChanelEnum() != Enums.PayChannel.Internal) ||
                    (trnDet != null && trnDet.getPaySystemEnum() == Enums.PaySystem.Blink)) {
                // Rewrites or hides the payment-system row in the detail block using the preview's
                // pay system, replacing what bindViewTrnDet set from trnDet.
                bindViewPayPreviewModel(getView().findViewById(2131365743));
                benName = trnDet.getCustName();
                benIban = trnDet.getIban();
                benBank = trnDet.getBankName();
                benBankBic = trnDet.getBankBicCode();
            } else {
                benName = stmt.getContragent();
                benIban = stmt.getRemIii();
                benBank = getString(R.string.bank_name);
                benBankBic = "FINVBGSF";
            }
            // On debit, remBank stays null, so the remitter bank row is hidden below.
            if (paymentPreviewModel != null) {
                remAccount = paymentPreviewModel.getRemAccount();
                remName = paymentPreviewModel.getRemName();
            } else {
                remName = currentCust.getFullNameLocalized();
                remAccount = customAcc.getIbanAcNo();
            }
        }

        // A missing name hides the row together with its divider line.
        if (remName != null) {
            bindItem3row(container.findViewById(R.id.remitter),
                    getString(R.string.trn_det_remitter),
                    remName,
                    remAccount,
                    R.drawable.ic_person_grey);
        } else {
            container.findViewById(R.id.remitter).setVisibility(View.GONE);
            container.findViewById(R.id.remitter_line).setVisibility(View.GONE);
        }

        if (benName != null) {
            bindItem3row(container.findViewById(R.id.benefiter),
                    getString(R.string.trn_det_ben),
                    benName,
                    benIban,
                    R.drawable.ic_person_white);
        } else {
            container.findViewById(R.id.benefiter).setVisibility(View.GONE);
            container.findViewById(R.id.benefiter_line).setVisibility(View.GONE);
        }

        // Hides the beneficiary when it shows the same account as the remitter, for example when a
        // debit's statement counterparty IBAN equals the customer's own IBAN.
        if (benIban != null && benIban.equals(remAccount)) {
            container.findViewById(R.id.benefiter).setVisibility(View.GONE);
            container.findViewById(R.id.benefiter_line).setVisibility(View.GONE);
        }

        // A null bank name hides the bank row and the divider above it; otherwise the BIC is shown
        // through the trn_det_bank_bic pattern.
        if (benBank == null) {
            container.findViewById(R.id.benefiter_line).setVisibility(View.GONE);
            container.findViewById(R.id.benefiter_bank).setVisibility(View.GONE);
        } else {
            bindItem3row(container.findViewById(R.id.benefiter_bank),
                    getString(R.string.trn_det_ben_bank),
                    benBank,
                    getString(R.string.trn_det_bank_bic, benBankBic),
                    R.drawable.ic_bank_white);
        }

        if (remBank == null) {
            container.findViewById(R.id.remitter_line).setVisibility(View.GONE);
            container.findViewById(R.id.rem_bank).setVisibility(View.GONE);
        } else {
            bindItem3row(container.findViewById(R.id.rem_bank),
                    getString(R.string.trn_det_rem_bank),
                    remBank,
                    getString(R.string.trn_det_bank_bic, remBankBic),
                    R.drawable.ic_bank_grey);
        }
    }

    private void bindViewTrnDet(View container) {
        // The main description is remI, falling back to the transaction name when remI is null.
        String description = stmt.getRemI() == null ? stmt.getTrname() : stmt.getRemI();

        bindItem2row(container.findViewById(R.id.description),
                getString(R.string.trn_det_decription),
                description,
                R.drawable.ic_reason);

        // The second description row appears only when remIi is present.
        if (stmt.getRemIi() == null) {
            container.findViewById(R.id.description2).setVisibility(View.GONE);
            container.findViewById(R.id.description2_line).setVisibility(View.GONE);
        } else {
            bindItem2row(container.findViewById(R.id.description2),
                    getString(R.string.trn_det_decription2),
                    stmt.getRemIi(),
                    R.drawable.ic_more_info);
        }

        // The payment-system row comes from trnDet here; on the debit path bindViewPayPreviewModel
        // may later rewrite or hide it.
        if (trnDet != null && trnDet.getPaySystem() != null) {
            bindItem2row(container.findViewById(R.id.payment_system),
                    getString(R.string.trn_det_pmt_system),
                    Enums.getPaySystemDesc(getResources(), trnDet.getPaySystemEnum()),
                    R.drawable.ic_system);
        } else {
            container.findViewById(R.id.payment_system).setVisibility(View.GONE);
            container.findViewById(R.id.payment_system_line).setVisibility(View.GONE);
        }

        TextView trnDate = container.findViewById(R.id.trn_date);
        TextView valueDate = container.findViewById(R.id.value_date);

        trnDate.setText(FibUtilities.dateToShortDate(stmt.getDateTime()));
        valueDate.setText(FibUtilities.dateToShortDate(stmt.getValueDt()));
    }

    /**
     * The container must have ic, title, text_16dp and text_12dp children; the title id is taken
     * from androidx.media's R class.
     */
    private void bindItem3row(View container, String title, String text16, String text12, int icon) {
        ImageView ic = container.findViewById(R.id.ic);
        TextView titleTV = container.findViewById(androidx.media.R.id.title);
        TextView text16TV = container.findViewById(R.id.text_16dp);
        TextView text12TV = container.findViewById(R.id.text_12dp);

        titleTV.setText(title);
        text16TV.setText(text16);
        text12TV.setText(text12);

        ic.setImageResource(icon);
    }

    /**
     * Same as bindItem3row but without the smaller third line.
     */
    private void bindItem2row(View container, String title, String text, int icon) {
        ImageView ic = container.findViewById(R.id.ic);
        TextView titleTV = container.findViewById(androidx.media.R.id.title);
        TextView text16TV = container.findViewById(R.id.text_16dp);

        titleTV.setText(title);
        text16TV.setText(text);

        ic.setImageResource(icon);
    }

    private void bindViewPayPreviewModel(View view) {
        if (paymentPreviewModel != null && paymentPreviewModel.getPaySystem() != null) {
            bindItem2row(view.findViewById(R.id.payment_system),
                    getString(R.string.trn_det_pmt_system),
                    Enums.getPaySystemDesc(getResources(), paymentPreviewModel.getPaySystemEnum()),
                    R.drawable.ic_system);
        } else {
            view.findViewById(R.id.payment_system).setVisibility(View.GONE);
            view.findViewById(R.id.payment_system_line).setVisibility(View.GONE);
        }
    }

    /**
     * Swift maps to international, LocalClearing and Sepa to local clearing, and Internal or any
     * other value to internal; payChannel must not be null, since a switch on a null enum throws
     * NullPointerException.
     */
    private int getPaymentTypeStringId(Enums.PayChannel payChannel) {
        switch (payChannel) {
            case Swift:
                return R.string.trn_det_payment_international;
            case LocalClearing:
            case Sepa:
                return R.string.trn_det_payment_local_cl;
            case Internal:
            default:
                return R.string.trn_det_payment_internal;
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.acc_trn_detail_title);
    }

    private class RequestListener extends BaseRequestListener<SytyPlBen[]> {
        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SytyPlBen[] benArray) {
            super.onRequestSuccess(benArray);
            // Only the first element is used; a null or empty array leaves trnDet null, so the
            // bindings fall back to statement data.
            if (benArray != null && benArray.length > 0)
                trnDet = benArray[0];
            else
                trnDet = null;

            bindViewsWithData(trnDet);
            // Set after binding so that a later onStart reuses trnDet.
            dataIsLoaded = true;
            getView().setVisibility(View.VISIBLE);
            // The preview is requested only after the transaction info arrives, because
            // bindViewParticipant reads trnDet.
            getPaymentPreview();
        }
    }

    private void getPaymentPreview() {
        PmtPreviewRequestListener prl = new PmtPreviewRequestListener();
        // The preview is keyed by the entry serial number as a string, with the fixed request type
        // PAYMENT_PREVIEW.
        String entrySrNo = String.valueOf(stmt.getAcEntrySrNo());
        GetPaymentObjectPreview requestPreview = new GetPaymentObjectPreview(entrySrNo, "PAYMENT_PREVIEW");
        RestManager.execute(requestPreview, prl);
        prl.showProgressDialog();
    }

    private class PmtPreviewRequestListener extends BaseRequestListener<PaymentPreviewModel> {
        public PmtPreviewRequestListener() {
            super(TrnDetailFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(PaymentPreviewModel paymentPreviewModel) {
            super.onRequestSuccess(paymentPreviewModel);
            // The loader is dismissed on both success and failure.
            dismissLoader();

            // For trade codes other than GCT and FVS, the amount is redrawn with the preview's
            // currency instead of the account's; without a preview it keeps the account's.
            if (paymentPreviewModel != null && !stmt.getTrnCode().equals("GCT") &&
                    !stmt.getTrnCode().equals("FVS")) {
                String amountSl =
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(stmt.getAmountUI()),
                                paymentPreviewModel.getCcy()
                        );
                amount.setText(amountSl);
            }

            // Stored before bindViewParticipant, which reads this field rather than the parameter;
            // a null model makes it use trnDet or statement data.
            TrnDetailFragment.this.paymentPreviewModel = paymentPreviewModel;
            // The participant section is bound and shown only here, so it stays unbound if the
            // preview request fails.
            View secondView = getView().findViewById(R.id.second_container);
            bindViewParticipant(secondView);
            getView().setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Failure only dismisses the loader: the amount keeps the account currency and the
            // participant section is never filled.
            super.onRequestFailure(spiceException);
            dismissLoader();
        }
    }
}
