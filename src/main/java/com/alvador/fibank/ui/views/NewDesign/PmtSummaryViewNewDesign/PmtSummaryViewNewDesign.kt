/*
 * Inflates one payment-summary row and fills a title, an amount, up to eleven detail lines and up
 * to six grey sub-detail lines from string arrays. The views are looked up once at construction
 * and kept in two ordered arrays, so each string's index picks its line. Each setup overload
 * writes entries that contain a tag-like span through Utils.showHtml and the rest as plain text,
 * then hides the lines past the supplied count.
 */
package com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.util.Utils

import java.util.regex.Pattern

open class PmtSummaryViewNewDesign(
    private var mContext: Context?,
    attrs: AttributeSet?
) : LinearLayout(mContext, attrs) {
    private var mTitleTextView: TextView? = null
    private var mAmountTextView: TextView? = null
    /**
     * Array order decides which line each detailTextList index fills. There are eleven entries, so
     * a list longer than eleven makes the index lookup throw.
     */
    private var mDetailTextViewList: Array<TextView>? = null
    /**
     * Grey lines are matched by index to subDetailTextList. There are six entries, which is the
     * longest sub-detail list that fits.
     */
    private var mSecondDetailTextViewList : Array<TextView>? = null

    private var editBtn: ImageButton? = null

    init {
        initializeView()
    }
    private fun initializeView() {
        // With no context nothing is inflated, and every view field stays null.
        if (mContext == null) return

        val inflater =
            mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaching to this LinearLayout (third argument true) is what lets the findViewById calls
        // below reach the row's children.
        inflater.inflate(R.layout.pmt_summary_list_item_new_design, this, true)

        mTitleTextView = findViewById<View>(R.id.title) as TextView

        mDetailTextViewList = arrayOf(
            findViewById<View>(R.id.first_bold_line) as TextView,
            findViewById<View>(R.id.first_normal_line) as TextView,
            findViewById<View>(R.id.secnd_bold_line) as TextView,
            findViewById<View>(R.id.secnd_normal_line) as TextView,
            findViewById<View>(R.id.third_bold_line) as TextView,
            findViewById<View>(R.id.third_normal_line) as TextView,
            findViewById<View>(R.id.fourth_normal_line) as TextView,
            findViewById<View>(R.id.fifth_bold_line) as TextView,
            findViewById<View>(R.id.sixth_normal_line) as TextView,
            findViewById<View>(R.id.ten_bold_line) as TextView,
            findViewById<View>(R.id.eleven_bold_line) as TextView
        )

        mSecondDetailTextViewList = arrayOf(
            findViewById<View>(R.id.first_line_grey) as TextView,
            findViewById<View>(R.id.second_line_grey) as TextView,
            findViewById<View>(R.id.third_line_grey) as TextView,
            findViewById<View>(R.id.forth_line_grey) as TextView,
            findViewById<View>(R.id.fifth_line_grey) as TextView,
            findViewById<View>(R.id.sixth_line_grey) as TextView
        )

        mAmountTextView = findViewById<View>(R.id.amount_line) as TextView?
        editBtn = findViewById<View>(R.id.edit_btn) as ImageButton
    }

    /**
     * Hides the title before delegating, and passing null also clears the title text, so only
     * detail and grey lines show.
     */
    fun setup(detailTextList: Array<String>) {
        mTitleTextView?.visibility = View.GONE
        setup(null, detailTextList, null)
    }
    fun setup(
        title: String?,
        detailTextList: Array<String>?,
        subDetailTextList: Array<String>?
    ) {
        // isTextHtml returns false for a null title, so a null title takes this branch and the
        // text is set to null.
        if (!isTextHtml(title)) {
            mTitleTextView?.text=title
        }else{
            if (title != null) {
                mTitleTextView?.let { Utils.showHtml(it, title) }
            }
        }
        if (detailTextList != null) {
            for (i in detailTextList.indices) {
                mDetailTextViewList?.get(i)?.visibility = View.VISIBLE
                if (!isTextHtml(detailTextList[i])) {
                    mDetailTextViewList?.get(i)?.text = detailTextList[i]
                } else {
                    mDetailTextViewList?.get(i)
                        ?.let { Utils.showHtml(it, detailTextList[i]) }
                }
            }
        }
        // Views past the supplied entries are hidden, e.g. 3 entries hide views 3 to 10. Views
        // for supplied entries are made visible again above, so a later call shows them.
        var last = detailTextList?.size ?: 0
        for (i in last until mDetailTextViewList!!.size) {
            mDetailTextViewList?.get(i)?.visibility = View.GONE
        }
        // Unlike the detail lines, grey lines are not made visible again here, so a line hidden by
        // an earlier call with fewer entries stays hidden.
        if (subDetailTextList != null) {
            for (i in subDetailTextList.indices) {
                if (!isTextHtml(subDetailTextList[i])) {
                    mSecondDetailTextViewList?.get(i)?.text = subDetailTextList[i]
                } else {
                    mSecondDetailTextViewList?.get(i)?.let { Utils.showHtml(it, subDetailTextList[i]) }
                }
            }
        }
        last = subDetailTextList?.size ?: 0
        for (i in last until mSecondDetailTextViewList!!.size) {
            mSecondDetailTextViewList?.get(i)?.visibility = View.GONE
        }
    }

    open fun hideAmount(){
        mAmountTextView!!.visibility = View.GONE
    }
    open fun hideTitle(){
        (findViewById<View>(R.id.title) as TextView).visibility = View.GONE
    }

    /**
     * A null title reaches the plain-text branch, so the title!! in the HTML branch only runs on
     * non-null text. This overload hides unused lines but never makes lines visible, and it always
     * overwrites the amount.
     */
    open fun setup(
        title: String?,
        amount: String?,
        detailTextList: Array<String>,
        subDetailTextList: Array<String>
    ) {
        if (!isTextHtml(title)) {
            mTitleTextView!!.text = title
        }else{
            Utils.showHtml(mTitleTextView!!, title!!)
        }
        mAmountTextView!!.text = amount

        for (i in detailTextList.indices) {
            if (!isTextHtml(detailTextList[i])) {
                mDetailTextViewList!![i].text = detailTextList[i]
            } else {
                Utils.showHtml(mDetailTextViewList!![i], detailTextList[i])
            }
        }

        // For example, 4 detail strings hide indices 4 to 10.
        for (i in detailTextList.size until mDetailTextViewList!!.size) {
            mDetailTextViewList!![i].visibility = View.GONE
        }
        for (i in subDetailTextList.indices) {
            if (!isTextHtml(subDetailTextList[i])) {
                mSecondDetailTextViewList!![i].text = subDetailTextList[i]
            } else {
                Utils.showHtml(mSecondDetailTextViewList!![i], subDetailTextList[i])
            }
        }
        for (i in subDetailTextList.size until mSecondDetailTextViewList!!.size) {
            mSecondDetailTextViewList!![i].visibility = View.GONE
        }

    }

    /**
     * Null and empty strings count as plain text without running the pattern.
     */
    private fun isTextHtml(text: String?): Boolean {
        var isHtml = false
        if (!(text == null || text.isEmpty())) {
            // Matches a '<' and a '>' with at least one character between them, and quoted parts
            // may contain '>'. For example, "<b>x</b>" matches, while "a < b" and "<>" do not.
            val p = Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>")
            val matcher = p.matcher(text)
            isHtml = matcher.find()
        }
        return isHtml
    }

    /**
     * The tag lets one shared listener tell rows apart by reading the clicked view's tag.
     */
    fun setOnEditListener(listener: OnClickListener, tag: Int) {
        editBtn?.setOnClickListener(listener)
        editBtn?.tag = tag
    }

    /**
     * Takes any View visibility constant, so it can show the button as well as hide it.
     */
    fun hideEditButton(visibuility: Int) {
        editBtn?.visibility = visibuility
    }

    /**
     * TextView.setWidth takes pixels, so the first bold line gets a fixed width of 700 pixels.
     */
    fun setWidth(){
        (findViewById<View>(R.id.first_bold_line) as TextView).width = 700
    }
}
