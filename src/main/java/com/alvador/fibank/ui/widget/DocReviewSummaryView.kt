/*
 * Compound LinearLayout that inflates the doc_review_summary_item layout into itself when
 * constructed and exposes the PDF image button inside it. Callers attach a click listener and an
 * integer tag to that button, or hide it. Each method finds the button with findViewById among the
 * inflated children, so these calls depend on the inflation done in every constructor.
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
import java.util.regex.Pattern

class DocReviewSummaryView : LinearLayout {
    private var mContext: Context? = null
    private var mAttrs: AttributeSet? = null
    private var mDetailTextViewList: Array<TextView>? = null

    /**
     * Each constructor keeps its arguments and then inflates the layout, so the children exist
     * before any caller can look them up.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        mAttrs = attrs
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        mAttrs = attrs
        initializeView()
    }

    private fun initializeView() {
        // mContext is assigned in every constructor before this call, so the early return does not
        // skip inflation on any path shown here.
        val inflater = (mContext ?: return).getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater

        // inflate doc_review_summary_item.xml file for child ViewGroup
        inflater.inflate(R.layout.doc_review_summary_item, this, true)

    }

    /**
     * The tag is stored on the button itself, so the listener can read it back from the clicked
     * view to tell which item was tapped.
     */
    fun setOnPdfListener(listener: View.OnClickListener, tag: Int) {
        val button = findViewById<ImageButton>(R.id.btn_pdf)
        button.setOnClickListener(listener)
        val imageButton = findViewById<ImageButton>(R.id.btn_pdf)
        imageButton.tag = tag
    }

    /**
     * GONE removes the button from layout as well as hiding it, so the remaining children take up
     * its space.
     */
    fun hidePdfButton() {
        val button = findViewById<ImageButton>(R.id.btn_pdf)
        button.visibility = View.GONE
    }

    fun setup(detailTextList: String) {
    }

    private fun isTextHtml(text: String?): Boolean {
        if (text == null || text.isEmpty())
            return false
        val HTML_PATTERN = "<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>"
        val pattern = Pattern.compile(HTML_PATTERN)
        val matcher = pattern.matcher(text)
        return matcher.find()
    }
}
