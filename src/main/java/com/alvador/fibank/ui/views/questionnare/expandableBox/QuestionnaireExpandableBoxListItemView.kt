/*
 * A vertical layout that shows a list of QuestionModel entries in its recyclerView child, using an
 * ExpandableBoxRecyclerViewAdapter. Assigning a non-null data list builds a new adapter, registers
 * two view holder providers, hands it the change callback and attaches it. Set
 * onChangingInfoInModel before data, because the callback is copied into the adapter only at that
 * moment. Calling validate before any non-null data has been assigned throws, since the adapter is
 * lateinit.
 */
package com.alvador.fibank.ui.views.questionnare.expandableBox

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.QuestionHeaderView
import com.alvador.fibank.ui.views.questionnare.answerView.inflateView
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel

class QuestionnaireExpandableBoxListItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    companion object {
        /**
         * The cast needs the layout's root to be this class; any other root type throws
         * ClassCastException here.
         */
        fun inflate(parent: ViewGroup): QuestionnaireExpandableBoxListItemView =
            inflateView(R.layout.expandable_box_list_item_view, parent) as QuestionnaireExpandableBoxListItemView
    }

    var data: ArrayList<QuestionModel>? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the current adapter and its rows on screen,
            // while every non-null assignment replaces the adapter completely.
            value?.let {
                initAnswerOptionsRecyclerView(it)
            }
        }

    /**
     * It is created only inside initAnswerOptionsRecyclerView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerGroupedRecyclerAdapter: ExpandableBoxRecyclerViewAdapter
    /**
     * It is read once per data assignment, so a new callback set afterwards reaches the adapter
     * only after data is assigned again.
     */
    var onChangingInfoInModel: ((ArrayList<QuestionModel>) -> Unit)? = null

    fun validate() {
        recyclerGroupedRecyclerAdapter.validateQuestions()
    }

    private fun initAnswerOptionsRecyclerView(data: ArrayList<QuestionModel>) {
        recyclerGroupedRecyclerAdapter =
            ExpandableBoxRecyclerViewAdapter(data)
        // Provider 1 wraps a BoxListItemView in a BoxViewHolder, and provider 2 wraps a
        // QuestionHeaderView in an AnswerHeaderViewHolder.
        recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
            1
        ) { parent ->
            ExpandableBoxRecyclerViewAdapter.BoxViewHolder(
                BoxListItemView.inflate(parent)
            )
        }
        recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
            2
        ) { parent ->
            ExpandableBoxRecyclerViewAdapter.AnswerHeaderViewHolder(
                QuestionHeaderView.inflate(parent)
            )
        }
        recyclerGroupedRecyclerAdapter.onChangingInfoInModel = onChangingInfoInModel
        // The RecyclerView is looked up by id on every rebuild, so the inflated layout must
        // contain R.id.recyclerView.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerGroupedRecyclerAdapter
        recyclerGroupedRecyclerAdapter.notifyDataSetChanged()
    }

}
