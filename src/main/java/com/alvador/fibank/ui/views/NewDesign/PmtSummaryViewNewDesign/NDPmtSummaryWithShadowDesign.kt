/*
 * Shows a payment summary card with a title, an amount, up to nine detail lines, up to six grey
 * sub-detail lines and an edit button. Construction inflates the layout and caches its views in
 * fields. Each setup overload then fills the cached views in order, hiding every row past the end
 * of the passed arrays. A string goes through Utils.showHtml when isTextHtml finds a tag in it and
 * is set as plain text otherwise. The hide methods and the edit listener act on the same cached
 * views and can be called after setup.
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

open class NDPmtSummaryWithShadowDesign(context: Context?, mAttrs: AttributeSet?) : LinearLayout(context, mAttrs) {
    //region Fields

    private var mContext: Context? = null

    private var mTitleTextView: TextView? = null

    private var mDetailTextViewList: Array<TextView>? = null

    private var mSecondDetailTextViewList: Array<TextView>? = null

    private var mAmountTextView: TextView? = null

    private var editBtn: ImageButton? = null
    //endregion

    //region Constructor
    init {
        // mContext must be set before initializeView, which returns without inflating anything
        // when it is null, leaving every view field null.
        mContext = context
        initializeView()
    }
    //endregion

    //region initializeView
    private fun initializeView() {
        val context: Context = mContext ?: return

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children belong to this LinearLayout and the
        // findViewById calls below search them.
        inflater.inflate(R.layout.nd_pmt_summary_with_shadow_design, this, true)

        mTitleTextView = findViewById<View>(androidx.media.R.id.title) as TextView

        // Slot i receives detailTextList[i] in setup, so the order of these ids is the display
        // order; there are nine slots.
        mDetailTextViewList = arrayOf(findViewById<View>(R.id.first_line) as TextView,
                findViewById<View>(R.id.second_line) as TextView,
                findViewById<View>(R.id.third_line) as TextView,
                findViewById<View>(R.id.forth_line) as TextView,
                findViewById<View>(R.id.fifth_line) as TextView,
                findViewById<View>(R.id.sixth_line) as TextView,
                findViewById<View>(R.id.seventh_line) as TextView,
                findViewById<View>(R.id.eighth_line) as TextView,
                findViewById<View>(R.id.nineth_line) as TextView)

        // Six grey slots, indexed the same way by subDetailTextList.
        mSecondDetailTextViewList = arrayOf(findViewById<View>(R.id.first_line_grey) as TextView,
                findViewById<View>(R.id.second_line_grey) as TextView,
                findViewById<View>(R.id.third_line_grey) as TextView,
                findViewById<View>(R.id.forth_line_grey) as TextView,
                findViewById<View>(R.id.fifth_line_grey) as TextView,
                findViewById<View>(R.id.sixth_line_grey) as TextView)

        mAmountTextView = findViewById(R.id.amount_text_view)

        editBtn = findViewById<View>(R.id.editBtn) as ImageButton
    }
    //endregion

    fun setup(detailTextList: Array<String>) {
        // Hides the title, then passes a null title, which isTextHtml reports as not HTML, so the
        // hidden title's text is set to null.
        mTitleTextView?.apply { visibility = View.GONE }
        setup(null, detailTextList,  null)
    }

    fun setup(title: String?, detailTextList: Array<String>?, subDetailTextList: Array<String>?) {

        if (!isTextHtml(title)) {
            mTitleTextView?.apply { text = title }
        } else {
            title?.let { arg -> mTitleTextView?.let { Utils.showHtml(it, arg) } }
        }
        if (detailTextList != null) {
            // Callers may pass at most nine detail strings and six sub-detail strings; a longer
            // array makes get(i) throw.
            for (i in detailTextList.indices) {

                if (!isTextHtml(detailTextList[i])) {
                    mDetailTextViewList?.get(i)?.text = detailTextList[i]
                } else {
                    mDetailTextViewList?.get(i)?.let { Utils.showHtml(it, detailTextList[i]) }
                }

            }
        }

        // Hides the unused slots: with three detail strings, indices 3 to 8 become GONE. Nothing
        // in this class sets rows back to VISIBLE, so a later call with more lines leaves them
        // hidden.
        for (i in (detailTextList?.size ?: 0) until mDetailTextViewList!!.size) {
            mDetailTextViewList?.get(i)?.visibility = View.GONE
        }

        if (subDetailTextList != null) {
            for (i in subDetailTextList.indices) {

                if (!isTextHtml(subDetailTextList[i])) {
                    mSecondDetailTextViewList?.get(i)?.text = subDetailTextList[i]
                } else {
                    mSecondDetailTextViewList?.get(i)?.let { Utils.showHtml(it, subDetailTextList[i]) }
                }

            }
        }

        for (i in (subDetailTextList?.size ?: 0) until mSecondDetailTextViewList!!.size) {
            mSecondDetailTextViewList?.get(i)?.visibility = View.GONE
        }

    }

    open fun hideAmount() {
        mAmountTextView!!.visibility = View.GONE
    }

    open fun hideTitle() {
        findViewById<TextView>(R.id.title).visibility = View.GONE
    }

    /**
     * Unlike the other overload, every view access here uses !!, so this throws when the views
     * were never found.
     */
    open fun setup(title: String?, amount: String?, detailTextList: Array<String>, subDetailTextList: Array<String>) {
        if (!isTextHtml(title)) {
            mTitleTextView!!.text = title
        } else {
            Utils.showHtml(mTitleTextView!!, title!!)
        }
        // The amount is always set as plain text and is never checked for HTML.
        mAmountTextView!!.text = amount
        for (i in detailTextList.indices) {
            if (!isTextHtml(detailTextList[i])) {
                mDetailTextViewList!![i].text = detailTextList[i]
            } else {
                Utils.showHtml(mDetailTextViewList!![i], detailTextList[i])
            }
        }

        for (i in detailTextList.size until mDetailTextViewList!!.size) {
            mDetailTextViewList!![i].visibility = GONE
        }

        for (i in subDetailTextList.indices) {
            if (!isTextHtml(subDetailTextList[i])) {
                mSecondDetailTextViewList!![i].text = subDetailTextList[i]
            } else {
                Utils.showHtml(mSecondDetailTextViewList!![i], subDetailTextList[i])
            }
        }

        for (i in subDetailTextList.size until mSecondDetailTextViewList!!.size) {
            mSecondDetailTextViewList!![i].visibility = GONE
        }
    }

    /**
     * Returns true when any substring looks like a tag. "Pay <b>10</b>" matches at "<b>", while "a
     * < b" has no closing '>' and stays plain. Quoted attribute values may contain '>', as in <a
     * title="x>y">.
     */
    private fun isTextHtml(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        val pattern = Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>")
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    /**
     * The tag lets one shared listener tell which summary's edit button was pressed; the button
     * keeps only the last listener and tag set.
     */
    fun setOnEditListener(listener: View.OnClickListener, tag: Int) {
        editBtn?.apply {
            setOnClickListener(listener)
            setTag(tag)
        }
    }

    /**
     * Takes a raw visibility constant such as View.GONE or View.VISIBLE, not a boolean.
     */
    fun hideEditButton(visibuility: Int) {
        editBtn?.visibility = visibuility
    }

    fun setWidth() {
        // The width is in pixels, which is the unit TextView.setWidth takes.
        findViewById<TextView>(R.id.first_bold_line).width = 700
    }
}
