package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.app.DatePickerDialog
import android.graphics.Color
import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.FibUtilities
import java.util.Calendar
import java.util.Date

/**
 * Budget payment form. The handlers below open the date pickers and store the
 * chosen dates, and open the payment type and document type bottom sheets.
 */
class NewPaymentBudgetFragment : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {

    private lateinit var mBinding: FragmentNewPaymentBudgetBinding

    /**
     * Each date stays null until its picker returns, and is stored with its clock fields cleared.
     */
    private var periodFromDateOfExecution: Date? = null
    private var periodToDateOfExecution: Date? = null
    private var docDateOfExecution: Date? = null

    /**
     * Row index passed to getBudjInfo for every date stored by this fragment.
     */
    private var rowNumber = 0

    /**
     * Both form callbacks only recompute the Continue button state.
     */
    private fun onFormChanged() {
        enableOrDisableBtnContinue()
    }

    private fun onFormEdited() {
        enableOrDisableBtnContinue()
    }

    /**
     * The label, edit and icon handlers all open the same payment type sheet.
     */
    private fun onPaymentTypeClick(view: View) {
        openBottomSheetTypePayment()
    }

    private fun onPaymentTypeEdit() {
        openBottomSheetTypePayment()
    }

    private fun onPaymentTypeIconClick(view: View) {
        openBottomSheetTypePayment()
    }

    /**
     * The label, edit and icon handlers all open the same document type sheet.
     */
    private fun onDocumentTypeClick(view: View) {
        openBottomSheetDocumentType()
    }

    private fun onDocumentTypeEdit() {
        openBottomSheetDocumentType()
    }

    private fun onDocumentTypeIconClick(view: View) {
        openBottomSheetDocumentType()
    }

    /**
     * The picker starts on the session's server date rather than the device clock, so a wrong
     * phone date does not change the suggested day.
     */
    private fun onDocDateClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, the same base DatePickerDialog expects, so the value is
        // passed on unchanged.
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onDocDateSelected,
            year, month, day
        )
        // Dates before 1900-01-01 cannot be picked.
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onDocDateSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // getInstance() carries the current time of day, and set(year, month, day) keeps it, so
        // picking 5 March at 14:37 gives 5 March 14:37 until the clock fields are cleared.
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        docDateOfExecution = currentDate.time
        docDateOfExecution = currentDate.time
        // These writes change only the Date held in the field; currentDate keeps its time, which
        // the short-date label below does not show.
        docDateOfExecution!!.minutes = 0
        docDateOfExecution!!.seconds = 0
        docDateOfExecution!!.hours = 0
        mBinding.docDateOfExecution.text = FibUtilities.dateToShortDate(currentDate.time)
        // If getBudjInfo returns null for this row, the date is kept only in the field and on
        // screen, and is not stored in the payment data.
        getPaymentData().getBudjInfo(rowNumber)?.docDate = docDateOfExecution
        mBinding.docDateOfExecution.setTextColor(Color.parseColor("#303031"))
        mBinding.ivExecutionDate.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_arrow_right_keyboard
            )
        })
        // Runs last so the Continue check sees the new date.
        enableOrDisableBtnContinue()
    }

    /**
     * Same flow as the label click, and it writes to the same docDate field and view.
     */
    private fun onDocDateIconClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onDocDateIconSelected,
            year, month, day
        )
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onDocDateIconSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        docDateOfExecution = currentDate.time
        docDateOfExecution = currentDate.time
        docDateOfExecution!!.minutes = 0
        docDateOfExecution!!.seconds = 0
        docDateOfExecution!!.hours = 0
        mBinding.docDateOfExecution.text = FibUtilities.dateToShortDate(currentDate.time)
        getPaymentData().getBudjInfo(rowNumber)?.docDate = docDateOfExecution
        mBinding.docDateOfExecution.setTextColor(Color.parseColor("#303031"))
        mBinding.ivExecutionDate.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_arrow_right_keyboard
            )
        })
        enableOrDisableBtnContinue()
    }

    /**
     * Picking sets fromDate of the budget row and resets the from container's background.
     */
    private fun onPeriodFromClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodFromSelected,
            year, month, day
        )
        // Sets the same date the constructor already received.
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onPeriodFromSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // As with the document date, the current time of day survives set() and is cleared below.
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        periodFromDateOfExecution = currentDate.time
        periodFromDateOfExecution!!.minutes = 0
        periodFromDateOfExecution!!.seconds = 0
        periodFromDateOfExecution!!.hours = 0
        mBinding.fromDateTV.text = FibUtilities.dateToShortDate(currentDate.time)
        // Skipped when getBudjInfo returns null for this row; the field and label still update.
        getPaymentData().getBudjInfo(rowNumber)?.fromDate = periodFromDateOfExecution
        mBinding.fromDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateFrom.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) }
        )
        mBinding.dateFromContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * Same flow and target as onPeriodFromClick.
     */
    private fun onPeriodFromIconClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodFromIconSelected,
            year, month, day
        )
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onPeriodFromIconSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        periodFromDateOfExecution = currentDate.time
        periodFromDateOfExecution!!.minutes = 0
        periodFromDateOfExecution!!.seconds = 0
        periodFromDateOfExecution!!.hours = 0
        mBinding.fromDateTV.text = FibUtilities.dateToShortDate(currentDate.time)
        getPaymentData().getBudjInfo(rowNumber)?.fromDate = periodFromDateOfExecution
        mBinding.fromDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateFrom.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) }
        )
        mBinding.dateFromContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * Picking sets toDate of the budget row, with the same clock clearing as the from date.
     */
    private fun onPeriodToClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodToSelected,
            year, month, day
        )
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onPeriodToSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        periodToDateOfExecution = currentDate.time
        periodToDateOfExecution!!.minutes = 0
        periodToDateOfExecution!!.seconds = 0
        periodToDateOfExecution!!.hours = 0
        mBinding.toDateTV.text = FibUtilities.dateToShortDate(currentDate.time)
        // Skipped when getBudjInfo returns null for this row; the field and label still update.
        getPaymentData().getBudjInfo(rowNumber)?.toDate = periodToDateOfExecution
        mBinding.toDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateTo.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) }
        )
        mBinding.dateToContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * Same target as onPeriodToClick, but minDate is applied before updateDate here.
     */
    private fun onPeriodToIconClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodToIconSelected,
            year, month, day
        )
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.show()
    }
}
