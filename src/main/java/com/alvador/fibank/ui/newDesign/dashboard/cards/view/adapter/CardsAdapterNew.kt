/*
 * Shows payment cards as a horizontal, peeking carousel and lets the screen hold reveal, hide and
 * freeze state on each card's page. The nested CardAdapter inflates one page per entry in cardList
 * and records each page root in pagerViews by position. The later calls from the screen
 * (showVisibilityOptions, setCardsDetails, hideCardsDetails, setCardFreeze) find child views
 * inside those stored roots instead of rebuilding pages. The outer pager sizes itself to its
 * tallest page and uses a negative page margin so that neighbouring cards overlap into view.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.databinding.ItemDebitCardNewTestUiBinding
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.views.horizontalPagerView.CustomPageTransformer
import com.alvador.fibank.util.FibUtilities

class CardsAdapterNew : ViewPager {

    /**
     * Number of cards meant to be visible at once, read from the layout attributes; it only
     * matters through divisor.
     */
    private var itemsVisible = 3
    /**
     * Width divisor used in onMeasure to work out the negative page margin; it stays 0 until
     * initAttributes runs in the constructor.
     */
    private var divisor = 0f

    /**
     * PagerAdapter that builds one card page per cardList entry, with cardList required to be
     * non-null once the pager asks for a count or a page.
     */
    class CardAdapter(var context:Context, var cardList: Array<CardData>?,var status:String,var virtualCardBottomSheetInterface: VirtualCardBottomSheetInterface) : PagerAdapter() {

        /**
         * Page roots by adapter position, written in instantiateItem and overwritten when a
         * position is built again; later lookups return null for positions not built yet.
         */
        private val pagerViews: MutableMap<Int, View> = mutableMapOf()
        var refNo = ""
        var externalRef = ""

        override fun getCount(): Int {
            return cardList!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * The object returned by instantiateItem is the page root itself, so it can be removed
         * from the container directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Builds the page for one card, picking a layout state from the card's fields, and returns
         * the root view as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int):Any {
            val binding = ItemDebitCardNewTestUiBinding.inflate(LayoutInflater.from(context), container, false)
            pagerViews[position] = binding.root
            binding.ivCardImage.setImageResource(cardList!![position].cardImage)
            // Cards whose cardActiveState is "Y" show placeholder strings under a faded overlay,
            // and the details button is hidden and disabled; the other branch shows real card
            // data.
            if (cardList!![position].cardActiveState == "Y") {
                binding.cardAccountNumber.text = context.getString(R.string.card_account_number_with_star)
                binding.cardAccountValidThrough.text = context.getString(R.string.card_validity_star)
                binding.cardCvc.text = context.getString(R.string.card_cvc_star)
                binding.cardHolderName.text = context.getString(R.string.card_holder_name)
                binding.imgVirtual.visibility = View.GONE
                binding.txtVirtual.visibility = View.GONE
                binding.llCardFaded.visibility = View.VISIBLE
                binding.ivShowDetails.setImageResource(R.drawable.ic_eye_icon_after_freeze)
                binding.ivShowDetails.isEnabled = false
                binding.ivShowDetails.visibility = View.GONE
            }else{
                // The card number is shown from cardMask, split into groups of 4 with spaces.
                binding.cardAccountNumber.text = FibUtilities.addPaddingForCardMaskNumber(" ",cardList!![position].cardMask.toString(),4,true)
                binding.cardHolderName.text = cardList!![position].nameOnCard.toString()
                binding.cardAccountValidThrough.text = FibUtilities.dateToMonthAndYearShort(cardList!![position].expDate)
                // Only Active and the two Blocked categories change the overlay and eye button;
                // any other category keeps the layout's defaults for those views.
                if (cardList!![position].cardStateCategory.toString() == CardData.CardStateCategory.Active.toString()) {
                    binding.llCardFaded.visibility = View.GONE
                    binding.ivImageFreeze.visibility = View.GONE
                    binding.ivShowDetails.setImageResource(R.drawable.ic_show_details_fill)
                    binding.ivShowDetails.isEnabled = true
                    binding.ivShowDetails.visibility = View.VISIBLE
                }else if(cardList!![position].cardStateCategory.toString() == CardData.CardStateCategory.BlockedByBank.toString() || cardList!![position].cardStateCategory.toString() == CardData.CardStateCategory.BlockedByUser.toString()){
                    binding.llCardFaded.visibility = View.VISIBLE
                    binding.ivImageFreeze.visibility = View.VISIBLE
                    binding.ivShowDetails.setImageResource(R.drawable.ic_eye_icon_after_freeze)
                    binding.ivShowDetails.isEnabled = false
                    binding.ivShowDetails.visibility = View.GONE
                }
                // Instant cards get the virtual badge, a visible details-options area and primary
                // text colours; other cards hide the badge and keep the options area's space as
                // INVISIBLE.
                if (cardList!![position].isInstant){
                    binding.imgVirtual.visibility = View.VISIBLE
                    binding.txtVirtual.visibility = View.VISIBLE
                    binding.clShowDetailsOptions.visibility = View.VISIBLE
                    binding.cardAccountNumber.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                    binding.cardAccountValidThrough.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))

                    binding.cardLblCvc.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                    binding.cardCvc.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                    binding.cardHolderName.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                    binding.tvLblValid.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                    binding.tvLblThrough.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                }else{
                    binding.imgVirtual.visibility = View.GONE
                    binding.txtVirtual.visibility = View.GONE
                    binding.clShowDetailsOptions.visibility = View.INVISIBLE
                }
                // The listener captures position, so a tap opens the bottom sheet for the card at
                // the index this page was built for.
                binding.ivShowDetails.setOnClickListener {
                    virtualCardBottomSheetInterface.openEyeButtonBottomSheet(cardList!![position])
                }
            }

            container.addView(binding.root)
            return binding.root
        }

        /**
         * Shows or hides the details options on the selected page and hides them on the pages to
         * either side; pages that have not been built are skipped by the null-safe calls.
         */
        fun showVisibilityOptions(cardPosition: Int,isInstant : Boolean){

            if(isInstant){
                pagerViews[cardPosition]?.findViewById<ConstraintLayout>(R.id.cl_show_details_options)?.visibility = View.VISIBLE
            }else{
                pagerViews[cardPosition]?.findViewById<ConstraintLayout>(R.id.cl_show_details_options)?.visibility = View.INVISIBLE
            }

            if(cardPosition-1 >= 0){
                pagerViews[cardPosition-1]?.findViewById<ConstraintLayout>(R.id.cl_show_details_options)?.visibility = View.INVISIBLE
            }
            if (cardPosition+1 <= cardList!!.size){
                pagerViews[cardPosition+1]?.findViewById<ConstraintLayout>(R.id.cl_show_details_options)?.visibility = View.INVISIBLE
            }
        }

        /**
         * Puts revealed values on a page: refNo is shown in groups of 4 in the number field and
         * externalRef in the CVC field; the page at cardPosition must already be built, or the !!
         * throws.
         */
        fun setCardsDetails(refNo : String, externalRef : String, cardPosition: Int) {
            val pagerView = pagerViews[cardPosition]!!
            val ivShowDetails = pagerView.findViewById<ImageView>(R.id.iv_show_details)
            val cardCVC = pagerView.findViewById<TextView>(R.id.card_cvc)
            val cardNumber = pagerView.findViewById<TextView>(R.id.card_account_number)
            cardNumber.text = FibUtilities.addPaddingForCardMaskNumber(" ", refNo, 4, false)
            cardCVC.text = externalRef
            ivShowDetails.setImageResource(R.drawable.ic_eye_icon_after_freeze)
        }

        /**
         * Puts the masked number and "***" back on a page and restores the show-details icon;
         * nothing happens if that page has not been built.
         */
        fun hideCardsDetails(cardPosition: Int) {
            pagerViews[cardPosition]?.let {
                val imageButtonEye = it.findViewById<ImageView>(R.id.iv_show_details)
                val cardCVC = it.findViewById<TextView>(R.id.card_cvc)
                val cardNumber = it.findViewById<TextView>(R.id.card_account_number)
                cardNumber.text = FibUtilities.addPaddingForCardMaskNumber(" ", cardList!![cardPosition].cardMask, 4, true)
                cardCVC.text = "***"
                imageButtonEye.setImageResource(R.drawable.ic_show_details_fill)
            }
        }

        /**
         * Calls notifyDataSetChanged, and because getItemPosition returns POSITION_NONE every page
         * is destroyed and rebuilt from cardList; the arguments are not read.
         */
        fun upDateList(isFreeze : Boolean,cardPosition: Int,isVirtual: Boolean){
            notifyDataSetChanged()
        }
        /**
         * Switches a built page between frozen and unfrozen; when unfrozen, isVirtual decides
         * whether the details options are shown.
         */
        fun setCardFreeze(isFreeze: Boolean, cardPosition: Int, isVirtual: Boolean) {
            val pagerView = pagerViews[cardPosition]!!
            val llCardFaded = pagerView.findViewById<LinearLayout>(R.id.llCardFaded)
            val ivFreeze = pagerView.findViewById<ImageView>(R.id.iv_image_freeze)
            val ivEye = pagerView.findViewById<ImageView>(R.id.iv_show_details)
            val clShowDetailsOptions = pagerView.findViewById<ConstraintLayout>(R.id.cl_show_details_options)
            if (isFreeze) {
                llCardFaded.visibility = View.VISIBLE
                ivFreeze.visibility = View.VISIBLE
                ivEye.isEnabled = false
                ivEye.setImageResource(R.drawable.ic_eye_icon_after_freeze)
                clShowDetailsOptions.visibility = View.INVISIBLE
            } else {
                llCardFaded.visibility = View.GONE
                ivFreeze.visibility = View.GONE
                ivEye.isEnabled = true
                ivEye.visibility = View.VISIBLE
                ivEye.setImageResource(R.drawable.ic_show_details_fill)
                if (isVirtual){
                    clShowDetailsOptions.visibility = View.VISIBLE
                }else{
                    clShowDetailsOptions.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged
         * instead of reusing them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
        init()
    }

    /**
     * Sets itemsVisible and divisor from the layout attributes before init and onMeasure use them.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            val typedValue = TypedValue()
            resources.getValue(R.dimen.three_items, typedValue, true)
            divisor = typedValue.float
            return
        }
        // Index 0 of PickerViewPager is read. A value of 3 takes divisor from the float resource
        // three_items, and any other value sets divisor to that value. With null attrs, itemsVisible
        // keeps 3 and divisor is taken from three_items.
        context.obtainStyledAttributes(attrs, R.styleable.PickerViewPager).also {
            val defaultValue = 3
            itemsVisible = it.getInteger(0, defaultValue)
            divisor = if (itemsVisible == defaultValue) {
                val typedValue = TypedValue()
                resources.getValue(
                        R.dimen.three_items,
                        typedValue,
                        true
                )
                typedValue.float
            } else {
                itemsVisible.toFloat()
            }
            it.recycle()
        }
    }

    /**
     * clipChildren is turned off so that pages pulled together by the negative margin can draw
     * outside their own bounds, and the transformer is applied to every page as it scrolls.
     */
    private fun init() {
        setPageTransformer(false,CustomPageTransformer())
        clipChildren = false
        this.setFadingEdgeLength(0)
    }

    /**
     * Measures every child with an unspecified height and then forces the pager to exactly the
     * tallest child's height, so the pager wraps its cards instead of filling its parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mh = 0
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = v.measuredHeight
            if (h > mh) mh = h
        }
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mh, MeasureSpec.EXACTLY)
        )
        // The margin is minus the width divided by divisor, times 1.1, so pages overlap; for
        // example, a width of 1000 with itemsVisible 4 gives divisor 4, then 250 times 1.1, which
        // gives a margin of -275.
        pageMargin = (-measuredWidth.div(divisor) * 1.1).toInt()
    }

    /**
     * The adapter must be non-null here, and setting the offscreen limit to the card count keeps
     * every page built, so the entries in pagerViews stay in place for the per-position update
     * calls.
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        offscreenPageLimit = adapter!!.count
    }
}
