/*
 * Adds left-swipe action buttons to the rows of a RecyclerView and routes taps on them to
 * listeners. Construction registers the callback with an ItemTouchHelper and installs a
 * GestureDetector and a touch listener on the list. During a swipe, onChildDraw asks the subclass
 * for a position's buttons once, caches them, moves the row and paints the buttons through
 * drawButton and MyButton.onDraw, which records each click region. onSwiped makes that row's
 * buttons the tap targets, and touches outside the row queue positions for recoverSwipedItem to
 * rebind. The visible flag and the swiped position live in the companion, so every instance shares
 * them.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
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
import com.alvador.fibank.util.FibUtilities
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

/**
 * Drag is off and only leftward swipes are reported; subclasses supply the buttons through
 * instantiateMyButton.
 */
abstract class SwipeToEditAndDeleteCallback(
    private val context: Context?,
    private val recyclerView: RecyclerView, var buttonWidth: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    // region properties
    private var swipePosition = -1
    private var swipeThreshold = 0.5f
    var nonTouchableViewHolderTypes: List<Int> = ArrayList()
    private var gestureDetector: GestureDetector? = null
    /**
     * Position last rebound by recoverSwipedItem; while it is set, onChildDraw resets that row's
     * container background.
     */
    var prevPos = -1
    /**
     * Buttons per adapter position, filled lazily in onChildDraw and emptied on every onSwiped, so
     * the next draw asks the subclass again.
     */
    private val buttonBuffer: MutableMap<Int?, MutableList<MyButton?>> = HashMap()
    private var buttonList: MutableList<MyButton?>? = ArrayList()
    // queue of positions to restore; a position is only queued once
    private var removeQueue: Queue<Int> = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean {
            if (contains(element)) return false
            return super.add(element)
        }
    }
    // endregion properties

    companion object {
        // region Properties
        private var isButtonVisible = false
        /**
         * Position whose buttons are drawn, or -1 after a swipe draw with dX of zero or more;
         * every button listener receives it.
         */
        private var swipedDocument: Int = -1
        // endregion Properties
    }

    // region private functions
    @Synchronized
    private fun recoverSwipedItem() {
        while (!removeQueue.isEmpty()) {
            // swipePosition starts at -1, so the first onSwiped queues -1 and the check below
            // drops it; any other position is rebound through notifyItemChanged.
            val pos = removeQueue.poll()
            if (pos != null) {
                if (pos > -1) {
                    prevPos = pos
                    recyclerView.adapter!!.notifyItemChanged(pos)
                }
            } else {
                recyclerView.adapter!!.notifyItemChanged(prevPos)
                prevPos = -1
            }
        }

    }
    // endregion private functions

    // region public abstract
    abstract fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder?, buffer: MutableList<MyButton?>?)
    // endregion public abstract

    // region Private functions
    private fun attachSwipe() {
        val itemTouchHelper = ItemTouchHelper(this)
        itemTouchHelper.attachToRecyclerView(recyclerView)

    }

    /**
     * Converts dp to whole pixels by display density, truncating: at density 2.5, 30 dp gives 75
     * px. A null context throws.
     */
    private fun dpToPixels(dp: Int): Int {
        val r: Resources = context!!.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
    }

    /**
     * A BitmapDrawable yields its own bitmap; any other drawable is painted into a new ARGB_8888
     * bitmap of its intrinsic size, which createBitmap needs to be positive.
     */
    private fun drawableToBitmap(d: Drawable): Bitmap {
        if (d is BitmapDrawable) {
            return d.bitmap
        }
        val bitmap: Bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        d.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        return bitmap
    }
    // endregion Private functions

    // region inner class
    /**
     * Creates a button with Action needed to be performed
     * @param context: the application context.
     * @param imageResId: the button icon
     * @param color: Color of the button
     * @param listener: called whenever user click on our button
     * @param tag: the state of row
     * @param text: on-screen text of button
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


        /**
         * Compares x and y with the edges stored by the last onDraw and returns false before any
         * draw. On a match it reports pos, tag, sender and the shared swipedDocument and returns
         * true, so callers stop searching.
         */
        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion != null && clickRegion!!.left - x <= 0
                && clickRegion!!.right - x <= 0 && clickRegion!!.top - y <= 0 && clickRegion!!.bottom - y >= 0
            ) {
                listener.onClick(pos, tag, sender, swipedDocument)
                return true
            }
            return false
        }

        /**
         * This function draws the button
         * @param canvas : used to draw the button
         * @param rec : button coordinates
         * @param pos : position of item in adapter
         */
        @SuppressLint("ResourceAsColor")
        fun onDraw(canvas: Canvas, rec: RectF, pos: Int) {
            val p = Paint()
            p.color = ContextCompat.getColor(context, color ?: 0)
            if(textSize != null){
                p.textSize = textSize.toFloat()
            }
            p.textAlign = Paint.Align.LEFT
            val r = Rect()
            val cHeight = rec.height()
            val cWidth: Float = rec.width()
            if(text != null){
                p.getTextBounds(text, 0, text.length, r)
            }
            // The background uses rec before it changes. The lines below shrink rec in place: top
            // rises by 50 dp and right loses a sixth of itself, so 1080 becomes 900.
            canvas.drawRoundRect(rec, 20f, 20f, p)
            rec.top -= FibUtilities.dpToPixels(50, context).toFloat()
            rec.right -= rec.right / 6
            p.color = Color.WHITE
            if (text != null) {
                // Centred with the width measured before rec was trimmed, 30 dp below the midpoint
                // of the raised top and the bottom.
                canvas.drawText(
                    text,
                    rec.left + (cWidth / 2f - r.width() / 2f - r.left),
                    ((rec.top) + rec.bottom) / 2f + dpToPixels(30),
                    p
                )
            }
            val drawable = ContextCompat.getDrawable(context, imageResId)

            canvas.drawBitmap(drawableToBitmap(drawable!!),
                (rec.left-FibUtilities.convertPixelsToDp(40, context)+rec.right)/2, ((rec.top  + rec.bottom)/2f), p)

            // Calculate the VisibleRegions
            rec.left = (rec.left-FibUtilities.convertPixelsToDp(40, context)+rec.right)/2
            r.top = ((rec.top  + rec.bottom)/2f).toInt()

            // Keeps the trimmed rectangle as the tap target; drawButton passes a new RectF on each
            // call, so buttons never share one.
            clickRegion = rec
            this.pos = pos
            if (color != null) {
                recyclerView.postInvalidate()

            }
        }
    }
    // endregion inner class

    // region Override Function
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * A tenth of the default: against a 1000 px/s default, a fling of 0.05 * 1000 * 2 = 100 px/s
     * already counts as a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return 0.05f * defaultValue * 2
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5.0f
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Swiping a different row queues the old one for rebinding in recoverSwipedItem.
        if (swipePosition != pos) removeQueue.add(swipePosition)
        swipePosition = pos
        // Takes the cached buttons of the new row; if none are cached, the current list is emptied
        // in place so taps match nothing.
        if (buttonBuffer.containsKey(swipePosition)) buttonList = buttonBuffer[swipePosition] else buttonList!!.clear()
        buttonBuffer.clear()
        // The threshold grows with the number of buttons, as a fraction of the row's width. For
        // example, 2 buttons with buttonWidth 200 on a 1000 px row give 0.5 * 2 * 200 / 1000 = 0.2.
        swipeThreshold = 0.5f * buttonList!!.size.toFloat() * buttonWidth / viewHolder.itemView.width
        recoverSwipedItem()
    }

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
        var dX = dX
        // Resets the container card of the last restored row to the white background, if that row
        // is bound and has one.
        if (prevPos > -1) {
            recyclerView.findViewHolderForAdapterPosition(prevPos)?.itemView?.findViewById<CardView>(
                R.id.container)?.setBackgroundResource(
                R.drawable.edittext_white_background)
        }
        var noTouch: Int? = null
        // items whose view type is listed in nonTouchableViewHolderTypes are not swiped
        for (type in nonTouchableViewHolderTypes) {
            if (type == viewHolder.itemViewType) {
                noTouch = type
                break
            }
        }
        // Rows of a listed type also skip super.onChildDraw, so they are never shifted on screen.
        if (noTouch == null) {
            val pos = viewHolder.adapterPosition
            val itemView = viewHolder.itemView
            // A row with no adapter position stores the negative value, so the touch listener
            // ignores touches, and nothing is drawn.
            if (pos < 0) {
                swipePosition = pos
                return
            }
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (dX < 0) {
                    var buffer: MutableList<MyButton?> = ArrayList()
                    // Buttons are built once per position until the next onSwiped clears the
                    // cache.
                    if (!buttonBuffer.containsKey(pos)) {
                        instantiateMyButton(viewHolder, buffer)
                        buttonBuffer[pos] = buffer
                    } else {
                        buffer = buttonBuffer[pos]!!
                    }
                    // Scales the finger offset by the total button width, then pulls the row a
                    // further sixth of its width. With dX -500, two buttons of 200 and a 1000 px
                    // row: -200, then -200 - 166 = -366.
                    dX = dX * buffer.size * buttonWidth / itemView.width
                    dX -= (itemView.width / 6).toFloat()
                    drawButton(c, itemView, buffer, pos, dX)
                    isButtonVisible = true
                    swipedDocument = pos
                } else {
                    recyclerView.postInvalidate()
                    isButtonVisible = false
                    swipedDocument = -1
                }
            }
            // The row moves by this scaled dX, not by the raw finger offset.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
    // endregion Override Function

    // region Private Functions
    private fun drawButton(c: Canvas, itemView: View, buffer: List<MyButton?>, pos: Int, dX: Float) {

        // Lays buttons leftward from the row's right edge, each 180 divided by the count wide, so
        // two buttons are 90 px each. The first button's right edge is right minus a quarter of
        // right; later ones use right minus half.
        var right = itemView.right
        val dp_size = 180f
        val buttonWidth = dp_size / buffer.size
        for ((index, button) in buffer.withIndex()) {
            val left = right - buttonWidth
            if(index == 0){
                button!!.onDraw(c, RectF(left, itemView.top.toFloat(), right - right / 4f,itemView.bottom.toFloat()), pos)
            }else{
                button!!.onDraw(
                    c,
                    RectF(
                        left,
                        itemView.top.toFloat(),
                        right - right / 2f,
                        itemView.bottom.toFloat()
                    ),
                    pos
                )
            }
            right = left.toInt()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnTouchListener(onTouchListener: View.OnTouchListener?) {
        recyclerView.setOnTouchListener(onTouchListener)
    }
    // endregion Private Functions

    private val onTouchListener = View.OnTouchListener { view, e ->
        gestureDetector?.onTouchEvent(e)

        // The gesture detector has already seen the event, so a button tap is handled before the
        // check below can restore the row. The listener always returns false, so the list still
        // receives the event.
        if (swipePosition < 0) return@OnTouchListener false
        val point = Point(e.rawX.toInt(), e.rawY.toInt())
        val swipedViewHolder =
            recyclerView.findViewHolderForAdapterPosition(swipePosition)
        val swipedItem = swipedViewHolder?.itemView
        val rect = Rect()
        // If the swiped row is not bound, rect stays empty and every touch counts as outside.
        swipedItem?.getGlobalVisibleRect(rect)
        if (e.action == MotionEvent.ACTION_DOWN ||
            e.action == MotionEvent.ACTION_UP ||
            e.action == MotionEvent.ACTION_MOVE
        ) {
            // Only the vertical span is tested: a down, move or up above or below the swiped row
            // queues it for restoring.
            if (!(rect.top < point.y && rect.bottom > point.y)) {
                removeQueue.add(swipePosition)
                swipePosition = -1
                recoverSwipedItem()
            }
        }
        false
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            for (button in buttonList!!) {
                // Buttons respond only after a leftward swipe draw; the first button that claims
                // the point ends the search.
                if (isButtonVisible) {
                    if (button!!.onClick(e.x, e.y)) break
                }
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            // A long press reaches the buttons the same way a tap does.
            for (button in buttonList!!) {
                if (isButtonVisible) {
                    if (button!!.onClick(e.x, e.y)) break
                }
            }
        }
    }

    // region init
    init {
        // Placed below gestureListener and onTouchListener so that both are already initialized
        // when used here.
        gestureDetector = GestureDetector(context, gestureListener)
        setOnTouchListener(onTouchListener)
        attachSwipe()
    }
    // endregion init

}
