/*
 * Inflates a preview made of a title, thirteen bold detail lines and an edit button. setup fills
 * the lines in order from a string array and hides any line left unused or whose text contains ":
 * null". The edit button can be hidden, or given a click listener together with an integer tag.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.R

class DebitUserDetailsPreview : LinearLayout {

    /**
     * Holds the thirteen lines in top-to-bottom order. It stays null if initializeView returns
     * early.
     */
    private var mDetailTextViewList: Array<TextView>? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView()
    }

    private fun initializeView() {
        // With no context nothing is inflated, and later calls to setup fail on the !!.
        if (context == null) {
            return
        }
        val mInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.debit_card_user_details_preview, this, true)

        mDetailTextViewList = arrayOf(
                findViewById(R.id.first_bold_line),
                findViewById(R.id.second_bold_line),
                findViewById(R.id.third_bold_line),
                findViewById(R.id.fourth_bold_line),
                findViewById(R.id.fifth_bold_line),
                findViewById(R.id.sixth_bold_line),
                findViewById(R.id.seventh_bold_line),
                findViewById(R.id.eight_bold_line),
                findViewById(R.id.ninth_bold_line),
                findViewById(R.id.tenth_bold_line),
                findViewById(R.id.eleventh_bold_line),
                findViewById(R.id.twelve_bold_line),
                findViewById(R.id.thirteenth_bold_line)
        )
    }

    /**
     * detailTextList may hold at most thirteen entries. A null entry throws at the contains check.
     */
    fun setup(titleAcc: String, detailTextList: Array<String?>) {

        (findViewById<View>(R.id.title) as TextView).text = titleAcc
        for(i in detailTextList.indices) {
            mDetailTextViewList!![i].text = detailTextList[i]
            // Example: "Phone: null" is written to its line and then hidden.
            if(detailTextList[i]!!.contains(": null"))
                mDetailTextViewList!![i].visibility = GONE

        }

        val detailTextListLen = detailTextList.size
        val mDetailTextViewListLen = mDetailTextViewList!!.size
        // Example: 10 details hide the lines at indices 10 to 12.
        for(i in detailTextListLen until mDetailTextViewListLen) {
            mDetailTextViewList!![i].visibility = GONE
        }
    }

    fun hideEditButton() {
        findViewById<ImageButton>(R.id.btn_edit_child).visibility = GONE
    }

    fun setOnEditListener(listener: View.OnClickListener, tag: Int) {
        findViewById<ImageButton>(R.id.btn_edit_child).setOnClickListener(listener)
        // The tag lets one shared listener tell which preview's button was pressed.
        findViewById<ImageButton>(R.id.btn_edit_child).tag = tag
    }
}
