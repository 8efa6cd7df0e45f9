/*
 * Shows a titled preview of up to nine detail rows, each a TextView paired with a separator line,
 * plus an edit button. Construction inflates the layout and caches both view arrays once. setup
 * then fills the first N rows and hides the rest, rendering any title or row that looks like
 * markup as HTML. Both arrays are walked by the same index, so a row's text and its separator
 * appear and vanish together.
 */
package com.alvador.fibank.ui.views.NewDesign.RegAccPreviewNewDesign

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

open class RegAccPreviewNewDesign(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Nine row TextViews in display order; setup indexes it directly, so a detail list longer than
     * nine throws.
     */
    private var mDetailTextViewList: Array<TextView?>? = null
    private var mDetailLinesViewList: Array<View?>? = null

    init {
        initializeView()
    }

    private fun initializeView() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.reg_acc_preview_new_design, this, true)
        }


        mDetailTextViewList = arrayOf(
            findViewById(R.id.first_bold_line) as TextView,
            findViewById(R.id.second_bold_line) as TextView,
            findViewById(R.id.third_bold_line) as TextView,
            findViewById(R.id.fourth_bold_line) as TextView,
            findViewById(R.id.fifth_bold_line) as TextView,
            findViewById(R.id.sixth_bold_line) as TextView,
            findViewById(R.id.seventh_bold_line) as TextView,
            findViewById(R.id.eight_bold_line) as TextView,
            findViewById(R.id.nine_bold_line) as TextView
        )

        // Separators by row index: row 0 pairs with view_sixth_line_grey, row 1 with
        // view_first_bold_line, and so on, one step behind the text views.
        mDetailLinesViewList = arrayOf(
            findViewById(R.id.view_sixth_line_grey) as View,
            findViewById(R.id.view_first_bold_line) as View,
            findViewById(R.id.view_second_bold_line) as View,
            findViewById(R.id.view_third_bold_line) as View,
            findViewById(R.id.view_fourth_bold_line) as View,
            findViewById(R.id.view_fifth_bold_line) as View,
            findViewById(R.id.view_sixth_bold_line) as View,
            findViewById(R.id.view_seventh_bold_line) as View,
            findViewById(R.id.view_eight_bold_line) as View
        )
    }

    /**
     * Hides the title view, then passes a null title; since isTextHtml(null) is false, the title
     * text is set to null.
     */
    fun setup(detailTextList: Array<String>) {
        (findViewById<TextView>(R.id.title_text_view))?.visibility = View.GONE
        setup(null, detailTextList)
    }

    fun setup(title: String?, detailTextList: Array<String>?) {

        if (!isTextHtml(title)) {
            (findViewById<TextView>(R.id.title_text_view))?.text = title
        } else title?.let { text -> (findViewById<TextView>(R.id.title_text_view))?.let { Utils.showHtml(it, text) } }

        detailTextList?.let {
            for (index in it.indices) {
                // Visibility is reset here because an earlier call with fewer rows may have hidden
                // this row.
                mDetailTextViewList?.get(index)?.visibility = View.VISIBLE
                mDetailLinesViewList?.get(index)?.visibility = View.VISIBLE
                if (!isTextHtml(it[index]))
                    mDetailTextViewList?.get(index)?.text = it[index]
                else
                    mDetailTextViewList?.get(index)?.let { view -> Utils.showHtml(view, it[index]) }
            }
        }

        // Hide the rows that received no text
        val startIndex = detailTextList?.size ?: 0
        // Example: three details fill rows 0 to 2, and this loop hides rows 3 to 8; a null list
        // hides all nine.
        for (index in startIndex until (mDetailTextViewList!!.size)) {
            mDetailTextViewList?.get(index)?.visibility = View.GONE
            mDetailLinesViewList?.get(index)?.visibility = View.GONE
        }


    }

    // Detects whether the text contains anything that looks like an HTML tag
    private fun isTextHtml(text: String?): Boolean {
        var isTextHTML = false
        if (null != text && text.isNotEmpty()) {
            // Matches a '<', then one or more non-'>' characters or quoted strings, then '>', so
            // "a <b>x</b>" counts as HTML, "<>" and "1 < 2" do not, but "x < y > z" does.
            val pattern = Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>")
            isTextHTML = pattern.matcher(text).find()
        }
        return isTextHTML
    }

    /**
     * The tag is stored on the button so a shared listener can read it from the clicked view to
     * tell which preview was tapped.
     */
    fun setOnEditListener(listener: OnClickListener, tag: Int) {
        findViewById<ImageButton>(R.id.btn_edit).setOnClickListener(listener)
        findViewById<ImageButton>(R.id.btn_edit).tag = tag
    }

    /**
     * Applies the given View visibility constant as is, so passing VISIBLE shows the button again.
     */
    fun hideEditButton(visibility: Int) {
        findViewById<ImageButton>(R.id.btn_edit).visibility = visibility
    }
}
