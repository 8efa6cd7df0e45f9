/*
 * Drives the amount step of a manual payment or currency exchange: the user enters an amount,
 * picks a currency and, for exchanges, buy or sell, and may attach a negotiated rate reference.
 * The UploadPaymentData object read from the fragment arguments is both the source of the initial
 * UI and the target of every selection. Loading runs as a chain of REST calls whose listeners fill
 * the allowed pay-channel and currency lists, and the currency spinner is only rebuilt once both
 * lists exist. The calculate button fetches pay channels for the entered amount, and its listener
 * then validates, collects the data and opens the details or the summary step.
 */
package com.alvador.fibank.ui.pmt.manual.step3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyPlPayChannel;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.RateNegotiation;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.AccountCcyRequest;
import com.alvador.fibank.rest.request.ebank.PSD2GetCcy;
import com.alvador.fibank.rest.request.ebank.PayChannelAmountRequest;
import com.alvador.fibank.rest.request.ebank.PayChannelRequest;
import com.alvador.fibank.rest.request.ebank.PayChannelsAfterAmount;
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest;
import com.alvador.fibank.rest.request.ebank.RateNegotiationsRequest;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step4.PmtStep4DetailsFragment;
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment;
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationsFragment;
import com.alvador.fibank.ui.pmt.service.SoftKeyboardService;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;
import com.alvador.fibank.ui.widget.CustomSpinnerViewTranslator;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.InputValidator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the listener interfaces itself, so one instance handles spinner selection,
 * pull-to-refresh, back, radio, checkbox and button events, telling sources apart by view id.
 */
public class PmtStep3AmountFragment extends FibFragment implements
        AdapterView.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, IPmtFragment, BackPressedListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private RefreshLayout refreshLayout;

    private FloatLabelEditText amountEditText;
    private Spinner ccySpinner;
    private CustomSpinnerAdapter ccyAdapter;
    private RadioGroup exchangeModeRG;
    private RadioButton buyRb;
    private RadioButton sellRb;
    /**
     * Handed on in the arguments of the next step; every handler in this fragment reads from it or
     * writes into it.
     */
    private UploadPaymentData paymentData;

    private View rateNegotiationContainer;

    private CheckBox negotiatedRateCb;
    private TextView referenceTv;
    private View clearBtn;
    private View rateRefContainer;
    /**
     * Holds the rate reference returned by the negotiation screen until the view is bound again,
     * where bindViews sends it for lookup and then clears it.
     */
    private String referenceCode;
    /**
     * Request code that ties onActivityResult to the negotiation fragment started from the next
     * button.
     */
    private static final int REQUEST_KEY_RATE_CODE = 118;
    private SoftKeyboardService softKeyboardService;
    /**
     * Pay channel at entry, restored by onBackPressed so the previous step gets back the channel
     * it handed over.
     */
    private String initialPayChannel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);

        initialPayChannel = paymentData.getPayChannel();

        // For a PSD2 remitter account the PSD2 currency list is requested right away, before any
        // view is bound; its listener only touches the spinner once isDataLoaded holds.
        if(paymentData.getIsRemPsd2Acount())
        {
          loadPsd2Ccy();
        }

        // The remitter account is required only when no navigation argument is present; the
        // beneficiary account is required in every case.
        if (getArguments().getString(PmtUtilities.PMT_NAVIGTION) == null) {
            FibUtilities.assertTrue("Mandatory", paymentData.getRemAccount() != null);
        }
        FibUtilities.assertTrue("Mandatory", paymentData.getBenAccount() != null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pmt_step3_amount, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are bound here, after the fragment's view exists, so bindViews runs again whenever
        // the view is recreated, such as on return from the negotiation screen.
        bindViews();
    }

    @Override
    public boolean onBackPressed() {
        paymentData.setPayChannel(initialPayChannel);
        // Returns false after restoring the channel, leaving the back press unhandled by this
        // fragment.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the negotiation screen is kept; the reference is sent for
        // lookup the next time bindViews runs, not here.
        if (requestCode == REQUEST_KEY_RATE_CODE && resultCode == Activity.RESULT_OK) {
            referenceCode = data.getStringExtra("result");
        }
    }

    private void setUpRateReference(String referenceCode) {
        // RateNegotiationListener checks the returned negotiation and shows it.
        RestManager.execute(new RateNegotiationsRequest(referenceCode), new RateNegotiationListener());
    }

    @Override
    protected String getTitle() {
        // The "TCP" payment type switches the title to the currency exchange one.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        }
        return getString(R.string.pmt_title);
    }

    /**
     * Handles the lookup of a rate reference; only the first negotiation in the array is used, and
     * a null or empty array changes nothing.
     */
    private class RateNegotiationListener extends BaseRequestListener<RateNegotiation[]> {

        public RateNegotiationListener() {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(RateNegotiation[] rateNegotiations) {
            if (rateNegotiations != null && rateNegotiations.length > 0) {
                RateNegotiation rateNegotiation = rateNegotiations[0];
                // A status of "SP" stores the rate code before the validity check, so an invalid
                // "SP" negotiation keeps its code until the user dismisses the message below.
                if (rateNegotiation.getStatus().equalsIgnoreCase("SP")) {
                    paymentData.setRateCode(rateNegotiation.getRateCode());
                }
                // A valid negotiation is stored and shown, and updateUIFromPaymentData then ticks
                // the checkbox and enables the clear button.
                if (paymentData.isValidRateNegotiation(rateNegotiation)) {
                    paymentData.setRateNegotiation(rateNegotiation);
                    referenceTv.setText(rateNegotiation.getRateCode());
                    updateUIFromPaymentData();

                } else {
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step_3_invalid_rate_negotiation),
                            ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismissing the message drops the rate code and the shown
                                    // reference.
                                    paymentData.setRateCode(null);
                                    referenceTv.setText(null);

                                }
                            });

                }
            }
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }


    @Override
    public void onClick(View v) {
        // Handles the next button, which opens the rate negotiation screen rather than the next
        // step, and the clear-reference button.
        switch (v.getId()) {
            case R.id.pmt_step3_next:
                hideSoftKeyboard();
                // Validation runs first so the parse below only sees numeric, positive text;
                // collectData then stores the amount and the channel type in paymentData.
                if (!validateData()) {
                    return;
                }
                collectData();

                RateNegotiation rateNegotiation = new RateNegotiation();
                rateNegotiation.setAmount(Double.parseDouble(amountEditText.getText()));
                rateNegotiation.setStatus("SP");
                String sellBuy;
                // With no flag chosen yet, the request treats the payment as a buy.
                if (paymentData.getBuySellFlag() != null) {
                    sellBuy = paymentData.getBuySellFlag();
                } else {
                    sellBuy = "B";
                }
                String buyCcy;
                // Buying takes the payment currency as the bought one and selling takes the
                // beneficiary account's; the sold currency is always the remitter account's.
                // Example: flag "S", beneficiary USD, remitter EUR gives buy USD, sell EUR.
                if ("B".equals(sellBuy)) {
                    buyCcy = paymentData.getCcy();
                } else {
                    buyCcy = paymentData.getBenAccountCcy();
                }
                rateNegotiation.setBuyCcy(buyCcy);
                rateNegotiation.setSellCcy(paymentData.getRemAccountCcy());
                rateNegotiation.setSellBuy(sellBuy);
                Fragment fragment = RateNegotiationsFragment.create(2, rateNegotiation);
                // The target fragment and request code route the negotiation screen's result back
                // to onActivityResult here.
                fragment.setTargetFragment(this, REQUEST_KEY_RATE_CODE);
                getSwitchContentListener().
                        switchContent(fragment, true, RateNegotiationsFragment.class.getName());
                break;
            case R.id.clear_ref_code:
                referenceTv.setText(null);
                paymentData.setRateCode(null);
                // The button stays disabled until a rate code is present again and
                // updateUIFromPaymentData enables it.
                v.setEnabled(false);
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only events from the buy/sell group are handled.
        if (radioGroup.getId() == exchangeModeRG.getId()) {
            switch (checkedId) {
                case R.id.buy_rb:
                    paymentData.setBuySellFlag("B");
                    // The currency follows the chosen side, the beneficiary account currency for
                    // buy and the remitter's for sell, except when it is unset or "XAU", which are
                    // left as they are.
                    if (paymentData.getCcy() != null && !paymentData.getCcy().equals("XAU")) {
                        paymentData.setCcy(paymentData.getBenAccountCcy());
                        paymentData.setAllowedCcy(new KeyValuePairImpl(paymentData.getBenAccountCcy(),paymentData.getBenAccountCcy()));
                    }
                    break;
                case R.id.sell_rb:
                    paymentData.setBuySellFlag("S");
                    if (paymentData.getCcy() != null && !paymentData.getCcy().equals("XAU")) {
                        paymentData.setCcy(paymentData.getRemAccountCcy());
                        paymentData.setAllowedCcy(new KeyValuePairImpl(paymentData.getRemAccountCcy(),paymentData.getRemAccountCcy()));

                    }
                    break;
                default:
                    break;
            }
            // The spinner is rebuilt for the new currency; updateUIFromPaymentData then checks the
            // same radio button again, which RadioGroup ignores when that id is already checked,
            // so this handler does not recurse.
            setCcySpinnerData();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == negotiatedRateCb.getId()) {
            // Unchecking hides the reference row and drops the rate code, so the payment leaves
            // this step with no negotiated rate.
            if (isChecked) {
                rateRefContainer.setVisibility(View.VISIBLE);
            } else {
                rateRefContainer.setVisibility(View.GONE);
                paymentData.setRateCode(null);
                referenceTv.setText(null);

            }
        }
    }

    private void bindViews() {
        // Looks up and wires every view, then fills them from paymentData and starts any pending
        // rate lookup.
        View rootView = getView();

        final ProgressHorizontalBar progressBar = (ProgressHorizontalBar) rootView.findViewById(R.id.pmt_step3_progress_bar);

        // Exchange payments get a different progress value from other payments.
        if (paymentData != null && "TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            progressBar.setRate(0.67f);
        } else {
            progressBar.setRate(0.5f);
        }

        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        // The indicator keeps spinning until a request listener finds both lists loaded and stops
        // it.
        if (!isDataLoaded()) {
            refreshLayout.setRefreshing(true);
        }

        // buyRb and sellRb are only assigned for "TCP" payments, and updateUIFromPaymentData
        // touches them only under the same check.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            buyRb = (RadioButton) getView().findViewById(R.id.buy_rb);
            sellRb = (RadioButton) getView().findViewById(R.id.sell_rb);
            rootView.findViewById(R.id.buy_sell_container).setVisibility(View.VISIBLE);
        }

        // clearBtn gets its click listener only in updateUIFromPaymentData, and only when a rate
        // code exists.
        clearBtn = rootView.findViewById(R.id.clear_ref_code);
        rootView.findViewById(R.id.pmt_step3_next).setOnClickListener(this);
        rateNegotiationContainer = rootView.findViewById(R.id.rate_negotiation_container);
        rateRefContainer = rootView.findViewById(R.id.rate_ref_code_container);
        referenceTv = (TextView) rootView.findViewById(R.id.rate_ref_code);
        negotiatedRateCb = (CheckBox) rootView.findViewById(R.id.negotiated_rate_cb);
        negotiatedRateCb.setOnCheckedChangeListener(this);
        ccyAdapter = new CustomSpinnerAdapter(getActivity(), new ArrayList<KeyValuePairImpl>());
        // For a "TCP" payment whose currency is "XAU" every row shows that currency; otherwise
        // each row shows its own value.
        ccyAdapter.setViewTextTranslator(new CustomSpinnerViewTranslator() {
            @Override
            public String getText(KeyValuePairImpl item) {
                if(paymentData != null && "TCP".equalsIgnoreCase(paymentData.getPaymentType())
                    && paymentData.getCcy()!= null && paymentData.getCcy().equals("XAU"))
                {
                    String text = getString(R.string.pmt_summary_trn_ccy, paymentData.getCcy());
                    return text;
                }else{

                         String text = getString(R.string.pmt_summary_trn_ccy, item.getValue());
                         return text;
                      }
            }
        });

        exchangeModeRG = (RadioGroup) rootView.findViewById(R.id.rb_container);
        exchangeModeRG.setOnCheckedChangeListener(this);
        ccySpinner = (Spinner) rootView.findViewById(R.id.pmt_step3_ccy);
        ccySpinner.setAdapter(ccyAdapter);
        ccySpinner.setOnItemSelectedListener(this);
        amountEditText = (FloatLabelEditText) rootView.findViewById(R.id.pmt_step3_amount);
        // Reformats the amount both when the field gains and when it loses focus; non-numeric text
        // is left unchanged.
        amountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                formatAmount((EditText) v);
            }
        });

        // Rejects further input once two decimal places are present
        amountEditText.setFilter(amountEditText.getEditText(), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit: the part before the change, the
                // inserted source, then the part after it.
                String currentString = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // Text with no point, or with more than one, never splits into exactly two parts,
                // so it passes: "12." gives one part and "1.2.3" gives three.
                String[] separated = currentString.split("\\.");
                // The check looks at the resulting text. With "12.5" one more digit is accepted.
                // With "12.50" a digit after the point is rejected, but one before it is accepted.
                if (separated.length == 2 && separated[1].length() > 2) {
                    return "";
                }
                // Returning null keeps the input as typed; the empty string above drops it.
                return null;
            }
        });

        amountEditText.addTextChangedListener(new AmountValidator(amountEditText));
        // Only "PY" payments fill the UI before the spinner is built; setCcySpinnerData does it
        // again once the lists are loaded.
        if ("PY".equalsIgnoreCase(paymentData.getPaymentType())) {
            updateUIFromPaymentData();
        }
        setCcySpinnerData();

        // A reference just returned from the negotiation screen takes priority over the one stored
        // in paymentData, and is cleared so a later rebind does not look it up again.
        if (referenceCode != null) {
            setUpRateReference(referenceCode);
            referenceCode = null;
        } else if (paymentData.getRateCode() != null) {
            setUpRateReference(paymentData.getRateCode());
        }

        Button calculateAmountButton  = (Button) rootView.findViewById(R.id.pmt_step3Abrv3_calculateAmount);
        // goToNextScreen is reached only through this button's pay-channel request, whether that
        // request succeeds or fails.
        calculateAmountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAllowedPmtChannelsAfterAmount();
            }
        });
    }

    /**
     * Stops on invalid input; otherwise stores the data, reformats the shown amount and opens the
     * summary for "TCP" payments or the details step for any other type.
     */
    private void goToNextScreen() {
        if (!isDataValid()) return;

        collectData();
        formatAmount(amountEditText.getEditText());

        hideSoftKeyboard();

        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            goToSummaryStep();
        } else {
            goToDetailsStep();
        }
    }

    private void goToDetailsStep() {
        Bundle arguments = new Bundle();
        // The next step reads paymentData under the same key that onCreate used here.
        arguments.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());

        PmtStep4DetailsFragment fragment = new PmtStep4DetailsFragment();
        fragment.setArguments(arguments);

        getSwitchContentListener().switchContent(fragment, true, PmtStep4DetailsFragment.class.getName());
    }

    private void goToSummaryStep() {
        Bundle arguments = new Bundle();
        arguments.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
        Fragment fragment = new PmtStep5SummaryFragment();
        fragment.setArguments(arguments);
        getSwitchContentListener().switchContent(fragment, true, PmtStep5SummaryFragment.class.getName());
    }



    /**
     * Rebuilds the currency spinner from the allowed currency list and then reselects from
     * paymentData; it does nothing until both lists are loaded.
     */
    private void setCcySpinnerData() {
        if (!isDataLoaded()) return;

        ccyAdapter.clear();

        // With more than one currency and a default channel other than local clearing, a prompt
        // row with a null key comes first; selecting it sets the currency to null unless the
        // currency is "XAU".
        if ((getPaymentData().getAllowedCcyList().size() > 1) && getPaymentData().getDefaultPayChannel()!= Enums.PayChannel.LocalClearing) {
            ccyAdapter.add(new KeyValuePairImpl(null, getString(R.string.pmt_step3_default_ccy_list)));
        }

        if (getPaymentData() != null)
        {

            // An empty list is replaced by a single entry: the beneficiary account currency, or
            // the default from resources when that is null.
            if((getPaymentData().getAllowedCcyList().isEmpty())
            || (getPaymentData().getAllowedCcyList() == null)
            || (getPaymentData().getAllowedCcyList().size() == 0))
            {
                List<KeyValuePairImpl> ccyList = new LinkedList<>();

                if(paymentData.getBenAccountCcy() != null) {
                    ccyList.add(new KeyValuePairImpl(paymentData.getBenAccountCcy(), paymentData.getBenAccountCcy()));

                }else{
                    String defCcy = getContext().getResources().getString(R.string.prefs_def_ccy);
                    ccyList.add(new KeyValuePairImpl(defCcy,defCcy));

                }
                getPaymentData().setAllowedCcyList(ccyList);
            }
        }

        ccyAdapter.addAll(getPaymentData().getAllowedCcyList());
        ccyAdapter.notifyDataSetChanged();

        // Selection, buy/sell state and the rate container are refreshed from paymentData after
        // the adapter changes.
        updateUIFromPaymentData();
    }

    /**
     * Stores payment defaults, whose pay channels the amount request later updates with pay
     * systems.
     */
    private class PmtDefaultsRequestListener extends BaseRequestListener<SytyPlPaymentMain> {

        public PmtDefaultsRequestListener() {
            super(getActivity(), PmtStep4DetailsFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(SytyPlPaymentMain sytyPlPaymentMain) {
            synchronized (this) {
                if (sytyPlPaymentMain != null) {
                    getPaymentData().setPmtDefaults(sytyPlPaymentMain);
                }
                // For a PSD2 remitter account only an "XAU" currency ends the loading here; the
                // PSD2 currency listener finishes the other PSD2 cases.
                if (isDataLoaded()) {
                    if(!paymentData.getIsRemPsd2Acount()){
                        refreshLayout.setRefreshing(false);
                        setCcySpinnerData();
                    }else if(paymentData.getIsRemPsd2Acount()){
                        if(paymentData.getCcy() != null && paymentData.getCcy().equals("XAU")){
                            refreshLayout.setRefreshing(false);
                            setCcySpinnerData();
                        }
                    }
                }
            }
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            super.onRequestFailure(e);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stores the allowed pay channels and chooses the next request that fills the currency list.
     */
    private class PayChannelRequestListener extends BaseRequestListener<KeyValuePairImpl[]> {

        public PayChannelRequestListener() {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(KeyValuePairImpl[] kvPayChannels) {
            synchronized (this) {
                getPaymentData().setAllowedPayChannelList(KeyValuePairImpl.toList(kvPayChannels));
                // A single channel keyed "SWIFT" loads payment defaults; otherwise non-PSD2 and
                // "XAU" payments ask for the beneficiary account currency and other PSD2 payments
                // for the PSD2 list.
                if ((getPaymentData().getAllowedPayChannelList() != null) && (getPaymentData().getAllowedPayChannelList().size() == 1) && (getPaymentData().getAllowedPayChannelList().get(0).getKey() != null) && (getPaymentData().getAllowedPayChannelList().get(0).getKey().equals("SWIFT")))
                {
                    loadPmtDefaults();
                }
                else if (!paymentData.getIsRemPsd2Acount()){
                    loadBenAccountCcy();

                } else if(paymentData.getIsRemPsd2Acount()){
                    if(paymentData.getCcy() != null && paymentData.getCcy().equals("XAU")){
                        loadBenAccountCcy();
                    } else {
                        // The PSD2 currencies fill the list only once the channels are in, so
                        // they are asked again after them.
                        loadPsd2Ccy();
                    }
                }
                // The currency list may already be set by an earlier call, such as the PSD2
                // request from onCreate, so loading can finish here as well.
                if (isDataLoaded()) {
                    if(!paymentData.getIsRemPsd2Acount()){
                        refreshLayout.setRefreshing(false);
                        setCcySpinnerData();
                    }else if(paymentData.getIsRemPsd2Acount()){
                        if(paymentData.getCcy() != null && paymentData.getCcy().equals("XAU")){
                            refreshLayout.setRefreshing(false);
                            setCcySpinnerData();
                        }
                    }

                }
            }
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            super.onRequestFailure(e);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles the pay channels for the entered amount, chooses the pay system and moves on;
     * failure also calls goToNextScreen, so the step advances either way when the input is valid.
     */
    private class PayChannelAmountRequestListener extends BaseRequestListener<PayChannelsAfterAmount> {

        public PayChannelAmountRequestListener() {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(PayChannelsAfterAmount payChannelsAfterAmount) {
            synchronized (this) {
                // The response's default system is set first and only replaced by the cases below.
                paymentData.setPaySystem(payChannelsAfterAmount.getDfltSystem());
                List<KeyValuePairImpl> paySystemList = new LinkedList<>();

                // Only the first channel is read; requireNonNull throws if the response has no
                // channel array or that channel has no pay-system array.
                if (Objects.requireNonNull(payChannelsAfterAmount.getPayChannels()).length > 0
                        && payChannelsAfterAmount.getPayChannels()[0] != null) {
                    for (PayChannelsAfterAmount.PaySystemArray payChannel : Objects.requireNonNull(payChannelsAfterAmount.getPayChannels()[0].getPaySystem())) {
                        paySystemList.add(new KeyValuePairImpl(payChannel.getFldName(), payChannel.getFldDesc()));
                    }

                    // For "LOCAL_CL", each default channel with the same name, ignoring case, gets
                    // the pay-system list built above.
                    if (payChannelsAfterAmount.getPayChannels()[0].getPayChannel().equals("LOCAL_CL")) {
                        if (getPaymentData().getPmtDefaults() != null) {
                            for (SytyPlPayChannel payChannel : getPaymentData().getPmtDefaults().getPayChannel()) {
                                if (payChannelsAfterAmount.getPayChannels()[0].getPayChannel().equalsIgnoreCase(payChannel.getPayChannel())) {
                                    payChannel.setPaySystem(paySystemList);
                                }
                            }
                        }

                        // A single offered pay system wins over the default. Example: systems [A]
                        // sets A.
                        if (payChannelsAfterAmount.getPayChannels()[0].getPaySystem().length == 1) {
                            paymentData.setPaySystem(payChannelsAfterAmount.getPayChannels()[0].getPaySystem()[0].getFldName());
                        }

                        // Blink with fewer than three pay systems falls back to the first one
                        if (Enums.getPaySystemType(paymentData.getPaySystem()) == Enums.PaySystem.Blink) {
                            // Example: default Blink with systems [A, B] is replaced by A; with
                            // [A, B, C] it stays Blink.
                            if (payChannelsAfterAmount.getPayChannels()[0].getPaySystem().length < 3) {
                                paymentData.setPaySystem(payChannelsAfterAmount.getPayChannels()[0].getPaySystem()[0].getFldName());
                            }
                        }

                    }
                }
                goToNextScreen();
            }
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            super.onRequestFailure(e);
            refreshLayout.setRefreshing(false);
            goToNextScreen();
        }
    }

    /**
     * A missing answer or key falls back to loading payment defaults and leaves the currency list
     * as it was.
     */
    private class BenAccountCcyRequestListener extends BaseRequestListener<KeyValuePairImpl> {

        public BenAccountCcyRequestListener() {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(KeyValuePairImpl kvBeneficiaryCcy) {
            if (kvBeneficiaryCcy == null || kvBeneficiaryCcy.getKey() == null) {
                loadPmtDefaults();
            } else {

                List<KeyValuePairImpl> ccyList = new LinkedList<>();
                // A beneficiary currency already in paymentData takes priority over the one
                // returned.
                if(paymentData.getBenAccountCcy() != null) {
                    ccyList.add(new KeyValuePairImpl(paymentData.getBenAccountCcy(), paymentData.getBenAccountCcy()));

                }else{
                    ccyList.add(new KeyValuePairImpl(kvBeneficiaryCcy.getKey(), kvBeneficiaryCcy.getValue()));
                }

                getPaymentData().setAllowedCcyList(ccyList);
                if (isDataLoaded()) {
                    setCcySpinnerData();
                    refreshLayout.setRefreshing(false);
                }
            }
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            super.onRequestFailure(e);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the currency list for PSD2 remitter accounts.
     */
    private class Psd2CcyRequestListener extends BaseRequestListener<PSD2GetCcyResponse>{

        public Psd2CcyRequestListener() {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(PSD2GetCcyResponse psd2GetCcyResponse) {

            List<KeyValuePairImpl> ccyList = new LinkedList<>();

            // With no beneficiary currency, "BGN" is assumed and also written into paymentData.
            if(paymentData.getBenAccountCcy() == null) paymentData.setBenAccountCcy("BGN");

            // The beneficiary currency goes first and is skipped in the loop, so it appears once.
            // Example: beneficiary EUR with data [BGN, EUR, USD] gives [EUR, BGN, USD].
            ccyList.add(new KeyValuePairImpl(paymentData.getBenAccountCcy(), paymentData.getBenAccountCcy()));
            for(int i=0; i < psd2GetCcyResponse.getPsd2Currencies().getData().length; i++){
                if(!psd2GetCcyResponse.getPsd2Currencies().getData()[i].getFldName().equals(paymentData.getBenAccountCcy())){
                    ccyList.add(new KeyValuePairImpl(psd2GetCcyResponse.getPsd2Currencies().getData()[i].getFldName(),psd2GetCcyResponse.getPsd2Currencies().getData()[i].getFldDesc()));
                }
            }

            getPaymentData().setAllowedCcyList(ccyList);

            if (isDataLoaded()) {
                setCcySpinnerData();
                refreshLayout.setRefreshing(false);
            }



        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
        }
    }

    private void loadPmtDefaults(){
        RestManager.execute(new PaymentMainLoadRequest(), new PmtDefaultsRequestListener());
    }

    /**
     * Starts the loading chain; its listener decides which currency request follows.
     */
    private void loadAllowedPmtChannels(){
        RestManager.execute(new PayChannelRequest(getPaymentData().getRemAccount(), getPaymentData().getBenAccount()),
                new PayChannelRequestListener());
    }

    private void loadAllowedPmtChannelsAfterAmount(){
        // Sends the raw field text, not the parsed amount, together with both accounts.
        RestManager.execute(new PayChannelAmountRequest(amountEditText.getText(), getPaymentData().getBenAccount(), getPaymentData().getRemAccount()),
                new PayChannelAmountRequestListener());
    }

    private void loadBenAccountCcy(){
        RestManager.execute(new AccountCcyRequest(getPaymentData().getBenAccount()),
                new BenAccountCcyRequestListener());
    }

    private void loadPsd2Ccy(){
        RestManager.execute(new PSD2GetCcy(), new Psd2CcyRequestListener());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The prompt row carries a null key, so choosing it clears the currency; an "XAU" currency
        // is never replaced by a spinner pick.
        KeyValuePairImpl kvItem = (KeyValuePairImpl) adapterView.getItemAtPosition(position);
        if(paymentData.getCcy() == null || !paymentData.getCcy().equals("XAU")) {
            paymentData.setCcy(kvItem.getKey());
        }
        setUpRateNegotiationContainer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Pushes paymentData into the views, and also writes into paymentData by forcing the buy/sell
     * flag for linked-account and "XAU" cases.
     */
    private void updateUIFromPaymentData() {
        // A zero amount leaves the field as typed.
        if (getPaymentData() != null && getPaymentData().getAmount() > 0) {
            amountEditText.setText(FibUtilities.getInputNumberFormat(getPaymentData().getAmount()));
        }

        for (int i = 0; i < ccyAdapter.getCount(); ++i) {
            // Selects the first row whose key matches the currency, ignoring case; the null-key
            // prompt row is skipped, and with no match the selection is unchanged.
            if (ccyAdapter.getItem(i).getKey() != null && ccyAdapter.getItem(i).getKey().equalsIgnoreCase(getPaymentData().getCcy())) {
                ccySpinner.setSelection(i);
                break;
            }
        }



        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {

            // Linked-account payments, or "XAU" into a non-"XAU" beneficiary account, are forced
            // to sell with buy disabled; a beneficiary account in "XAU" forces buy with sell
            // disabled.
            if ((paymentData.getViaLinkedAcc() != null && paymentData.getViaLinkedAcc().equals("Y"))
                    || (paymentData.getCcy() != null && paymentData.getCcy().equals("XAU") && (paymentData.getBenAccountCcy() != null && !paymentData.getBenAccountCcy().equals("XAU")))) {

                paymentData.setBuySellFlag("S");
                sellRb.setChecked(true);
                buyRb.setAlpha(.5f);
                buyRb.setEnabled(false);
                if(paymentData.getCcy() != null && paymentData.getCcy().equals("XAU")) {
                    paymentData.setCcy(paymentData.getCcy());
                    paymentData.setAllowedCcy(new KeyValuePairImpl(paymentData.getCcy(),paymentData.getCcy()));
                }

            } else if((paymentData.getViaLinkedAccToXau() != null && paymentData.getViaLinkedAccToXau().equals("Y") && "XAU".equals(paymentData.getBenAccountCcy()))
                    || (paymentData.getBenAccountCcy() != null && paymentData.getBenAccountCcy().equals("XAU") )){

                        paymentData.setBuySellFlag("B");
                        buyRb.setChecked(true);
                        sellRb.setAlpha(.5f);
                        sellRb.setEnabled(false);
            }

        }

        // Any flag other than "S" checks the buy button; a null flag leaves the group as it is.
        if (paymentData.getBuySellFlag() != null) {
            switch (paymentData.getBuySellFlag()) {
                case "B":
                    exchangeModeRG.check(R.id.buy_rb);
                    break;
                case "S":
                    exchangeModeRG.check(R.id.sell_rb);
                    break;
                default:
                    exchangeModeRG.check(R.id.buy_rb);
                    break;
            }
        }

        // The clear button is enabled and wired only when a rate code exists.
        if (paymentData.getRateCode() != null) {
            clearBtn.setEnabled(true);
            clearBtn.setOnClickListener(this);
        }
        setUpRateNegotiationContainer();



    }

    /**
     * Shows the rate option for exchanges or when the currency differs from the remitter's, but
     * not for PSD2 remitters unless the currency is "XAU". Example: remitter EUR, currency USD,
     * non-PSD2 shows it; currency EUR on a non-"TCP" payment hides it.
     */
    private void setUpRateNegotiationContainer() {
        if (paymentData.getRateCode() != null) {
            // Ticking the checkbox fires onCheckedChanged when its state changes, which also shows
            // the reference row.
            negotiatedRateCb.setChecked(true);
            referenceTv.setText(paymentData.getRateCode());
        }

        if ((("TCP".equalsIgnoreCase(paymentData.getPaymentType()))
                || (paymentData.getCcy() != null
                && !paymentData.getCcy().equalsIgnoreCase(paymentData.getRemAccountCcy()))) && !paymentData.getIsRemPsd2Acount()) {
            rateNegotiationContainer.setVisibility(View.VISIBLE);
        } else {
            rateNegotiationContainer.setVisibility(View.GONE);
        }

        if (paymentData.getCcy() != null && paymentData.getCcy().equals("XAU")) {

            rateNegotiationContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefresh() {
        // Reloading channels in turn reloads the currencies; linked-account flows also request the
        // beneficiary currency directly, alongside that chain.
        loadAllowedPmtChannels();

        if ((paymentData.getViaLinkedAccToXau() != null && paymentData.getViaLinkedAccToXau().equals("Y"))
                || (paymentData.getViaLinkedAcc() != null && paymentData.getViaLinkedAcc().equals("Y"))) {
            loadBenAccountCcy();
        }
    }

    @Override
    public void collectData() {
        // An Internal channel is kept; otherwise "BGN" chooses local clearing and any other
        // currency chooses SWIFT.
        if(Enums.PayChannel.Internal != paymentData.getPayChannelTypeEnum()) {
            if ("BGN".equals(paymentData.getCcy())) {
                paymentData.setPayChannelType(Enums.PayChannel.LocalClearing);
            } else {
                paymentData.setPayChannelType(Enums.PayChannel.Swift);
            }
        }

        // Callers validate first, since parseDouble throws on non-numeric text.
        paymentData.setAmount(Double.parseDouble(amountEditText.getText()));
    }

    @Override
    public boolean isDataValid() {
        if (!validateData()) {
            return false;
        }
        // A stored negotiation must still be valid and cover exactly the entered amount. Example:
        // negotiated 100.0 with field "100.00" passes; field "100.5" shows the invalid-rate
        // message.
        if (paymentData.getRateNegotiation() != null
                && (!paymentData.isValidRateNegotiation(paymentData.getRateNegotiation()) || Double.parseDouble(amountEditText.getText()) != paymentData.getRateNegotiation().getAmount())) {

            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step_3_invalid_rate_negotiation),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        return true;
    }

    private boolean validateData() {
        // Checks in order that the amount is present and numeric, above zero, and that a currency
        // is set; the first failure shows its message and returns false.
        if (amountEditText.getText().length() == 0 || !FibUtilities.isNumeric(amountEditText.getText())) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_amt_not_eneterd),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        if (Double.parseDouble(amountEditText.getText()) <= 0) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_amt_not_allowed),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        if (!FibUtilities.hasValue(paymentData.getCcy())) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_ccy_not_selected),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        return true;
    }

    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }

    /**
     * Rewrites only numeric text, in the input number format.
     */
    private void formatAmount(EditText amountEditText) {
        String fieldText = amountEditText.getText().toString();

        if (!FibUtilities.isNumeric(fieldText)) {
            return;
        }

        amountEditText.setText(FibUtilities.getInputNumberFormat(Double.parseDouble(fieldText)));
    }

    private boolean isDataLoaded(){
        // Loaded means the allowed currency list and the allowed pay-channel list are both
        // non-null; an empty list still counts as loaded.
        return getPaymentData() != null && getPaymentData().getAllowedCcyList() != null && getPaymentData().getAllowedPayChannelList() != null;
    }

    private class AmountValidator extends InputValidator {
        public AmountValidator(FloatLabelEditText editText) {
            // Passes the fixed argument 14 to InputValidator for the amount field.
            super(editText, 14);
        }
    }
}
