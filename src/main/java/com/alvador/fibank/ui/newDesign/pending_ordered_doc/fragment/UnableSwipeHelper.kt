/*
 * Shows a delete button on swiped rows of the pending document list and sends its clicks to the
 * fragment. When swipe directions are asked for a bound row, that row's item is stored as the
 * fragment's longClickedItem.
 */
package com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButton
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButtonOnClickListener
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeHelper
import com.alvador.fibank.ui.pmt.documents.PmtDocumentListItem

class UnableSwipeHelper(
    private val fragment: PendingOrderedDocumentFragment,
    context: Context,
    view: RecyclerView,
) : SwipeHelper(context, view, 110, false) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        // A holder with no adapter position gets 0, so it cannot be swiped and nothing is stored.
        if (position == RecyclerView.NO_POSITION) return 0

        val pmtDocumentList = fragment.adaptersList[position] as PmtDocumentListItem

        pmtDocumentList.fromAccountName

        // The adapter position is used directly as an index into adaptersList, and every entry
        // there is cast to PmtDocumentListItem.
        fragment.longClickedItem = fragment.adaptersList[position] as PmtDocumentListItem

        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>) {
        val context = fragment.requireContext()
        buffer.add(SwipeButton(context,
            "",
            30,
            R.drawable.ic_delete_circle,
            0,
            object : SwipeButtonOnClickListener {
                override fun onClick(pos: Int) {
                    // Saved before onDeletePendingDoc runs, so the fragment already holds the
                    // position while deleting.
                    fragment.deletedDocumentPosition = pos
                    fragment.onDeletePendingDoc(pos)
                }
            })
        )
    }
}
