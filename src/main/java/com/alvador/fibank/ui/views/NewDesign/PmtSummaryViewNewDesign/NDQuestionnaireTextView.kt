/*
 * A compound LinearLayout inflates a questionnaire row and fills a title, up to nine detail lines
 * and up to six grey sub-lines from string arrays. Each string is tested with a tag-like regex:
 * matches are passed to Utils.showHtml, and the rest are set as plain text. After filling, the
 * setup methods hide every slot past the supplied array length, so a shorter array collapses the
 * unused rows. An edit button carries a click listener and an integer tag.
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

open class NDQuestionnaireTextView : LinearLayout {

    private var mContext: Context? = null
    private var mTitleTextView: TextView? = null
    private var mDetailTextViewList: Array<TextView>? = null
    private var mSecondDetailTextViewList: Array<TextView>? = null
    private var editBtn: ImageButton? = null


    /**
     * initializeView reads mContext, so the field is assigned first. With a null context nothing
     * is inflated and every view field stays null.
     */
    constructor(mContext: Context?, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        initializeView()
    }

    private fun initializeView() {
        if (mContext == null) {
            return
        }

        val layoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.questionnaire_text_view, this, true)
        mTitleTextView = findViewById(R.id.title)

        // The array order fixes the index mapping: detailTextList[0] goes to first_info and [8] to
        // nineth_info. A longer input array makes get throw ArrayIndexOutOfBoundsException.
        mDetailTextViewList = arrayOf<TextView>(
            findViewById(R.id.first_info),
            findViewById(R.id.second_info),
            findViewById(R.id.third_info),
            findViewById(R.id.forth_info),
            findViewById(R.id.fifth_info),
            findViewById(R.id.sixth_info),
            findViewById(R.id.seventh_info),
            findViewById(R.id.eight_info),
            findViewById(R.id.nineth_info)
        )
        mSecondDetailTextViewList = arrayOf(
            findViewById(R.id.first_line_grey),
            findViewById(R.id.second_line_grey),
            findViewById(R.id.third_line_grey),
            findViewById(R.id.forth_line_grey),
            findViewById(R.id.fifth_line_grey),
            findViewById(R.id.sixth_line_grey))

        editBtn = findViewById(R.id.edit_btn)
    }

    /**
     * The title is hidden before delegating, and the null title is then set as text, which clears
     * it.
     */
    fun setup(detailTextList: Array<String>) {
        mTitleTextView?.visibility = View.GONE
        setup(null, detailTextList, null)
    }

    /**
     * Detail slots are made visible again on each call, but sub-detail slots are not. A grey line
     * hidden by an earlier call with a shorter list stays gone.
     */
    fun setup(title: String?, detailTextList: Array<String>?, subDetailTextList: Array<String>?) {
        if (!isTextHtml(title))
            mTitleTextView?.text = title
        else
            title?.let { mTitleTextView?.let { mTitleTextView -> Utils.showHtml(mTitleTextView, it) } }

        if (detailTextList != null) {
            for (i in detailTextList.indices) {
                mDetailTextViewList?.get(i)?.visibility = View.VISIBLE
                if (!isTextHtml(detailTextList[i]))
                    mDetailTextViewList?.get(i)?.text = detailTextList[i]
                else {

                    mDetailTextViewList?.get(i)?.let {
                        Utils.showHtml(it, detailTextList[i])
                    }

                }
            }
        }

        // With three details, len1 is 3 and slots 3 through 8 are hidden.
        val len1 = detailTextList?.size ?: 0

        // If the views were never inflated, this throws NullPointerException.
        for (i in len1 until (mDetailTextViewList?.size ?: throw NullPointerException())) {
            mDetailTextViewList?.get(i)?.visibility = View.GONE
        }

        if (subDetailTextList != null) {
            for (i in subDetailTextList.indices) {
                if (!isTextHtml(subDetailTextList[i]))
                    mSecondDetailTextViewList?.get(i)?.text = subDetailTextList[i]
                else
                    mSecondDetailTextViewList?.get(i)?.let { Utils.showHtml(it, subDetailTextList[i]) }
            }
        }

        val len = subDetailTextList?.size ?: 0

        for (i in len until mSecondDetailTextViewList!!.size) {
            mSecondDetailTextViewList?.get(i)?.visibility = View.GONE
        }
    }

    open fun hideTitle() {
        // The title is found by id on each call. It is the same view held in mTitleTextView.
        findViewById<TextView>(R.id.title).visibility = View.GONE
    }

    /**
     * This overload dereferences the views with !!, so it throws if the layout was never inflated.
     * It also never sets a slot back to VISIBLE.
     */
    open fun setup(title: String?, amount: String?, detailTextList: Array<String>, subDetailTextList: Array<String>) {
        if (!isTextHtml(title))
            mTitleTextView!!.text = title
        else
            Utils.showHtml(mTitleTextView!!, title!!)

        for (i in detailTextList.indices) {
            if (!isTextHtml(detailTextList[i]))
                mDetailTextViewList!![i].text = detailTextList[i]
            else
                Utils.showHtml(mDetailTextViewList!![i], detailTextList[i])
        }

        for (i in detailTextList.size until mDetailTextViewList!!.size) {
            mDetailTextViewList!![i].visibility = View.GONE
        }

        for (i in subDetailTextList.indices) {
            if (!isTextHtml(subDetailTextList[i]))
                mSecondDetailTextViewList!![i].text = subDetailTextList[i]
            else
                Utils.showHtml(mSecondDetailTextViewList!![i], subDetailTextList[i])
        }

        for (i in subDetailTextList.size until mSecondDetailTextViewList!!.size) {
            mSecondDetailTextViewList!![i].visibility = View.GONE
        }
    }

    // True when the text contains something that looks like an HTML tag
    private fun isTextHtml(text: String?): Boolean {
        if (text == null || text.isEmpty()) {
            return false
        }

        // The pattern is compiled on every call. It needs '<', then one or more characters other
        // than quotes and '>' or quoted runs, then '>'. "a<b>c" matches, while "<>" and "1 < 2" do
        // not.
        val pattern: Pattern = Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>")
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    /**
     * The tag lets one shared listener tell rows apart through the clicked view's tag.
     */
    fun setOnEditListener(listener: OnClickListener, tag: Int) {
        editBtn?.setOnClickListener(listener)
        editBtn?.tag = tag
    }

    /**
     * The argument is passed straight through as a View visibility constant such as View.GONE.
     */
    fun hideEditButton(visibuility: Int) {
        editBtn?.visibility = visibuility
    }

    fun setWidth() {
        // TextView.setWidth takes pixels, so the width does not scale with screen density.
        findViewById<TextView>(R.id.first_bold_line).width = 700
    }
}
