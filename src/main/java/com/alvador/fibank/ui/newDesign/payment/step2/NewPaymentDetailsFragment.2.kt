package com.alvador.fibank.ui.newDesign.payment.step2

import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges,  IValue,
    IRateNegotiationPayment, DatePickerWidget.ISelectedDate {
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var paymentData: UploadPaymentData? = null
    private var benData: SytyPlBen? = null

    // Gathers the values typed on the payment details screen into the payment and
    // beneficiary data objects.
    override fun collectData() {
        paymentData?.run {
            // The label is compared with localized strings, so any other text sets chargeWhom to
            // null.
            chargeWhom = when (mBinding.charge.text) {
                getString(R.string.at_ordering_party_expense) -> Enums.CHARGE_BENEFICIARY
                getString(R.string.at_beneficiary_expense) -> Enums.CHARGE_ORDER
                getString(R.string.shared_expenses) -> Enums.CHARGE_SHARED
                else -> null
            }
        }

        paymentData?.run {
            // Text that matches neither label sets executionType to null.
            executionType = when (mBinding.value.text) {
                getString(R.string.value_type_express) -> Enums.EXECUTION_CASH
                getString(R.string.value_type_fast) ->  Enums.EXECUTION_TOM
                else -> null
            }
        }

        paymentData?.run {
            paySystem = payChannel
        }

        paymentData?.run {
            amount =
                mBinding.amount.text.toString().replace(Regex("\\s+"), "").toDouble()
        }

        paymentData?.run {
            ccy = mBinding.ccy.text.toString()
        }

        // paySystemType changes only when the text equals one of these three labels; otherwise it
        // keeps its earlier value.
        if (!mBinding.paySystemEt.text.isNullOrEmpty()) {
            if (mBinding.paySystemEt.text.toString() == getString(R.string.pmt_system_blink))
                paymentData?.paySystemType = Enums.PaySystem.Blink
            else if (mBinding.paySystemEt.text.toString() == getString(R.string.pmt_system_bisera))
                paymentData?.paySystemType = Enums.PaySystem.Bisera
            else if (mBinding.paySystemEt.text.toString() == getString(R.string.pmt_system_rings))
                paymentData?.paySystemType = Enums.PaySystem.Rings
        }

        paymentData?.run {
            // An empty second address line is stored as "", but the empty description lines below
            // are stored as null.
            benCustomer3 = if(mBinding.benAddress2.text.toString()=="") "" else mBinding.benAddress2.text.toString()
        }
        paymentData?.run {
            paymentDet2 = if(mBinding.descr2.text.toString()=="") null else mBinding.descr2.text.toString()
        }
        paymentData?.run {
            paymentDet3 = if(mBinding.descr3.text.toString()=="") null else mBinding.descr3.text.toString()
        }
        paymentData?.run {
            paymentDet4 = if(mBinding.descr4.text.toString()=="") null else mBinding.descr4.text.toString()
        }
        paymentData?.run {
            paymentDet1 = mBinding.descr.text.toString()
        }
        paymentData?.run {
            categoryPurpose = mBinding.categoryOfPurpose.text.toString()
        }
        paymentData?.run {
                purposeValue = mBinding.purposeOfTransfer.text.toString()
        }
        paymentData?.run {
                rateNegotiation
        }
        if (!mBinding.benAddress1.text.toString().isNullOrEmpty() ){
            paymentData?.let {payment -> payment.benCustomer2 =  mBinding.benAddress1.text.toString()}
            if (!mBinding.nameLatin.text.isNullOrEmpty()){
                paymentData?.benCustomer1 =  mBinding.nameLatin.text.toString()
                paymentData?.benCustomer1Latin =  mBinding.nameLatin.text.toString()
            }
         }

        // The beneficiary fields copy the values set above, so this block must run last. If
        // paymentData is null, each of these fields becomes null.
        benData?.ccy = paymentData?.ccy
        benData?.bankName =  paymentData?.benBank1
        benData?.iban =  paymentData?.benAccount
        benData?.bankBicCode =  paymentData?.benBic
        benData?.paySystem =  paymentData?.paySystem
        benData?.payChannel = paymentData?.payChannel
        benData?.custAddress1 =  paymentData?.benCustomer2
        benData?.custAddress1 = paymentData?.benCustomer2
        benData?.bankAddress1 =  paymentData?.benBank1
        benData?.bankAddress2 =  paymentData?.benBank2
    }
}
