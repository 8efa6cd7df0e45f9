/*
 * Shows a row of cards or text labels in which the centered page is full size and its neighbors
 * appear shrunken at the sides. PickerViewPager installs CustomPageTransformer, sets its height to
 * that of the tallest page, and sets a negative page margin of width divided by divisor so that
 * adjacent pages overlap into view. Setting an adapter keeps all of its pages alive.
 * PickerPagerAdapter inflates one view per item and stores it by position in pagerViews. Its
 * public methods later look views up there to swap the card number and CVC text, the options
 * button and the text colors, and they do nothing for a position whose view has not been inflated
 * yet.
 */
package com.alvador.fibank.ui.views.horizontalPagerView

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alvador.fibank.R
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals
import com.alvador.fibank.util.FibUtilities

class PickerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isPagingEnabled = false
    /**
     * Stays zero only until initAttributes runs; onMeasure divides the measured width by it.
     */
    private var divisor: Float = 0.toFloat()
    private var itemsVisible = 3

    init {
        initAttributes(context, attrs)
        init()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = attrs?.let { context.obtainStyledAttributes(it, R.styleable.PickerViewPager) }

        // Index 0 is the first attribute in the PickerViewPager styleable; without it (or without
        // attrs) the default of 3 stays.
        itemsVisible = a?.getInteger(0, itemsVisible) ?: itemsVisible
        // Stays 3 for every itemsVisible value except 3, where the three_items resource replaces
        // it.
        divisor = 3f
        if (itemsVisible == 3) {
            val value = TypedValue()
            // With resolveRefs set to true, the resource's data lands in value; value.float reads
            // that data as a float, which is meaningful only when the resource is a float-typed
            // value.
            resources.getValue(R.dimen.three_items, value, true)
            divisor = value.float
        }
        // The array exists only when attrs was non-null, so only that case recycles.
        a?.recycle()
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.isPagingEnabled = pagingEnabled
    }

    private fun init() {
        // Turning off child clipping lets neighbors that the negative margin pulls in draw outside
        // their own slot.
        this.setPageTransformer(false, CustomPageTransformer())
        this.setClipChildren(false)
        this.setFadingEdgeLength(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val childCount = childCount
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured with the pager's width spec and an unspecified height so it
            // reports its natural height. The tallest child becomes the pager's exact height; for
            // example, children of 400 and 520 px give 520.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val childHeight = child.measuredHeight
            maxChildHeight = if (childHeight > maxChildHeight) childHeight else maxChildHeight
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY))

        // Computed after super.onMeasure because it needs measuredWidth. A 900 px wide pager with
        // divisor 3 gets pageMargin -300, so each adjacent page slides 300 px into the current
        // page's area.
        pageMargin = (-this.measuredWidth / divisor).toInt()

    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // The !! makes a null adapter throw. A limit equal to the item count covers every page on
        // either side, so ViewPager instantiates them all and pagerViews can hold a view for each
        // position.
        offscreenPageLimit = adapter!!.count

    }


    /**
     * drawable holds a layout resource id, not a drawable, and 0 selects page_horizontal_picker.
     * onShowSensitiveDataClick runs when the options button wired by showVisibilityButton is
     * tapped.
     */
    class PickerPagerAdapter(
        internal var context: Context,
        internal var items: List<PickerItem>,

        internal var drawable: Int,

        private val onShowSensitiveDataClick: (() -> Unit)?

    ) : PagerAdapter() {
        /**
         * instantiateItem writes to it, and destroyItem never removes entries. The show/hide and
         * color methods read it and treat a missing key as nothing to update.
         */
        private val pagerViews: MutableMap<Int, View> = mutableMapOf()

        init {
            if (this.drawable == 0) {
                this.drawable = R.layout.page_horizontal_picker
            }
        }

        /**
         * Applied only to text items, and only when non-zero; 0 keeps the layout's own color.
         */
        var textColor: Int = 0

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater = LayoutInflater.from(context)
            // Inflated without a parent, so container.addView below attaches it. The layout must
            // contain every id looked up here, or the casts throw.
            val view = layoutInflater.inflate(drawable, null)

            // Stored before setTextColor runs, because that method finds the view through this
            // map.
            pagerViews[position] = view

            val image = view.findViewById<View>(R.id.image) as ImageView
            val nameOnCard = view.findViewById<View>(R.id.tvNameOnCard) as TextView
            val cardMask = view.findViewById<View>(R.id.tvCardMask) as TextView
            val expDate = view.findViewById<View>(R.id.tvExpireDate) as TextView
            val text = view.findViewById<View>(R.id.tv) as TextView

            val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options) as CardView

            val item = items[position]

            //Show hidden/visible btn for instant cards
            if (item.isInstant) {
                // Instant cards get black text and show the options button right away;
                // showVisibilityButton may hide the button again later.
                setTextColor(item.isInstant, position)

                if (pagerViews[position] != null) {
                    visibilityBtn.visibility = View.VISIBLE
                }
            }

            image.visibility = View.VISIBLE
            if (item.hasDrawable()) {
                image.visibility = View.VISIBLE
                text.visibility = View.GONE

                nameOnCard.text = item.nameOnCard

                // The true flag here is also passed by hideSensitiveData, while showSensitiveData
                // passes false with the full pan; both split the number into chunks of 4.
                cardMask.text = FibUtilities.addPaddingForCardMaskNumber(
                    " ",
                    item.cardMask,
                    4,//chunk size
                    true
                )

                expDate.text = item.expDate

                image.setImageDrawable(item.drawable)
            } else if (item.text != null) {
                image.visibility = View.GONE
                text.visibility = View.VISIBLE
                text.text = item.text

                if (

                    textColor != 0
                )
                    text.setTextColor(textColor)

                // A non-drawable item with text that is not a TextItem throws at this cast. A
                // textSize of 0 keeps the layout's size; any other value is treated as dp and
                // converted by dpToPx.
                if ((item as TextItem).textSize != 0)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(item.textSize).toFloat())
            }

            view.tag = position

            //Image layout params
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Only the image gets these full-size, zero-margin params, which replace whatever the
            // layout gave it.
            params.setMargins(0, 0, 0, 0)

            image.layoutParams = params

            container.addView(view)

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == `object`
        }

        /**
         * Writes the given pan over the masked number and puts the cvc after the reg_cvc label. If
         * no view is stored for the position, nothing changes.
         */
        fun showSensitiveData(pan: String?, cvc: String?, pagerPosition: Int) {
            val view = pagerViews[pagerPosition]

            if (view != null) {
                val cvcTv = view.findViewById<View>(R.id.cvc_code_tv) as TextView
                val cardMask = view.findViewById<View>(R.id.tvCardMask) as TextView

                cardMask.text = FibUtilities.addPaddingForCardMaskNumber(
                    " ",
                    pan,
                    4,//chunk size
                    false
                )

                //formating cvc
                cvcTv.text = context.getString(R.string.reg_cvc) + ": " + cvc
            }
        }

        /**
         * Restores the number from the item's own cardMask and shows the CVC as three asterisks.
         */
        fun hideSensitiveData(pagerPosition: Int) {
            val view = pagerViews[pagerPosition]

            if (view != null) {
                val cvcTv = view.findViewById<View>(R.id.cvc_code_tv) as TextView
                val cardMask = view.findViewById<View>(R.id.tvCardMask) as TextView

                cardMask.text = FibUtilities.addPaddingForCardMaskNumber(
                    " ",
                    items[pagerPosition].cardMask,
                    4,//chunk size
                    true
                )
                //formating cvc
                cvcTv.text = context.getString(R.string.reg_cvc) + ": ***"
            }
        }

        fun showVisibilityButton(pagerPosition: Int, isInstant: Boolean) {
            // The button is shown and wired to onShowSensitiveDataClick only for an instant card
            // while ETokenGlobals.IS_DEVICE_AUTHORIZED equals true; otherwise it is hidden.
            if (isInstant && ETokenGlobals.IS_DEVICE_AUTHORIZED == true) {

                val view = pagerViews[pagerPosition]

                if (view != null) {
                    val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options) as CardView

                    visibilityBtn.visibility = View.VISIBLE
                    visibilityBtn.setOnClickListener { onShowSensitiveDataClick?.invoke() }
                }
            } else {
                val view = pagerViews[pagerPosition]

                if (view != null) {
                    val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options) as CardView
                    // INVISIBLE keeps the button's space in the layout, so the card content does
                    // not shift.
                    visibilityBtn.visibility = View.INVISIBLE
                }
            }

            //Hide visibility button for left and right cards
            if (pagerPosition - 1 >= 0) {
                // Neighbors always lose their button, so only the selected card can offer it; for
                // example, selecting 2 hides it on 1 and 3.
                val view = pagerViews[pagerPosition - 1]
                if (view != null) {
                    val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options) as CardView
                    visibilityBtn.visibility = View.INVISIBLE
                }
            }

            if (pagerPosition + 1 <= this.items.size) {
                val view = pagerViews[pagerPosition + 1]
                if (view != null) {
                    val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options) as CardView
                    visibilityBtn.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Swaps only the icon inside the options button, to the show artwork here and the hide
         * artwork in showHiddenBtn; the button's visibility is left as it is.
         */
        fun showVisibleBtn(pagerPosition: Int) {
            val view = pagerViews[pagerPosition]
            if (view != null) {
                val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options_iv) as ImageView
                visibilityBtn.setImageDrawable(context.getDrawable(R.drawable.virtual_card_options_show_icon))
            }
        }

        fun showHiddenBtn(pagerPosition: Int) {
            val view = pagerViews[pagerPosition]

            if (view != null) {
                val visibilityBtn = view.findViewById<View>(R.id.virtual_card_options_iv) as ImageView
                visibilityBtn.setImageDrawable(context.getDrawable(R.drawable.virtual_card_options_hide_icon))
            }
        }

        private fun dpToPx(dp: Int): Int {
            val displayMetrics = context.resources.displayMetrics
            // Scales by the horizontal physical dpi over the 160 baseline; for example, an xdpi of
            // 320 turns 14 dp into round(14 × 2) = 28 px.
            return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        }

        /**
         * Sets the five text fields to black for instant cards and to white otherwise.
         * instantiateItem calls it only for instant items, so white appears only when a caller
         * passes false.
         */
        fun setTextColor(isInstant: Boolean, pagerPosition: Int) {
            if (isInstant) {
                val view = pagerViews[pagerPosition]
                if (view != null) {
                    val cvc = view.findViewById<View>(R.id.cvc_code_tv) as TextView
                    val cardMask = view.findViewById<View>(R.id.tvCardMask) as TextView
                    val exp = view.findViewById<View>(R.id.tvExpireDate) as TextView
                    val copyCardNumber = view.findViewById<View>(R.id.tv) as TextView
                    val cardHolderName = view.findViewById<View>(R.id.tvNameOnCard) as TextView

                    cardMask.setTextColor(ContextCompat.getColor(context, R.color.black))
                    cvc.setTextColor(ContextCompat.getColor(context, R.color.black))
                    exp.setTextColor(ContextCompat.getColor(context, R.color.black))
                    copyCardNumber.setTextColor(ContextCompat.getColor(context, R.color.black))
                    cardHolderName.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            } else {
                val view = pagerViews[pagerPosition]
                if (view != null) {
                    val cvc = view.findViewById<View>(R.id.cvc_code_tv) as TextView
                    val cardMask = view.findViewById<View>(R.id.tvCardMask) as TextView

                    val exp = view.findViewById<View>(R.id.tvExpireDate) as TextView
                    val copyCardNumber = view.findViewById<View>(R.id.tv) as TextView
                    val cardHolderName = view.findViewById<View>(R.id.tvNameOnCard) as TextView

                    cardMask.setTextColor(ContextCompat.getColor(context, R.color.white))
                    cvc.setTextColor(ContextCompat.getColor(context, R.color.white))
                    exp.setTextColor(ContextCompat.getColor(context, R.color.white))
                    copyCardNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
                    cardHolderName.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }


        /**
         * instantiateItem reads drawable and the card fields when hasDrawable() is true, and text
         * otherwise.
         */
        interface PickerItem {
            val text: String?
            fun hasDrawable(): Boolean

            val cardMask: String
            val expDate: String
            val nameOnCard: String
            val drawable: Drawable

            val isVirtual: Boolean
            val isInstant: Boolean
        }

        /**
         * Text-only page: the card fields return empty placeholders and an empty ColorDrawable,
         * none of which instantiateItem reads for this type.
         */
        class TextItem(override val text: String, var textSize: Int) : PickerItem {
            override fun hasDrawable(): Boolean {
                return false
            }

            override val cardMask: String
                get() = ""

            override val expDate: String
                get() = ""

            override val nameOnCard: String
                get() = ""

            override val drawable: Drawable
                get() = ColorDrawable()

            override val isVirtual: Boolean
                get() = false

            // Text items are never instant cards
            override val isInstant: Boolean
                get() = false
        }

        /**
         * Card page: text is null and hasDrawable() is true, so instantiateItem takes the card
         * branch.
         */
        class DrawableItem(
            override val drawable: Drawable,
            override val cardMask: String,
            override val expDate: String,
            override val nameOnCard: String,
            override val isVirtual: Boolean = false,
            override val isInstant: Boolean = false
        ) : PickerItem {
            override val text: String?
                get() = null

            override fun hasDrawable(): Boolean {
                return true
            }
        }
    }
}
