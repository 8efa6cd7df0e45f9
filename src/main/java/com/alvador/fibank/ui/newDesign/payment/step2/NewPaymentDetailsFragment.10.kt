package com.alvador.fibank.ui.newDesign.payment.step2

import android.text.Selection
import android.text.Spanned
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import com.alvador.fibank.ConfigBeans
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
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import java.util.Calendar
import java.util.Date

/**
 * The `NewPaymentDetailsFragment` class represents the payment details step in the new design
 * payment flow. It handles user input for payment details, such as amount, currency, description,
 * and execution date.
 */
class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges,
    IValue, IRateNegotiationPayment,
    DatePickerWidget.ISelectedDate {

    private var dateOfExecution: Date? = null
    private var mVelocityTracker: VelocityTracker? = null
    private var timesClick: Int = 0

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding

    private var paymentData: UploadPaymentData? = null

    // Swipe handling on the rate negotiation code: shows the remove button or undoes a delete attempt.
    private fun onRateNegotiationTouch(v: View, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reuses an existing tracker after clearing movements left from the previous
                // gesture.
                mVelocityTracker?.clear()
                mVelocityTracker = mVelocityTracker ?: VelocityTracker.obtain()
                mVelocityTracker?.addMovement(event)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Returns the tracker to the pool. Nulling it makes the next ACTION_DOWN obtain a
                // fresh one.
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }

            MotionEvent.ACTION_MOVE -> {
                // The counter runs 1, 2, 3 and then resets to 0, so only every third ACTION_MOVE
                // is handled. ACTION_UP does not reset it.
                timesClick += 1

                if (timesClick < 2) {
                    mVelocityTracker?.let {
                        val pointerId: Int = event!!.getPointerId(event.actionIndex)

                        it.addMovement(event)

                        // 1000 gives velocities in pixels per second.
                        it.computeCurrentVelocity(1000)

                        val velocityX = it.getXVelocity(pointerId)
                        val velocityY = it.getYVelocity(pointerId)

                        // A touch inside the field's horizontal span shows the remove button. The
                        // branches below are reached only when that check fails.
                        if (mBinding.negotiationRateCode!!.x < (event?.x ?: 0f)
                            && mBinding.negotiationRateCode!!.x + mBinding.negotiationRateCode!!.width > (event?.x
                                ?: 0f)
                        ) {
                            setRemoveButtonToRateNegotiationCode()
                            return@let
                        }

                        if (mBinding.negotiationRateCode!!.x < (event?.x ?: 0f)
                            && mBinding.negotiationRateCode!!.x + mBinding.negotiationRateCode!!.width / 2 < (event?.x
                                ?: 0f)
                        ) {
                            undoDeleteRateNegotiationAttempt()
                            return@let
                        }

                        if (mBinding.negotiationRateCode!!.x < (event?.x ?: 0f)
                            && mBinding.negotiationRateCode!!.x + mBinding.negotiationRateCode!!.width < (event?.x
                                ?: 0f)
                        ) {
                            undoDeleteRateNegotiationAttempt()
                            return@let
                        }
                    }
                } else if (timesClick == 3) {
                    timesClick = 0
                }
            }
        }

        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }

    /**
     * The `amountInputFilter` method is an input filter for the payment amount field.
     * It restricts the input to at most two digits after the decimal point.
     *
     * @param source The new text to be inserted.
     * @param start The starting index in `source` where the insertion begins.
     * @param end The ending index in `source` where the insertion ends (exclusive).
     * @param dest The text that is already in the EditText.
     * @param dstart The starting index in `dest` where the insertion will happen.
     * @param dend The ending index in `dest` where the insertion will happen (exclusive).
     * @return The filtered string, either the original `source` or an empty string if the input is invalid.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun amountInputFilter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence {

        val output = source

        val s = dest.toString()
        val spanText: CharSequence = dest
        val loc = Selection.getSelectionStart(spanText)
        val indexOfDot = spanText.indexOf('.')

        // Edits before the existing dot change only the integer part, which has no length limit.
        // With no dot, indexOfDot is -1 and this check is skipped.
        if (indexOfDot != -1 && dstart < indexOfDot) return output
        // The cursor sits right at the dot, so the edit is accepted.
        if (loc - indexOfDot == 0) return output

        val str = s.split(".").toTypedArray()

        if (str.size == 2) {
            val s1 = str[1]
            // Rejects any further input once two decimals exist. For example, "12.34" blocks more
            // digits, while "12.3" still accepts one.
            if (s1.length >= 2) return ""

        }

        return output
    }


    private fun refreshAfterAmountChange() {

        // The amount is formatted first, because the channel reload and the button state both read
        // it.
        setCorrectAmountFormat()
        loadAllowedPmtChannelsAfterAmount(false)
        enableContinueBtn()

    }

    private fun setSEPAPayment() {
        val equals =
            getPaymentData().executionType.equals(Enums.EXECUTION_TOM, true)
        // This is the SEPA case: execution type TOM, EUR currency (case-insensitive) and an EU
        // country flag equal to "1".
        if (equals &&
            this.paymentData?.ccy.equals(
                "EUR",
                true
            ) && this.paymentData?.isCountryInEu != null && this.paymentData?.isCountryInEu == "1"
        ) {

            // The purpose fields are shown only while the extra-details section is hidden. Every
            // other path hides them.
            if (mBinding.addMoreDetails.visibility == View.GONE) {
                mBinding.purposeOfTransfer.visibility = View.VISIBLE

                mBinding.categoryOfPurpose.visibility = View.VISIBLE

                return
            }

        }

        mBinding.purposeOfTransfer.visibility = View.GONE

        mBinding.categoryOfPurpose.visibility = View.GONE
    }

    fun validateDescr(input: String, editText: FloatLabelEditTextNoLines) {
        if (input.isNotEmpty()) {
            val firstSymbol = input[0].toString()
            // The first character must be a Latin letter, a digit or a Cyrillic letter in А–я.
            // Otherwise the whole field is cleared.
            if (!ValidationUtils.match(firstSymbol, "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9]*$")) {
                editText.setText("")
            }
        }
    }

    private fun executionDateIsClicked() {
        val currentDate = ConfigBeans.getInstance().sessionManager.serverDate
        val day: Int = currentDate.day
        val month: Int = currentDate.month
        val year: Int = currentDate.year
        val date: Long = currentDate.time


        DatePickerWidget(context, null, this@NewPaymentDetailsFragment)
            .setup(year, month, day, date)
    }

    /**
     * The `startDatePickerForExecutionDate` method stores the selected payment execution date
     * (with the time set to midnight), shows it in the date field and passes it to the payment data.
     *
     * @param y The selected year.
     * @param m The selected month (0-11).
     * @param d The selected day of the month.
     */
    private fun startDatePickerForExecutionDate(y: Int, m: Int, d: Int){

        val calendar = Calendar.getInstance()

        calendar.set(y, m, d)

        val minDate = calendar.time
        this.dateOfExecution = calendar.time
        mBinding.dateOfExecution.setText(
            FibUtilities.dateToShortDate(minDate)
        )
        // calendar.time returns a new Date on each call, so only the stored date is zeroed here;
        // the displayed text comes from minDate. Calendar.set(y, m, d) keeps the current time of
        // day, which is why the time fields are reset.
        dateOfExecution!!.hours = 0
        dateOfExecution!!.minutes = 0
        dateOfExecution!!.seconds = 0

        paymentData?.dateOfExecution = dateOfExecution
    }
}
