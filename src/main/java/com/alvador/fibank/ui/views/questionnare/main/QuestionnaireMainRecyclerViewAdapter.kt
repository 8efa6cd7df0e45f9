/*
 * Drives a grouped RecyclerView over one questionnaire page. Each entry of mainModel.data becomes
 * a group with a header and exactly one item, whose view type comes from the question's
 * visualizationId and isHasChild flag. Binding wires each item view's change callbacks back into
 * mainModel, so edits in views change the page model in place. After every item bind, the listener
 * hears whether any top-level question still has selected "N" or null. validate() makes the next
 * pass of binds validate each view, and selectAnswer marks a choice and redraws.
 */
package com.alvador.fibank.ui.views.questionnare.main

import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter
import com.alvador.fibank.ui.views.questionnare.EditTextAnswerListItemView
import com.alvador.fibank.ui.views.questionnare.QuestionHeaderView
import com.alvador.fibank.ui.views.questionnare.answerView.AnswerListItemView
import com.alvador.fibank.ui.views.questionnare.answerView.AnswerListItemView.AnswerPosition
import com.alvador.fibank.ui.views.questionnare.expandableBox.QuestionnaireExpandableBoxListItemView

class QuestionnaireMainRecyclerViewAdapter(val mainModel: QuestionnairePageModel) : GroupedRecyclerViewAdapter() {

    /**
     * Set by validate() and cleared when the last group's item is bound, so only the binds of one
     * refresh pass show validation errors.
     */
    private var isValidating = false

    /**
     * Must be assigned before any item is bound or clicked, since both paths call it and reading a
     * lateinit before assignment throws.
     */
    lateinit var listener: QuestionnaireListener

    interface QuestionnaireListener {
        fun onPageAnswered(isAnswered: Boolean)

        fun onAnswerClick(groupPosition: GroupPosition, answer: QuestionModel)
    }

    companion object Constants {
        const val ANSWER_HEADER_VIEW_TYPE = 1
        const val ANSWER_VIEW_TYPE = 2
        const val EDIT_TEXT_ANSWER_VIEW_TYPE = 3
        const val QUESTION_ANSWER_VIEW_TYPE = 4
        const val EXPANDABLE_BOX_ANSWER_VIEW_TYPE = 5
        private const val ANSWER_VIEW_GROUP_INDEX = 0
    }

    init {
        onRecyclerViewItemClickListener = (object : OnRecyclerViewItemClickListener {
            override fun onRecyclerViewItemClick(position: GroupPosition) {
                // For a question with children, the clicked child is taken from childData at
                // itemIndex; otherwise the group's question itself is used. Clicks with any
                // visualizationId other than EXPANDABLE_BOX are ignored.
                val answer =
                    if (mainModel.data[position.groupIndex].isHasChild == "Y") {
                        (mainModel.data[position.groupIndex].childData[position.itemIndex])
                    } else {
                        (mainModel.data[position.groupIndex])
                    }
                when (answer.visualizationId) {
                    "EXPANDABLE_BOX" -> {
                        listener.onAnswerClick(position, answer)
                    }
                }
            }
        })
    }

    override fun getGroupsCount(): Int = mainModel.data.size

    /**
     * Every group has exactly one item under its header, so itemIndex is always 0.
     */
    override fun getItemsCount(groupIndex: Int): Int = 1


    override fun getHeaderViewType(groupIndex: Int): Int? =
        ANSWER_HEADER_VIEW_TYPE

    /**
     * SECTION and EXPANDABLE_BOX use the expandable box only when isHasChild is "Y", and unknown
     * ids fall back to the plain answer view. bindItemViewHolder casts to the holder that matches
     * this choice, so both must change together.
     */
    override fun getItemViewType(groupIndex: Int, itemIndex: Int): Int {
        val answer = mainModel.data[groupIndex]
        return when (answer.visualizationId) {
            "SECTION" -> if (mainModel.data[groupIndex].isHasChild == "Y") EXPANDABLE_BOX_ANSWER_VIEW_TYPE else ANSWER_VIEW_TYPE
            "TEXT_BOX_INPUT" -> EDIT_TEXT_ANSWER_VIEW_TYPE
            "EXPANDABLE_BOX" -> if (mainModel.data[groupIndex].isHasChild == "Y") EXPANDABLE_BOX_ANSWER_VIEW_TYPE else ANSWER_VIEW_TYPE
            else -> ANSWER_VIEW_TYPE
        }
    }

    override fun bindHeaderViewHolder(viewHolder: ViewHolder, groupIndex: Int) {
        val headerViewHolder = viewHolder as AnswerHeaderViewHolder
        headerViewHolder.answerHeaderView.answerModel = mainModel.data[groupIndex]
    }

    override fun bindItemViewHolder(viewHolder: ViewHolder, groupIndex: Int, itemIndex: Int) {
        val answerModel = mainModel.data[groupIndex]

        // With one item per group, itemIndex 0 first matches BOT (0 == 1 - 1), and the check below
        // then replaces it with SINGLE.
        var answersPosition =
            if (itemIndex == getItemsCount(groupIndex) - 1) {
                AnswerPosition.BOT
            } else if (itemIndex == 0) {
                AnswerPosition.TOP
            } else {
                AnswerPosition.MID
            }
        if (getItemsCount(groupIndex) == 1) {
            answersPosition = AnswerPosition.SINGLE
        }

        when (answerModel.visualizationId) {
            "SECTION",
            "EXPANDABLE_BOX" -> {
                if (answerModel.isHasChild == "Y") {
                    val expandableBoxViewHolder =
                        viewHolder as ExpandableBoxAnswerViewHolder
                    if (isValidating) {
                        expandableBoxViewHolder.questionnaireExpandableBoxListItemView.validate()
                    }
                    // Stores the box's edited children back into the model. It reports the page
                    // answered only if no child has selected "N" or null.
                    expandableBoxViewHolder.questionnaireExpandableBoxListItemView.onChangingInfoInModel = {
                        mainModel.data[groupIndex].childData = it

                        listener.onPageAnswered(mainModel.data[groupIndex].childData.filter {
                            it.selected == "N" || it.selected == null
                        }.isEmpty())
                    }
                    expandableBoxViewHolder.questionnaireExpandableBoxListItemView.data =
                        answerModel.childData
                } else {
                    val answerViewHolder = viewHolder as AnswerViewHolder
                    answerViewHolder.answerListItemView.answerModel = answerModel
                    if (isValidating) {
                        answerViewHolder.answerListItemView.validate()
                    }
                    answerViewHolder.answerListItemView.viewPosition = answersPosition
                    answerViewHolder.answerListItemView.onChangingAdditionalInfoInModel = {
                        mainModel.data[groupIndex] = it
                    }
                }
            }
            "TEXT_BOX_INPUT" -> {
                val answerViewHolder = viewHolder as EditTextAnswerViewHolder
                answerViewHolder.boundGroupIndex = groupIndex
                answerViewHolder.textEditAnswerListItemView.answerModel = answerModel
                if (isValidating) {
                    answerViewHolder.textEditAnswerListItemView.validate()
                }
                // The listener is added once per holder and writes to the group bound last.
                if (!answerViewHolder.isTextListenerAdded) {
                    answerViewHolder.isTextListenerAdded = true
                    answerViewHolder.textEditAnswerListItemView.addOnTextChangedListener({
                        mainModel.data[answerViewHolder.boundGroupIndex].selected = it
                    })
                }
            }
        }

        // Checks only top-level questions, so this result can differ from the one the expandable
        // box callback reports for its children.
        listener.onPageAnswered(mainModel.data.filter { it.selected == "N" || it.selected == null }.isEmpty())

        // Clears the flag once the final group's item is bound. Rows bound after that, for example
        // on scroll, skip validation.
        if (getGroupsCount() - 1 == groupIndex && getItemsCount(groupIndex) - 1 == itemIndex) {
            isValidating = false
        }
    }

    /**
     * Rebinds every row with isValidating set, so each item view runs its own validate().
     */
    fun validate() {
        isValidating = true
        notifyDataSetChanged()
    }

    /**
     * Clears the previously selected entry in the group's childData, or in its data when there are
     * no children. It then marks the entry at itemIndex and the question itself "Y" and redraws
     * all rows. itemIndex must be in range for whichever list applies.
     */
    fun selectAnswer(groupPosition: GroupPosition, answer: String) {
        if (mainModel.data[groupPosition.groupIndex].isHasChild == "Y") {
            mainModel.data[groupPosition.groupIndex].childData.firstOrNull { it.selected == "Y" }?.selected =
                "N"
        } else {
            mainModel.data[groupPosition.groupIndex].data.firstOrNull { it.selected == "Y" }?.selected =
                "N"
        }
        val replacedItem =
            mainModel.data[groupPosition.groupIndex]
        val updatedAnswerItem =
            if (mainModel.data[groupPosition.groupIndex].isHasChild == "Y") {
                mainModel.data[groupPosition.groupIndex].childData[groupPosition.itemIndex]
            } else {
                mainModel.data[groupPosition.groupIndex].data[groupPosition.itemIndex]
            }
        replacedItem.selected = "Y"
        updatedAnswerItem.selected = "Y"
        if (mainModel.data[groupPosition.groupIndex].isHasChild != "Y") {
            mainModel.data[groupPosition.groupIndex].data[groupPosition.itemIndex] =
                updatedAnswerItem
        }

        notifyDataSetChanged()
    }

    class EditTextAnswerViewHolder(val textEditAnswerListItemView: EditTextAnswerListItemView) :
        ViewHolder(textEditAnswerListItemView) {
        /**
         * Updated on every bind, so the single text listener follows the holder through recycling.
         */
        var boundGroupIndex = 0
        /**
         * Prevents another text listener from being added each time the holder is rebound.
         */
        var isTextListenerAdded = false
    }

    class AnswerViewHolder(val answerListItemView: AnswerListItemView) :
        ViewHolder(answerListItemView)

    class ExpandableBoxAnswerViewHolder(val questionnaireExpandableBoxListItemView: QuestionnaireExpandableBoxListItemView) :
        ViewHolder(questionnaireExpandableBoxListItemView)

    class AnswerHeaderViewHolder(val answerHeaderView: QuestionHeaderView) :
        ViewHolder(answerHeaderView)

    class QuestionHeaderViewHolder(val answerHeaderView: QuestionHeaderView) :
        ViewHolder(answerHeaderView)
}
