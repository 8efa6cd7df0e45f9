/*
 * Runs the beneficiary step of a new payment. The user enters a name and an account, the fragment
 * asks the server for IBAN information, and it shows, fills and checks bank fields when the
 * payment goes by SWIFT or the account does not pass as an IBAN. The account's editor action runs
 * resetPayment and then onAccountEntered, which starts IbanInfoRequest. Its listener either fills
 * the bank fields directly or chains GetBankBicFromIbanRequest and GetBankInfoRequest, and each
 * chain ends in isDataValid. The constructor's UploadPaymentData is shared and mutated throughout,
 * and its payChannel steers many visibility and validation choices. isDataValid both reports field
 * errors and recolours the activity's continue button, and collectData later copies the fields
 * into a SytyPlBen on the same UploadPaymentData.
 */
package com.alvador.fibank.ui.newDesign.payment.step1

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentStep1BenBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetBankBicFromIbanRequest
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest
import com.alvador.fibank.rest.request.ebank.IbanInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IIbanInfo
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.ValidationUtils
import java.util.LinkedList
import java.util.Locale

/**
 * The constructor values live as long as the fragment. uploadPaymentData is read and written
 * everywhere, listener is told about each IBAN info result, and isFromTemplate makes the name and
 * account fields start from uploadPaymentData while keeping ccy, which is cleared for a new
 * beneficiary.
 */
class NewPaymentStep1BenFragment (private val uploadPaymentData: UploadPaymentData,private val listener: IIbanInfo, var isFromTemplate:Boolean) : FibFragment() ,
    IPmtFragment {
    /**
     * Set in onCreateView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentNewPaymentStep1BenBinding
    /**
     * Last beneficiary built by collectData.
     */
    private var benData: SytyPlBen? = null
    /**
     * Result of the latest IBAN lookup from RequestListener or BankBicRequestListener; null until
     * one succeeds. isDataValid reads its bankAddress and validIban, and isIbanValid reads its
     * account type.
     */
    private var ibanInfoParam: SytyIbanInfo? = null
    /**
     * Copied from uploadPaymentData on each bind and handed back through collectData.
     */
    private var paySystem: String? = null
    /**
     * Turned false by onAccountEntered for an INTERNAL account, which makes isDataValid fail until
     * RequestListener sees a valid IBAN or ibanInfoIsLoaded accepts one.
     */
    private var ibanValidation: Boolean = true
    private var editorAction: Runnable? = null
    /**
     * Views whose visibility is switched as one group. onResume and showAdditionalySwiftFileds
     * replace the list, while resetPayment and showAdditionalySwiftFileds append to it, so its
     * contents depend on call order; an entry added twice just receives the same visibility twice.
     */
    private  var swiftFieldsToFill = LinkedList<FloatLabelEditTextNoLines>()
    /**
     * Binding that bindViews last handled; when it differs from mBinding the view is new, so
     * one-time listeners are attached. Example: onViewCreated stores the binding, and the
     * following onResume sees the same object and skips them.
     */
    private var boundBinding: FragmentNewPaymentStep1BenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewPaymentStep1BenBinding.inflate(layoutInflater)

        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews calls requireActivity, so setup only runs while a context is attached.
        if (context != null) {
            // bindViews runs first so the listeners exist before the template values are written
            // into the fields.
            bindViews()
            loadInfoFromTemplate()
            setupKeyboardObserver(view)
        }
    }


    /**
     * Chooses which bank fields show from payChannel and the account text, then clears payChannel
     * so the next IBAN lookup decides it afresh. Every read of payChannel here must stay above the
     * line that nulls it.
     */
    override fun onResume() {
        super.onResume()
        bindViews()
        loadInfoFromTemplate()
        // Local or internal channels, or a budget beneficiary with a non-empty valid IBAN, need no
        // bank details, so the group and its toggle are hidden.
        if (uploadPaymentData.payChannel == "LOCAL_CL" || uploadPaymentData.payChannel == "INT"
            || (uploadPaymentData.isBenBudget && ValidationUtils.isValidIban(uploadPaymentData.benAccount)
                    && !uploadPaymentData.benAccount.isNullOrEmpty())
            ){
            setFieldsVisibility(swiftFieldsToFill, View.GONE)
            mBinding.llHide.visibility = View.GONE
        }
        else if ((!mBinding.accEt.text.isNullOrEmpty() && uploadPaymentData.payChannel == "SWIFT")
            || (!mBinding.accEt.text.isNullOrEmpty() && !ValidationUtils.isValidIban(mBinding.accEt.text)
                    && uploadPaymentData.payChannel == null && !mBinding.accEt.editText.isFocused)) {
            // Reached when the account is filled and either the channel is SWIFT, or there is no
            // channel, the text is not a valid IBAN and the field has lost focus. The group is
            // rebuilt with BIC, beneficiary address and bank name; bank address joins for a
            // possibly wrong IBAN, otherwise the correspondent pair joins if the toggle already
            // reads as expanded.
            swiftFieldsToFill = LinkedList()
            swiftFieldsToFill.add(mBinding.bankBicCodeNew)
            swiftFieldsToFill.add(mBinding.bnfAdrsNew)
            swiftFieldsToFill.add(mBinding.bankNameNew)
            if(!ValidationUtils.isValidIban(mBinding.accEt.text) && ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) ) {
                swiftFieldsToFill.add(mBinding.bankAdrsNew)
            }
            else if(mBinding.detailsTV.text == getString(R.string.tv_lbl_hide_details)) {
                swiftFieldsToFill.add(mBinding.corespondentBankNameNew)
                swiftFieldsToFill.add(mBinding.corespondentBankBicNew)
            }
            mBinding.detailsTV.visibility = View.VISIBLE
            mBinding.ivArrowUpHideDetails.visibility = View.VISIBLE
            mBinding.llHide.visibility = View.VISIBLE
            setFieldsVisibility(swiftFieldsToFill, View.VISIBLE)
        }
        // Template values are written again here because bindViews and the visibility logic above
        // may have run on the fields.
        if (isFromTemplate) {
            mBinding.accEt.setText(uploadPaymentData.benAccount.toString())
        }
        if (isFromTemplate) {
            mBinding.name.setText(uploadPaymentData.benCustomer1)
        }
        if(!isFromTemplate){
            // A new beneficiary starts without a currency; a template keeps the one it brought.
            uploadPaymentData.ccy = null
        }
        disableBtnContinue()
        uploadPaymentData.payChannel = null
        // The flag under the companion key is reset on every resume; this class only ever writes
        // false to it.
        FibPrefsManager.putBoolean(context, areRequestsEndedSuccessful, false)
    }

    private fun setupKeyboardObserver(root: View) {
        setupUI(root)
    }

    fun setupUI(view: View) {
        // Touching anything other than an input field or a button hides the keyboard
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener { v, event ->
                if(event.action == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard()
                }
                // Returning false leaves the touch unconsumed, so the view's own click handling
                // still runs. Example: a LinearLayout holding a TextView and an EditText gets the
                // listener on itself and the TextView, while the EditText keeps the keyboard open.
                false
            }
        }
        // Apply the same to every child of a ViewGroup
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }
    private fun bindViews() {
        // bindViews runs in both onViewCreated and onResume. The back callback and the field
        // listeners are added once per view. The back callback is tied to the view lifecycle.
        val firstBind = boundBinding !== mBinding
        boundBinding = mBinding
        if (firstBind) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back pops the activity's fragment back stack; the callback is enabled
                        // from the start and is removed with the view lifecycle.
                        activity?.supportFragmentManager?.popBackStack()
                    }
                })
        }
        disableBtnContinue()
        // Resizes the hosting tab on each bind, also when returning via onResume.
        PaymentUtilities(requireActivity() as MainActivityNewDesign).sizeFragmentInTab()
        if (firstBind) {
            // validateData adds focus and text listeners, so it runs only on the first bind of a
            // view to avoid stacking copies.
            validateData()
        }
        paySystem = uploadPaymentData.paySystem
        // Filters are replaced, not appended, each bind; typing "bg80" shows "BG80".
        mBinding.accEt.editText?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        mBinding.bankBicCodeNew.editText?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        // Entering the account first enables the button if the current data already passes, then
        // resetPayment clears and hides the bank group, and onAccountEntered starts the server
        // lookup that fills it again.
        mBinding.accEt.setEditorAction {
            if (isDataValid()) {
                enableBtnContinue()
            }
            resetPayment()
            onAccountEntered()

        }


        mBinding.name.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The name alone cannot make the form valid, so validation runs only when both name and
        // account are filled; focus then moves to the account.
        mBinding.name.setEditorAction {
            if(!mBinding.name.text.isNullOrEmpty() && !mBinding.accEt.text.isNullOrEmpty()) {
                if (isDataValid()) {
                    enableBtnContinue()
                }
            }

            mBinding.accEt.editText.requestFocus()
        }
        mBinding.bnfAdrsNew.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        mBinding.bnfAdrsNew.setEditorAction {
            // The address check is called first so its own error shows even if the overall
            // validation later fails for another field.
            isBnfAddresValid()
            if (isDataValid()) {
                enableBtnContinue()
            }
            mBinding.bankNameNew.editText.requestFocus()
        }
        mBinding.llHide.setOnClickListener {
            // isDataValid also drives this toggle through performClick when bank details are
            // needed but hidden.
            hideUnhideSwiftFields()
        }
    }

    /**
     * Switches the bank group between three states, judged from the BIC and bank address
     * visibility and the toggle's label text. With the BIC shown and the group not yet expanded,
     * every bank and correspondent field appears and the label reads as hide. With BIC and bank
     * address both gone, the address and bank name fields appear with the add-more label.
     * Otherwise, an expanded group collapses back.
     */
    private fun hideUnhideSwiftFields() {
        if (mBinding.bankBicCodeNew.visibility == View.VISIBLE && mBinding.detailsTV.text != getString(R.string.tv_lbl_hide_details) ){
            mBinding.bankBicCodeNew.visibility = View.VISIBLE
            mBinding.bnfAdrsNew.visibility = View.VISIBLE
            mBinding.bankAdrsNew.visibility = View.VISIBLE
            mBinding.bankNameNew.visibility = View.VISIBLE
            mBinding.bankAdrsNew.visibility = View.VISIBLE
            mBinding.corespondentBankNameNew.visibility = View.VISIBLE
            mBinding.corespondentBankBicNew.visibility = View.VISIBLE
            mBinding.detailsTV.text = getString(R.string.tv_lbl_hide_details)
            mBinding.ivArrowUpHideDetails.setImageResource(R.drawable.ic_arrow_up_keyboard)
        } else if (mBinding.bankBicCodeNew.visibility == View.GONE && mBinding.bankAdrsNew.visibility == View.GONE){
            mBinding.bnfAdrsNew.visibility = View.VISIBLE
            mBinding.bankAdrsNew.visibility = View.VISIBLE
            mBinding.bankNameNew.visibility = View.VISIBLE
            mBinding.detailsTV.text = getString(R.string.add_more_details)
            mBinding.ivArrowUpHideDetails.setImageResource(R.drawable.ic_arrow_down_keyboard_blue)
        }
        else {
         if(mBinding.detailsTV.text == getString(R.string.tv_lbl_hide_details)){
                // Bank address stays visible for a valid IBAN, or for a possibly wrong IBAN with
                // no channel yet, where the user must type it.
                if(!(uploadPaymentData.payChannel == null && ValidationUtils.isPossibleWrongIban(mBinding.accEt.text)) && !ValidationUtils.isValidIban(mBinding.accEt.text)){
                    mBinding.bankAdrsNew.visibility = View.GONE
                }
                mBinding.corespondentBankNameNew.visibility = View.GONE
                mBinding.corespondentBankBicNew.visibility = View.GONE
                mBinding.detailsTV.text = getString(R.string.add_more_details)
                mBinding.ivArrowUpHideDetails.setImageResource(R.drawable.ic_arrow_down_keyboard_blue)
            }
            else{
                mBinding.detailsTV.text = getString(R.string.add_more_details)

            }
        }
    }

    /**
     * The name prefers benCustomer1, then benCustomer1Latin, then empty; the account goes through
     * toString, so a null benAccount shows as the text "null".
     */
    private fun loadInfoFromTemplate() {
        if(isFromTemplate){
            mBinding.name.setText(uploadPaymentData.benCustomer1 ?: uploadPaymentData.benCustomer1Latin?: "")
            mBinding.accEt.setText(uploadPaymentData.benAccount.toString())
        }
    }

    private fun resetPayment() {
        // Bank texts and their errors are cleared only while the BIC field is visible; the hiding
        // below happens in every case.
        if(mBinding.bankBicCodeNew.visibility == View.VISIBLE) {
            mBinding.bankBicCodeNew.setText(null)
            mBinding.bnfAdrsNew.setText(null)
            mBinding.bankNameNew.setText(null)
            mBinding.bankAdrsNew.setText(null)
            mBinding.bankBicCodeNew.revertErrors()
            mBinding.bnfAdrsNew.revertErrors()
            mBinding.bankNameNew.revertErrors()
            mBinding.bankAdrsNew.revertErrors()
        }
        // Adding the address and correspondent views makes sure they are hidden along with
        // whatever the group already held.
        swiftFieldsToFill.add(mBinding.bankAdrsNew)
        swiftFieldsToFill.add(mBinding.corespondentBankNameNew)
        swiftFieldsToFill.add(mBinding.corespondentBankBicNew)
        setFieldsVisibility(
            swiftFieldsToFill,
            View.GONE
        )
        mBinding.llHide.visibility = View.GONE
        disableBtnContinue()
    }

    private fun enableBtnContinue() {
        // The continue button belongs to the activity, so it is looked up by id there; when
        // detached, every call is skipped through the null-safe chain.
        val btnContinue = activity?.findViewById<Button>(R.id.btn_continue)
        btnContinue?.isEnabled = true
        btnContinue?.setBackgroundResource(R.drawable.blue_button_background)
        btnContinue?.setTextColor(Color.WHITE)
        // Dropping focus from the scroll view's children moves the user out of the field they just
        // finished.
        mBinding.scrollView.clearFocus()
    }
    /**
     * Only the colours change; isEnabled is left as it was.
     */
    private fun disableBtnContinue() {
        val btnContinue = activity?.findViewById<Button>(R.id.btn_continue)
        btnContinue?.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
        btnContinue?.setTextColor(resources.getColor(R.color.light_gray))
    }
    override fun collectData() {
        // The view values are taken as they are, including hidden fields, so a hidden field
        // contributes whatever text it still holds.
        val benBank1 = mBinding.bankAdrsNew.text.toString()
        // benBank3 is not on screen; it keeps the value BicListener stored from the bank's second
        // address line.
        val benBank3 = this.getPaymentData().benBank3
        val benBic = mBinding.bankBicCodeNew.text.toString()
        val benBank2 = mBinding.bankNameNew.text.toString()
        val correspondentBankName = mBinding.corespondentBankNameNew.text.toString()
        val correspondentBankBic = mBinding.corespondentBankBicNew.text.toString()
        val benAddress1 = mBinding.bnfAdrsNew.text.toString()
        val benName = mBinding.name.text.toString()
        val accountNumber = mBinding.accEt.text.toString()
        val payChannel = uploadPaymentData.payChannel
        val paySystem = this.paySystem
        val isCountryInEu = uploadPaymentData.isCountryInEu
        val viaLinkedAcc = uploadPaymentData.viaLinkedAcc
        val linkedAcc = uploadPaymentData.linkedAcc

        // Arguments are positional and must stay in the SytyPlBen constructor's order; the null
        // slots are parts of the beneficiary this step does not collect.
        val ben = SytyPlBen(
            benBank1 ,benBank3, benBic, benBank2, null, correspondentBankName ,
            correspondentBankBic, benAddress1, null, benName, null, null,
            null, accountNumber, payChannel, null,
            null, paySystem, isCountryInEu, viaLinkedAcc, linkedAcc
        )
        benData = ben
        uploadPaymentData.setupBenInfo(ben)
        // A budget beneficiary marks the payment with type "BP".
        if (uploadPaymentData.isBenBudget) {
            uploadPaymentData.paymentType = "BP"
        }
    }
    override fun isDataValid(): Boolean {
        // Checked first because the steps below use getString and the activity.
        if (!isAdded) {
            return false
        }
        // A known non-SWIFT channel needs no bank details, so the group is hidden before checking.
        if(!(uploadPaymentData.payChannel == "SWIFT")
            &&  uploadPaymentData.payChannel != null){
            setFieldsVisibility(swiftFieldsToFill, View.GONE)
            mBinding.llHide.visibility = View.GONE
        }
        hideSoftKeyboard()
        // Starting value. Example: channel "INT" starts at false; no channel with a possibly wrong
        // IBAN and a field that has child views starts at false; no channel otherwise starts at
        // true, so an unresolved account cannot pass.
        var hasError = if(uploadPaymentData.payChannel == null){ if(ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) && mBinding.accEt.childCount != 0) false else true }else false
        // With no lookup result and no BIC in the payment data, a non-empty account is an error
        // unless it is a possibly wrong IBAN in a populated field.
        if (ibanInfoParam == null && !isIbanInfoLoaded()) {
            if ((mBinding.accEt.text?.length ?: 0) > 0 ) {
                if(!ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) || mBinding.accEt.childCount == 0) {
                    hasError = true
                }
            }
        }

        if(!ibanValidation){
            hasError = true
        }
        val fieldsToVerify = LinkedList<FloatLabelEditTextNoLines>()
        fieldsToVerify.add(mBinding.name)
        fieldsToVerify.add(mBinding.accEt)
        // Bank fields join the checks when the lookup returned a bank address, or when there is no
        // channel and the account may be a wrong IBAN that needs manual bank details.
        if ((ibanInfoParam != null && !ibanInfoParam!!.bankAddress.isNullOrEmpty())
            || (uploadPaymentData.payChannel == null && ValidationUtils.isPossibleWrongIban(mBinding.accEt.text))) {
            fieldsToVerify.add(mBinding.bankBicCodeNew)
            fieldsToVerify.add(mBinding.bankAdrsNew)
            fieldsToVerify.add(mBinding.bankNameNew)
            fieldsToVerify.add(mBinding.corespondentBankBicNew)
            fieldsToVerify.add(mBinding.corespondentBankNameNew)
        }
        for (i in fieldsToVerify.indices) {
            var errMsg = ""
            var ibanError: String? = null
            // Empty fields get a message only for name, account, bank name, BIC and bank address;
            // any other empty field falls to the empty message and is skipped.
            if (fieldsToVerify[i].text?.isEmpty() == true) {
                errMsg = if (fieldsToVerify[i] == mBinding.name) {
                     getString(R.string.pmt_step_2_ben_name_required)
                } else if (fieldsToVerify[i] == mBinding.accEt) {
                     ibanError = getString(R.string.missing_iban_title)
                     getString(R.string.missing_iban_descr)

                } else if (fieldsToVerify[i] == mBinding.bankNameNew) {
                     getString(R.string.field_is_required_validation)
                }
                else if (fieldsToVerify[i] == mBinding.bankBicCodeNew) {
                     getString(R.string.field_is_required_validation)
                }
                else if (fieldsToVerify[i] == mBinding.bankAdrsNew) {
                    getString(R.string.field_is_required_validation)
                }

                else
                    "";
                if(errMsg.isEmpty()) {
                    continue
                }
                // With a channel known, every required empty field is shown and counted.
                if(uploadPaymentData.payChannel != null ){
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                    hasError = true



                }else{
                    // Without a channel, an empty field counts only for a possibly wrong IBAN
                    // while the beneficiary address is shown, and never for the BIC, which the BIC
                    // lookup may still fill.
                    if(uploadPaymentData.payChannel == null ){
                        if(ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) ){
                            if(mBinding.bnfAdrsNew.visibility == View.VISIBLE ) {
                                if (fieldsToVerify[i] != mBinding.bankBicCodeNew) {
                                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                                    hasError = true
                                }
                            }
                        }
                    }
                }
                // An empty field skips the remaining checks, which all need text.
                continue

            }
            else if (fieldsToVerify[i].visibility == View.VISIBLE && fieldsToVerify[i] !=  mBinding.bankNameNew &&
                (fieldsToVerify[i] != mBinding.name) &&
                (fieldsToVerify[i] != mBinding.bankAdrsNew) &&
                !ValidationUtils.match(
                    fieldsToVerify[i].text,
                    "^[A-Za-z0-9][A-Za-z0-9\\-\\ ]{0,34}"
               ))


            {
                errMsg = getString(R.string.basis_note_not_allowed_symbol)
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                hasError = true
            }

            if (fieldsToVerify[i] == mBinding.accEt) {
                if (!ValidationUtils.isValidIban(mBinding.accEt.text) &&
                    !ValidationUtils.isPossibleWrongIban(mBinding.accEt.text)) {
                    // Account is neither a valid IBAN nor a possibly wrong one
                    errMsg = getString(R.string.pmt_step2_new_ben_invalid_iban)
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                    hasError = true

                }
            }
            // Checked even when the IBAN test above already failed, so the later message replaces
            // the earlier one if displayErrors keeps only one.
            if (fieldsToVerify[i] == mBinding.accEt) {
                if (!ValidationUtils.isCyrillicAndLatinAndNumbers(mBinding.accEt.text)) {
                    errMsg = getString(R.string.basis_note_not_allowed_symbol)
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                    hasError = true

                }
            }
            // Example: 106 characters fail with a message naming the limit 105; exactly 105 pass.
            if(fieldsToVerify[i].text!!.length > 105){
                errMsg = getString(R.string.field_lenght_error_msg, 105)
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                hasError = true
            }

            // SWIFT needs a Latin name. Any name outside the broader letter pattern gets the
            // not-allowed-symbol message instead of the use-Latin one.
            if(fieldsToVerify[i] == mBinding.name && !ValidationUtils.match(mBinding.name.text,"^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$") && uploadPaymentData.payChannel == "SWIFT"  ){
                var errorMsg = getString(R.string.error_use_latin)
                if(!ValidationUtils.match(mBinding.name.text.toString(),"[a-zA-Z-а-яА-Я\\- \b]+")){
                    errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                }
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errorMsg,null)
                hasError = true

            }
            else if(fieldsToVerify[i] == mBinding.name){
                if(!ValidationUtils.match(mBinding.name.text,"[A-Za-zа-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+") ){
                    errMsg = getString(R.string.basis_note_not_allowed_symbol)
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                    hasError = true

                }
            }
            if(fieldsToVerify[i] == mBinding.corespondentBankBicNew || fieldsToVerify[i] ==  mBinding.corespondentBankNameNew) {
                // Only correspondent fields that have child views are checked; the pattern needs a
                // letter or digit first.
                if (!ValidationUtils.match(fieldsToVerify[i].text.toString(), "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$") && (fieldsToVerify[i] as ViewGroup).childCount != 0) {
                    errMsg = getString(R.string.basis_note_not_allowed_symbol)
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,fieldsToVerify[i],errMsg,ibanError)
                    hasError  =true
                }
            }
        }
        // The button is enabled before the checks below, which can disable it again; the returned
        // value includes them as well.
        if(!hasError){
            enableBtnContinue()
        }
        // SWIFT always needs a valid beneficiary address, even when the field loop accepted
        // everything.
        if (uploadPaymentData.payChannel == "SWIFT") {
            if (!isBnfAddresValid()) {
                disableBtnContinue()
                hasError = true
            }
        }
        // The server's own IBAN verdict overrides the local checks.
        if (ibanInfoParam != null){
            if(!ibanInfoParam!!.validIban){
                disableBtnContinue()
                hasError = true
            }
        }
        if(ValidationUtils.isPossibleWrongIban(mBinding.accEt.text)){
            if(mBinding.bnfAdrsNew.visibility == View.VISIBLE) {
                if (!isBnfAddresValid() && uploadPaymentData.payChannel == null && !ValidationUtils.isValidIban(mBinding.accEt.text)) {
                    disableBtnContinue()
                    hasError = true
                }
            }
        }
        // When a possibly wrong IBAN still has no channel and the BIC field is hidden, the toggle
        // is clicked so the user sees the bank fields to fill.
        if(uploadPaymentData.payChannel == null  ){
            if(ValidationUtils.isPossibleWrongIban(mBinding.accEt.text)){
               if(!ValidationUtils.isValidIban(mBinding.accEt.text)) {

                   if (mBinding.bankBicCodeNew.visibility == View.GONE) {
                       disableBtnContinue()
                       mBinding.llHide.performClick()
                   }
               }
            }

        }
        // Runs last so visibility follows the channel and account state checked above.
        showAdditionalySwiftFileds()
        return !hasError
    }
    override fun getPaymentData(): UploadPaymentData {
        return uploadPaymentData
    }

    companion object {
        /**
         * Preference key for the flag that onResume resets.
         */
        const val areRequestsEndedSuccessful = "newPaymentIbanRequests"
    }
    private fun loadIbanInfo(iban: String) {
        // The loader stays up until a listener dismisses it, either on failure or after the BIC is
        // resolved.
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager,
            null,
            null
        )
        val ibanInfoRequest = IbanInfoRequest(iban)
        val requestListener: RequestListener = RequestListener()
        RestManager.execute(ibanInfoRequest, requestListener)
    }

    private fun setFieldsVisibility(fields: List<FloatLabelEditTextNoLines>, visability: Int) {
        for (field in fields) {
            field.visibility = visability
        }
    }
    private fun validateData() {
        // Focus listeners check each field when the user leaves it, so errors show before the full
        // isDataValid pass.
        mBinding.name.addOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
           if(!hasFocus) {
               if ((!ValidationUtils.match(
                       mBinding.name.text,
                       "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"))
                   && (uploadPaymentData.payChannel == "SWIFT")
               ) {
                   var errorMsg = getString(R.string.error_use_latin)
                   // Example: a name with a digit fails the use-Latin pattern, then fails this
                   // letters pattern too, so the not-allowed-symbol message is shown.
                   if(!ValidationUtils.match(mBinding.name.text.toString(),"[a-zA-Z-а-яА-Я\\- \b]+")){
                       errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                   }
                   PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.name,errorMsg,null)
               }
               else if (!ValidationUtils.match(
                       mBinding.name.text, "[A-Za-zа-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                   ) && !mBinding.name.text.isNullOrEmpty()
               ) {
                   val errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                   PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.name,errorMsg,null)
               }
           }
        })
        mBinding.accEt.addOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
               // Only a non-empty text that is neither a valid nor a possibly wrong IBAN is
               // flagged.
               if (!ValidationUtils.isValidIban(mBinding.accEt.text) && (!mBinding.accEt.text.isNullOrEmpty() && !ValidationUtils.isPossibleWrongIban(mBinding.accEt.text))) {
                    val errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.accEt,errorMsg,null)
                }


            }
          // Runs on gaining and on losing focus, so any visit to the account field requires a new
          // validation before continuing.
          disableBtnContinue()

        })

        // Each edit strips whitespace and clears the bank fields, since they belonged to the old
        // account.
        mBinding.accEt.setTextChangedAction {
            val acctext = mBinding.accEt.text?.toString()
            if (acctext != null) {
                val cleanedText = acctext.replace("[\\s\n]".toRegex(), "")

                // Example: "BG80 BNBG" becomes "BG80BNBG" and the cursor moves to position 8. If
                // setText fires this action again, the second pass finds nothing to strip, so it
                // stops there.
                if (cleanedText != mBinding.accEt.text.toString()) {
                    mBinding.accEt.setText(cleanedText)
                    mBinding.accEt.editText.setSelection(cleanedText.length)
                }
               // Clearing the account also clears name errors, so the form starts over.
               if(mBinding.accEt.text.isNullOrEmpty() ){
                  mBinding.name.revertErrors()
               }
            }

            mBinding.bankBicCodeNew.setText(null)
            mBinding.bnfAdrsNew.setText(null)
            mBinding.bankNameNew.setText(null)
            mBinding.bankAdrsNew.setText(null)
            resetPayment()
        }


        // region bnf address
        mBinding.bnfAdrsNew.addOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                isBnfAddresValid()
            }
        })

        // region Swift code
        mBinding.bankBicCodeNew.addOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && !mBinding.bankBicCodeNew.text.isNullOrEmpty()) {
                val bicListener = BicListener(
                    activity,
                    mBinding.bankBicCodeNew
                )
                RestManager.execute(
                    GetBankInfoRequest(
                        mBinding.bankBicCodeNew.text
                    ), bicListener
                )
            }
        })
        // The editor action looks up the BIC even when it is empty, and keeps focus on the field.
        mBinding.bankBicCodeNew.setEditorAction {
            val bicListener = BicListener(
                activity,
                mBinding.bankBicCodeNew
            )
            RestManager.execute(
                GetBankInfoRequest(
                    mBinding.bankBicCodeNew.text
                ), bicListener
            )
            mBinding.bankBicCodeNew.requestFocus()

        }
        // Runs on gaining focus too, so existing bad text is flagged as soon as the field is
        // entered.
        mBinding.corespondentBankBicNew.addOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (!mBinding.corespondentBankBicNew.text.isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.corespondentBankBicNew.text.toString(),
                    "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$"
                )
            ) {
                val errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.corespondentBankBicNew,errorMsg,null)
            }
        })
        mBinding.corespondentBankNameNew.addOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Empty text fails here, because the pattern needs a first letter or digit.
                if (!ValidationUtils.match(
                        mBinding.corespondentBankNameNew.text.toString(),
                        "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$"
                    )
                ) {

                    val errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.corespondentBankNameNew,errorMsg,null)
                }
            }
        })
    }
    /**
     * Order matters: an own account is refused with a user message first. A possibly wrong IBAN is
     * accepted once a visible bank name is filled under no channel or SWIFT. Anything else passes
     * only as a valid IBAN.
     */
    fun isIbanValid(): Boolean {
        if (ibanInfoParam?.accTypeEnum === SytyIbanInfo.AccType.Own) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.error_message_own_account),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                null
            )
            return false
        } else if (ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) && !mBinding.bankNameNew.text.isNullOrEmpty() && mBinding.bankNameNew.visibility == View.VISIBLE
            && (uploadPaymentData.payChannel == null || uploadPaymentData.payChannel == "SWIFT")) {

            return true
        }
        else if(!ValidationUtils.isValidIban(mBinding.accEt.text) || (uploadPaymentData.payChannel == null && uploadPaymentData.payChannel == "SWIFT")){
            return false
        }
        else
            return true
    }
    /**
     * Empty text returns false whether or not the field is shown, but only a visible field reports
     * the required-field error.
     */
    fun isBnfAddresValid(): Boolean {
        if (mBinding.bnfAdrsNew.text.isNullOrEmpty()) {
            if (mBinding.bnfAdrsNew.visibility == View.VISIBLE) {
                val errorMsg = getString(R.string.field_is_required_validation)
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.bnfAdrsNew,errorMsg,null)
            }
            return false
        } else if(!ValidationUtils.match(mBinding.bnfAdrsNew.text.toString(), "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$")){
                val errorMsg = getString(R.string.basis_note_not_allowed_symbol)
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.bnfAdrsNew,errorMsg,null)
            return false
        } else
            return true
    }
    /**
     * A BIC already stored in the payment data counts as loaded IBAN information.
     */
    private fun isIbanInfoLoaded(): Boolean {
        return uploadPaymentData.benBic != null
    }
    /**
     * Copies a lookup result into the form. The account is stored first; the bank address is set
     * only when a channel is known. The BIC is taken unless it is null or "ERROR", and the bank
     * name and ibanValidation change only for a valid IBAN whose text lacks "INTERNAL". Example:
     * validIban false with BIC "X" sets only the BIC.
     */
    private fun ibanInfoIsLoaded(result: SytyIbanInfo?) {

        uploadPaymentData.benAccount = mBinding.accEt.text.toString()
         if(uploadPaymentData.payChannel != null) {
             mBinding.bankAdrsNew.setText(result?.bankAddress)

         }
        if (result?.bicCode != "ERROR" && result?.bicCode != null) {
            mBinding.bankBicCodeNew.setText(result?.bicCode)
        }
        val iban = mBinding.accEt.text.toString()
        if( (result?.validIban == true) && !(iban.contains("INTERNAL")) && (result?.bicCode  !=  null)  && (result.bicCode.toString() != "ERROR")) {
            mBinding.bankBicCodeNew.setText(result.bicCode)
            mBinding.bankNameNew.setText(result.bankName)
            ibanValidation = true
        }

    }

    /**
     * All six views are added first so the hide branch covers them; the show branch then replaces
     * the list with only BIC, bank name and beneficiary address.
     */
    private fun showAdditionalySwiftFileds(){
        swiftFieldsToFill.add(mBinding.bankBicCodeNew)
        swiftFieldsToFill.add(mBinding.bankNameNew)
        swiftFieldsToFill.add(mBinding.bnfAdrsNew)
        swiftFieldsToFill.add(mBinding.bankAdrsNew)
        swiftFieldsToFill.add(mBinding.corespondentBankNameNew)
        swiftFieldsToFill.add(mBinding.corespondentBankBicNew)
        // Budget, local, or internal payments without a usable BIC hide the bank group. The rest
        // show it for SWIFT, or for a possibly wrong, invalid IBAN typed with no channel.
        if (!(uploadPaymentData.isBudget || uploadPaymentData.payChannel == "LOCAL_CL" ||
                    (uploadPaymentData.payChannel == "INT" && (uploadPaymentData.benBic.isNullOrEmpty() || uploadPaymentData.benBic == "ERROR")))){
            if(uploadPaymentData.payChannel == "SWIFT" || (uploadPaymentData.payChannel == null &&  ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) && mBinding.accEt.childCount != 0
                && !ValidationUtils.isValidIban(mBinding.accEt.text))){
                mBinding.llHide.visibility = View.VISIBLE
                // The activity's pager is stretched to full height so the extra fields fit.
                val pager      = activity?.findViewById<ViewPager2>(R.id.viewpager)
                val pmtLp      = pager?.layoutParams
                pmtLp?.height  = ViewGroup.LayoutParams.MATCH_PARENT
                pager?.setLayoutParams(pmtLp)
                swiftFieldsToFill = LinkedList()
                swiftFieldsToFill.add(mBinding.bankBicCodeNew)
                swiftFieldsToFill.add(mBinding.bankNameNew)
                swiftFieldsToFill.add(mBinding.bnfAdrsNew)
                setFieldsVisibility(swiftFieldsToFill, View.VISIBLE)
            }

        } else {
            setFieldsVisibility(swiftFieldsToFill, View.GONE)
            mBinding.llHide.visibility = View.GONE
        }
    }

    /**
     * Shows a one-button notice reusing the card-blocking layout. Width is five sixths of the
     * screen, e.g. 1080 px gives 1080 * 100 / 120 = 900 px.
     */
    private fun wrongIBANAlert() {
        val screenWidth = resources.displayMetrics.widthPixels
        val builder = AlertDialog.Builder(activity as Context?)
        val inflater = requireActivity().layoutInflater

        val dialogView: View =
            inflater.inflate(R.layout.alert_for_block_card_confirmation, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
        val window = alertDialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = screenWidth * 100 / 120
        alertDialog.window!!.attributes = layoutParams
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 16)
        val pChoisePrimaryAcc = dialogView.findViewById<ImageView>(R.id.iv_logo)
        val pCardBlocking = dialogView.findViewById<TextView>(R.id.txt_card_blocking)
        val pCardBlockingReason =
            dialogView.findViewById<TextView>(R.id.txt_card_blocking_description)
        pChoisePrimaryAcc.visibility = View.VISIBLE
        pCardBlocking.visibility = View.VISIBLE
        pCardBlockingReason.text = ""
        val btnYesCreateNewCard: Button =
            dialogView.findViewById<AppCompatButton>(R.id.btn_popup_cancel) as AppCompatButton
        val btnNoCreateNewCard = dialogView.findViewById<View>(R.id.btn_popup_block) as AppCompatButton
        btnYesCreateNewCard.setBackgroundResource(R.drawable.blue_button_background)
        btnYesCreateNewCard.setTextColor(Color.parseColor("#FFFFFF"))

        // Both buttons are hidden and then only the cancel button returns, labelled OK, and it
        // just dismisses.
        btnYesCreateNewCard.visibility = View.GONE
        btnNoCreateNewCard.visibility = View.GONE
        pCardBlocking.text = getText(R.string.wrong_iban_title)
        pCardBlockingReason.text = getString(R.string.wrong_iban)

        btnYesCreateNewCard.layoutParams = params
        btnYesCreateNewCard.visibility = View.VISIBLE
        btnYesCreateNewCard.text = getString(R.string.ok)
        btnYesCreateNewCard.setOnClickListener {
            alertDialog.dismiss()
        }
    }
    /**
     * Handles the first IBAN lookup. It shares the result with the payment data and the listener,
     * adopts the server's channel, and then either completes the form or goes on to the
     * BIC-from-IBAN request.
     */
    private inner class RequestListener : BaseRequestListener<SytyIbanInfo?>(activity, null) {
        override fun dismissLoader() {
            super.dismissLoader()
        }
        override fun onRequestSuccess(result: SytyIbanInfo?, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)
            ibanInfoParam = result
            getPaymentData().isCountryInEu = ibanInfoParam?.isCountryInEu
            listener.getIbanInfo(ibanInfoParam)
            // An empty or null channel keeps whatever payChannel already holds.
            if (result?.paymentChannel.isNullOrEmpty() == false) {
                uploadPaymentData.payChannel = result?.paymentChannel
            }

            // This listener only sets ibanValidation to true, so an earlier false stays when the
            // IBAN is reported invalid.
            if(ibanInfoParam?.validIban == true){
                ibanValidation = true
            }
            // With a BIC in hand the form is filled and validated now; otherwise
            // loadBankBicFromIban goes on, and the explicit loader dismissal is left to the later
            // listeners.
            if(ibanInfoParam?.bicCode != null) {
                ibanInfoIsLoaded(ibanInfoParam)
                isDataValid()
                ProgressDialogFragment.dismissLoadingProgress(this@NewPaymentStep1BenFragment.activity?.supportFragmentManager)
            }
            else { loadBankBicFromIban(mBinding.accEt.text.toString())}
            hideSoftKeyboard()
            dismissLoader()
        }
        /**
         * On failure the loader is closed and the fields keep their values.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            ProgressDialogFragment.dismissLoadingProgress(this@NewPaymentStep1BenFragment.activity?.supportFragmentManager)
        }
    }
    /**
     * Called after the account is entered. A possibly wrong IBAN with a typed BIC refreshes the
     * bank details. An account containing "INTERNAL" is refused locally, an empty account is only
     * validated, and any other account starts the IBAN lookup.
     */
    fun onAccountEntered() {
        // Clearing focus fires the account's focus listener, which disables the button.
        mBinding.accEt.clearFocus()
        if (uploadPaymentData.payChannel == null && ValidationUtils.isPossibleWrongIban(mBinding.accEt.text) ) {
            if (!mBinding.bankBicCodeNew.text.isNullOrEmpty()) {
                val bicListener = BicListener(activity, mBinding.bankBicCodeNew)
                RestManager.execute(
                    GetBankInfoRequest(
                        mBinding.bankBicCodeNew.text
                    ), bicListener
                )
            }
        }
        disableBtnContinue()
        val iban = mBinding.accEt.text.toString()
            if (mBinding.accEt.text?.contains("INTERNAL") == true) {
               uploadPaymentData.benAccount = iban
                mBinding.accEt.editText.requestFocus()
                val errorMsg = getString(R.string.pmt_step2_new_ben_invalid_iban)
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,mBinding.accEt,errorMsg,null)
                ibanValidation = false // internal accounts fail the iban validation
                return
            }

        // No server call for an empty account; validation shows the missing-IBAN error.
        if (iban.isEmpty()) {
            isDataValid()
        } else {
            loadIbanInfo(iban)
        }
    }
    /**
     * Handles a bank lookup by BIC. editText tells which field asked, so the result fills the
     * beneficiary's bank fields or the correspondent fields.
     */
    private inner class BicListener(
        activity: FragmentActivity?,
        private val editText: FloatLabelEditTextNoLines?
    ) : BaseRequestListener<SytyPlBen?>(activity, null) {
        override fun onRequestSuccess(result: SytyPlBen?) {
            super.onRequestSuccess(result)
            if (null != result && null != editText) {
                // Bank name and both address lines go into the payment data for any non-null
                // result, whichever field asked.
                getPaymentData()?.benBank1 = result.bankName
                getPaymentData()?.benBank2 = result.bankAddress1
                getPaymentData().benBank3 = result.bankAddress2
                when (editText) {
                    mBinding.bankBicCodeNew -> {
                        if (result.bankName != null) {
                            mBinding.bankNameNew.setText(result.bankName)
                        } else {
                            mBinding.bankNameNew.setText("")
                            mBinding.bankAdrsNew.setText("")
                        }
                        // The first address line is preferred over the second, and both are used
                        // only once a channel is known.
                        if (result.bankAddress1 != null  && uploadPaymentData.payChannel != null ) {
                            mBinding.bankAdrsNew.setText("" + (result.bankAddress1).toString())

                        }else if(result.bankAddress2 != null  && uploadPaymentData.payChannel != null ){
                            mBinding.bankAdrsNew.setText("" + (result.bankAddress2).toString())

                        }
                    }

                    mBinding.corespondentBankBicNew -> {
                        // An empty correspondent BIC field receives the returned bank name.
                        if(mBinding.corespondentBankBicNew.text?.isEmpty() == true && !result.bankName.isNullOrEmpty()){
                            mBinding.corespondentBankBicNew.setText(result.bankName)
                        }
                    }
                    else -> {}
                }
            }

            // No bank name, or no result at all, clears the main BIC field so an unknown code is
            // not kept.
            if (result?.bankName.isNullOrEmpty()) {
                mBinding.bankBicCodeNew.setText(null)
            }

            // A valid IBAN outside SWIFT may enable the button here; the later call only
            // revalidates for any valid IBAN.
            if(ValidationUtils.isValidIban(mBinding.accEt.text) && !(uploadPaymentData.payChannel == "SWIFT" )) {
                if (isDataValid()) {
                    enableBtnContinue()
                }
            }
            ProgressDialogFragment.dismissLoadingProgress(this@NewPaymentStep1BenFragment.activity?.supportFragmentManager)
            if(ValidationUtils.isValidIban(mBinding.accEt.text)){
                isDataValid()
            }
        }
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.dismissLoadingProgress(this@NewPaymentStep1BenFragment.activity?.supportFragmentManager)
        }
    }

    /**
     * Uppercased with the default locale before sending, on top of the field's caps filter.
     */
    private fun loadBankBicFromIban(iban: String) {
        val ibanInfoRequest = GetBankBicFromIbanRequest(iban.uppercase(Locale.getDefault()))
        val requestListener: BankBicRequestListener = BankBicRequestListener()
        RestManager.execute(ibanInfoRequest, requestListener)
    }
    /**
     * Handles the fallback lookup of a BIC from the IBAN. The result is stored and copied into the
     * form, and then the bank is looked up by that BIC.
     */
    private inner class BankBicRequestListener : BaseRequestListener<SytyIbanInfo?>(activity, null) {

        override fun dismissLoader() {
            super.dismissLoader()
        }

        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)

            ibanInfoParam = result
            ibanInfoIsLoaded(result)
            val activity = this@NewPaymentStep1BenFragment.activity
            val bicListener =
                BicListener(activity, mBinding.bankBicCodeNew)
            // "ERROR" marks that no BIC was found, so only validation runs and the user fills the
            // bank fields.
            if (result!!.bicCode.toString() != "ERROR") {
                RestManager.execute(
                    GetBankInfoRequest(result.bicCode),
                    bicListener
                )
            } else {
                isDataValid()
            }

        }

        /**
         * On failure the loader shown by loadIbanInfo is closed.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.dismissLoadingProgress(this@NewPaymentStep1BenFragment.activity?.supportFragmentManager)
        }
    }
}
