/*
 * Lets the user build a currency rate negotiation by choosing buy and sell currencies, a buy or
 * sell direction and an amount, then posts it to the server. The shared RateNegotiation in data is
 * read from the arguments in onCreate, and every later step reads or writes it. onStart fetches
 * the currency picklist, and its listener refills both lists, narrows them for gold or investment
 * cases and then writes data back into the widgets. Spinner and radio changes write straight into
 * data, and each currency change fetches the picklist again. Sending validates the input, copies
 * the amount and server date into data and posts it; on success a message is shown whose dismissal
 * pops the back stack.
 */
package com.alvador.fibank.ui.pmt.rateNegotiation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.SaveRateNegotiationRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.InputValidator
import kotlinx.android.synthetic.main.fragment_new_rate_negotiation.*

class NewRateNegotiationFragment : FibFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener {

    // Single model shared by every handler; the widgets are refilled from it after each picklist
    // load, and it is the object that gets saved.
    lateinit var data:RateNegotiation
    lateinit var ccyBuyAdapter:CustomSpinnerAdapter
    lateinit var ccySellAdapter:CustomSpinnerAdapter
    // Unfiltered picklist entries, without the blank first entry. The set*CurrenciesList methods
    // may replace this with a narrowed copy, and the next load clears and refills whatever list is
    // held.
    var ccyBuyList: MutableList<KeyValuePairImpl>? = mutableListOf()
    var ccySellList: MutableList<KeyValuePairImpl>? = mutableListOf()
    var disable : Boolean = false
    // True when both currencies arrived preset, so the direction buttons stay disabled and the
    // list setters never re-enable them.
    private var directionLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parcelable under ARG_KEY_DATA, including when create was given null, an empty
        // RateNegotiation is used instead.
        data = if (arguments?.getParcelable<RateNegotiation>(ARG_KEY_DATA) == null)
            RateNegotiation() else arguments?.getParcelable<RateNegotiation>(ARG_KEY_DATA)!!
        // requireArguments throws if no bundle was set, so the fragment must be built with
        // arguments, as create does.
        if (requireArguments().isEmpty()) disable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_rate_negotiation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // The picklist is fetched only while a list is still empty, so onStart does not refetch
        // once both lists are filled.
        if (!isDataLoaded()) {
            loadData()
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            send_btn.id -> {
                send()
            }
        }
    }

    private fun bindViews() {
        send_btn.setOnClickListener(this)

        // Both currencies already set means an existing negotiation was passed in, so the
        // direction cannot be changed.
        if ( (data.buyCcy.isNotEmpty()) && (data.sellCcy.isNotEmpty())) {
            directionLocked = true
            sell_rb.isEnabled = false
            sell_rb.alpha = 0.5f
            buy_rb.isEnabled = false
            buy_rb.alpha = 0.5f
        }

        exchange_mode_rg.setOnCheckedChangeListener(this)
        with(amount_fet) {
            setOnFocusChangeListener { _, hasFocus ->
                Log.d("pvltest", "FOCUS CHANGED")
                if (!hasFocus) hideSoftKeyboard()
            }
            // The amount field gets the validator, which passes 14 to InputValidator, and the
            // decimal filter below.
            addTextChangedListener(AmountValidator(amount_fet))
            // Rejects further input once the amount already has two decimal places
            setFilter(amount_fet.editText) { source, start, end, dest, dstart, dend ->
                val newDecimalText = dest.toString()
                // Trailing empty pieces are dropped, so "12." gives one piece and is accepted;
                // "12.3" gives a one-digit fraction and still takes one more digit.
                val split = newDecimalText.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()

                when {
                    split.size == 2 -> when {
                        // dest is the text before the edit, so once it reads "12.34" insertions
                        // after the point are refused, while digits before the point are still
                        // accepted. Returning null keeps the typed text.
                        split[1].length >= 2 && dstart > newDecimalText.indexOf('.') -> ""
                        else -> null
                    }
                    else -> null
                }
            }
        }

        ccyBuyAdapter = CustomSpinnerAdapter(activity, mutableListOf())
        // Each entry's value is shown through the buy string resource, and the sell adapter below
        // uses the sell resource the same way.
        ccyBuyAdapter.setViewTextTranslator {
            getString(R.string.rate_negotiation_buy, it.value)
        }

        ccySellAdapter = CustomSpinnerAdapter(activity, mutableListOf())
        ccySellAdapter.setViewTextTranslator {
            getString(R.string.rate_negotiation_sell, it.value)
        }

        ccy_buy_spnr.adapter = ccyBuyAdapter
        ccy_sell_spnr.adapter = ccySellAdapter
        // The spinner listeners are attached after the adapters, and from then on every
        // setSelection call in bindViewsWithData reaches onItemSelected.
        ccy_buy_spnr.onItemSelectedListener = this
        ccy_sell_spnr.onItemSelectedListener = this

    }

    private fun bindViewsWithData() {
        // Any sellBuy other than "B", including an unset value, checks the sell button.
        exchange_mode_rg.check( when (data.sellBuy){
            "B" -> buy_rb.id
            else -> sell_rb.id
        })
        val amtTxt = amount_fet.getText()
        // The amount already typed is copied into data before the field is rewritten, so a
        // picklist reload does not wipe the user's input. For example, typed "150.5" becomes
        // data.amount 150.5 and is then shown in the app's input number format.
        if (!amtTxt.isNullOrEmpty()) {
            amtTxt.toDoubleOrNull()?.let { data.amount = it }
        }
        amount_fet.setText(if(data.amount > 0.0) FibUtilities.getInputNumberFormat(data.amount) else "")
        ccy_buy_spnr.setSelection(listPosition(data.buyCcy, ccyBuyList))
        ccy_sell_spnr.setSelection(listPosition(data.sellCcy, ccySellList))
    }

    // Positions are offset by one because each adapter holds a blank entry at 0, and 0 means no
    // match, which shows the blank.
    private fun listPosition(ccy: String, list: List<KeyValuePairImpl>?): Int {
        val index = list?.indexOfFirst { ccy.equals(it.key, true) } ?: -1
        return index + 1
    }

    private fun loadData(){
        // Each call starts a new request whose listener rebuilds both lists and rebinds the
        // widgets when it finishes.
        RestManager.execute(GetPicklistRequest("PL_CCY_NEG"), GetPickListRequestListener())
    }

    private fun isDataLoaded():Boolean {
        return !ccySellList.isNullOrEmpty() && !ccyBuyList.isNullOrEmpty()
    }

    private fun send(){
        hideSoftKeyboard()
        if (validateData()) {
            collectData()
            save()
        }
    }

    private fun validateData():Boolean{
        val amtTxt = amount_fet.getText()
        // Every failed check shows a message and returns false. Only a fully filled pair of
        // different currencies with a numeric amount reaches collectData.
        if (amtTxt.toDoubleOrNull() == null || data.buyCcy.isEmpty() || data.sellCcy.isEmpty()) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.rate_negotiation_validation), ProgressDialogFragment.ProgressDialogType.UserMessage)
            return false
        }
        else if( data.buyCcy == data.sellCcy){
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.rate_negotiation_ccy_validation), ProgressDialogFragment.ProgressDialogType.UserMessage)
            return false
        }
        return true
    }

    private fun collectData(){
        val amtTxt = amount_fet.getText()
        data.amount = amtTxt.toDouble()
        // The rate date comes from the session's server date, not the device clock.
        data.rateDate = ConfigBeans.getInstance().sessionManager.serverDate
    }

    private fun save(){
        RestManager.execute(SaveRateNegotiationRequest(data), SaveNegotiationRequestListener())
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id){
            ccy_buy_spnr.id -> {
                val item = parent.getItemAtPosition(position) as KeyValuePairImpl
                data.buyCcy = item.key
                // The picklist is fetched again so both lists are rebuilt from the full set and
                // the XAU or investment narrowing is applied against the new choice. Picking the
                // blank entry stores an empty key, which validateData rejects.
                loadData()
            }
            ccy_sell_spnr.id -> {
                val item = parent.getItemAtPosition(position) as KeyValuePairImpl
                data.sellCcy = item.key
                loadData()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId) {
            // Any other id leaves sellBuy unchanged.
            buy_rb.id -> data.sellBuy = "B"
            sell_rb.id -> data.sellBuy = "S"
        }
    }

    override fun getTitle(): String {
        return getString(R.string.title_new_rate_negotiation)
    }

    private inner class GetPickListRequestListener: BaseRequestListener<Array<SytyPlMain>>(activity, null){
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            // Both lists are filled from the vals of the first picklist only; a null or empty
            // result leaves the lists and widgets as they were.
            if (!result.isNullOrEmpty()){
                ccyBuyList?.clear()
                ccyBuyList?.addAll(result.first().getVals())
                ccySellList?.clear()
                ccySellList?.addAll(result.first().getVals())
                setBuyCurrenciesList()
                setSellCurrenciesList()
                // Runs after both adapters are refilled, so the selection positions it computes
                // point at the new entries.
                bindViewsWithData()
            }
        }
    }

    private inner class SaveNegotiationRequestListener: BaseRequestListener<MessageStatus>(activity, null){
        override fun onRequestSuccess(result: MessageStatus?) {
            // The back stack is popped only when the user dismisses the message.
            ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.fx_rate_success_msg),
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    { _->
                        fragmentManager?.popBackStack()
                    }
            )
        }

    }

    private inner class AmountValidator(editText: FloatLabelEditText) : InputValidator(editText, 14) {

    }

    private fun setBuyCurrenciesList() {
        // Gold as the sell currency allows only USD, BGN or EUR to buy and forces the direction to
        // sell, with the buy button disabled.
        if (data.sellCcy == "XAU") {
            ccyBuyList = ccyBuyList?.filter { it.key == "USD" || it.key == "BGN" || it.key == "EUR" }?.toMutableList()
            setFalseEnability(buy_rb)
            data.sellBuy = "S"
            // Checking the button fires onCheckedChanged, which writes the same "S" again.
            exchange_mode_rg.check(sell_rb.id)
            if (data.buyCcy == "") {}
        } else if (data.isInvestment) {
            // For an investment the buy list is cut to the one currency already in data, so the
            // spinner offers only that choice besides the blank.
            ccyBuyList = ccyBuyList?.filter { it.key == data.buyCcy }?.toMutableList()
        } else if (!directionLocked) {
            // The buy button is re-enabled only when neither the XAU case nor an investment
            // applies and the direction is not locked.
            setTrueEnability(buy_rb)
        }
        ccyBuyAdapter.clear()
        // The blank first entry gives the spinner a "nothing chosen" position 0 that listPosition
        // relies on.
        ccyBuyAdapter.addAll(KeyValuePairImpl("", ""))
        ccyBuyList?.let { ccyBuyAdapter.addAll(it) }
        ccyBuyAdapter.notifyDataSetChanged()
    }

    private fun setSellCurrenciesList() {
        // Mirrors setBuyCurrenciesList: gold as the buy currency limits the sell list to USD, BGN
        // or EUR and forces the direction to buy.
        if (data.buyCcy == "XAU") {
            ccySellList = ccySellList?.filter { it.key == "USD" || it.key == "BGN" || it.key == "EUR" }?.toMutableList()
            setFalseEnability(sell_rb)
            data.sellBuy = "B"
            exchange_mode_rg.check(buy_rb.id)
            if (data.sellCcy == "") {}
        } else if (data.isInvestment) {
            ccySellList = ccySellList?.filter { it.key == data.sellCcy }?.toMutableList()
        } else if (!directionLocked) {
            setTrueEnability(sell_rb)
        }
        ccySellAdapter.clear()
        // Same blank entry at position 0 as on the buy side, required by listPosition.
        ccySellAdapter.addAll(KeyValuePairImpl("", ""))
        ccySellList?.let { ccySellAdapter.addAll(it) }
        ccySellAdapter.notifyDataSetChanged()
    }

    private fun setTrueEnability(rb : RadioButton) {
        rb.isEnabled = true
        rb.alpha = 1F
    }

    private fun setFalseEnability(rb: RadioButton) {
        rb.isEnabled = false
        rb.alpha = 0.5f
    }

    companion object {
        const val ARG_KEY_DATA = "data_key"

        /**
         * A null data argument is still stored under ARG_KEY_DATA, so the bundle is never empty
         * and onCreate falls back to a new RateNegotiation.
         */
        fun create(data: RateNegotiation?): NewRateNegotiationFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_KEY_DATA, data)
            val fragment = NewRateNegotiationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
