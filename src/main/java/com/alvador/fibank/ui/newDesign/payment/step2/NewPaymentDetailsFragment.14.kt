package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.ebank.AccountCcyRequest
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest
import com.alvador.fibank.rest.request.ebank.IbanInfoRequest
import com.alvador.fibank.rest.request.ebank.PSD2GetCcy
import com.alvador.fibank.rest.request.ebank.PayChannelAmountRequest
import com.alvador.fibank.rest.request.ebank.PayChannelRequest
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.ChargersAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.NewPaymentPaySystemAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.RateNegotiationAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.ValueAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentCurrencyAdapter
import com.alvador.fibank.ui.newDesign.rateNegotiation.NewRateNegotiationFragment
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.LinkedList

/**
 * Payment details step. Each bottom-sheet adapter gets this fragment as its selection callback,
 * which is why it implements ICcy, IPaymentSystem, ICharges, IValue and IRateNegotiationPayment.
 */
class NewPaymentDetailsFragment() : FibFragment(),
    IPmtFragment,
    ICcy,
    IPaymentSystem,
    ICharges,
    IValue,
    IRateNegotiationPayment,
    DatePickerWidget.ISelectedDate {

    /**
     * When non-empty, this list takes precedence over the payment's own allowed currencies in
     * ccyList().
     */
    private var allowedPsd2CcyList: MutableList<KeyValuePairImpl>? = null
    private var postiveStatusesList: Array<RateNegotiation>? = null
    /**
     * All sheets share this one field. Each opener overwrites it, so only the latest sheet can be
     * dismissed through it.
     */
    private var dialogBottomSheet: BottomSheetDialog? = null

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var paymentData: UploadPaymentData? = null
    private var benData: SytyPlBen? = null


    private fun openBottomSheetCcy() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        // The inflated layout must contain accounts_and_deposit_RV. If it does not, the !! throws
        // a NullPointerException.
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    BudgetPaymentCurrencyAdapter(
                        requireContext(),
                        ccyList(),
                        this
                    )

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    private fun openBottomSheetPaymentSystem() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    NewPaymentPaySystemAdapter(
                        requireActivity(),
                        getPaymentData().getPaySysytemList(getPaymentData().payChannel),
                        this
                    )

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    private fun openBottomSheetRateNegotiation() {
        // Same as "no sheet yet, or the last one is closed". Unlike the other openers, this one
        // never stacks a second sheet over a visible one.
        if (dialogBottomSheet != null && !dialogBottomSheet!!.isShowing ||
            dialogBottomSheet == null) {
            val view = layoutInflater.inflate(R.layout.rate_negotiation_open_button_sheet, null)
            val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
            dialogBottomSheet = dialog
            dialogBottomSheet!!.setContentView(view)
            dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
                .let { recyclerView ->
                    recyclerView.visibility = View.VISIBLE

                    val accountsAdapter =
                        RateNegotiationAdapter(
                            requireContext(),
                            postiveStatusesList,
                            paymentData,
                            benData,
                            this
                        )

                    recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = accountsAdapter
                }
            view.findViewById<Button>(R.id.new_request_btn_open_button_sheet)?.setOnClickListener {
                // The sheet is dismissed before switching content so it does not stay over the
                // next fragment.
                dialogBottomSheet?.dismiss()
                // The amount is passed exactly as typed, including any spaces.
                val amount = mBinding.amount.text.toString()
                val remAccountCcy = paymentData?.remAccountCcy
                val ccy = paymentData?.ccy

                (activity as MainActivityNewDesign).switchContent(
                    NewRateNegotiationFragment(amount, remAccountCcy, ccy), true,
                    NewRateNegotiationFragment::class.java.name
                )
            }

            dialogBottomSheet!!.show()
        }
    }

    private fun openBottomSheetValue() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    ValueAdapter(
                        requireActivity(),
                        getPaymentData().executionTypeList,
                        this
                    )

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    private fun openBottomSheetCharges() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    ChargersAdapter(requireActivity(), getPaymentData().chargeWhomList, this)

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }


    // set ccy icon if there are more than one currency in the list
    private fun ccyList(): MutableList<KeyValuePairImpl> {
        // The fallback order is: allowed list, then beneficiary account currency, then the
        // default-currency string resource. A non-empty PSD2 list overrides all of these. With no
        // paymentData the list stays empty and the field is disabled.
        var list: MutableList<KeyValuePairImpl> = LinkedList<KeyValuePairImpl>()
        if (paymentData != null) {
            if (getPaymentData().allowedCcyList.isNullOrEmpty() || getPaymentData().allowedCcyList.size == 0) {
                if (paymentData?.benAccountCcy != null) {
                    list.add(KeyValuePairImpl(paymentData!!.benAccountCcy, paymentData!!.benAccountCcy))
                } else list.add(KeyValuePairImpl(requireContext().resources.getString(R.string.prefs_def_ccy),
                requireContext().resources.getString(R.string.prefs_def_ccy)))
                // Stores the fallback back into the payment, so later calls take the else branch
                // and return this same list object.
                paymentData?.allowedCcyList = list
            } else {
                list = getPaymentData().allowedCcyList
            }

            if (!allowedPsd2CcyList.isNullOrEmpty() && allowedPsd2CcyList!!.size != 0) {
                list = allowedPsd2CcyList!!
            }
        }
        // The field is selectable only with a choice, e.g. [EUR, USD] enables it while [EUR] or []
        // locks it.
        if(list.size > 1) {
            mBinding.ccy.setHaveDrawable(true)
            mBinding.ccy.isEnabled = true
            mBinding.ccy.isClickable = true
            mBinding.ccy.background = resources.getDrawable(R.drawable.light_gray_background,null)
        }
        else {
            mBinding.ccy.setHaveDrawable(false)
            mBinding.ccy.isEnabled = false
            mBinding.ccy.isClickable = false
            mBinding.ccy.background = resources.getDrawable(R.drawable.edittext_dark_grey_background,null)
        }
        return list
    }

    private fun bankInfoLoaded(): Boolean {
        // Only an empty benBank2 counts as not loaded. A null value counts as loaded, because ""
        // != null.
        return "" != paymentData?.benBank2
    }

    private fun loadBankBic() {
        // The IBAN lookup runs only when the channel is not INT and no BIC is known yet. This
        // avoids overwriting an existing BIC.
        if ("INT" != paymentData?.payChannel && this.paymentData?.benBic == null) {
            RestManager.execute(
                IbanInfoRequest(paymentData?.benAccount),
                BankBicRequestListener()
            )
        }
    }

    private fun loadBenAccountCcy() {
        RestManager.execute(
            AccountCcyRequest(getPaymentData().benAccount),
            BenAccountCcyRequestListener()
        )
    }

    private fun loadPsd2Ccy() {
        RestManager.execute(
            PSD2GetCcy(),
            Psd2CcyRequestListener()
        )
    }

    private fun loadPmtDefaults() {
        // Defaults are fetched once per payment. After they are set, repeated calls send no
        // request.
        if (paymentData?.pmtDefaults == null) {
            RestManager.execute(PaymentMainLoadRequest(), PmtDefaultsRequestListener())
        }
    }

    // loads the bank details for the entered BIC once, unless the pay channel is INT
    private fun loadBankInfo() {
        if ("INT" != paymentData?.payChannel && !this.bankInfoLoaded()) {
            // Without a BIC there is nothing to query, so no request is sent.
            if (paymentData?.benBic != null) {
                val benBic = paymentData!!.benBic
                RestManager.execute(
                    GetBankInfoRequest(benBic),
                    BankInfoRequestListener()
                )
            }
        }
    }

    private fun loadAllowedPmtChannels() {
        RestManager.execute(
            PayChannelRequest(
                getPaymentData().remAccount,
                getPaymentData().benAccount
            ),PayChannelRequestListener())
    }

    /**
     * The flag is only handed to the listener, which decides what to do with it when the reply
     * arrives.
     */
    private fun loadAllowedPmtChannelsAfterAmount(isOpenedBottomSheetDialog: Boolean) {
        RestManager.execute(
            PayChannelAmountRequest(
                mBinding.amount.text.toString().replace("\\s+".toRegex(), ""),
                getPaymentData().benAccount,
                getPaymentData().remAccount
            ), PayChannelAmountRequestListener(isOpenedBottomSheetDialog)
        )
    }

}
