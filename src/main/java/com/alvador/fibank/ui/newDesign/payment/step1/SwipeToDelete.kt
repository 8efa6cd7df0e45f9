/*
 * Adds swipe-left action buttons to the rows of a RecyclerView; the constructor registers itself
 * as an ItemTouchHelper callback and installs a touch listener on the list. While a row is dragged
 * left, onChildDraw gets that row's buttons from the subclass's instantiateMyButton, caches them
 * per position in buttonBuffer and paints them behind the row, and each button records the
 * rectangle it can be tapped in. When a swipe completes, onSwiped makes those buttons the tappable
 * set in buttonList and queues the previously opened row to be redrawn. Later touches on the
 * opened row reach the buttons through a GestureDetector, while a touch anywhere else closes the
 * row again through removeQueue and recoverSwipedItem.
 */
package com.alvador.fibank.ui.newDesign.payment.step1

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.newDesign.payment.step1.adapter.NewPaymentStep1HistoryAdapter
import com.alvador.fibank.util.FibUtilities
import java.util.HashMap
import java.util.Queue

/**
 * Handles left swipes only and never drags; subclasses only decide which buttons a row gets.
 */
abstract class SwipeToDelete(
    private val context: Context?,
    private val recyclerView: RecyclerView,
    var buttonWidth: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * View types listed here are skipped entirely by onChildDraw, so neither buttons nor the
     * default row translation are drawn for them.
     */
    var nonTouchableViewHolderTypes: List<Int> = ArrayList()

    /**
     * Positions of rows to be redrawn at rest; RemoveQueue drops a position already waiting, so
     * each row is notified once per drain.
     */
    private var removeQueue: Queue<Int>? = RemoveQueue()
    /**
     * Adapter position of the currently opened row, or a negative value when none is open; the
     * touch listener ignores all touches while it is negative.
     */
    private var swipePosition = -1
    /**
     * Starts at 0.5 and is recomputed from the button count in every onSwiped.
     */
    private var swipeThreshold = 0.5f

    /**
     * Drains the queue and asks the adapter to rebind each non-negative position, remembering it
     * in prevPos so onChildDraw can reset its background; the initial -1 queued by the first swipe
     * is dropped here. It is called from both onSwiped and the touch listener.
     */
    @Synchronized
    private fun recoverSwipedItem() {
        while (removeQueue != null && !removeQueue!!.isEmpty()) {
            val position = removeQueue?.poll()
            if (position != null) {
                if (position > -1) {
                    prevPos = position
                    recyclerView.adapter!!.notifyItemChanged(position)
                }
            } else {
                recyclerView.adapter!!.notifyItemChanged(prevPos)
                prevPos = -1
            }

        }
    }

    private fun attachSwipe() {
        val helper = ItemTouchHelper(this)
        helper.attachToRecyclerView(recyclerView)
    }

    /**
     * Converts dp to pixels with the screen's display metrics; a null context throws here.
     */
    private fun dpToPixels(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context!!.resources
                .displayMetrics
        ).toInt()
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is rendered once at its
     * intrinsic size into a new ARGB_8888 bitmap, and a null drawable throws.
     */
    private fun drawableToBitmap(d: Drawable?): Bitmap {
        if (d is BitmapDrawable) {
            return d.bitmap
        }
        val bitmap = Bitmap.createBitmap(d!!.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        d.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        return bitmap
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Swiping a different row queues the old swipePosition for recovery before the new one
     * replaces it.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (swipePosition != position) removeQueue?.add(swipePosition)
        swipePosition = position
        // Takes over the buttons onChildDraw cached for this position, so taps now go to the
        // buttons just drawn; the cache is then emptied so every row builds fresh buttons on its
        // next swipe.
        if (buttonBuffer.containsKey(swipePosition))
            buttonList = buttonBuffer[swipePosition]
        else
            buttonList!!.clear()
        buttonBuffer.clear()
        // A fraction of the row's width. Example: 2 buttons with buttonWidth 150 on a 1080 px row
        // give 0.5 * 2 * 150 / 1080, about 0.14.
        swipeThreshold = 0.5f * buttonList!!.size.toFloat() * buttonWidth / viewHolder.itemView.width
        // Runs after swipePosition is updated, so only the previously opened row is rebound.
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * A fling counts as a swipe at a tenth of the default escape speed.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    /**
     * Raises the cap on the measured pointer velocity fivefold.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5
    }

    /**
     * Must add the row's buttons to buffer; it is called at most once per position between two
     * onSwiped calls, because the result is cached.
     */
    abstract fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<MyButton>)

     /**
      * Last position rebound by recoverSwipedItem, or -1.
      */
     var prevPos = -1

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var dX = dX
        val itemCount = recyclerView.adapter!!.itemCount
        var firstPosToMoveOver: Int? = null

        // Returns without drawing anything if a bound history row with a hidden image sits at or
        // above the swiped row. Example: hidden image at row 3, swiping row 5 stops at i = 3
        // because 5 >= 3; swiping row 2 never meets that test. Unbound rows give no view holder
        // and are not counted.
        for (i in 0 until itemCount) {
            if ((recyclerView.findViewHolderForAdapterPosition(i) is NewPaymentStep1HistoryAdapter.NewPaymentStep1HistoryHolder))
                if ((recyclerView.findViewHolderForAdapterPosition(i) as NewPaymentStep1HistoryAdapter.NewPaymentStep1HistoryHolder).image.visibility != View.VISIBLE)
                    firstPosToMoveOver = i
            if (viewHolder.adapterPosition >= (firstPosToMoveOver ?: (viewHolder.adapterPosition + 1))) return
        }

        // Puts the white background back on the row that was last recovered, if that row is still
        // bound.
        if(prevPos > -1)
            (recyclerView.findViewHolderForAdapterPosition(prevPos)?.itemView?.findViewById<View>(R.id.container) as CardView?)?.setBackgroundResource(
                R.drawable.edittext_white_background)

        val viewHolderType = nonTouchableViewHolderTypes.find { it == viewHolder.itemViewType }

        if (viewHolderType == null) {
            val position = viewHolder.adapterPosition
            val itemView = viewHolder.itemView

            // A row without an adapter position clears the open row and is not drawn.
            if (position < 0) {
                swipePosition = position
                return
            }


            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (dX < 0) {
                    var buffer: MutableList<MyButton> = mutableListOf()
                    // Buttons are built only on the first frame for a position and reused from
                    // buttonBuffer after that.
                    if (!buttonBuffer.containsKey(position)) {
                        instantiateMyButton(viewHolder, buffer)
                        buttonBuffer[position] = buffer
                    } else {
                        buffer = buttonBuffer[position]!!
                    }
                    // Scales the finger offset by the button count and width, then subtracts
                    // FibUtilities.dpToPixels(40, context). Example: 2 buttons, buttonWidth 150, a
                    // 1080 px row and dX -540 give 2 * -540 * 150 / 1080 = -150 before that
                    // subtraction.
                    dX = buffer.size.toFloat() * dX * buttonWidth / itemView.width - FibUtilities.dpToPixels(40, context)
                    drawButton(c, itemView, buffer, position, dX)
                }else{
                    recyclerView.postInvalidate()
                    recyclerView.postDelayed({
                        val item = recyclerView.findViewHolderForAdapterPosition(0)
                        item?.let {
                            val holder = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return@let
                           (holder.findViewById<View>(R.id.container) as CardView).setBackgroundResource(
                                R.drawable.edittext_white_background)
                        }
                    }, 100)

                }
            }
            // The default drawing moves the row by the adjusted dX, not by the raw finger offset.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Lays the buttons out leftwards from the row's right edge, each 180 / buffer.size px wide, so
     * the first button in the list is the rightmost one. Example: 2 buttons on a row ending at
     * 1080 get 990..1080 and 900..990 before the 40 dp shift.
     */
    private fun drawButton(
        c: Canvas,
        itemView: View,
        buffer: MutableList<MyButton>,
        pos: Int,
        translationX: Float
    ) {


        var right = itemView.right
        val dWidth = (180f / (buffer.size))

        for (button in buffer) {
            val left = right - dWidth
            button.onDraw(
                c, RectF(
                    left - FibUtilities.dpToPixels(40, context) ,
                    itemView.top.toFloat(),
                    right.toFloat() - FibUtilities.dpToPixels(40, context),
                    itemView.bottom.toFloat() - FibUtilities.convertPixelsToDp( 50,context)
                ),
                pos
            )
            right = left.toInt()
        }
    }

    /**
     * Buttons of the currently opened row, the only ones taps are checked against.
     */
    private var buttonList: MutableList<MyButton>? = ArrayList()
    /**
     * A tap or long press is offered to each button in order, and the first button whose region
     * contains the point handles it.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            for (button in buttonList!!)
                if (button.onClick(e.x, e.y))
                    break
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            for (button in buttonList!!)
                if (button.onClick(e.x, e.y))
                    break
        }
    }
    private var gestureDetector: GestureDetector? = GestureDetector(context, gestureListener)

    /**
     * Returns false on every event, so the RecyclerView and ItemTouchHelper still get every touch.
     */
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipePosition < 0) return@OnTouchListener false
        val point = Point(e.rawX.toInt(), e.rawY.toInt())

        val swipeViewHolder = recyclerView.findViewHolderForAdapterPosition(swipePosition)
        val swipedItem = swipeViewHolder?.itemView
        val rect = Rect()
        // If the opened row is not bound, the rectangle stays empty, so any touch closes the row.
        swipedItem?.getGlobalVisibleRect(rect)

        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
            // Only the vertical band of the opened row counts; any down, move or up event outside
            // it closes the row.
            if (rect.top < point.y && rect.bottom > point.y)
                gestureDetector?.onTouchEvent(e)
            else {
                removeQueue?.add(swipePosition)
                swipePosition = -1
                recoverSwipedItem()
            }
        }
        false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnTouchListener(listener: View.OnTouchListener) {
        // Replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(listener)
    }

    /**
     * Buttons built per adapter position during swipe drawing; emptied in every onSwiped.
     */
    private val buttonBuffer: MutableMap<Int, MutableList<MyButton>> = HashMap()

    // Runs after the listeners above have been created.
    init {
        setOnTouchListener(onTouchListener)
        attachSwipe()
    }

    /**
     * Inner class, so it can redraw through the outer RecyclerView and use its bitmap and dp
     * helpers; color is a color resource id.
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
        /**
         * Null until the first draw, so a button cannot be clicked before it has been painted.
         */
        private var clickRegion: RectF? = null
        /**
         * Position of the row this button was last drawn for, passed to the listener.
         */
        private var pos = 0

        fun onClick(x: Float, y: Float): Boolean {
            // Inclusive test on all four edges of the stored region.
            if (clickRegion != null && clickRegion!!.left - x <= 0) if (clickRegion!!.right - x >= 0)
                if (clickRegion!!.top - y <= 0) if (clickRegion!!.bottom - y >= 0) {
                    listener.onClick(pos, tag, sender)
                    return true
                }
            return false
        }

        @SuppressLint("ParserError")
        fun onDraw(canvas: Canvas, rectF: RectF, pos: Int) {
            val p = Paint()
            p.color = ContextCompat.getColor(context, color ?: 0)
            p.textAlign = Paint.Align.LEFT
            val bounds = Rect()
            val rectHeight: Float = rectF.height()
            val rectWidth: Float = rectF.width()
            if (text != null)
                p.getTextBounds(text, 0, text.length, bounds)
            // The fill uses the rectangle as given; the steps below reshape that same RectF.
            canvas.drawRoundRect(rectF, 20f, 20f, p)
            //Draw Text
            rectF.top -= rectHeight
            rectF.right -= rectF.right / 6
            p.color = Color.WHITE
            // Centres the text horizontally within the original width, measured from the text
            // bounds.
            val x = 0.5f * rectWidth - 0.5f * bounds.width() - bounds.left
            // Vertical text position is 30 dp below the midpoint of the reshaped rectangle.
            val y = dpToPixels( 30)+0.5f * (rectF.bottom + rectF.top)


            if (text != null)
                canvas.drawText(text, rectF.left + x, y, p)


            val mbitmap = ContextCompat.getDrawable(context, imageResId)
            // The icon is drawn with its top edge at the reshaped rectangle's vertical midpoint.
            canvas.drawBitmap(
                drawableToBitmap(mbitmap),
                (0.5f * (rectF.right+rectF.left) -  0.5f * FibUtilities.convertPixelsToDp(40, context)),
                (0.5f * (rectF.top + rectF.bottom)),
                p
            )
            rectF.left =  0.5f * (rectF.right + rectF.left - FibUtilities.convertPixelsToDp(40, context))
            bounds.top = (0.5f * (rectF.bottom + rectF.top)).toInt()
            this.pos = pos
            // The tap area is the reshaped rectangle, not the filled one, and is replaced on every
            // draw.
            clickRegion = rectF

            // Buttons with a color mark their row with the swiped background 50 ms later, if row 0
            // is bound and pos is still within the adapter's item count.
            if (color != null) {
                recyclerView.postInvalidate()
                recyclerView.postDelayed({
                    val item = recyclerView.findViewHolderForAdapterPosition(0)
                    item?.let {
                        if((recyclerView.adapter?.itemCount ?: 0) > pos) {
                            val holder =
                                recyclerView.findViewHolderForAdapterPosition(pos)?.itemView ?: return@let
                            (holder.findViewById<View>(R.id.container) as CardView).setBackgroundResource(
                                R.drawable.swiped_item_background)
                        }
                    }

                    }, 50)


            }
        }
    }
}
