/*
 * Shows the details of one RateNegotiation passed in through the fragment arguments, and in
 * template mode offers buttons that start a payment prefilled from it. create packs the record and
 * mode into the arguments, and onCreate reads them back with defaults. onViewCreated first shows
 * and wires the buttons, then fills the text fields. A button click builds an UploadPaymentData
 * from the record and hands a PmtStep1TabhostFragment to switchContentListener.
 */
package com.alvador.fibank.ui.pmt.rateNegotiation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment
import com.alvador.fibank.util.FibUtilities

import java.text.SimpleDateFormat
import java.util.Date

class RateNegotiationDetailsFragment : FibFragment(), View.OnClickListener {

    /**
     * Set in onCreate from the arguments, falling back to an empty RateNegotiation when none was
     * passed.
     */
    lateinit var data: RateNegotiation

    /**
     * MODE_VIEW only shows data; MODE_TEMPLATE may also reveal the payment buttons in bindViews.
     */
    var mode: String = MODE_VIEW

    companion object {
        const val ARG_KEY_DATA = "data_key"
        const val ARG_KEY_MODE = "mode"

        const val MODE_VIEW = "mode_view"
        const val MODE_TEMPLATE = "mode_template"

        fun create(data: RateNegotiation, mode: String): RateNegotiationDetailsFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_KEY_DATA, data)
            bundle.putString(ARG_KEY_MODE, mode)
            return RateNegotiationDetailsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getParcelable(ARG_KEY_DATA) ?: RateNegotiation()

        mode = arguments?.getString(ARG_KEY_MODE) ?: MODE_VIEW
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_rate_negotiation_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        bindViewsWithData()
    }

    override fun getTitle() = getString(R.string.title_rate_negotiation_details)

    override fun onClick(v: View?) {
        // Matches the clicked view's id against the ids of the two buttons looked up in the
        // fragment's view; in this file only these two buttons register this fragment as their
        // click listener.
        when (v?.id) {
            view!!.findViewById<Button>(R.id.new_pmt_btn).id -> startPayment(Enums.PaymentMode.NEW_PAYMENT)
            view!!.findViewById<Button>(R.id.new_fx_pmt_btn).id -> startPayment(Enums.PaymentMode.CURRENCY_EXCHANGE)
        }
    }

    /**
     * Copies the rate code and amount into a new payment; for a currency exchange it also sets
     * payment type TCP and copies the record's sellBuy value into the buy/sell flag.
     */
    private fun startPayment(mode: Enums.PaymentMode) {
        val transferData = UploadPaymentData()
        transferData.setPaymentMode(mode)
        transferData.setRateCode(this.data.rateCode)
        transferData.amount = this.data.amount
        if (mode == Enums.PaymentMode.CURRENCY_EXCHANGE) {
            transferData.paymentType = "TCP"
            transferData.buySellFlag = this.data.sellBuy
        }

        val fragment = PmtStep1TabhostFragment.create(transferData)
        switchContentListener.switchContent(fragment, true, null)
    }

    private fun bindViews() {
        // Buttons are shown only in template mode with status SP. In that case the
        // currency-exchange button is always shown, and the new-payment button only when sellBuy
        // is B and neither currency is XAU; otherwise both keep the visibility set in the layout.
        if (mode == MODE_TEMPLATE) {
            if ("SP" == this.data.status) {
                if ("B" == this.data.sellBuy && "XAU" != this.data.buyCcy && "XAU" != this.data.sellCcy) {
                    view!!.findViewById<Button>(R.id.new_pmt_btn).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.new_pmt_btn).setOnClickListener(this)
                }
                view!!.findViewById<Button>(R.id.new_fx_pmt_btn).visibility = View.VISIBLE
                view!!.findViewById<Button>(R.id.new_fx_pmt_btn).setOnClickListener(this)
            }
        }
    }

    private fun bindViewsWithData() {
        view!!.findViewById<TextView>(R.id.ref_tv).text = getString(R.string.rate_negotiation_details_reference, data.rateCode)
        // SimpleDateFormat built from a pattern alone uses the device's default locale and time
        // zone, so the shown time follows the device setting.
        view!!.findViewById<TextView>(R.id.rate_date).text = getString(R.string.rate_negotiation_details_date, SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(data.rateDate))
        view!!.findViewById<TextView>(R.id.amount_tv).text = getString(R.string.rate_negotiation_details_amount, FibUtilities.getAccountingFormat(data.amount))

        view!!.findViewById<TextView>(R.id.buy_sell_tv).text = getString(R.string.rate_negotiation_details_type, data.sellBuyDesc)

        view!!.findViewById<TextView>(R.id.ccy_buy_tv).text = getString(R.string.rate_negotiation_details_buy, data.buyCcy)
        view!!.findViewById<TextView>(R.id.ccy_sell_tv).text = getString(R.string.rate_negotiation_details_sell, data.sellCcy)

        // The official rate is shown through Double.toString, not the accounting format used for
        // the amounts.
        view!!.findViewById<TextView>(R.id.rate_normal).text = getString(R.string.rate_negotiation_details_rate_official, data.officialRate.toString())
        view!!.findViewById<TextView>(R.id.amount_normal).text = getString(R.string.rate_negotiation_details_amount_official, FibUtilities.getAccountingFormat(data.officialAmount))

        // A negotiated rate or amount of exactly 0.0 is shown as the not-available text instead of
        // a number.
        view!!.findViewById<TextView>(R.id.rate).text =
                if (data.negRate == 0.0)
                    getString(R.string.rate_negotiation_details_na)
                else
                    getString(R.string.rate_negotiation_details_rate_fx, data.negRate.toString())
        view!!.findViewById<TextView>(R.id.amount_rate).text =
                if (data.negAmount == 0.0)
                    getString(R.string.rate_negotiation_details_na)
                else
                    getString(R.string.rate_negotiation_details_amount_fx, FibUtilities.getAccountingFormat(data.negAmount))

        view!!.findViewById<TextView>(R.id.status_tv).text = getString(R.string.rate_negotiation_details_status, data.statusDesc)
        // An expiry date equal to the epoch, Date(0), is treated as missing and shown as not
        // available.
        view!!.findViewById<TextView>(R.id.expiry_date).text =
                if (data.expiryDate == Date(0))
                    getString(R.string.rate_negotiation_details_na)
                else
                    getString(R.string.rate_negotiation_details_date_expiry, SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(data.expiryDate))
    }


}
