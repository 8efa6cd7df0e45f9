/*
 * Supplies the buttons revealed when a row of the payment summary list is swiped. The delete
 * button (id 0) appears only when the fragment's paymentData holds more than one budget entry and
 * isLastElement is false. The edit button (id 1) is always added. Both buttons cast the fragment
 * to MyButtonClickListener, which throws if the fragment does not implement it.
 */
package com.alvador.fibank.ui.newDesign.payment.step3

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.newDesign.widgets.MyButtonClickListener
import com.alvador.fibank.ui.newDesign.widgets.SwipeToEditAndDeleteCallback

class NewPaymentSummarySwipeToDeleteCallback(
    val fragment: NewPaymentSummaryFragment,
    context: Context,
    recView: RecyclerView,
    swipeDir: Int

) :
    SwipeToEditAndDeleteCallback(context, recView, swipeDir) {

    /**
     * Buttons are appended delete first, then edit. A null buffer gets nothing; a null or
     * one-entry budjInfo yields only the edit button.
     */
    override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder?, buffer: MutableList<MyButton?>?) {

        // Delete is offered only while more than one budget entry remains
        if ((fragment.paymentData?.budjInfo?.size ?: 0) > 1 && !fragment.isLastElement) {
            buffer?.add(
                MyButton(
                    fragment.requireContext(),
                    R.drawable.ic_delete_red,
                    R.color.transparent,
                    fragment as MyButtonClickListener,
                    0,
                    null,
                    16,
                    null
                )
            )
        }
        // Id 1 lets the listener tell edit apart from delete's 0.
        buffer?.add(
            MyButton(
                fragment.requireContext(),
                R.drawable.ic_edit_budget,
                R.color.transparent,
                fragment as MyButtonClickListener,
                1,
                null,
                16,
                null
            )
        )
    }

}
