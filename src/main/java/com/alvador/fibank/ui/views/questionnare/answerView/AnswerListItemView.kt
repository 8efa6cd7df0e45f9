/*
 * A questionnaire row that shows either the unanswered question prompt or the chosen answer,
 * depending on which entry in answerModel.data is marked selected "Y". When the chosen entry has
 * its own sub-entries, the setter builds a nested list through
 * AdditionalAnswerRecyclerViewAdapter. Edits made in that list are written back into answerModel
 * and reported through onChangingAdditionalInfoInModel. validate() turns the prompt red when
 * nothing is selected, then passes validation on to the nested adapter. viewPosition only chooses
 * the rounded background.
 */
package com.alvador.fibank.ui.views.questionnare.answerView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.EditTextAnswerListItemView
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel

class AnswerListItemView constructor(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * Receives the whole answerModel after a nested edit has been copied into it; while null,
     * edits are still stored but not reported.
     */
    var onChangingAdditionalInfoInModel: ((QuestionModel) -> Unit)? = null
    var answerModel: QuestionModel? = null
        set(value) {
            field = value
            // Setting null stores it but leaves every view as it was.
            if (value == null) return
            // Only the first entry with selected "Y" counts, and any later ones are ignored.
            val selectedModel = value.data.firstOrNull { it.selected == "Y" }

            // If there is no selected element
            if (selectedModel == null) {

                findViewById<LinearLayoutCompat>(R.id.questionView).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.answeredView).visibility = GONE
                findViewById<RecyclerView>(R.id.answerOptionsView).visibility = GONE
                return
            }

            findViewById<LinearLayoutCompat>(R.id.questionView).visibility = GONE
            findViewById<LinearLayoutCompat>(R.id.answeredView).visibility = VISIBLE
            findViewById<TextView>(R.id.selectedAnswerTextView).text = selectedModel.text

            // This index is captured by the nested adapter's callback, so later edits are written
            // into this entry of value.data.
            val selectedModelIndex = value.data.indexOf(selectedModel)

            if (selectedModel.data.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.answerOptionsView).visibility = VISIBLE
                initAnswerOptionsRecyclerView(selectedModel.data, selectedModelIndex)
            } else {
                findViewById<RecyclerView>(R.id.answerOptionsView).visibility = GONE
            }
        }
    var viewPosition: AnswerPosition? = null
        set(value) {
            field = value
            value?.let {
                // MID and null set nothing, so the view keeps whatever background it already had.
                when (it) {
                    AnswerPosition.TOP -> {
                        setBackgroundResource(R.drawable.white_round_top_corner)
                    }
                    AnswerPosition.BOT -> {
                        setBackgroundResource(R.drawable.white_round_bot_corner)
                    }
                    AnswerPosition.SINGLE -> {
                        setBackgroundResource(R.drawable.white_round_corner)
                    }
                    else -> {}
                }
            }
        }
    /**
     * Assigned only by initAnswerOptionsRecyclerView, so validate() must not reach it unless the
     * selected answer had sub-entries when answerModel was last set.
     */
    private lateinit var recyclerGroupedRecyclerAdapter: AdditionalAnswerRecyclerViewAdapter

    companion object {
        /**
         * Inflates without attaching to the parent; the layout root must be an AnswerListItemView
         * or the cast fails.
         */
        fun inflate(parent: ViewGroup) = inflateView<AnswerListItemView>(R.layout.answer_list_item_view, parent)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // The same listener goes to the button and icon, so taps on those children, which take
        // their own clicks, act like taps on the row.
        findViewById<TextView>(R.id.button).setOnClickListener(l)
        findViewById<ImageView>(R.id.imageView2).setOnClickListener(l)
    }

    fun validate() {
        answerModel?.let {
            val selectedItem = it.data.firstOrNull { element -> element.selected == "Y" }
            if (selectedItem == null) {
                displayErrors()
            } else {
                resetErrors()
            }
            // Uses the same condition as the setter, which built the nested adapter only when the
            // selected answer has sub-entries.
            if (selectedItem != null)
                if (selectedItem.data.isNotEmpty())
                    recyclerGroupedRecyclerAdapter.validate()
        }
    }

    private fun displayErrors() {
        // A red border and red icon and text tint mark the question as unanswered; resetErrors
        // restores the gray and black look.
        val backgroundRound = ContextCompat.getDrawable(context, R.drawable.bg_light_gray_rounded_8_bordered_red)
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))

        findViewById<LinearLayoutCompat>(R.id.questionView).background = backgroundRound
        findViewById<ImageView>(R.id.imageView2).imageTintList = colorStateList
        findViewById<TextView>(R.id.button).setHintTextColor(colorStateList)
        findViewById<TextView>(R.id.button).setTextColor(colorStateList)
    }

    private fun resetErrors() {
        val backgroundRound = ResourcesCompat.getDrawable(resources, R.drawable.lighter_gray_round_corner, null)
        val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.black))

        findViewById<LinearLayoutCompat>(R.id.questionView).background = backgroundRound
        findViewById<ImageView>(R.id.imageView2).imageTintList = colorStateList
        findViewById<TextView>(R.id.button).setHintTextColor(colorStateList)
        findViewById<TextView>(R.id.button).setTextColor(colorStateList)
    }

    private fun initAnswerOptionsRecyclerView(data: ArrayList<QuestionModel>, selectedElementIndex: Int) {


        // A fresh adapter is built on every bind, replacing the earlier one along with its
        // callback.
        recyclerGroupedRecyclerAdapter = AdditionalAnswerRecyclerViewAdapter(data)
        // Copies the edited list into the selected entry's data, then reports the whole model
        // upward.
        recyclerGroupedRecyclerAdapter.onChangingInfoInModel = {
            answerModel?.data?.get(selectedElementIndex)?.data = it
            answerModel?.let { questionModel ->
                onChangingAdditionalInfoInModel?.invoke(
                    questionModel
                )
            }
        }
        // Rows of view type 3 are built as editable text items.
        recyclerGroupedRecyclerAdapter.registerViewHolderProvider(3) { parent ->
            AdditionalAnswerRecyclerViewAdapter.EditTextAnswerViewHolder(EditTextAnswerListItemView.inflate(parent))
        }

        findViewById<RecyclerView>(R.id.answerOptionsView).layoutManager =
            LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.answerOptionsView).apply {
            adapter = recyclerGroupedRecyclerAdapter
        }
        recyclerGroupedRecyclerAdapter.notifyDataSetChanged()
    }

    enum class AnswerPosition {
        TOP,
        MID,
        BOT,
        SINGLE;
    }
}
