/*
 * Shows a payment's fee summary with a details section that expands and collapses, and starts in a
 * "charges could not be loaded" state. Construction inflates the layout into the widget, wires the
 * same toggle onto the details label and the arrow, and then calls noTaxes. A later setup call
 * fills the fixed fee rows. It inserts one row per additional fee into linearLayout9 and replaces
 * the headline fee with the sum of those fees. The binding and the most recently added row
 * (newLinearLayout) are the state that these methods share.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FeesInformationItemBinding
import com.alvador.fibank.util.FibUtilities

/**
 * The (Context, AttributeSet) constructor is the one Android uses when the widget is inflated from
 * XML.
 */
class FeesInformationWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * This stays null until initializeView inflates the layout; later code dereferences it with
     * !!, so it relies on inflation having run.
     */
    private var mbinding: FeesInformationItemBinding? = null
    /**
     * Holds the last row built by setLinearLayout; addNewFees only checks whether it is null.
     */
    private var newLinearLayout: LinearLayout? = null

    /**
     * The JVM names keep this property's accessors from colliding with View's inherited
     * getContext; this.context in the listeners reads this property.
     */
    @get:JvmName("context")
    @set:JvmName("assignContext")
    var context: Context = context

    /**
     * Swaps the context used for strings and newly created views; the layout that is already
     * inflated is not rebuilt.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    @get:JvmName("attrs")
    var attrs: AttributeSet? = attrs

    /**
     * Inflation must come first so the listeners below have views to attach to; noTaxes runs last
     * so a fresh widget shows the failure state.
     */
    init {
        initializeView()

        // The toggle reads its state from the label text: while it reads "details" the section is
        // collapsed, so a tap expands it, relabels it "hide" and flips the arrow upward.
        mbinding?.showHideDetails?.setOnClickListener {
            if (mbinding!!.showHideDetails.text == this.context.getString(R.string.details)) {
                mbinding!!.showHideDetails.text = this.context.getString(R.string.hide)
                mbinding!!.collapsePaymentInfo.isVisible = true
                mbinding!!.paymentInfoArrow.setImageResource(R.drawable.ic_arrow_up_keyboard)
            } else {
                mbinding!!.showHideDetails.text = this.context.getString(R.string.details)
                mbinding!!.collapsePaymentInfo.isVisible = false
                mbinding!!.paymentInfoArrow.setImageResource(R.drawable.ic_arrow_down_keyboard_blue)
            }
        }

        // Gives the arrow the same toggle, so tapping either view keeps the label, section and
        // arrow in step.
        mbinding?.paymentInfoArrow?.setOnClickListener {
            if (mbinding!!.showHideDetails.text == this.context.getString(R.string.details)) {
                mbinding!!.showHideDetails.text = this.context.getString(R.string.hide)
                mbinding!!.collapsePaymentInfo.isVisible = true
                mbinding!!.paymentInfoArrow.setImageResource(R.drawable.ic_arrow_up_keyboard)
            } else {
                mbinding!!.showHideDetails.text = this.context.getString(R.string.details)
                mbinding!!.collapsePaymentInfo.isVisible = false
                mbinding!!.paymentInfoArrow.setImageResource(R.drawable.ic_arrow_down_keyboard_blue)
            }
        }

        noTaxes()
    }

    private fun initializeView() {
        val con = context ?: return

        // Passing this with attachToParent true makes the inflated views children of this widget.
        mbinding = FeesInformationItemBinding.inflate(LayoutInflater.from(con), this, true)
    }

    /**
     * Hides the toggle, shows the load-failure text in regular weight and clears the title; setup
     * undoes each of these.
     */
    fun noTaxes() {
        mbinding?.showHideDetails?.isVisible = false
        mbinding?.paymentInfoArrow?.isVisible = false
        mbinding?.informationFee?.text = context.getString(R.string.charges_load_fail)
        mbinding?.informationFee?.typeface = Typeface.DEFAULT
        mbinding?.textView13?.text = ""
    }

    fun setup(
        informationFee: String?,
        transactionFee: String?,
        paymentFee: String?,
        exchangeFee: String?,
        feesModelАdditionally: MutableList<FeesModelАdditionally>,
        total: String?
    ) {
        mbinding?.textView13?.text = context.getString(R.string.fees_information)
        mbinding?.showHideDetails?.isVisible = true
        mbinding?.paymentInfoArrow?.isVisible = true
        // Bold marks a real fee, in contrast to the plain failure message set by noTaxes.
        mbinding?.informationFee?.typeface = Typeface.DEFAULT_BOLD

        // Without a fee, show zero in the currency letters taken from the transaction fee
        mbinding?.informationFee?.text = informationFee ?: exchangeFee ?: paymentFee ?: ("0.00 " + transactionFee?.filter { it.isLetter() })

        mbinding?.transactionFee?.text = transactionFee
        // For example, with paymentFee null and transactionFee "1.50 BGN", the letters give "BGN",
        // so the row shows "0.00 BGN".
        mbinding?.paymentFee?.text = paymentFee ?: ("0.00 " + transactionFee?.filter { it.isLetter() })

        // A null exchange fee hides the row; an empty one is hidden further down.
        if (exchangeFee == null) {
            mbinding?.exchageFee?.isVisible = false
            mbinding?.exchageFeeLabel?.isVisible = false
        } else {
            mbinding?.exchageFee?.text = exchangeFee
        }

        // Running sum of the numeric amounts, which replaces the headline fee once the last
        // element is reached.
        var newFee = 0.0
        // Reverses in place, so the caller's list is changed. Every row except possibly the first
        // is inserted directly after transactionLinearLayout, and each insert pushes earlier rows
        // down. With [A, B, C] the inserts go C, then B, then A, which puts A, B, C on screen in
        // list order.
        feesModelАdditionally.reverse()
        feesModelАdditionally.forEachIndexed { index, feesModelAdditionally ->
            if (index == 0) {
                // The first additional fee takes the place of the payment fee row
                mbinding?.paymentFee?.isVisible = false
                mbinding?.paymentFeeTitle?.isVisible = false
                addNewFees(
                    feesModelAdditionally.amountAndCcyOfField,
                    feesModelAdditionally.nameOfField,
                    mbinding!!.paymentFeeLinearLayout
                )
            } else {
                // Rows after the first get a null anchor, which sends them to the position after
                // transactionLinearLayout.
                addNewFees(feesModelAdditionally.amountAndCcyOfField, feesModelAdditionally.nameOfField, null)
            }
            newFee += feesModelAdditionally.amount
            // On the last element, which is the first in the caller's original order, its ccy is
            // used. For example, amounts 1.5 and 2.0 give 3.5 followed by that ccy. An empty list
            // leaves the headline as set above.
            if (feesModelАdditionally.size - 1 == index) {
                val feeToBeSet = newFee
                mbinding?.informationFee?.text =
                    "${FibUtilities.ndGetAccountingFormat(feeToBeSet)} ${feesModelAdditionally.ccy}"
            }
        }

        if (exchangeFee.isNullOrEmpty()) {
            mbinding!!.exchageFee.isVisible = false
            mbinding!!.exchageFeeLabel.isVisible = false
        }

        mbinding?.total?.text = total
        // LinkMovementMethod makes the links in tarifLinks respond to taps.
        mbinding?.tarifLinks?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The third argument only matters as null or non-null. If it is non-null and a row already
     * exists, the new row goes after that row; otherwise it goes after transactionLinearLayout.
     */
    private fun addNewFees(amountAndCcyOfField: String?, nameOfField: String?, topConstraintPaymentFee: LinearLayout?) {
        when {
            topConstraintPaymentFee != null && newLinearLayout != null -> {
                setFieldFeeTVTittle(nameOfField)
                seFieldFeeTV(amountAndCcyOfField)
                setLinearLayout(
                    setFieldFeeTVTittle(nameOfField),
                    seFieldFeeTV(amountAndCcyOfField),
                    newLinearLayout!!
                )
            }

            topConstraintPaymentFee != null && newLinearLayout == null -> {
                setLinearLayout(
                    setFieldFeeTVTittle(nameOfField),
                    seFieldFeeTV(amountAndCcyOfField),
                    mbinding!!.transactionLinearLayout
                )
            }

            else -> {
                setLinearLayout(
                    setFieldFeeTVTittle(nameOfField),
                    seFieldFeeTV(amountAndCcyOfField),
                    mbinding!!.transactionLinearLayout
                )
            }
        }
    }

    /**
     * Builds the value cell: a bold view with a 6dp start margin and a 2dp top margin.
     */
    private fun seFieldFeeTV(amountAndCcyOfField: String?): TextView {
        val amountAndCcyTV = TextView(context)
        amountAndCcyTV.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        var lp = amountAndCcyTV.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(
            FibUtilities.dpToPixels(6, context), FibUtilities.dpToPixels(
                2,
                context
            ), 0, 0
        )
        amountAndCcyTV.requestLayout()
        amountAndCcyTV.layoutParams = lp

        // An empty or null amount still produces a view, but a hidden one, so the row always holds
        // a title and a value child.
        if (amountAndCcyOfField.isNullOrEmpty()) {
            amountAndCcyTV.text = amountAndCcyOfField
            amountAndCcyTV.isVisible = false
        } else {
            amountAndCcyTV.text = amountAndCcyOfField
        }


        amountAndCcyTV.setTextColor(
            resources.getColor(R.color.E8E8E8, null)
        )
        amountAndCcyTV.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.size_4)
        )
        amountAndCcyTV.setTypeface(null, Typeface.BOLD)
        return amountAndCcyTV
    }

    /**
     * Builds the title cell with a 16dp start margin in the same colour and size as the value. A
     * null or empty name leaves the text unset.
     */
    private fun setFieldFeeTVTittle(nameOfField: String?): TextView {
        val titleExpenses = TextView(context)
        titleExpenses.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        var lp = titleExpenses.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(
            FibUtilities.dpToPixels(16, context), FibUtilities.dpToPixels(
                2,
                context
            ), 0, 0
        )
        titleExpenses.requestLayout()
        titleExpenses.layoutParams = lp

        if (!nameOfField.isNullOrEmpty()) {
            titleExpenses.text = nameOfField
        }

        titleExpenses.setTextColor(
            resources.getColor(R.color.E8E8E8, null)
        )
        titleExpenses.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.size_4)
        )

        return titleExpenses
    }

    // Adds a title/value row right after the given child of linearLayout9
    private fun setLinearLayout(title: TextView, values: TextView, childLayout: LinearLayout) {
        // Each call replaces newLinearLayout, so it always refers to the newest row.
        newLinearLayout = LinearLayout(context)
        newLinearLayout?.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        newLinearLayout?.orientation = LinearLayout.HORIZONTAL
        newLinearLayout?.addView(title)
        newLinearLayout?.addView(values)
        // indexOfChild returns -1 when the anchor is not a direct child, which makes the insert
        // index 0, so the row then lands at the top.
        mbinding!!.linearLayout9.addView(newLinearLayout, mbinding!!.linearLayout9.indexOfChild(childLayout) + 1)
    }

    /**
     * Pairs an optional payment fee string with an optional exchange fee string.
     */
    class FeesModel(
        val paymentFee: String?,
        val exchangeFee: String?,
    )

    /**
     * amountAndCcyOfField and nameOfField are shown as text, while amount is summed and ccy is
     * appended to that sum.
     */
    class FeesModelАdditionally(
        val amountAndCcyOfField: String?,
        val nameOfField: String?,
        val amount: Double,
        val ccy: String?,
    )
}
