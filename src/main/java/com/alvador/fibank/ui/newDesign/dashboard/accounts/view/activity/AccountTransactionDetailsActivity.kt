/*
 * Shows the details of one account transaction. onCreateView reads the statement entry and account
 * data from the arguments, sends a details request keyed by the entry's serial number, and wires
 * the two IBAN copy buttons. The inner listener then reveals the content and hands the response to
 * setUpTransactionDetailsUI. That method first fills the fields every transaction shares, then
 * hides, shows or reuses the party, card and payment-system views according to the transaction
 * type. Each onResume sets the host activity's header up for this screen.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.databinding.ActivityAccountTransactionDetailsBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetTransactionDetailsPreview
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.accounts.model.TransactionDetailModel
import com.alvador.fibank.ui.newDesign.dashboard.accounts.model.TrnDetailsFull
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

class AccountTransactionDetailsActivity : FibFragment() {
    private lateinit var mBinding: ActivityAccountTransactionDetailsBinding
    lateinit var lang: String
    private lateinit var stmtDetails: BalCustStmt
    lateinit var ccy: String
    /**
     * These account fields start as empty strings and stay that way when lastTrans is 1, because
     * that path reads only the statement entry. setIconPreview passes them on unchanged.
     */
    var acDesc: String = ""
    var accIban: String = ""
    var category: String = ""
    var accClass: String = ""
    /**
     * This is null only when the fragment has no arguments. getInt returns 0 when the LastTrans
     * key is absent, and 0 takes the full-argument path.
     */
    private var lastTrans: Int? = null

    companion object {
        private const val TRN_TYPE_CARD = "CARD"
        private const val TRN_TYPE_BANK_TRANSFER_OUT = "BANK_TRANSFER_OUT"
        private const val TRN_TYPE_FEE_CHARGE = "FEE_CHARGE"
        private const val TRN_TYPE_BANK_TRANSFER_IN = "BANK_TRANSFER_IN"
        /**
         * A card mask that starts with this prefix selects the Mastercard icon and name. Every
         * other mask selects Visa.
         */
        private const val CARD_TYPE_KEY = "5"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ActivityAccountTransactionDetailsBinding.inflate(layoutInflater)
        // Without arguments no request is sent, so the listener never makes the content root
        // visible. The copy listeners are still attached.
        if (arguments != null) {
            lastTrans = requireArguments().getInt("LastTrans")
            // Any value other than 1 requires all six keys, and a missing one throws
            // NullPointerException at its !!. With 1, only TransDetails is read.
            if (lastTrans != 1) {
                stmtDetails = requireArguments().getParcelable("TransDetails")!!
                ccy = requireArguments().getString("ccy")!!
                acDesc = requireArguments().getString("acDesc")!!
                accIban = requireArguments().getString("iban")!!
                category = requireArguments().getString("category")!!
                accClass = requireArguments().getString("class")!!
            } else {
                stmtDetails = requireArguments().getParcelable("TransDetails")!!
            }
            // This call must come after stmtDetails is assigned, because the request is built from
            // its entry serial number.
            getPaymentPreview()
        }
        clickListeners()
        return mBinding.root
    }

    private fun clickListeners() {
        // Both copy actions read the view's text at click time. They copy whatever
        // setUpTransactionDetailsUI last wrote there, or the layout's initial text if no response
        // has arrived yet.
        mBinding.ivCopyOrderingPartyIban.setOnClickListener {
            CommonUtilities.copyPopup(
                requireActivity(),
                getString(R.string.iban_copied),
                mBinding.tvAccountNumber.text.toString()
            )
        }
        mBinding.ivCopyBenefeciaryIban.setOnClickListener {
            CommonUtilities.copyPopup(
                requireActivity(),
                getString(R.string.iban_copied),
                mBinding.tvAccountNumberBeneficiaryParty.text.toString()
            )
        }
    }

    /**
     * This runs on every resume, not only on creation, so the host header is put back into this
     * screen's state each time the fragment becomes active.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lang = LanguageUtils.getCurrentLanguage(requireActivity())
    }

    //-----------> API Call
    private fun getPaymentPreview() {
        val paymentPreviewRequestListener = TransactionDetailsListener()
        // The request carries the statement entry's serial number as a string, together with the
        // operation name passed as the second argument.
        val request = GetTransactionDetailsPreview(
            stmtDetails.acEntrySrNo.toString(),
            "GET_TRANSACTION_DETAILS"
        )
        RestManager.execute(request, paymentPreviewRequestListener)
        paymentPreviewRequestListener.showProgressDialog()
    }

    /**
     * The class is inner so it can reach mBinding and the fragment's helpers. It takes the
     * fragment's activity at the moment it is constructed.
     */
    inner class TransactionDetailsListener : BaseRequestListener<TransactionDetailModel>(
        activity, null
    ) {
        override fun onRequestSuccess(result: TransactionDetailModel) {
            super.onRequestSuccess(result)
            // The content root becomes visible only on success. A failure only dismisses the
            // loader and leaves the root as the layout declares it.
            mBinding.clRoot.visibility = View.VISIBLE
            // A response without trnDetailsFull throws here, before dismissLoader runs, so the
            // loader is not dismissed in that case.
            setUpTransactionDetailsUI(result.trnDetailsFull!!)
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }
    //-----------> API Call

    private fun setIconPreview(ivAccountType: ImageView) {
        ivAccountType.setImageResource(
            CommonUtilities.setupAccountTypeData(
                accIban,
                category,
                accClass
            )
        )
    }

    /**
     * The view is filled in two passes: common fields first, then a when block that overrides
     * visibility, and sometimes text, per trnType. Because the second pass writes over the first,
     * a field set in both places must respect that order. An unmatched trnType keeps the common
     * pass and the layout defaults.
     */
    private fun setUpTransactionDetailsUI(trnDetailsFull: TrnDetailsFull) {
        mBinding.ivTransferType.setImageResource(
            CommonUtilities.setUpAccountTransferTypeData(
                trnDetailsFull.isCredit
            )
        )
        // Credits get the success_dark colour and the income label. Every other transaction gets
        // the red colour and the debit label.
        if (trnDetailsFull.isCredit) {
            mBinding.tvTransferAmount.setTextColor(requireActivity().getColor(R.color.success_dark))
            mBinding.tvTransferType.text = getString(R.string.tv_lbl_income)
        } else {
            mBinding.tvTransferAmount.setTextColor(requireActivity().getColor(R.color.red_btn_background))
            mBinding.tvTransferType.text = getString(R.string.trn_debit_list)
        }
        mBinding.tvTransferedTo.text =
            trnDetailsFull.trnname
        // The formatted amount first gets its sign from isCredit and is then combined with the
        // currency. ccy must be non-null.
        mBinding.tvTransferAmount.text = CommonUtilities.setAmountCcyNewLineAccounting(
            CommonUtilities.setAmountWithSign(
                trnDetailsFull.isCredit,
                FibUtilities.ndGetAccountingFormat(trnDetailsFull.drCrAmount)
            ),
            trnDetailsFull.ccy!!
        )
        // Both party icons come from the account arguments, not from the response, so they
        // describe the account the screen was opened for.
        setIconPreview(
            mBinding.ivAccountType
        )
        mBinding.tvAccount.text =
            trnDetailsFull.orderName
        mBinding.tvAccountNumber.text =
            trnDetailsFull.orderIban
        mBinding.tvBankName.text =
            trnDetailsFull.orderBank
        setIconPreview(
            mBinding.ivAccountTypeBeneficiaryParty
        )
        // Label followed by the bold transaction details
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.tv_lbl_description))
        val boldSpan = StyleSpan(Typeface.BOLD)
        // For example, with a 12-character label and trnDetails "Rent", start is 12 and the text
        // ends at 17. The bold span then covers " Rent", leading space included.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from turning bold.
        val start = builder.length
        builder.append(" " + trnDetailsFull.trnDetails)
        // The font covers the whole text, so it is the view's typeface (TypefaceSpan takes a
        // Typeface only from API 28).
        mBinding.tvLblDescriptionType.typeface =
            Typeface.createFromAsset(requireContext().assets, "font/inter_semibold.ttf")
        builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvLblDescriptionType.text = SpannedString(builder)

        // The label and the value are both hidden when trnInfo is null or empty, so no blank row
        // remains. The non-empty branch does not set them visible and relies on the layout for
        // that.
        if (trnDetailsFull.trnInfo.isNullOrEmpty()) {
            mBinding.tvInfoTypePaymentDetails.visibility = View.GONE
            mBinding.tvLblInfoPaymentDetails.visibility = View.GONE
        } else {
            mBinding.tvInfoTypePaymentDetails.text = trnDetailsFull.trnInfo
        }

        mBinding.tvReferenceTypePaymentDetails.text = trnDetailsFull.reference
        // Both dates are parsed with the same seconds-precision pattern and shown in short form.
        mBinding.tvDatePaymentDetails.text = FibUtilities.dateToShortDate(
            FibUtilities.parseDate(
                trnDetailsFull.trnDt,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        )

        mBinding.tvValueDatePaymentDetails.text = FibUtilities.dateToShortDate(
            FibUtilities.parseDate(
                trnDetailsFull.valueDt,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        )
        // The before and after balances must be non-null. They share the response currency through
        // the amount_ccy format string.
        mBinding.tvBeforeTransaction.text = requireActivity().getString(
            R.string.amount_ccy,
            FibUtilities.ndGetAccountingFormat(trnDetailsFull.acBalBefore!!),
            trnDetailsFull.ccy
        )
        mBinding.tvAfterTransaction.text = requireActivity().getString(
            R.string.amount_ccy,
            FibUtilities.ndGetAccountingFormat(trnDetailsFull.acBalAfter!!),
            trnDetailsFull.ccy
        )

        when (trnDetailsFull.trnType) {
            TRN_TYPE_CARD -> {
                mBinding.ivAccountType.visibility = View.VISIBLE
                mBinding.tvBankName.visibility = View.GONE
                mBinding.ivCopyOrderingPartyIban.visibility = View.GONE
                // cardMask must be non-null for card transactions. One prefix test chooses both
                // the icon and the card name, so the two always agree.
                if (trnDetailsFull.cardMask!!.startsWith(CARD_TYPE_KEY)) mBinding.ivCardCompany.setImageResource(
                    R.drawable.ic_mastercard
                ) else mBinding.ivCardCompany.setImageResource(R.drawable.ic_visa)
                mBinding.tvCardName.text =
                    if (trnDetailsFull.cardMask.startsWith(CARD_TYPE_KEY)) getString(R.string.mastercard) else getString(
                        R.string.visa
                    )

                mBinding.tvCardNumber.text = trnDetailsFull.cardMask
                // Card transactions show no beneficiary party, additional description or payment
                // system, so those sections are hidden.
                mBinding.tvBeneficiaryParty.visibility = View.GONE
                mBinding.cardviewBeneficiaryParty.visibility = View.GONE
                mBinding.tvLblAdditionalDescriptionPaymentDetails.visibility = View.GONE
                mBinding.tvAdditionalDescriptionType.visibility = View.GONE
                mBinding.tvLblPaymentSystemPaymentDetails.visibility = View.GONE
                mBinding.tvPaymentSystemPaymentDetails.visibility = View.GONE
            }
            TRN_TYPE_BANK_TRANSFER_OUT -> {
                mBinding.ivAccountType.visibility = View.VISIBLE
                mBinding.tvBankName.visibility = View.GONE
                mBinding.ivCopyOrderingPartyIban.visibility = View.GONE
                mBinding.cardViewCardDetails.visibility = View.GONE
                mBinding.ivAccountTypeBeneficiaryParty.visibility = View.GONE
                mBinding.tvAccountBeneficiaryParty.text = trnDetailsFull.benName
                mBinding.tvAccountNumberBeneficiaryParty.text = trnDetailsFull.benIban
                mBinding.tvBankNameBeneficiary.text = trnDetailsFull.benBank
                // The copy button appears only when the server sends exactly "Y". Any other value,
                // null included, hides it.
                mBinding.ivCopyBenefeciaryIban.visibility =
                    if (trnDetailsFull.benIbanCopy == "Y") View.VISIBLE else View.GONE
                // Unlike the incoming-transfer branch, this one shows the additional description
                // only when trnMoreDetails has text.
                if (trnDetailsFull.trnMoreDetails.isNullOrEmpty()) {
                    mBinding.tvLblAdditionalDescriptionPaymentDetails.visibility = View.GONE
                    mBinding.tvAdditionalDescriptionType.visibility = View.GONE
                } else {
                    mBinding.tvLblAdditionalDescriptionPaymentDetails.visibility = View.VISIBLE
                    mBinding.tvAdditionalDescriptionType.visibility = View.VISIBLE
                    mBinding.tvAdditionalDescriptionType.text = trnDetailsFull.trnMoreDetails
                }
                mBinding.tvPaymentSystemPaymentDetails.text = trnDetailsFull.paymentSystem
            }
            TRN_TYPE_FEE_CHARGE -> {
                // For a credited fee, the ordering side shows only the bank and its BIC. The
                // beneficiary side shows the name and IBAN.
                if (trnDetailsFull.isCredit) {
                    mBinding.ivAccountType.visibility = View.GONE
                    mBinding.tvAccount.visibility = View.GONE
                    mBinding.tvAccountNumber.visibility = View.GONE

                    mBinding.tvBankName.text = trnDetailsFull.orderBank
                    mBinding.tvBankBic.visibility = View.VISIBLE
                    mBinding.tvBankBic.text = trnDetailsFull.orderBankBic

                    mBinding.ivAccountTypeBeneficiaryParty.visibility = View.VISIBLE
                    mBinding.tvAccountBeneficiaryParty.text = trnDetailsFull.benName
                    mBinding.tvAccountNumberBeneficiaryParty.text = trnDetailsFull.benIban
                } else {
                    // For a debited fee, the beneficiary slots are reused: the name view gets
                    // benBank and the number view gets benBankBic. The beneficiary copy button is
                    // hidden below for every fee.
                    mBinding.ivAccountType.visibility = View.VISIBLE
                    mBinding.tvAccount.text = trnDetailsFull.orderName
                    mBinding.tvAccountNumber.text = trnDetailsFull.orderIban

                    mBinding.tvBankName.visibility = View.GONE

                    mBinding.ivAccountTypeBeneficiaryParty.visibility = View.GONE
                    mBinding.tvAccountBeneficiaryParty.text = trnDetailsFull.benBank
                    mBinding.tvAccountNumberBeneficiaryParty.text = trnDetailsFull.benBankBic
                }

                mBinding.ivCopyOrderingPartyIban.visibility = View.GONE
                mBinding.cardViewCardDetails.visibility = View.GONE
                mBinding.tvBankNameBeneficiary.visibility = View.GONE
                mBinding.ivCopyBenefeciaryIban.visibility = View.GONE
                // The description label filled in the common pass is hidden for fees.
                mBinding.tvLblDescriptionType.visibility = View.GONE
                mBinding.tvLblAdditionalDescriptionPaymentDetails.visibility = View.GONE
                mBinding.tvAdditionalDescriptionType.visibility = View.GONE
                mBinding.tvLblPaymentSystemPaymentDetails.visibility = View.GONE
                mBinding.tvPaymentSystemPaymentDetails.visibility = View.GONE
                // Only this branch sets the balance label and card visible. The other branches
                // leave them as the layout declares them.
                mBinding.tvLblAccountBalance.visibility = View.VISIBLE
                mBinding.cardViewAccountBalance.visibility = View.VISIBLE

            }
            TRN_TYPE_BANK_TRANSFER_IN -> {
                // Incoming transfers show the ordering bank. The ordering IBAN copy button follows
                // orderIbanCopy, the same way benIbanCopy controls the beneficiary button for
                // outgoing transfers.
                mBinding.ivAccountType.visibility = View.GONE
                mBinding.tvBankName.visibility = View.VISIBLE
                mBinding.ivCopyOrderingPartyIban.visibility =
                    if (trnDetailsFull.orderIbanCopy == "Y") View.VISIBLE else View.GONE
                mBinding.cardViewCardDetails.visibility = View.GONE
                mBinding.ivAccountTypeBeneficiaryParty.visibility = View.VISIBLE
                mBinding.tvAccountBeneficiaryParty.text = trnDetailsFull.benName
                mBinding.tvAccountNumberBeneficiaryParty.text = trnDetailsFull.benIban
                mBinding.ivCopyBenefeciaryIban.visibility = View.GONE
                mBinding.tvBankNameBeneficiary.visibility = View.GONE

                // This branch shows the additional description even when trnMoreDetails is null or
                // empty.
                mBinding.tvLblAdditionalDescriptionPaymentDetails.visibility = View.VISIBLE
                mBinding.tvAdditionalDescriptionType.visibility = View.VISIBLE
                mBinding.tvAdditionalDescriptionType.text = trnDetailsFull.trnMoreDetails
                mBinding.tvPaymentSystemPaymentDetails.text = trnDetailsFull.paymentSystem

            }
        }
    }

    /**
     * This acts only when the host is MainActivityNewDesign; any other host is left untouched. It
     * hides the bottom navigation and main container, shows the header with this screen's title,
     * and turns ivChat into a back button. Setting that listener replaces any listener set on
     * ivChat earlier. Nothing here restores the views it hides.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.constraint_main).visibility =
                View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.cl_header).visibility =
                View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.tvLetterAvatar).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivChat)
                .visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_title)
                .visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_title).text =
                getString(R.string.transaction_details_hint)
            requireActivity().findViewById<ImageView>(R.id.toolbar_start_button)
                .visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivChat)
                .setOnClickListener {
                    requireActivity().onBackPressed()
                }
        }
    }
}
