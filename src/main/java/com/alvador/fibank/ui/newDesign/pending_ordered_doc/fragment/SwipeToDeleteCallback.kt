package com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R

/**
 * Left swipe that removes the row: the subclass handles onSwiped. While the row moves, the delete
 * icon is drawn in the space it uncovers. Rows are never dragged.
 */
abstract class SwipeToDeleteCallback(
    context: Context,
    recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_circle)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (deleteIcon != null && dX < 0) {
            val size = minOf(itemView.height / 2, -dX.toInt())
            val top = itemView.top + (itemView.height - size) / 2
            val right = itemView.right - (-dX.toInt() - size) / 2
            deleteIcon.setBounds(right - size, top, right, top + size)
            deleteIcon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
