package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.RateNegotiationsRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment

class NewPaymentDetailsFragment : FibFragment(),
        IPmtFragment,
        ICcy,
        IPaymentSystem,
        ICharges,
        IValue,
        IRateNegotiationPayment,
        DatePickerWidget.ISelectedDate {

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding


    private var paymentData: UploadPaymentData? = null

    private inner class NegotiationsRequestListener : BaseRequestListener<Array<RateNegotiation>>(activity, null) {

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }

        override fun onRequestSuccess(result: Array<RateNegotiation>) {
            sortRatesByStatus(result)
        }
    }


    /*Load Rate Negotiation Data*/
    private fun loadRateNegotiationData() {
        RestManager.execute(RateNegotiationsRequest(paymentData?.rateCode), NegotiationsRequestListener())
    }

    /*Check if the data is loaded*/
    private fun isDataLoaded(): Boolean {
        paymentData?.benBic
        var dataLoaded = true
        var bankInfoIsLoaded = true
        // Bank info is required only for SWIFT.
        if (("SWIFT" == paymentData?.payChannel)) {
            bankInfoIsLoaded = bankInfoLoaded()
        }
        val pmtDefIsLoaded = paymentData?.pmtDefaults != null
        // && binds tighter than ||, so a set payChannel or a non-empty allowed list is enough.
        val paychannelIsLoaded = paymentData?.payChannel != null || paymentData?.allowedPayChannelList != null && paymentData!!.allowedPayChannelList!!.size > 0
        if (!pmtDefIsLoaded || !paychannelIsLoaded || !bankInfoIsLoaded) {
            dataLoaded = false
        }
        return dataLoaded
    }

    private fun dataIsLoaded() {
        mBinding.bankInfo.setText(paymentData?.payChannelDesc)
        setPaymentSystemList()
    }

    /*Switch LOCAL_CL to SWIFT for BG accounts in a currency other than BGN*/
    private fun setPaychannelForLocalCl() {
        val extractIban = paymentData!!.benAccount
        // The switch needs all three: benAccount contains "BG" anywhere in the string, the
        // currency is non-empty and not "BGN", and the channel is LOCAL_CL.
        if (extractIban.contains("BG")) {
            if (paymentData?.ccy.toString() != "BGN"){
                // A null currency becomes the text "null" above and passes that check, so null and
                // empty are excluded here.
                if (!paymentData?.ccy.isNullOrEmpty()){
                    if (paymentData?.payChannel == "LOCAL_CL")
                        paymentData!!.payChannel = "SWIFT"
                }
            }
        }
    }

    /*Set the default pay system if none is chosen and show the pay system field for LOCAL_CL*/
    private fun setPaymentSystemList() {
        // Only null takes the default; an empty string is kept.
        if (paymentData?.paySystem == null) {
            paymentData?.paySystem = paymentData?.defaultPaySystemString
        }
        // This runs before the LOCAL_CL check below, so a payment switched to SWIFT never shows
        // the pay system field.
        setPaychannelForLocalCl()
        if ("LOCAL_CL" == getPaymentData().payChannel) {
            // The field is only ever made visible here, never hidden.
            mBinding.paySystemEt.visibility = View.VISIBLE
        }
    }



}
