package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PayChannelsAfterAmount
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse
import java.util.LinkedList
import java.util.Objects

class NewPaymentDetailsFragment() : FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges,
    IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    companion object {
    }

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding

    private var paymentData: UploadPaymentData? = null

    private var allowedPsd2CcyList: List<KeyValuePairImpl>? = null
    private var postiveStatusesList: Array<RateNegotiation>? = null

    /**
     * Keeps the negotiations that are valid for this payment and whose amount equals the
     * entered amount, then opens the rate negotiation bottom sheet.
     */
    private fun sortRatesByStatus(list: Array<RateNegotiation>?) {
        if (list != null) {
            postiveStatusesList = list.filter {
                paymentData!!.isValidRateNegotiation(it) && it.amount.compareTo(
                    mBinding.amount.text.toString()
                        .replace("\\s+".toRegex(), "").toDouble()
                ) == 0
            }.toTypedArray()
        } else postiveStatusesList = null
        // The bottom sheet opens even when there are no negotiations; the filtered list is then
        // null.
        openBottomSheetRateNegotiation()
    }

    private inner class PayChannelRequestListener() :
        BaseRequestListener<Array<KeyValuePairImpl>>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: Array<KeyValuePairImpl>?) {
            super.onRequestSuccess(result)
            if (paymentData != null) paymentData!!
                .allowedPayChannelList = KeyValuePairImpl.toList(result)

            // A single SWIFT channel goes straight to the payment defaults and skips the
            // beneficiary currency lookup.
            if (getPaymentData().allowedPayChannelList != null && getPaymentData().allowedPayChannelList.size == 1
                && getPaymentData().allowedPayChannelList.get(0).key != null && getPaymentData().allowedPayChannelList.get(
                    0
                ).key.equals("SWIFT")
            ) {
                loadPmtDefaults()
            } else if ((!paymentData!!.isRemPsd2Acount) || (paymentData!!.ccy != null) && (paymentData!!.ccy.equals(
                    "XAU"
                ))
            ) {
                loadBenAccountCcy()
            }

            // Every listener re-checks isDataLoaded, so whichever response completes the data
            // triggers dataIsLoaded, whatever the arrival order.
            if (isDataLoaded) {
                dataIsLoaded()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class PmtDefaultsRequestListener() :
        BaseRequestListener<SytyPlPaymentMain>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result)
            ProgressDialogFragment.dismissLoadingProgress(getActivity()?.getSupportFragmentManager())

            if (result != null && paymentData != null) paymentData!!.pmtDefaults = result

            // The detail views and container are shown only when there are at least two pay
            // channels. The scroll view is shown in every case.
            if (result!!.payChannel.size >= 2) {
                setViewsAfterResult()
                mBinding.container.visibility = View.VISIBLE
            }
            if (isDataLoaded) {
                dataIsLoaded()
            }
            mBinding.scrollView.visibility = View.VISIBLE
            // The continue button starts in the disabled colours.
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class BankBicRequestListener() :
        BaseRequestListener<SytyIbanInfo>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)
            // A null result clears the BIC, bank name and EU flag. loadBankInfo still runs
            // afterwards.
            if (paymentData != null) paymentData!!.benBic = if (result != null) result.bicCode else null
            if (paymentData != null) paymentData!!.benBank1 = if (result != null) result.bankName else null
            if (paymentData != null) paymentData!!.isCountryInEu =
                if (result != null) result.isCountryInEu else null

            loadBankInfo()

            if (isDataLoaded) {
                dataIsLoaded()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class BankInfoRequestListener() :
        BaseRequestListener<SytyPlBen>(getActivity(), NewPaymentDetailsFragment::class.java.name) {

        override fun onRequestSuccess(result: SytyPlBen?, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)
            // A null result clears the bank name and both address lines.
            if (paymentData != null) paymentData!!.benBank1 = if (result != null) result.bankName else null
            if (paymentData != null) paymentData!!.benBank2 = if (result != null) result.bankAddress1 else null
            if (paymentData != null) paymentData!!.benBank3 = if (result != null) result.bankAddress2 else null

            if (isDataLoaded) {
                dataIsLoaded()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class BenAccountCcyRequestListener() :
        BaseRequestListener<KeyValuePairImpl>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: KeyValuePairImpl?) {
            // With no currency key in the response, the code falls back to loading the payment
            // defaults.
            if (result == null || result.key == null) {
                loadPmtDefaults()
            } else {
                val list: MutableList<KeyValuePairImpl?> = LinkedList<KeyValuePairImpl?>()
                if (paymentData?.benAccountCcy != null)
                    list.add(KeyValuePairImpl(paymentData!!.benAccountCcy, paymentData!!.benAccountCcy))
                else
                    list.add(KeyValuePairImpl(result.key, result.value))

                // The list above is built before this overwrite, so it shows the previously stored
                // benAccountCcy when there was one, while paymentData keeps the value from the
                // response.
                if (paymentData != null) paymentData!!.benAccountCcy = result.value

                getPaymentData().allowedCcyList = list
                setViewsAfterResult()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class Psd2CcyRequestListener() :
        BaseRequestListener<PSD2GetCcyResponse>(getActivity(), null as String?) {
        override fun onRequestSuccess(result: PSD2GetCcyResponse?) {

            val list: MutableList<KeyValuePairImpl> = LinkedList()
            // With no beneficiary account currency, BGN is stored and used. It always goes first,
            // and the PSD2 currencies follow without repeating it. For example, EUR with data
            // [BGN, EUR, USD] gives [EUR, BGN, USD].
            if (paymentData?.benAccountCcy == null) {
                if (paymentData != null) paymentData!!.benAccountCcy = "BGN"
            }
            list.add(
                KeyValuePairImpl(
                    paymentData?.benAccountCcy, paymentData?.benAccountCcy
                )
            )

            for (i in 0 until result!!.psd2Currencies!!.data!!.size) {
                if (result.psd2Currencies!!.data!![i].fldName != paymentData?.benAccountCcy) {

                    list.add(
                        KeyValuePairImpl(
                            result.psd2Currencies!!.data!![i].fldName,
                            result.psd2Currencies!!.data!![i].fldDesc
                        )
                    )
                }
            }

            allowedPsd2CcyList = list
        }
    }

    private inner class PayChannelAmountRequestListener(private var isOpenedBottomSheetDialog: Boolean) :
        BaseRequestListener<PayChannelsAfterAmount?>(getActivity(), null as String?) {

        fun isOpenedBottomSheetDialog(): Boolean {
            return isOpenedBottomSheetDialog
        }

        fun setOpenedBottomSheetDialog(openedBottomSheetDialog: Boolean) {
            isOpenedBottomSheetDialog = openedBottomSheetDialog
        }

        override fun onRequestSuccess(result: PayChannelsAfterAmount?) {
            val list: MutableList<KeyValuePairImpl?> = LinkedList<KeyValuePairImpl?>()

            // Only an explicitly empty list of pay channels is skipped
            if (!((result != null) && (result.payChannels != null) && result.payChannels!!
                    .isEmpty())
            ) {
                // Only the first pay channel is read. A null paySystem there makes requireNonNull
                // throw.
                for ((key, value) in Objects.requireNonNull(result!!.payChannels!![0].paySystem)!!) {
                    list.add(KeyValuePairImpl(key, value))
                }

                // For LOCAL_CL, the returned pay systems replace those of the matching default
                // channel, compared case-insensitively. The first one becomes the payment's
                // paySystem.
                if (result.payChannels!![0].payChannel == "LOCAL_CL") {
                    if (getPaymentData().pmtDefaults != null) {
                        for (sytyPlPayChannel in getPaymentData().pmtDefaults.payChannel) {
                            if (result.payChannels!![0].payChannel.equals(
                                    sytyPlPayChannel.payChannel,
                                    ignoreCase = true
                                )
                            ) {
                                sytyPlPayChannel.paySystem = list
                            }
                        }
                    }
                    if (paymentData != null) paymentData!!.paySystem =
                        result.payChannels!![0].paySystem!![0].fldName
                    // The field is filled only when there are at most two pay systems. With more,
                    // it is left unchanged.
                    if (result.payChannels!![0].paySystem!!.size <= 2) mBinding.paySystemEt.setText(
                        if (paymentData != null) paymentData!!.paySystem else null
                    )
                }
            }

            // The sheet opens only if the flag is still set when the response arrives. The setter
            // can change it while the request is running.
            if (isOpenedBottomSheetDialog()) {
                openBottomSheetPaymentSystem()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class NegotiationsRequestListener() :
        BaseRequestListener<Array<RateNegotiation>?>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: Array<RateNegotiation>?) {
            sortRatesByStatus(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }
}
