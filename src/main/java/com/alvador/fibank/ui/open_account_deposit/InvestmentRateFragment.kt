/*
 * Collects the amount for opening an investment account or deposit, shows the chosen currency and,
 * for some currency pairs, offers an optional negotiated rate reference. onViewCreated sets the
 * progress bar, the texts and the click listeners. The select button opens
 * RateNegotiationsFragment as a target fragment, and its result comes back through
 * onActivityResult, which stores the reference code and amount; onResume then shows the reference
 * section as checked. Next validates the amount, fills the shared RateNegotiation, sends
 * GetInvestAmountRequest and, on success, moves to the contract screen with the reference code and
 * amount.
 */
package com.alvador.fibank.ui.open_account_deposit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenAccDopkInfo
import com.alvador.fibank.data.accounts.OpenAccountDepositSet
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetInvestAmountRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.open_close_account_deposit.open.OpenAccountDepositFragment
import com.alvador.fibank.ui.open_close_account_deposit.open.OpenContractAccountDepositFragment
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationsFragment
import kotlinx.android.synthetic.main.fragment_investment_rate.*
import kotlinx.android.synthetic.main.fragment_investment_rate.view.*

class InvestmentRateFragment(
    private val type: String,
    private val data: OpenAccDopkInfo,
    private val descriptionText: String? = null,
    private val dataSet: OpenAccountDepositSet,
    private val accountOrDeposit: String?
) : FibFragment() {

    // Flipped by the checkbox and forced to true in onResume whenever a reference code is held;
    // setCheckBoxLayout reads it to show or hide the reference container.
    private var isRateCodeChecked = false
    // Set from the negotiation screen's "result" extra, cleared by the clear button and passed on
    // to the contract screen.
    private var referenceCode: String? = null
    private val completion80 = 80
    private val drawable80 = R.drawable.progress_bar_gradient_80
    // One instance is filled by fillDataInvest and reused for the negotiation screen, the amount
    // request and the contract amount, so its amount survives the view being rebuilt.
    private val dataInvest: RateNegotiation = RateNegotiation()

    companion object {
        // Given to setTargetFragment so that onActivityResult can recognise the negotiation
        // result.
        private const val REQUEST_KEY_RATE_CODE = 118
    }

    override fun onResume() {
        super.onResume()
        // On return from the negotiation screen a stored code turns the checkbox on, even if the
        // user had unchecked it before leaving.
        if (!referenceCode.isNullOrEmpty()) {
            isRateCodeChecked = true
            setCheckBoxLayout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_investment_rate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCompletion()
        setLayoutText()
        setClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_KEY_RATE_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    referenceCode = data?.getStringExtra("result")
                    // The current amount is the default, so a result without an "amount" extra
                    // keeps the value already entered.
                    dataInvest.amount =
                        data?.getDoubleExtra("amount", dataInvest.amount)!!
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.open_investment_title)

    private fun setLayoutText() {
        requireView().chosenCcyText.text = data.currency
        // Zero means no amount has been entered yet; after coming back with 1500.0, for example,
        // the field is refilled with "1500.0".
        if(dataInvest.amount != 0.0){
            amountText.setText(dataInvest.amount.toString())
        }
        // The rate section appears only when the two currencies differ and the related currency is
        // neither EUR nor BGN; otherwise the layout's own visibility stays.
        if(data.currency != data.relatedCcy && data.relatedCcy != "EUR" && data.relatedCcy != "BGN") {
            negotiated_rate_layout.visibility = View.VISIBLE
            chosenCcyLine.visibility = View.VISIBLE
        }
    }

    private fun setCompletion() {
        // This step is fixed at 80 percent, with a matching gradient drawable and the number
        // formatted into the completion string.
        requireView().rate_progressbar_90.progressDrawable = activity?.let { ContextCompat.getDrawable(it, drawable80) }
        rate_progress_percentage_90.text = String.format(getString(R.string.completion), completion80)
    }


    private fun setClickListeners() {

        setCheckBoxListener()

        requireView().select_btn.setOnClickListener {
            goToRateNegotiations()
        }

        requireView().clear_btn.setOnClickListener {
            referenceCode = null
            reference_tv.text = ""
        }

        // Shows a code kept from an earlier visit, because the view is rebuilt when the user
        // returns to this screen.
        requireView().reference_tv.text = referenceCode ?: ""


        requireView().next_button.setOnClickListener {
            checkAmount()
        }

        requireView().back_button.setOnClickListener {
            // Back builds the previous step again from the constructor arguments instead of
            // popping the back stack.
            goBack(OpenAccountDepositFragment(type, accountOrDeposit, descriptionText, data, dataSet))
        }
    }

    private fun goToRateNegotiations() {
        if(amountText.text.isNullOrEmpty() || amountText.text.toString().toDoubleOrNull() == null){
            showUserMessage(getString(R.string.investments_insert_amount))
        } else {
            fillDataInvest()
            val fragment = RateNegotiationsFragment.create(2, dataInvest)
            fragment.setTargetFragment(this, REQUEST_KEY_RATE_CODE)
            val tag = RateNegotiationsFragment::class.java.name
            switchContentListener.switchContent(fragment, true, tag)
        }
    }

    private fun showUserMessage(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    private fun fillDataInvest(){
        dataInvest.buyCcy = data.currency.toString()
        dataInvest.sellCcy = data.relatedCcy.toString()
        dataInvest.amount = amountText.text.toString().toDouble()
        // Marks the object as an investment with status "SP" before other screens receive it.
        dataInvest.status = "SP"
        dataInvest.isInvestment = true
    }


    private fun goToContract(data: OpenAccDopkInfo) {
        // Only emptiness is checked here, because the only caller is the request listener, which
        // runs after checkAmount has already parsed the amount.
        if(amountText.text.isNullOrEmpty()){
            showUserMessage(getString(R.string.investments_insert_amount))
        } else {
            dataInvest.amount = amountText.text.toString().toDouble()
            val fragment = OpenContractAccountDepositFragment(
                type, null, data, descriptionText, dataSet, referenceCode, dataInvest.amount
            )

            switchContentListener.switchContent(fragment, true, null)
        }
    }

    private fun setCheckBoxListener() {
        referenceCodeCheckbox.setOnClickListener {
            isRateCodeChecked = !isRateCodeChecked
            setCheckBoxLayout()
        }
    }

    private fun setCheckBoxLayout() {
        if (isRateCodeChecked) {
            rate_ref_container.visibility = View.VISIBLE
            referenceCodeCheckbox.setImageDrawable(context?.resources?.getDrawable(
                R.drawable.cash_desk_checkbox_checked, null))
        } else {
            rate_ref_container.visibility = View.GONE
            referenceCodeCheckbox.setImageDrawable(context?.resources?.getDrawable(
                R.drawable.cash_desk_checkbox_unchecked, null))
        }
    }

    private fun goBack(f: Fragment) {
        switchContentListener.switchContent(f, true, null)
    }

    private fun checkAmount() {
        if(amountText.text.isNullOrEmpty() || amountText.text.toString().toDoubleOrNull() == null){
            showUserMessage(getString(R.string.investments_insert_amount))
        } else {
            fillDataInvest()
            // With no host activity there is no listener, so no progress dialog is shown.
            val amountListener = activity?.let { InvestAmountListener(it) }
            amountListener?.showProgressDialog(false)

            // The request is built only when both currency and term are present; otherwise null
            // goes to RestManager.execute.
            var restRequest: GetInvestAmountRequest? = null
            val currency = data.currency
            if (currency != null) {
                data.term?.let {
                    restRequest = GetInvestAmountRequest(
                        dataSet.accountClassType,
                        currency,
                        it,
                        dataInvest.amount.toString())
                }
            }
            RestManager.execute(restRequest, amountListener)
        }
    }

    // Inner, so its callbacks can use the fragment's data, goToContract and showUserMessage.
    private inner class InvestAmountListener(activity: FragmentActivity)
        : BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(result: MessageStatus?) {
            super.onRequestSuccess(result)
            // The MessageStatus is not inspected, so any success moves on with the current field
            // amount and reference code.
            goToContract(data)
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
            // On failure the user stays on this screen, and a message is shown only when an
            // exception is given.
            spiceException?.let { showUserMessage(it.localizedMessage) }
        }
    }

}
