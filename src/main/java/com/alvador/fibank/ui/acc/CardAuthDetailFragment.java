/*
 * Shows the details of one card authorization and, in installment mode, its installment plan
 * status. onCreate reads the authorization, card, installment marker and authorization id from the
 * fragment arguments, and onActivityCreated binds the layout from them. If an id was given, it
 * then starts a GetInstallInfo request, and StatusListener rebinds the installment section with
 * the returned data, which also replaces authData. The installment section's visible parts depend
 * on the transaction state code, and its buttons open the choose-period or installment-detail
 * screen with the current authData and cardData. onResume adjusts the toolbar when the host
 * activity is MainActivityNewDesign.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.CardAuthData;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.installments.GetInstallInfo;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsChoosePeriodFragment;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsDetailFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.widget.GraphBarBlue;
import com.alvador.fibank.util.FibUtilities;

import java.util.Objects;

public class CardAuthDetailFragment extends FibFragment implements BackPressedListener {

    /**
     * Argument keys for the CardData and CardAuthData values; the installment marker and
     * authorization id are read under the literal keys "INSTALLMENT" and "CARD_AUTH_ID".
     */
    public static final String CARD_KEY = "card";
    public static final String CARD_AUTH_KEY = "card_auth";

    /**
     * Starts as the argument value and is replaced by the server result in
     * bindInstallmentContainers, so later navigation passes the newest data.
     */
    private CardAuthData authData;
    private CardData cardData;
    /**
     * Installment mode is on only when this equals "INSTALLMENT"; null or any other value shows
     * the plain authorization layout.
     */
    private String installmentType;
    /**
     * When null, no installment-info request is sent and the screen shows only the argument data.
     */
    private String cardAuthId;

    @Override
    public boolean onBackPressed() {
        // Sets a static flag on StmtListBaseFragment before back navigation; returning false
        // leaves further handling to the caller.
        StmtListBaseFragment.dismissDatePicker = true;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments bundle must exist and hold both card values, because bindView dereferences
        // authData and cardData without null checks.
        authData = (CardAuthData) getArguments().get(CARD_AUTH_KEY);
        cardData = (CardData) getArguments().get(CARD_KEY);
        installmentType = (String) getArguments().get("INSTALLMENT");
        cardAuthId = (String) getArguments().get("CARD_AUTH_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cards_open_authorization, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding runs before the request so the screen first shows the argument data; a later
        // response overwrites only the installment section.
        final View root = getView();
        bindView(root);

        if(cardAuthId != null) {
            getStatus();
        }

    }

    private void bindView(View root) {
        bindFirstContainer(root.findViewById(R.id.first_container));
        bindSecondContainer(root.findViewById(R.id.second_container));

        final GraphBarBlue stat = root.findViewById(R.id.available_bal);
        // The bar is fed the balance before the transaction and the remaining balance, both in the
        // cardholder currency.
        stat.setAmounts(authData.getBeforeAm(), authData.getRestAm(), authData.getChCcy());
        stat.setTexts(getString(R.string.trn_det_bal_before_trn), getString(R.string.trn_det_bal_after_trn));

        // bindView passes null here, so the installment section uses the authData from the
        // arguments.
        if (installmentType != null && installmentType.equals("INSTALLMENT")) {
            bindInstallmentContainers(root, null);
        }
    }

    private void bindFirstContainer(View view) {
        TextView cardName = view.findViewById(R.id.card_name);
        TextView amountUI = view.findViewById(R.id.amount_ui);
        TextView type = view.findViewById(R.id.type);
        TextView payRec = view.findViewById(R.id.pay_rec);
        TextView amountTrn = view.findViewById(R.id.amount_trn);
        TextView amountCard = view.findViewById(R.id.amount_card);

        cardName.setText(cardData.getCardDescr());

        // Credits show the UI amount in green; every other authorization shows it in red.
        if (authData.isCredit())
            amountUI.setTextColor(getResources().getColor(R.color.text_green));
        else
            amountUI.setTextColor(getResources().getColor(R.color.text_red));

        amountUI.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(authData.getTrAmUI()), authData.getTrCcy()));
        // Uses the operation description when present, otherwise the terminal name and location
        // with each word capitalized.
        type.setText(authData.getOperationDesc()!=null ? authData.getOperationDesc() : FibUtilities.capitalizeWordFully(authData.getTermNameLoc()));
        payRec.setText(authData.getOperation());
        amountTrn.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(authData.getTrAm()), authData.getTrCcy()));
        amountCard.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(authData.getChAm()), authData.getChCcy()));

        // Installment mode overwrites the texts set above: pay/receive shows the operation or,
        // when that is null, the installment condition set, and type always shows the terminal
        // name.
        if (installmentType != null && installmentType.equals("INSTALLMENT")) {
            if (authData.getOperation() != null) {
                authData.setOperation(authData.getOperation());
                payRec.setText(authData.getOperation());
            } else {
                authData.setInstlCondset(authData.getInstlCondset());
                payRec.setText(authData.getInstlCondset());
            }
            type.setText(FibUtilities.capitalizeWordFully(authData.getTermNameLoc()));
        }
    }

    private void bindSecondContainer(View view) {
        // address
        View address = view.findViewById(R.id.description);
        // date/time
        TextView tDate = view.findViewById(R.id.trn_date);
        TextView tTime = view.findViewById(R.id.trn_time);
        TextView vDate = view.findViewById(R.id.value_date);
        TextView vTime = view.findViewById(R.id.value_time);

        bindItem2row(address, getString(R.string.card_auth_open_location),
                authData.getTermNameLoc(), R.drawable.ic_location);

        // Transaction time comes from the terminal date and value time from trDate12; installment
        // mode replaces all four fields with the request date.
        tDate.setText(FibUtilities.dateToShortDate(authData.getDateTerm()));
        tTime.setText(FibUtilities.dateToLongTime(authData.getDateTerm()));
        vDate.setText(FibUtilities.dateToShortDate(authData.getTrDate12()));
        vTime.setText(FibUtilities.dateToLongTime(authData.getTrDate12()));

        if (installmentType != null && installmentType.equals("INSTALLMENT")) {
            tDate.setText(FibUtilities.dateToShortDate(authData.getRequestDate()));
            tTime.setText(FibUtilities.dateToLongTime(authData.getRequestDate()));
            vDate.setText(FibUtilities.dateToShortDate(authData.getRequestDate()));
            vTime.setText(FibUtilities.dateToLongTime(authData.getRequestDate()));
        }

    }

    /**
     * Called from bindView with null and from StatusListener with the server result whenever an id
     * was given, even when installment mode is off.
     */
    private void bindInstallmentContainers(View view, CardAuthData cardAuthData) {
        // address
        View address = view.findViewById(R.id.description);
        View installmentThirdContainer = view.findViewById(R.id.installmentThirdContainer);
        View secondSign = view.findViewById(R.id.installment_second_sign);
        // Shown by default so that a state code matching no case below keeps the panel visible.
        installmentThirdContainer.setVisibility(View.VISIBLE);
        TextView itemStatusText = view.findViewById(R.id.itemInstallmentStatusText);
        ImageView arrowButton = view.findViewById(R.id.itemInstallmentArrowButton);
        TextView itemStatusTextTypeInstall = view.findViewById(R.id.periodText);
        TextView itemStatusTextTypePayment = view.findViewById(R.id.monthlyPaymentText);
        TextView paymentInstallment = view.findViewById(R.id.itemPaymentInstallment);
        Button openInstallPlanButton = view.findViewById(R.id.installmentButton);

        if (cardAuthData != null) {
            authData = cardAuthData;
        }

        itemStatusText.setText(authData.getTrxStateDesc());

        // True only when the request object exists and its plan array is non-empty, which guards
        // the index 0 reads below; a present request with a null plan array makes requireNonNull
        // throw NullPointerException.
        boolean haveIccaRequest = authData.getIccaRequest()!=null&& Objects.requireNonNull(authData.getIccaRequest().getInstlPlanTot()).length > 0;
            if (haveIccaRequest) {
            itemStatusText.setText(authData.getTrxStateDesc());
            itemStatusTextTypeInstall.setText(getString(R.string.installments_detail_table_period, authData.getIccaRequest().getInstallmentPeriodId()));
            itemStatusTextTypePayment.setText(getString(R.string.installments_payment_amount,
                    FibUtilities.getAccountingFormat(authData.getIccaRequest().getInstlPlanTot()[0]
                            .getTotalAmnt().doubleValue()), authData.getIccaRequest().getCcy()));
            paymentInstallment.setText(getString(R.string.installment_paid_items, setPaidItemsNumber(),
                    authData.getIccaRequest().getInstallmentPeriodId()));
            itemStatusTextTypeInstall.setText(getString(R.string.installments_detail_table_period, authData.getIccaRequest().getInstallmentPeriodId()));
            itemStatusTextTypePayment.setText(getString(R.string.installments_payment_amount,
                    FibUtilities.getAccountingFormat(authData.getIccaRequest().getInstlPlanTot()[0]
                            .getTotalAmnt().doubleValue()), authData.getIccaRequest().getCcy()));
            paymentInstallment.setText(getString(R.string.installment_paid_items, setPaidItemsNumber(),
                    authData.getIccaRequest().getInstallmentPeriodId()));
        }

        // The listener is attached for every state, but only ACT and CNF make the arrow visible.
        arrowButton.setOnClickListener(v -> goToDetailsFragment());

        // Switching on a String throws NullPointerException if the state is null; an unknown code
        // matches no case and leaves the views and status color as they were.
        switch (authData.getTrxState()) {
            // NEW hides the plan panel and offers the button that starts choosing an installment
            // period.
            case "NEW":
                openInstallPlanButton.setVisibility(View.VISIBLE);
                installmentThirdContainer.setVisibility(View.GONE);
                secondSign.setVisibility(View.GONE);
                arrowButton.setVisibility(View.GONE);
                openInstallPlanButton.setOnClickListener(view1 -> goToChoosePeriodFragment());
                break;
            case "REV":
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.GONE);
            case "OLD":
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.GONE);
                break;
            // ACT and CNF share this branch: green status text, visible sign, and the only state
            // where the details arrow is shown.
            case "ACT":
            case "CNF":
                itemStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.installment_status_green));
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                secondSign.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.VISIBLE);
                break;
            case "EXP":
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                secondSign.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.GONE);
                break;
            // REQ, "-" and CLS differ mainly in status color: brown-orange, red and blue; CLS also
            // leaves the second sign unchanged.
            case "REQ":
                itemStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.installment_status_brown_orange));
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                secondSign.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.GONE);
                break;
            case "-":
                itemStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.installment_status_red));
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                secondSign.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.GONE);
                break;
            case "CLS":
                itemStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.installment_status_blue));
                openInstallPlanButton.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                installmentThirdContainer.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills a shared two-row item: caption in the title view, value in the text view and the given
     * drawable as icon.
     */
    private void bindItem2row(View view, String caption, String value, int icon) {
        ImageView img = view.findViewById(R.id.ic);
        TextView title = view.findViewById(androidx.media.R.id.title);
        TextView text = view.findViewById(R.id.text_16dp);

        title.setText(caption);
        text.setText(value);
        img.setImageResource(icon);
    }
    private void goToDetailsFragment() {
        // Uses the current authData, which is the server result if a response has already been
        // bound.
        InstallmentsDetailFragment installmentsDetailFragment = new InstallmentsDetailFragment(null, authData, null, cardData);
        getSwitchContentListener().switchContent(installmentsDetailFragment, true, getClass().getName());
    }

    private void goToChoosePeriodFragment() {
        InstallmentsChoosePeriodFragment choosePeriodFragment = new InstallmentsChoosePeriodFragment(authData, cardData);
        getSwitchContentListener().switchContent(choosePeriodFragment, true, getClass().getName());
    }

    /**
     * Counts plan entries whose payment state is "0" and whose payment number is non-null. For
     * example, entries with states "0", "0" and "1", all numbered, give 2. It is only called after
     * haveIccaRequest confirmed a non-empty plan array.
     */
    private int setPaidItemsNumber() {
        int counter = 0;
        for (int i = 0; i < Objects.requireNonNull(authData.getIccaRequest().getInstlPlanTot()).length; i++) {
            if (authData.getIccaRequest() != null && authData.getIccaRequest().getInstlPlanTot() != null) {
                if (authData.getIccaRequest().getInstlPlanTot()[i].getPaymentState() != null &&
                        authData.getIccaRequest().getInstlPlanTot()[i].getPaymentState().equals("0")) {
                    if (authData.getIccaRequest().getInstlPlanTot()[i].getPaymentNo() != null) {
                        counter++;
                    }
                }
            }
        }
        return counter;
    }

    // REST PART
    private void getStatus() {
        // The listener is built on the hosting activity, so getActivity() must be non-null when
        // this runs.
        StatusListener listener = new StatusListener(getActivity());
        // The progress dialog is dismissed in onRequestSuccess after the result is bound.
        listener.showProgressDialog(true);
        RestManager.execute(new GetInstallInfo(cardAuthId), listener);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.card_auth_detail_title);
    }

    /**
     * An inner class, so it reads this fragment's view and fields and writes authData through
     * bindInstallmentContainers.
     */
    private class StatusListener extends BaseRequestListener<CardAuthData> {

        public StatusListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardAuthData obj) {
            super.onRequestSuccess(obj);
            // The result is bound only while this fragment's view still exists.
            View root = getView();
            if (root != null) {
                bindInstallmentContainers(root, obj);
            }
            dismissLoader();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar is reset after returning from the installment
        // screens.
        setUpToolbar();
    }

    private void setUpToolbar() {
        // Exact class comparison: subclasses of MainActivityNewDesign and other hosts keep their
        // toolbar untouched.
        if(requireActivity().getClass() == MainActivityNewDesign.class) {
            requireActivity().findViewById(R.id.logo).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.tvLblAccounts).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.tvTitle).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.navigation_drawer_train_icon).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.navigation_drawer_business_icon).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.btnPosition).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.tvAccountAlias).setVisibility(View.VISIBLE);

            // The back control on the toolbar forwards to the activity's back handling, which
            // reaches onBackPressed above.
            requireActivity().findViewById(R.id.btnPosition).setOnClickListener(view -> {
                requireActivity().onBackPressed();
            });
            TextView accountAlias = requireActivity().findViewById(R.id.tvAccountAlias);
            accountAlias.setText(R.string.tv_lbl_card_instalments);
        }
    }
}
