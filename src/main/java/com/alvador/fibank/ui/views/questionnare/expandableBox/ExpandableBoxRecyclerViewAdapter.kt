/*
 * Feeds a grouped RecyclerView in which each `QuestionModel` is a group with a header and answer
 * rows, using "Y"/"N" strings for the expanded, selected and required flags. An expanded group
 * shows every answer, while a collapsed one shows a single row with its selected answer or a
 * placeholder. Header clicks toggle expansion. Answer clicks record the selection, report the
 * whole list through `onChangingInfoInModel`, move expansion to the next question and rebind.
 * `validateQuestions` turns on error styling for one bind pass.
 */
package com.alvador.fibank.ui.views.questionnare.expandableBox

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter
import com.alvador.fibank.ui.views.questionnare.QuestionHeaderView
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel

/**
 * The click handlers change the `data` list in place, and that same list is what the callback
 * receives.
 */
class ExpandableBoxRecyclerViewAdapter(val data: ArrayList<QuestionModel>): GroupedRecyclerViewAdapter() {
	companion object Constants {
		const val ANSWER_HEADER_VIEW_TYPE = 2
		const val BOX_ANSWER_VIEW_TYPE = 1

	}

	/**
	 * Kept per adapter instance.
	 */
	private var isValidating = false

	/**
	 * For example, a collapsed group with four answers yields one row, and an expanded one yields
	 * four.
	 */
	override fun getItemsCount(groupIndex: Int): Int {
		return if (data[groupIndex].isExpanded == "Y") {
			data[groupIndex].data.count()
		} else {
			1
		}
	}

	override fun getGroupsCount(): Int {
		return data.size
	}

	override fun getItemViewType(groupIndex: Int, elementIndex: Int): Int {
		return BOX_ANSWER_VIEW_TYPE
	}

	override fun getHeaderViewType(groupIndex: Int): Int? {
		return ANSWER_HEADER_VIEW_TYPE
	}

	override fun bindItemViewHolder(
			viewHolder: GroupedRecyclerViewAdapter.ViewHolder,
			groupIndex: Int,
			elementIndex: Int
	) {
		val boxListItemViewHolder = (viewHolder as BoxViewHolder)
		val boxListItemView = boxListItemViewHolder.boxListItemView
		// A collapsed group's single row shows its first answer marked "Y", or null when none is
		// marked, which makes that row show the placeholder.
		val selectedModel = data[groupIndex].takeIf { it.isExpanded == "Y" }?.data?.get(elementIndex)
					?: data[groupIndex].data.firstOrNull {it.selected  == "Y"}

		// Active state
		if (isValidating) {
			// `validateAnswers` returns true for a required question with no selected answer, so
			// true here means the row is shown as an error.
			if (validateAnswers(data[groupIndex])) {
				if (data[groupIndex].isExpanded == "N") {
					if (data[groupIndex].data.firstOrNull {it.selected == "Y"} != null) {
						// inactive
						boxListItemView.setText(selectedModel?.text)
						boxListItemView.mIsSelected = selectedModel?.selected == "Y"
					} else {
						// validation red
						boxListItemView.setText(selectedModel?.text)
						boxListItemView.displayErrors()
					}

				} else {
					boxListItemView.setText(selectedModel?.text)
					boxListItemView.displayErrors()
				}

			} else {
				boxListItemView.setText(selectedModel?.text)
				boxListItemView.mIsSelected = selectedModel?.selected == "Y"
			}
		} else {
			boxListItemView.setText(selectedModel?.text)
			boxListItemView.mIsSelected = selectedModel?.selected == "Y"
		}

		// Inactive state
		if (data[groupIndex].isExpanded == "N") {
			// Collapsed groups with no answer turn grey, unless this pass is showing them in red
			// for a missing required answer.
			if (data[groupIndex].data.firstOrNull {it.selected == "Y"} == null && !(isValidating && validateAnswers(data[groupIndex]))) {
				boxListItemView.selectInactive()
			}
		}

		if (data[groupIndex].isExpanded == "Y") {

		} else {

		}

		// Each bind installs a fresh listener. A collapsed row with no selection has a null model,
		// so clicking it does nothing.
		boxListItemView.setOnClickListener {
			// Model setter
			if (selectedModel == null) return@setOnClickListener
			// Only the first answer already marked "Y" is cleared before the clicked one is
			// marked.
			data[groupIndex].data.firstOrNull { it.selected == "Y" }.let {
				it?.selected = "N"
			}
			selectedModel?.selected = "Y"
			data[groupIndex].selected = "Y"
			if (selectedModel != null && data[groupIndex].isExpanded == "Y") {
				data[groupIndex].data[elementIndex] = selectedModel
			}
			onChangingInfoInModel?.invoke(data)
			focusNextQuestion(groupIndex)
			notifyDataSetChanged()
		}

		// The validation flag resets only when the last row of the last group is bound, so later
		// rebinds, such as after a click, drop the red styling.
		if (getGroupsCount() - 1 == groupIndex) {
			if (getItemsCount(groupIndex) - 1 == elementIndex) {
				isValidating = false
			}
		}
	}

	override fun bindHeaderViewHolder(viewHolder: GroupedRecyclerViewAdapter.ViewHolder, groupIndex: Int) {
		val answerHeaderViewHolder = (viewHolder as AnswerHeaderViewHolder)
		val answerHeaderView = answerHeaderViewHolder.answerHeaderView
		answerHeaderView.answerModel = data[groupIndex]
		answerHeaderView.setTypeFace(ResourcesCompat.getFont(answerHeaderView.context, R.font.inter_bold))

		// Expanding a group collapses the first group already expanded, so only one stays open as
		// long as at most one was open before.
		answerHeaderView.setOnClickListener {
			// change only isExpanded model type
			if (data[groupIndex].isExpanded != "Y") {
				data.firstOrNull {it.isExpanded == "Y"}?.isExpanded = "N"
				data[groupIndex].isExpanded = "Y"
			} else {
				data[groupIndex].isExpanded = "N"
			}
			notifyDataSetChanged()
		}
	}

	var onChangingInfoInModel: ((ArrayList<QuestionModel>) -> Unit)? = null

	// view holders
	class BoxViewHolder(val boxListItemView: BoxListItemView) : GroupedRecyclerViewAdapter.ViewHolder(boxListItemView)

	class AnswerHeaderViewHolder(val answerHeaderView: QuestionHeaderView) : GroupedRecyclerViewAdapter.ViewHolder(answerHeaderView)

	/**
	 * For example, with five groups, answering group 2 collapses it and expands group 3; answering
	 * the last group only collapses it.
	 */
	fun focusNextQuestion(groupIndex: Int) {
		if (data[groupIndex].isExpanded == "Y") {
			data[groupIndex].isExpanded = "N"
		}
		if (getGroupsCount() - 1 > groupIndex) {
			data[groupIndex + 1].isExpanded = "Y"
		}
	}

	fun validateQuestions() {
		isValidating = true
		notifyDataSetChanged()
	}

	private fun validateAnswers(question: QuestionModel): Boolean {
		// A non-required question never counts as invalid, whatever its selection.
		return if (question.isRequired == "Y") {
			question.data.none { it.selected == "Y"}
		} else {
			false
		}
	}
}
