/*
 * Shows one free-text questionnaire answer as a floating-label input bound to a QuestionModel.
 * Setting answerModel renames the field to the question id and fills it, and inputView then
 * reaches the field through that id. Text listeners clear errors and report the full text, while
 * validate() marks a required answer that was left empty.
 */
package com.alvador.fibank.ui.views.questionnare

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.questionnare.answerView.inflateView
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines

class EditTextAnswerListItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var answerModel: QuestionModel? = null
        set(value) {
            field = value
            if (value != null) {
                // The input field takes the question id so that each answer view keeps its own id
                inputIdRes = value.id.toInt()
                (findViewById<FloatLabelEditTextNoLines>(R.id.input_field) ?: inputView).id = inputIdRes
                inputView.setText(value.code)
                inputView.setHint(value.text ?: context.getString(R.string.describe))
                // Next hides the keyboard and returns true, so the action is consumed; other
                // actions return false and keep their default handling.
                inputView.editText.setOnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_NEXT -> {
                            closeSoftKeyboard()
                            true
                        }

                        else -> false
                    }
                }
            }
        }

    var inputIdRes: Int = 0
    /**
     * Resolved once, on first read, with the inputIdRes of that moment, so it must not be read
     * before answerModel has set the field's id.
     */
    val inputView: FloatLabelEditTextNoLines by lazy { findViewById<FloatLabelEditTextNoLines>(inputIdRes) }

    /**
     * Each call adds another watcher; on every edit it clears errors, then passes the whole text.
     */
    fun addOnTextChangedListener(completion: (String) -> Unit) {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetErrors()

                completion(inputView.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Only isRequired exactly "Y" counts; spaces are not empty, and a null model never errors.
     */
    fun validate() {
        if (answerModel?.isRequired == "Y" && inputView.text.toString().isEmpty()) {
            displayErrors()
        } else {
            resetErrors()
        }


    }

    private fun displayErrors() {
        inputView.displayErrors(null)
    }

    private fun resetErrors() {
        inputView.revertErrors()
    }

    private fun closeSoftKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {
        fun inflate(parent: ViewGroup): EditTextAnswerListItemView {
            return inflateView(R.layout.answer_edit_text_list_item_view, parent) as EditTextAnswerListItemView
        }
    }
}
