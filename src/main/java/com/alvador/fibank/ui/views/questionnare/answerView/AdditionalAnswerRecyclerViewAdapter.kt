/*
 * Lists extra free-text answers as a single group of edit-text rows with no header. Typing in a
 * row writes into that item's code and passes the whole list to onChangingInfoInModel. validate()
 * sets a flag and rebinds everything so each row checks itself once.
 */
package com.alvador.fibank.ui.views.questionnare.answerView

import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter
import com.alvador.fibank.ui.views.questionnare.EditTextAnswerListItemView
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel

class AdditionalAnswerRecyclerViewAdapter(val data: ArrayList<QuestionModel>) : GroupedRecyclerViewAdapter() {

    /**
     * Set by validate() and cleared when the last index is bound; with three items it turns off
     * while item 2 binds.
     */
    private var isValidating = false

    var onChangingInfoInModel: ((ArrayList<QuestionModel>) -> Unit)? = null

    override fun getGroupsCount(): Int {
        return 1
    }

    override fun getItemsCount(groupIndex: Int): Int {
        return data.count()
    }

    override fun getHeaderViewType(groupIndex: Int): Int? {
        return null
    }

    override fun getItemViewType(groupIndex: Int, itemIndex: Int): Int {
        return EDIT_TEXT_ANSWER_VIEW_TYPE
    }

    override fun bindHeaderViewHolder(viewHolder: ViewHolder, groupIndex: Int) {
    }

    override fun bindItemViewHolder(viewHolder: ViewHolder, groupIndex: Int, itemIndex: Int) {

        val holder = viewHolder as EditTextAnswerViewHolder
        // Cleared before answerModel is set, because setting the text fires the watcher; with a
        // null index that write is ignored instead of landing in the item the view showed before.
        holder.boundItemIndex = null
        holder.textEditAnswerListItemView.also {
            it.answerModel = data[itemIndex]
            if (isValidating) {
                it.validate()
            }
            // One watcher per view, writing to the item the view is currently bound to.
            if (!holder.hasTextListener) {
                holder.hasTextListener = true
                it.addOnTextChangedListener { text ->
                    holder.boundItemIndex?.let { index -> changeInfoInModel(index, text) }
                }
            }
        }
        holder.boundItemIndex = itemIndex
        // Validation lasts one pass over all items
        if (data.lastIndex == itemIndex) {
            isValidating = false
        }

    }

    /**
     * Mutates the shared list in place and hands the same list to the callback.
     */
    private fun changeInfoInModel(itemIndex: Int, text: String) {
        data[itemIndex].code = text
        onChangingInfoInModel?.invoke(data)
    }

    fun validate() {
        isValidating = true
        notifyDataSetChanged()
    }

    companion object Constants {
        const val EDIT_TEXT_ANSWER_VIEW_TYPE = 3
    }

    class EditTextAnswerViewHolder(val textEditAnswerListItemView: EditTextAnswerListItemView)
        : ViewHolder(textEditAnswerListItemView) {
        var boundItemIndex: Int? = null
        var hasTextListener = false
    }
}
