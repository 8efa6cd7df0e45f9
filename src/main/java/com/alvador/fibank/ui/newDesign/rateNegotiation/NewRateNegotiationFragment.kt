/*
 * Shows a form for requesting a negotiated exchange rate: an amount, a purchase or sale direction,
 * and the currencies to buy and sell. The form is pre-filled when the fragment is built with a
 * currency. The currency choices come from a picklist request and are offered in bottom sheets,
 * whose adapters call back into getBuyCcy and getSellCcy. All inputs are gathered into the shared
 * `data` object by click handlers, adapter callbacks and the validity check. After each change the
 * continue button's colour is recomputed, and a valid click posts `data` and closes the screen
 * once the success message is dismissed.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentNewRateNegotiationNewDesignBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.SaveRateNegotiationRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IBuyCcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ISellCcy
import com.alvador.fibank.ui.newDesign.rateNegotiation.adapter.BuyCcyAdapter
import com.alvador.fibank.ui.newDesign.rateNegotiation.adapter.SellCcyAdapter
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.InputValidator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * When ccy is non-empty the form starts filled with amount, ccy as the buy currency and
 * remitterCcy as the sell currency. When ccy is empty the form starts blank and the screen gets
 * the new-negotiation title.
 */
class NewRateNegotiationFragment(private val
    amount: String?,
    private val remitterCcy: String?,
    private val ccy: String?) : Fragment(), IBuyCcy, ISellCcy {

    lateinit var mBinding: FragmentNewRateNegotiationNewDesignBinding
    /**
     * The request body sent by save. The currencies and direction are written as the user picks
     * them, but amount is written only inside isDataValid, so the send path must run that check
     * before save.
     */
    private var data = RateNegotiation()
    /**
     * Replaced by a new dialog each time a currency sheet opens, so the adapter callbacks always
     * dismiss the sheet that is showing.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Stays empty until the picklist response arrives; until then the currency sheets open without
     * a populated list.
     */
    private var ccyList = listOf<KeyValuePairImpl>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentNewRateNegotiationNewDesignBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment is detached, which cannot happen while the view is
        // being created.
        mBinding.container.setContext(context!!)
        setUpToolbar()
        viewBinding()
    }

    /**
     * Called by BuyCcyAdapter with the chosen entry. Its key goes into data.buyCcy, the sheet
     * closes, and the button state is recomputed.
     */
    override fun getBuyCcy(buyCcy: KeyValuePairImpl) {
        super<IBuyCcy>.getBuyCcy(buyCcy)
        val keyBuy = buyCcy.getKey()
        data.buyCcy = keyBuy
        dialogBottomSheetPrimary.dismiss()
        enableContinueBtn()
    }

    /**
     * Mirrors getBuyCcy for SellCcyAdapter, writing the key into data.sellCcy.
     */
    override fun getSellCcy(sellCcy: KeyValuePairImpl) {
        super<ISellCcy>.getSellCcy(sellCcy)
        val keySell = sellCcy.getKey()
        data.sellCcy = keySell
        dialogBottomSheetPrimary.dismiss()
        enableContinueBtn()
    }

    private fun viewBinding() {
        if (!ccy.isNullOrEmpty()) {
            // Whitespace is stripped before parsing, so a grouped value such as "1 500.25" parses
            // as 1500.25 and is then re-rendered in accounting format.
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(amount.toString().replace("\\s+".toRegex(), "").toDouble()))
            mBinding.buyCcy.setText(ccy)
            mBinding.sellCcy.setText(remitterCcy)
            // Copies the prefilled text back into data so that the same-currency check in
            // isDataValid sees these values.
            data.buyCcy=mBinding.buyCcy.text.toString()
            data.sellCcy=mBinding.sellCcy.text.toString()
            enableContinueBtn()
        }

        mBinding.purchaseRb.setBackgroundResource(R.drawable.rate_negotiaton_buy_sell_selected_btns)
        // Purchase ("B") is the default direction on every view creation, and the sale button is
        // tinted to look unselected.
        data.sellBuy="B"
        mBinding.saleRb.background?.setTint(requireContext().getColor(R.color.white))
        enableContinueBtn()
        // Hides the host activity's chrome while this form is shown.
        clearMainToolbar()

        // The order matters. validateFields only restyles the inputs, formatAmount normalises the
        // text, and isDataValid both gates the request and stores the parsed amount in data. save
        // then sends whatever data holds at that moment.
        mBinding.newRequestBtnRateNegotiation.setOnClickListener {
            validateFields()
            formatAmount()
            val valid = isDataValid()
            setContinueBtnColour(valid)
            if(valid){
                save()
            }
        }

        // The two direction buttons act as a radio pair: each one highlights itself, resets the
        // other, and sets data.sellBuy to "B" or "S".
        mBinding.purchaseRb.setOnClickListener {
            mBinding.purchaseRb.setBackgroundResource(R.drawable.rate_negotiaton_buy_sell_selected_btns)
            mBinding.saleRb.setBackgroundResource(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
            data.sellBuy="B"
            enableContinueBtn()
        }

        mBinding.saleRb.setOnClickListener{
            mBinding.saleRb.setBackgroundResource(R.drawable.rate_negotiaton_buy_sell_selected_btns)
            mBinding.purchaseRb.setBackgroundResource(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
            data.sellBuy="S"
            enableContinueBtn()
        }

        // The currency fields cannot take focus, so a tap opens the picker sheet instead of the
        // keyboard.
        mBinding.sellCcy.setFocusable(false);
        mBinding.buyCcy.setFocusable(false)

        mBinding.sellCcy.setOnClickListener{openBottomSheetSellCcy()}
        mBinding.buyCcy.setOnClickListener{openBottomSheetBuyCcy()}

        // Asynchronous; ccyList is filled later by GetPickListRequestListener.
        loadData()
        // Blocks input once two decimal places have been entered
        mBinding.amount.setFilters(arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val list = dest.toString().split(".")
            // The check looks at the existing text (dest), not the typed source. Once dest has two
            // digits after the dot, insertions after the dot are dropped, while those before the
            // dot still pass. Deletions still pass because their source is already empty.
            if (list.size == 2 && list[1].length >= 2 && dstart > list[0].length)
                ""
            else source
        }))
        // When the field loses focus, the typed amount is reformatted and the button colour is
        // updated.
        mBinding.amount.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                formatAmount()
                enableContinueBtn()
            }
        }
        // Attaches AmountValidator, which restyles the field on each change and applies the
        // 14-character limit.
        mBinding.amount.addTextChangedListener(AmountValidator(mBinding.amount))
        // Swaps the two currency texts and syncs data. For example, sell EUR / buy USD becomes
        // sell USD / buy EUR.
        mBinding.exchageImage.setOnClickListener {
            val temp = mBinding.sellCcy.text.toString()
            mBinding.sellCcy.setText(mBinding.buyCcy.text)
            mBinding.buyCcy.setText(temp)
            data.sellCcy = mBinding.sellCcy.text.toString()
            data.buyCcy = mBinding.buyCcy.text.toString()
        }

    }

    /**
     * Reformats the amount only if it parses after whitespace is removed; otherwise it returns and
     * leaves the text as typed. setText moves the cursor, so the cursor is put back at the end.
     */
    private fun formatAmount() {
        if(!mBinding.amount.text.isNullOrEmpty())
        {
            val getAmount = mBinding.amount.text.toString()
            val amountFormatted = getAmount.replace("\\s+".toRegex(), "").toDoubleOrNull() ?: return
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(amountFormatted))
            mBinding.amount.setSelection(mBinding.amount.length())
        }
    }

    /**
     * Has side effects. It stores the parsed amount in data, and when both currencies are equal it
     * shows a user message and returns false. Because enableContinueBtn calls it after every
     * change, choosing USD on both sides shows that message right away, not only on submit.
     */
    private fun isDataValid(): Boolean {
        if (mBinding.amount.text.isNullOrEmpty() || mBinding.buyCcy.text.isNullOrEmpty() || mBinding.sellCcy.text.isNullOrEmpty()) {
            return false
        }
        if(!mBinding.amount.text.isNullOrEmpty()){
            val getAmount = mBinding.amount.text.toString()
            // An amount that does not parse, for example "12a", makes the form invalid and leaves
            // data.amount unchanged.
            data.amount = getAmount.replace("\\s+".toRegex(), "").toDoubleOrNull() ?: return false
        }
        if (!data.sellBuy.isNullOrEmpty() && !data.buyCcy.isNullOrEmpty() && data.buyCcy == data.sellCcy) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                    getString(R.string.rate_negotiation_ccy_validation),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
            return false
        }
        return true
    }

    /**
     * Only changes appearance. Each empty field gets a red border and an error icon, and each
     * filled field gets the grey background with a close icon.
     */
    private fun validateFields() {
        if (!mBinding.amount.text.isNullOrEmpty()) {
            // Clears any earlier error icon before the normal styling and close icon are applied.
            mBinding.amount?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mBinding.amount?.setBackgroundResource(R.drawable.edittext_grey_background)
            mBinding.amount?.setTextColor(Color.BLACK)
            mBinding.amount?.setHintTextColor(Color.BLACK)
            mBinding.amount?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)
        } else {
            mBinding.amount?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
            mBinding.amount?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        }
        if (!mBinding.buyCcy.text.isNullOrEmpty()) {
            mBinding.buyCcy?.setBackgroundResource(R.drawable.edittext_grey_background)
            mBinding.buyCcy?.setTextColor(Color.BLACK)
            mBinding.buyCcy?.setHintTextColor(Color.BLACK)
            mBinding.buyCcy?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_keyboard, 0)
            // This second call replaces the arrow set just above, so a filled field ends up
            // showing only the close icon.
            mBinding.buyCcy?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)

        } else {
            mBinding.buyCcy?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_keyboard_error, 0)
            mBinding.buyCcy?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        }
        if (!mBinding.sellCcy.text.isNullOrEmpty()) {
            mBinding.sellCcy?.setBackgroundResource(R.drawable.edittext_grey_background)
            mBinding.sellCcy?.setTextColor(Color.BLACK)
            mBinding.sellCcy?.setHintTextColor(Color.BLACK)
            mBinding.sellCcy?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_keyboard, 0)
            mBinding.sellCcy?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)
        } else {
            mBinding.sellCcy?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_keyboard_error, 0)
            mBinding.sellCcy?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        }
    }

    /**
     * Posts data as it stands; SaveNegotiationRequestListener handles the response.
     */
    private fun save() {
        RestManager.execute(SaveRateNegotiationRequest(data), SaveNegotiationRequestListener())
    }

    private fun loadData() {
        // Requests the picklist stored under this key; the response fills ccyList.
        RestManager.execute(GetPicklistRequest("PL_CCY_NEG"), GetPickListRequestListener())
    }

    //change the color of the continue button depending on if the required fields are filled in or not
    private fun enableContinueBtn(){
        setContinueBtnColour(isDataValid())
    }

    /**
     * Changes only the look. The button stays clickable either way, and its click handler repeats
     * the full check.
     */
    private fun setContinueBtnColour(valid: Boolean){
        if(valid){
            mBinding.newRequestBtnRateNegotiation.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.newRequestBtnRateNegotiation.setTextColor(Color.WHITE)
        }
        else{
            mBinding.newRequestBtnRateNegotiation.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.newRequestBtnRateNegotiation.setTextColor(resources.getColor(R.color.light_gray))
        }
    }

    private fun setUpToolbar() {
        // Without a prefilled currency the screen is titled as a new negotiation. With one, the
        // button reads "send request" and the rate negotiations title is used.
        if (ccy.isNullOrEmpty()) {
            mBinding.toolbarNewRateNegotiation.tvToolbar.setText(resources.getString(R.string.title_new_rate_negotiation))
        } else {
            mBinding.newRequestBtnRateNegotiation.setText(R.string.send_request)
            mBinding.toolbarNewRateNegotiation.tvToolbar.setText(resources.getString(R.string.title_rate_negotiations))
        }
        mBinding.toolbarNewRateNegotiation.ivArrowBack.setOnClickListener { requireActivity().onBackPressed() }
        mBinding.toolbarNewRateNegotiation.ivToolbarTwo.setVisibility(View.GONE)
    }

    // the func clears the NavBar and the Toolbar
    private fun clearMainToolbar() {
        // Only this host activity's views are hidden; under any other activity this method does
        // nothing.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_bar_default).visibility=View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.cl_icon_info).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_account_info).setVisibility(View.GONE)
            requireActivity().findViewById<TextView>(R.id.tv_main_title).setVisibility(View.GONE)
            requireActivity().findViewById<ImageView>(R.id.iv_left).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_left).setOnClickListener { requireActivity().onBackPressed() }
            requireActivity().findViewById<TextView>(R.id.tv_main_toolbar_title).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tv_main_toolbar_title).text = getString(R.string.confirm_operation)
            requireActivity().findViewById<ImageView>(R.id.iv_transfers).visibility = View.GONE
        }
    }

    /**
     * Passes 14 as the limit to InputValidator. validateInput returns an error message only at
     * exactly 14 characters; otherwise it returns null and just restyles the field: a normal look
     * when non-empty, and a red border with a triangle icon when empty.
     */
    private inner class AmountValidator(editText: EditText?) : InputValidator(editText, 14) {
        /**
         * Assigned in init from the constructor argument. The null-safe calls below simply skip
         * styling if it is null.
         */
        var editText : EditText? = null
        override fun validateInput(input: String?): String? {
            var errorMessage: String? = null

            // Matches the 14 given to the base class, so the error styling appears once input
            // reaches the limit.
            if(input!=null && input.length==14){
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                editText?.setTextColor(Color.RED)
                editText?.setHintTextColor(Color.RED)
                errorMessage = context!!.getString(R.string.field_lenght_error_msg, 14)
            }

            // Below the limit, the styling depends only on whether the input is empty.
            else if(input.toString().length>0) {
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                editText?.setTextColor(Color.BLACK)
                editText?.setHintTextColor(Color.BLACK)
            } else {
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            }

            return errorMessage
        }

        init {
            this.editText = editText
        }
    }

    /**
     * Builds a fresh sheet on each tap. The list view is made visible and bound to the adapter
     * only when ccyList already holds entries; otherwise the sheet opens without them.
     */
    private fun openBottomSheetBuyCcy(){
        val mView = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(mView)

        // !! throws if the inflated layout has no view with this id.
        val accountsAndDepositsRv = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        if (ccyList.isNotEmpty()) {
            accountsAndDepositsRv.visibility = View.VISIBLE
            val buyCcyAdapter = BuyCcyAdapter(requireActivity(),ccyList,this )
            accountsAndDepositsRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            accountsAndDepositsRv.adapter = buyCcyAdapter
        }
        dialogBottomSheetPrimary.show()
    }

    /**
     * Same as openBottomSheetBuyCcy, but uses SellCcyAdapter, so picks arrive in getSellCcy.
     */
    private fun openBottomSheetSellCcy(){
        val mView = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(mView)

        val accountsAndDepositsRv = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        if (ccyList.isNotEmpty()) {
            accountsAndDepositsRv.visibility = View.VISIBLE
            val sellCcyAdapter = SellCcyAdapter(requireActivity(),ccyList,this )
            accountsAndDepositsRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            accountsAndDepositsRv.adapter = sellCcyAdapter
        }
        dialogBottomSheetPrimary.show()
    }

    private inner class SaveNegotiationRequestListener : BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(result: MessageStatus) {
            // Shows the success message and pops this fragment off the back stack when the
            // dialog's callback runs.
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                getString(R.string.fx_rate_success_msg),
                ProgressDialogFragment.ProgressDialogType.UserMessage,{ fragmentManager?.popBackStack()
                })
        }
    }

    private inner class GetPickListRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity, null) {

        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
        // Uses the values of the first returned picklist. A null or empty result keeps the
        // previous ccyList.
        val vals = result?.get(0)?.vals
        if (!vals.isNullOrEmpty()) { ccyList = vals }
        }
    }
}
