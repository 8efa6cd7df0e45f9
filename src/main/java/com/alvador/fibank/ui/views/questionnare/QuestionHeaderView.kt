/*
 * Renders a question's header: its text, its hint and an expand icon that appears only for
 * sections holding selected answers. The icon shares the header's click listener, and setTypeFace
 * changes only the question text's font.
 */
package com.alvador.fibank.ui.views.questionnare

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.answerView.inflateView
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel

class QuestionHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var answerModel: QuestionModel? = null
        set(value) {
            field = value
            if (value != null) {
                questionTextView.text = value.text
                hintTextView.text = value.hint
                // A section can be expanded only when it has selected answers
                if (value.visualizationId == "SECTION" && value.data?.filter { it.selected == "Y" }
                        ?.isNotEmpty() == true) {
                    expandImage.visibility = VISIBLE
                } else {
                    // Hidden for any other visualizationId, for null data and when no item has
                    // selected "Y"; a SECTION with one "Y" item shows it.
                    expandImage.visibility = GONE
                }
            }
        }

    /**
     * Each getter looks the view up again on every access rather than caching it.
     */
    private val questionTextView: TextView get() = findViewById(R.id.questionTextView)
    private val hintTextView: TextView get() = findViewById(R.id.hintTextView)
    private val expandImage: ImageView get() = findViewById(R.id.expandImage)

    fun setTypeFace(font: Typeface?) {
        questionTextView.typeface = font
    }

    /**
     * Passing null clears the listener on both the header and the icon.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        expandImage.setOnClickListener(l)

    }

    companion object {
        fun inflate(parent: ViewGroup): QuestionHeaderView {
            return inflateView(R.layout.question_header_view, parent) as QuestionHeaderView
        }
    }

}
