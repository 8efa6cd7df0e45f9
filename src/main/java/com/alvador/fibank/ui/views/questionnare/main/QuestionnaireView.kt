/*
 * Shows a questionnaire page as a RecyclerView inside a LinearLayout, inflating its layout when
 * constructed and building a grouped adapter whenever a page model is assigned. Setting
 * answerModel creates a new adapter, gives it the listener, registers one view holder factory per
 * numeric view type and attaches it to the recycler. Validation, reading the filled model and
 * selecting answers all go to the current adapter. So listenerQuestionnaireListener must be set
 * before answerModel, and answerModel must be set before any of those calls.
 */
package com.alvador.fibank.ui.views.questionnare.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter
import com.alvador.fibank.ui.views.questionnare.EditTextAnswerListItemView
import com.alvador.fibank.ui.views.questionnare.QuestionHeaderView
import com.alvador.fibank.ui.views.questionnare.answerView.AnswerListItemView
import com.alvador.fibank.ui.views.questionnare.expandableBox.QuestionnaireExpandableBoxListItemView

class QuestionnaireView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Must be assigned before answerModel, because initRecycler reads it and reading a lateinit
     * property before assignment throws.
     */
    lateinit var listenerQuestionnaireListener: QuestionnaireMainRecyclerViewAdapter.QuestionnaireListener
    var answerModel: QuestionnairePageModel? = null
        set(value) {
            // Every non-null assignment rebuilds the adapter from scratch and discards the old
            // one; assigning null leaves the previous adapter in place.
            field = value
            initRecycler()
        }

    init {
        initializeView()
    }

    /**
     * Assigned only in initRecycler, so validate, filledModel, checkDataAndDisplayErrors and
     * selectAnswer throw UninitializedPropertyAccessException until a non-null answerModel has
     * been set.
     */
    private lateinit var recyclerGroupedRecyclerAdapter: QuestionnaireMainRecyclerViewAdapter

    private fun initializeView() {
        if (context == null) return
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_m_questionnare,
            this,
            true
        )
    }

    private fun initRecycler() {

        answerModel?.let {
            recyclerGroupedRecyclerAdapter = QuestionnaireMainRecyclerViewAdapter(it)
            recyclerGroupedRecyclerAdapter.listener = listenerQuestionnaireListener
            // View types: 2 answer, 5 expandable box answer, 1 answer header, 4 question header, 3 edit text
            recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
                2
            ) {
                QuestionnaireMainRecyclerViewAdapter.AnswerViewHolder(
                    AnswerListItemView.inflate(
                        it
                    )
                )
            }
            recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
                5
            ) {

                QuestionnaireMainRecyclerViewAdapter.ExpandableBoxAnswerViewHolder(
                    QuestionnaireExpandableBoxListItemView.inflate(it)
                )

            }
            recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
                1
            ) {
                QuestionnaireMainRecyclerViewAdapter.AnswerHeaderViewHolder(
                    QuestionHeaderView.inflate(
                        it
                    )
                )
            }
            recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
                4
            ) {
                QuestionnaireMainRecyclerViewAdapter.QuestionHeaderViewHolder(
                    QuestionHeaderView.inflate(
                        it
                    )
                )
            }
            recyclerGroupedRecyclerAdapter.registerViewHolderProvider(
                3
            ) {
                QuestionnaireMainRecyclerViewAdapter.EditTextAnswerViewHolder(
                    EditTextAnswerListItemView.inflate(it)
                )
            }

            // Each rebuild also replaces the layout manager, and the recycler is looked up again
            // for each of the two assignments.
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerGroupedRecyclerAdapter
            recyclerGroupedRecyclerAdapter.notifyDataSetChanged()

        }
    }

    fun validate() {
        recyclerGroupedRecyclerAdapter.validate()
    }

    /**
     * Returns the adapter's mainModel rather than the answerModel field, so callers get whatever
     * the adapter holds after the user's input.
     */
    val filledModel: QuestionnairePageModel
        get() = recyclerGroupedRecyclerAdapter.mainModel

    /**
     * Makes the same single adapter call as validate().
     */
    fun checkDataAndDisplayErrors() {
        recyclerGroupedRecyclerAdapter.validate()
    }

    /**
     * Passes the group position and the answer text straight through to the adapter.
     */
    fun selectAnswer(groupPosition: GroupedRecyclerViewAdapter.GroupPosition, answer: String) {
        recyclerGroupedRecyclerAdapter.selectAnswer(groupPosition, answer)
    }

}
