package com.alvador.fibank.ui.newDesign.payement.tempelate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import java.util.Queue

/**
 * Swipe-left-only callback that draws the buttons a subclass supplies in instantiateMyButton
 * under the swiped row; rows are never dragged.
 */
abstract class SwipeToDeleteCallback(
    private val context: Context,
    private val recyclerView: RecyclerView,
    var buttonWidth: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private var swipePosition = -1
    private var swipeThreshold = 0.5f
    private var buttonList: MutableList<MyButton> = ArrayList()
    private val buttonBuffer: MutableMap<Int, MutableList<MyButton>> = HashMap()
    private val removeQueue: Queue<Int> = LinkedList()

    abstract fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder?, buffer: MutableList<MyButton>?)

    @Synchronized
    private fun recoverSwipedItem() {
        while (!removeQueue.isEmpty()) {
            val pos = removeQueue.poll()
            if (pos != null && pos > -1) recyclerView.adapter?.notifyItemChanged(pos)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // A different row was open before, so its old position is queued for closing.
        if (swipePosition != pos) removeQueue.add(swipePosition)
        swipePosition = pos
        buttonList = buttonBuffer[swipePosition] ?: ArrayList()
        buttonBuffer.clear()
        swipeThreshold = 0.5f * buttonList.size * buttonWidth / viewHolder.itemView.width
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5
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
        var translationX = dX
        val pos = viewHolder.adapterPosition
        val itemView = viewHolder.itemView
        if (pos < 0) {
            swipePosition = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            var buffer: MutableList<MyButton> = ArrayList()
            if (!buttonBuffer.containsKey(pos)) {
                instantiateMyButton(viewHolder, buffer)
                buttonBuffer[pos] = buffer
            } else {
                buffer = buttonBuffer[pos]!!
            }
            // The row moves at most as far as its buttons are wide.
            translationX = dX * buffer.size * buttonWidth / itemView.width
            drawButton(c, itemView, buffer, pos, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun drawButton(c: Canvas, itemView: View, buffer: List<MyButton>, pos: Int, translationX: Float) {
        if (buffer.isEmpty()) return
        var right = itemView.right.toFloat()
        val width = -translationX / buffer.size
        for (button in buffer) {
            val left = right - width
            button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
            right = left
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            for (button in buttonList) if (button.onClick(e.x, e.y)) break
            return true
        }
    }
    private val gestureDetector = GestureDetector(context, gestureListener)

    /**
     * Touches in the open row go to the gesture detector; anything else closes the row.
     */
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipePosition < 0) return@OnTouchListener false
        val point = Point(e.rawX.toInt(), e.rawY.toInt())
        val rect = Rect()
        recyclerView.findViewHolderForAdapterPosition(swipePosition)?.itemView?.getGlobalVisibleRect(rect)
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
            if (rect.top < point.y && rect.bottom > point.y) gestureDetector.onTouchEvent(e) else {
                removeQueue.add(swipePosition)
                swipePosition = -1
                recoverSwipedItem()
            }
        }
        false
    }

    init {
        recyclerView.setOnTouchListener(onTouchListener)
    }

    /**
     * color is a color resource id; the click listener receives the drawn position, tag and
     * sender.
     */
    inner class MyButton(
        val context: Context,
        private val imageResId: Int,
        val color: Int?,
        val listener: MyButtonClickListener,
        private val tag: Int,
        private val text: String? = null,
        private val textSize: Int? = null,
        private val sender: Any? = null
    ) {
        private var clickRegion: RectF? = null
        private var pos = 0

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true) {
                listener.onClick(pos, tag, sender)
                return true
            }
            return false
        }

        fun onDraw(canvas: Canvas, rectF: RectF, pos: Int) {
            val p = Paint()
            if (color != null) {
                p.color = ContextCompat.getColor(context, color)
                canvas.drawRoundRect(rectF, 20f, 20f, p)
            }
            val icon = ContextCompat.getDrawable(context, imageResId)
            if (icon != null) {
                val half = minOf(rectF.width(), rectF.height()).toInt() / 4
                val cx = rectF.centerX().toInt()
                val cy = rectF.centerY().toInt()
                icon.setBounds(cx - half, cy - half, cx + half, cy + half)
                icon.draw(canvas)
            }
            if (text != null) {
                p.color = ContextCompat.getColor(context, android.R.color.white)
                p.textAlign = Paint.Align.CENTER
                if (textSize != null) {
                    p.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), context.resources.displayMetrics
                    )
                }
                canvas.drawText(text, rectF.centerX(), rectF.bottom - p.textSize, p)
            }
            clickRegion = rectF
            this.pos = pos
        }
    }
}
