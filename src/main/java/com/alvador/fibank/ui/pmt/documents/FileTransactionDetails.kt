/*
 * Shows the details of one payment from an uploaded payment file. It reads two parcelable records
 * and two strings from the fragment arguments, then copies their values into a fixed set of text
 * views. The binding runs from onViewCreated, so the view already exists when bindViewsWithData
 * calls requireView. The fileDetails record supplies the status, the user id and the accounts. The
 * fileTransactionDetails record supplies the beneficiary, bank, BIC, amount, currency, basis,
 * channel and execution date.
 */
package com.alvador.fibank.ui.pmt.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.server.UploadPaymentDataServ
import com.alvador.fibank.data.server.query.TypIbDocumentsServ
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.util.FibUtilities

class FileTransactionDetails : FibFragment()  {

    /**
     * These lateinit fields are assigned only in bindViewsWithData, and reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var fileTransactionDetails: UploadPaymentDataServ
    private lateinit var fileDetails: TypIbDocumentsServ
    private lateinit var accoutAmount: String
    private lateinit var typeOfAccount: String
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot is needed because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_file_transaction_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewsWithData()
    }

    override fun getTitle(): String {
        return super.getTitle()
    }

    private fun bindViewsWithData() {
        // The fragment must be created with arguments holding both parcelables. A missing bundle
        // or a missing parcelable throws at the !! operator.
        arguments!!.let {
            fileTransactionDetails = it.getParcelable("file_transaction_details")!!
            fileDetails = it.getParcelable("file_details")!!
            // A missing string key gives null, and null.toString() turns that into the literal
            // text "null" rather than an empty field.
            accoutAmount = it.getString("account_amount").toString()
            typeOfAccount = it.getString("type_of_account").toString()
        }

        requireView().findViewById<TextView>(R.id.fileDetailsStatus).text =
            fileDetails.statusDesc
        requireView().findViewById<TextView>(R.id.fileDetailsRemitter).text = fileDetails.ibUserId
        // The debit and credit accounts are joined with a single space.
        requireView().findViewById<TextView>(R.id.fileDetailsAccountFromAccount).text =
            "${fileDetails.drAcc} ${fileDetails.crAcc}"
        requireView().findViewById<TextView>(R.id.fileDetailsTypeAccount).text =
            typeOfAccount
        requireView().findViewById<TextView>(R.id.fileDetailsAccountWithoutCurrency).text =
            fileDetails.drAcc
        // For example, the amount "1500.00" and the currency "EUR" display as "1500.00 EUR".
        requireView().findViewById<TextView>(R.id.fileDetailsAccountAmount).text =
            "${accoutAmount} ${fileTransactionDetails.ccy}"
        requireView().findViewById<TextView>(R.id.fileDetailsBenefitier).text =
            fileTransactionDetails.benCustomer1
        requireView().findViewById<TextView>(R.id.fileDetailsAccount).text =
            fileTransactionDetails.benAccount
        requireView().findViewById<TextView>(R.id.fileDetailsBank).text =
            fileTransactionDetails.benBank1
        requireView().findViewById<TextView>(R.id.fileDetailsCode).text =
            fileTransactionDetails.benBic
        requireView().findViewById<TextView>(R.id.fileDetailsAmount).text =
            fileTransactionDetails.amount.toString()
        requireView().findViewById<TextView>(R.id.fileDetailsCcy).text =
            "${getString(R.string.account_currency)} ${fileTransactionDetails.ccy}"
        requireView().findViewById<TextView>(R.id.fileDetailsBasis).text =
            fileTransactionDetails.paymentDet1

        // Only the three listed channels get their own label. Any other lookup result is shown
        // with the internal-payment text.
        requireView().findViewById<TextView>(R.id.fileDetailsInformation).text = when (Enums.getPayChannelTypeEnum(
            fileTransactionDetails.payChannel)){
            Enums.PayChannel.Internal -> getString(R.string.trn_det_payment_internal)
            Enums.PayChannel.Sepa -> getString(R.string.trn_det_payment_local_cl)
            Enums.PayChannel.Swift -> getString(R.string.trn_det_payment_international)
            else -> getString(R.string.trn_det_payment_internal)
        }

        requireView().findViewById<TextView>(R.id.fileDetailsDate).text =
            FibUtilities.dateToShortDateWithNull(fileTransactionDetails.dateOfExecution)
        // This is done as the last step, after every field above has been set.
        requireView().findViewById<LinearLayout>(R.id.file_details_linear_layout).visibility =
            View.VISIBLE
    }


}
