package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentDocTypeAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentTypeAdapter
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewPaymentBudgetFragment(
    uploadPaymentData: UploadPaymentData,
    private val benData: SytyPlBen,
    private val isFromTemplate: Boolean,
    private val isInEditMode: Boolean,
    private val swipedDocument: Int,
) : FibFragment(), IPmtFragment,
    IPaymentType,
    IDocumentType {

    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    private var paymentTypeArr: Array<PaymentTypeResponseModel> = emptyArray()
    private var documentTypeArr: Array<SytyPlMain> = emptyArray()
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private var rowNumber = 0

    private fun goToNextRow() {
        // The shared counters advance before the child is built, so the child is created with the
        // incremented values.
        getPaymentData().rowNumber = getPaymentData().rowNumber.plus(1)
        getPaymentData().rowPosition = getPaymentData().rowPosition.plus(1)

        if (getPaymentData().deletedDocuments != null &&
            getPaymentData().deletedDocuments.isNotEmpty()
        ) {
            val indexesToDelete = mutableListOf<Int>()
            getPaymentData().deletedDocuments.forEach { index ->
                when (index) {
                    rowNumber -> {
                        indexesToDelete.add(index)
                    }
                }
            }

            if (indexesToDelete.size != 0) {
                // Every collected value equals rowNumber, and only the first is passed to remove,
                // so at most one entry is dropped per step.
                getPaymentData().deletedDocuments.remove(indexesToDelete[0])
            }
        }

        val childFragment = NewPaymentBudgetFragment(
            uploadPaymentData = getPaymentData(),
            benData = benData,
            isFromTemplate = isFromTemplate,
            isInEditMode = isInEditMode,
            swipedDocument = swipedDocument
        )

        // Each row fragment is tagged with the class name followed by its row number
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(
            NewPaymentBudgetFragment::class.java.name + " " + rowNumber
        )

        // The new row is added on top and this row is only hidden, so popping the back stack
        // brings this row back. Its tag and back-stack name are the same string, e.g. rowNumber 2
        // gives "…NewPaymentBudgetFragment 3".
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction
            .add(
                R.id.flFragment,
                childFragment,
                NewPaymentBudgetFragment::class.java.name + " " + (rowNumber + 1)
            )
            .addToBackStack(
                NewPaymentBudgetFragment::class.java.name + " " + (rowNumber + 1)
            )
            .apply { fragment?.also { hide(it) } }
            .commit()
    }

    private fun goToPreviousRow() {
        // Clears this row's budget fields before stepping back, so a discarded row leaves no
        // partial values in the shared payment data.
        getPaymentData().getBudjInfo(rowNumber)?.paymentCode = null
        getPaymentData().getBudjInfo(rowNumber)?.docType = null
        getPaymentData().getBudjInfo(rowNumber)?.docNumber = null
        getPaymentData().getBudjInfo(rowNumber)?.amount = null
        getPaymentData().getBudjInfo(rowNumber)?.docDate = null
        getPaymentData().getBudjInfo(rowNumber)?.fromDate = null
        getPaymentData().getBudjInfo(rowNumber)?.toDate = null
        getPaymentData().getBudjInfo(rowNumber)?.paymentDet1 = null
        // On the first row the counters stay as they are, which keeps them from dropping below
        // zero.
        if (rowNumber != 0) {
            getPaymentData().rowNumber = getPaymentData().rowNumber.minus(1)
            getPaymentData().rowPosition = getPaymentData().rowPosition.minus(1)
            rowNumber -= 1
        }
    }

    private fun openBottomSheetTypePayment() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)

        // Each opening builds a new dialog and replaces the one held in the field.
        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity() as Context, R.style.Bottomsheet)

        dialogBottomSheetPrimary.setContentView(view)
        val accountsRV = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        // With no items the list is hidden, but the sheet is still shown.
        if (paymentTypeArr.isNotEmpty()) {
            accountsRV.visibility = View.VISIBLE
            val adapter =
                BudgetPaymentTypeAdapter((requireActivity() as Context), paymentTypeArr, this, this)
            val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            accountsRV.layoutManager = llm
            accountsRV.adapter = adapter
            accountsRV.adapter = adapter
        } else accountsRV.visibility = View.GONE

        dialogBottomSheetPrimary.show()
    }

    private fun openBottomSheetDocumentType() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)

        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity() as Context, R.style.Bottomsheet)

        dialogBottomSheetPrimary.setContentView(view)
        val accountsRV = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        if (documentTypeArr.isNotEmpty()) {
            accountsRV.visibility = View.VISIBLE
            // Only the values of the first SytyPlMain are listed.
            val adapter =
                BudgetPaymentDocTypeAdapter(
                    (requireActivity() as Context),
                    documentTypeArr[0].vals,
                    this,
                    this
                )
            val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            accountsRV.layoutManager = llm
            accountsRV.adapter = adapter
        } else accountsRV.visibility = View.GONE

        dialogBottomSheetPrimary.show()
    }

    private fun showWarningDialog() {
        // requireActivity throws when the fragment is detached, so the dialog is only built while
        // it is added.
        if (isAdded) {
            (requireActivity() as Context).let { context ->
                val builder = AlertDialog.Builder(context).apply {
                    var warningMsg: String = getString(R.string.row_will_be_lost_msg)
                    // The message shows a 1-based row number, so rowNumber 0 is shown as row 1.
                    warningMsg = String.format(warningMsg, rowNumber + 1)
                    setMessage(warningMsg)
                    setPositiveButton(
                        R.string.ok
                    ) { _, _ ->
                        requireActivity().supportFragmentManager.beginTransaction()
                            .apply {
                                // Re-shows the hidden fragment whose tag matches the shared
                                // rowNumber before this one is popped, so the previous row is
                                // visible again.
                                activity?.supportFragmentManager?.findFragmentByTag(
                                    NewPaymentBudgetFragment::class.java.name + " " + getPaymentData().rowNumber
                                )
                                    ?.also { show(it) }
                            }
                            .commit()
                        // Past the first row, or in edit mode, only this row is popped. A first
                        // new row pops everything up to and including ContainerBudgetPayment,
                        // which leaves the budget flow.
                        if (rowNumber != 0 || isInEditMode) {
                            goToPreviousRow()
                            activity?.supportFragmentManager?.popBackStack()
                        } else {
                            (requireActivity().supportFragmentManager.popBackStack(
                                ContainerBudgetPayment::class.java.name,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE,
                            ))
                        }
                    }
                    setNegativeButton(R.string.cancel, null)
                }

                builder.create()
                builder.show()
            }
        }
    }

    /**
     * Empties the field and marks it as an error with a red triangle, a red border and a red hint.
     */
    private fun deleteTextFromEditText(editText: AppCompatEditText?) {
        editText?.setText(null)
        editText?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_red_triangle,
            0
        )
        editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        editText?.setHintTextColor(Color.RED)
    }

    private inner class PmtTypeRequestListener :
        BaseRequestListener<Array<PaymentTypeResponseModel>>(context, null) {

        override fun onRequestSuccess(result: Array<PaymentTypeResponseModel>) {
            super.onRequestSuccess(result)

            paymentTypeArr = result
            // Codes and names are interleaved as [type1, name1, type2, name2, …].
            val tempArr: MutableList<String> = mutableListOf()
            result.forEach { item ->
                tempArr.add(item.paymentType)
                tempArr.add(item.typeName)
            }

            // setAutofillHints exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBinding.typePaymentET.setAutofillHints(*tempArr.toTypedArray())
            }

            // Template loading waits until the payment types have arrived.
            loadTemplate()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class DocTypeRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(context, null) {

        override fun onRequestSuccess(strings: Array<SytyPlMain>) {
            super.onRequestSuccess(strings)
            documentTypeArr = strings
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }
}
