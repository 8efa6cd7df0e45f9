/*
 * Shows a payment summary on a card: the layout is inflated into the card during construction, and
 * its text rows are filled through one of several entry points. Three setup overloads take
 * ready-made strings. A template variant hides the execution date. A preview variant reads
 * UploadPaymentData and PmtDocument. Every entry point reaches the views through mbinding. The
 * preview path sets each value row's visibility from whether its text is empty, then copies that
 * visibility onto the row's label, so labels follow their values only after all values have been
 * written.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.StatusEnums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.databinding.PaymentDetailsSummaryBinding
import com.alvador.fibank.util.FibUtilities
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The layout is inflated from init, so the child views exist by the time the constructor returns.
 */
class PaymentDetailsWidget(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    // Getter renamed so it does not clash with the final View.getContext()
    @get:JvmName("context")
    @set:JvmName("assignContext")
    var context: Context = context

    /**
     * Only replaces the stored context used for getString lookups in the setup and preview paths;
     * the binding is not re-inflated, and View.getContext keeps returning the constructor's
     * context.
     */
    fun setContext(context: Context) {
        this.context = context
    }
    @get:JvmName("attrs")
    var attrs: AttributeSet? = attrs
    /**
     * Assigned once during construction; the `?.` calls below do nothing if it is null, while the
     * `!!` accesses in the long setup overload throw.
     */
    var mbinding: PaymentDetailsSummaryBinding? = null

    init {
        initializeView()
    }

    private fun initializeView() {
        val currentContext = context ?: return
        // Passing true attaches the inflated layout as a child of this card, so the binding root
        // needs no separate addView.
        mbinding = PaymentDetailsSummaryBinding.inflate(
            LayoutInflater.from(currentContext),
            this,
            true
        )
    }

    /**
     * Fills the five basic rows and then hides the charges and payment-system rows with their
     * labels. Rows not touched here keep whatever visibility the layout or an earlier call gave
     * them.
     */
    fun setup(amount: String, ccy: String, description: String, info: String, executionDate: String) {
        mbinding?.details?.visibility = View.VISIBLE

        mbinding?.tvAmountPayment?.text = amount
        mbinding?.ccyPayment?.text = ccy
        mbinding?.tvDescriptionType?.text = description
        mbinding?.tvInfo?.text = info
        mbinding?.tvExecutionDate?.text = executionDate

        // Some fields has to be gone by default
        mbinding?.tvLblCharges?.visibility = View.GONE
        mbinding?.tvCharges?.visibility = View.GONE
        mbinding?.tvPaymentSystem?.visibility = View.GONE
        mbinding?.tvLblPaymentSystem?.visibility = View.GONE
    }

    /**
     * Charges are hidden, but the payment-system row is filled rather than hidden.
     */
    fun setup(amount: String, ccy: String, description: String, info: String, paySystem: String,
              executionDate: String, isP2P: Boolean) {
        mbinding?.details?.visibility = View.VISIBLE

        mbinding?.tvAmountPayment?.text = amount
        mbinding?.ccyPayment?.text = ccy
        mbinding?.tvDescriptionType?.text = description
        mbinding?.tvInfo?.text = info
        mbinding?.tvPaymentSystem?.text = paySystem
        mbinding?.tvExecutionDate?.text = executionDate

        // Some fields has to be gone by default
        mbinding?.tvLblCharges?.visibility = View.GONE
        mbinding?.tvCharges?.visibility = View.GONE

        // Runs after the generic assignments, so for P2P the paySystem and info arguments are
        // overwritten by fixed strings.
        if (isP2P) {
            mbinding?.tvPaymentSystem?.text = context.getString(R.string.pmt_system_blink)
            mbinding?.tvInfo?.text = context.getString(R.string.transfer_by_phone)
        }
    }

    /**
     * Optional rows in this overload are only ever made visible when a value is present. Nothing
     * here hides them, so an empty argument leaves a row as the layout or a previous call set it.
     */
    fun setup(isBGBank: Boolean, amount: String, ccy: String, rateNegotiation: String?, rateNegotiationCode: String?, description: String,
              categoryOfPurpose: String?, purposeOfTransfer: String?,
              description2: String?, description3: String?, description4: String?, benAddress: String?, remAddress2: String?,
              info: String, paySystem: String, charges: String, executionDate: String) {
        mbinding?.details?.visibility = View.VISIBLE

        mbinding?.tvAmountPayment?.text = amount
        mbinding?.ccyPayment?.text = ccy
        // Visibility depends only on the code being non-null. For example, rate "1.5" and code "X"
        // display as "1.5/X".
        if (rateNegotiationCode != null) {
            mbinding?.tilRateNegotiation?.visibility = View.VISIBLE
            mbinding?.rateNegotiationTv?.visibility = View.VISIBLE
            mbinding?.rateNegotiationTv?.text = "$rateNegotiation/$rateNegotiationCode"
        }
        mbinding?.tvDescriptionType?.text = description
        mbinding?.tvInfo?.text = info
        mbinding?.tvPaymentSystem?.text = paySystem
        mbinding?.tvCharges?.text = charges
        mbinding?.tvExecutionDate?.text = executionDate

        if (!description2.isNullOrEmpty()) {
            mbinding!!.tvDescriptionType2.visibility = View.VISIBLE
            mbinding!!.tvLblDescription2.visibility = View.VISIBLE
            mbinding!!.tvDescriptionType2.text = description2
        }
        if (!description3.isNullOrEmpty()) {
            mbinding!!.tvDescriptionType3.visibility = View.VISIBLE
            mbinding!!.tvLblDescription3.visibility = View.VISIBLE
            mbinding!!.tvDescriptionType3.text = description3
        }
        if (!description4.isNullOrEmpty()) {
            mbinding!!.tvDescriptionType4.visibility = View.VISIBLE
            mbinding!!.tvLblDescription4.visibility = View.VISIBLE
            mbinding!!.tvDescriptionType4.text = description4
        }
        if (!categoryOfPurpose.isNullOrEmpty()) {
            mbinding!!.tvCategoryOfPurpose.visibility = View.VISIBLE
            mbinding!!.titleCategoryOfPurpose.visibility = View.VISIBLE
            mbinding!!.tvCategoryOfPurpose.text = categoryOfPurpose
        }
        if (!purposeOfTransfer.isNullOrEmpty()) {
            mbinding!!.tvPurposeOfTranfer.visibility = View.VISIBLE
            mbinding!!.titlePurposeOfTranfer.visibility = View.VISIBLE
            mbinding!!.tvPurposeOfTranfer.text = purposeOfTransfer
        }

        // The beneficiary address appears only for isBGBank, while the second address row below
        // ignores that flag.
        if (!benAddress.isNullOrEmpty() && isBGBank) {
            mbinding!!.tvBenAddress.visibility = View.VISIBLE
            mbinding!!.tvLblBenAddress.visibility = View.VISIBLE
            mbinding!!.tvBenAddress.text = benAddress
        }

        if (!remAddress2.isNullOrEmpty()) {
            mbinding!!.tvBenAddress2.visibility = View.VISIBLE
            mbinding!!.tvLblBenAddress2.visibility = View.VISIBLE
            mbinding!!.tvBenAddress2.text = remAddress2
        }
    }

    /**
     * Charges keep the layout's default visibility when present and are hidden with their label
     * when null or empty. The execution date row is always hidden for templates.
     */
    fun setupForTemplate(amount: String, ccy: String, description: String, info: String, paySystem: String, charges: String?) {
        mbinding?.details?.visibility = View.VISIBLE

        mbinding?.tvAmountPayment?.text = amount
        mbinding?.ccyPayment?.text = ccy
        mbinding?.tvDescriptionType?.text = description
        mbinding?.tvInfo?.text = info
        mbinding?.tvPaymentSystem?.text = paySystem
        mbinding?.tvCharges?.text = charges

        if (charges.isNullOrEmpty()) {
            mbinding?.tvCharges?.visibility = View.GONE
            mbinding?.tvLblCharges?.visibility = View.GONE
        }

        mbinding?.tvLblExecutionDate?.visibility = View.GONE
        mbinding?.tvExecutionDate?.visibility = View.GONE
    }

    /**
     * Rows are filled from the document first; handlePaymentChannel then resets and refills the
     * channel-specific rows, and labels are synced last.
     */
    fun setupForPreview(paymentData: UploadPaymentData, pmtDocument: PmtDocument, readPdf: Runnable, doesHavePdf: Boolean) {
        mbinding?.let { binding ->
            binding.pdfIV?.apply {
                // The icon shows only when a PDF exists and errCode differs from "SY-UP-CE". The
                // click listener is still attached whenever a PDF exists, even if the icon is
                // hidden.
                visibility = if (doesHavePdf && pmtDocument.errCode != "SY-UP-CE") View.VISIBLE else View.GONE
                if (doesHavePdf) setOnClickListener { readPdf.run() }
            }

            setupTextViews(
                binding.tvAmountPayment to formatAmount(pmtDocument.crAmt),
                binding.ccyPayment to pmtDocument.crCcy,
                binding.tvDescriptionType to paymentData.paymentDet1,
                binding.tvReference to pmtDocument.extRefNo,
                binding.tvExecutionDate to pmtDocument.dateOfExecuting?.let { FibUtilities.dateToShortDate(it) }
            )

            handlePaymentChannel(paymentData, pmtDocument)
            syncFieldsAndLabels()
        }
    }

    /**
     * Info, payment system and charges are hidden first, so each branch reveals only the rows it
     * sets. Charges are never set here, so they stay hidden in the preview.
     */
    private fun handlePaymentChannel(paymentData: UploadPaymentData, pmtDocument: PmtDocument) {
        mbinding?.let { binding ->
            listOf(binding.tvInfo, binding.tvPaymentSystem, binding.tvCharges).forEach { it.visibility = View.GONE }

            when (paymentData.payChannel) {
                "SWIFT" -> {
                    // executionType "C" selects the express label; any other value, including
                    // null, selects the fast label.
                    val executionTypeText = if (paymentData.executionType == "C")
                        R.string.value_type_express else R.string.value_type_fast

                    // The execution date written here is replaced further down by the document's
                    // date.
                    setupTextViews(
                        binding.tvCategoryOfPurpose to paymentData.category,
                        binding.tvPurposeOfTranfer to paymentData.purpose,
                        binding.tvInfo to paymentData.payChannelDesc,
                        binding.tvPaymentSystem to context.getString(executionTypeText),
                        binding.tvExecutionDate to paymentData.dateOfExecution?.let { FibUtilities.dateToShortDate(it) }
                    )
                }
                "INT" -> {
                    setupTextViews(
                        binding.tvInfo to paymentData.payChannelDesc
                    )
                }
                else -> {
                    // P2P payments show a fixed string; every other non-SWIFT, non-INT channel
                    // shows paySystemName.
                    setupTextViews(
                        binding.tvPaymentSystem to if (paymentData.paymentType == "P2P") {
                            context.getString(R.string.transfer_by_phone_p2p)
                        } else {
                            paymentData.paySystemName
                        }
                    )
                }
            }

            // Documents whose processStatus matches the US status name show no reference, which
            // hides the reference row and its label.
            val reference = if (pmtDocument.processStatus == StatusEnums.US.name) null else pmtDocument.extRefNo

            setTextAndVisibility(binding.tvReference, reference)
            setTextAndVisibility(binding.tvExecutionDate, pmtDocument.dateOfExecuting?.let { FibUtilities.dateToShortDate(it) })

            // Labels must be synced after the rows above change visibility; the caller repeats
            // this afterwards.
            syncFieldsAndLabels()
        }
    }

    /**
     * Each pair goes through setTextAndVisibility, so a null or empty value hides its view.
     */
    private fun setupTextViews(vararg pairs: Pair<TextView, String?>) {
        pairs.forEach { (textView, text) -> setTextAndVisibility(textView, text) }
    }

    /**
     * A label copies its field's current visibility, so this must run after the fields are
     * written. A field set to GONE also removes its label.
     */
    private fun syncFieldsAndLabels() {
        mbinding?.let { binding ->
            listOf(
                binding.tvLblDescription to binding.tvDescriptionType,
                binding.tvLblReference to binding.tvReference,
                binding.tvLblExecutionDate to binding.tvExecutionDate,
                binding.tvLblInfo to binding.tvInfo,
                binding.tvLblPaymentSystem to binding.tvPaymentSystem,
                binding.tvLblCharges to binding.tvCharges,
                binding.titleCategoryOfPurpose to binding.tvCategoryOfPurpose,
                binding.titlePurposeOfTranfer to binding.tvPurposeOfTranfer
            ).forEach { (label, field) -> syncLabelWithField(label, field) }
        }
    }

    /**
     * Null becomes an empty text. Both null and empty produce GONE, and any other text produces
     * VISIBLE.
     */
    private fun setTextAndVisibility(textView: TextView, text: String?) {
        textView.apply {
            this.text = text ?: ""
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun syncLabelWithField(label: TextView, field: TextView) {
        label.visibility = field.visibility
    }

    /**
     * Always gives two decimals, with groups of three digits separated by a space, while the
     * decimal separator comes from the default locale. For example, 1234567.5 becomes "1 234
     * 567.50" in a locale using a dot, or "1 234 567,50" in one using a comma.
     */
    private fun formatAmount(amount: Double): String {
        val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = ' '
        }
        return DecimalFormat("#,##0.00", symbols).format(amount)
    }
}
