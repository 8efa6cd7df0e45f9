/*
 * Watches an EditText's edits and records the text before and after each change, along with the
 * inserted fragment. After every change it sets the field's error to a length message or to
 * whatever validateInput returns. Subclasses override validateInput to add rules. The field is
 * held through a weak reference, so the watcher does not keep it alive.
 */
package com.alvador.fibank.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alvador.fibank.R
import com.alvador.fibank.ui.newDesign.widgets.EnterFieldWidget
import com.alvador.fibank.ui.newDesign.widgets.ErrorToolTipWindow
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import java.lang.ref.WeakReference

open class NewInputValidator @JvmOverloads constructor(
    editText: EditText?,
    private val maxLength: Int = 0
) : TextWatcher {
    var startPossition = 0
        private set
    var removedLength = 0
        private set
    var oldText: String? = null
        private set
    var newText: String? = null
        private set
    var input: String? = null
        private set

    private var validating = false

    private val editTextRef = WeakReference(editText)

    private var tipWindow: ErrorToolTipWindow? = null

    private var isToolTipShown = false

    var context: Context? = null
    var widget: EnterFieldWidget? = null

    private var showOnlyMessage: Boolean = false

    constructor(editText: FloatLabelEditText) : this(editText.editText)

    constructor(editText: FloatLabelEditTextNew, maxLength: Int) : this(editText.editText, maxLength)

    constructor(editText: FloatLabelEditText, maxLength: Int) : this(editText.editText, maxLength)

    constructor(editText: FloatLabelEditText, showOnlyMessage: Boolean) : this(editText.editText) {
        this.showOnlyMessage = showOnlyMessage
    }

    constructor(editText: FloatLabelEditTextNew) : this(editText.editText)

    constructor(editText: EditText, maxLength: Int, context: Context) : this(editText, maxLength) {
        this.context = context
        this.widget = widget
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!validating) {
            oldText = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!validating) {
            newText = s.toString()
            // The inserted fragment is the count characters starting at start; typing 'c' after
            // 'ab' gives start 2 and count 1, so input is 'c'.
            input = s.subSequence(start, count + start).toString()
        }
    }

    override fun afterTextChanged(s: Editable) {
        var errorToast: String? = null
        // The length check runs first; a message from validateInput appears only when the length
        // is within maxLength.
        errorToast = validateLength(newText!!.length)
        if (errorToast == null) {
            errorToast = validateInput(newText)
        }
        // A null message clears any error shown earlier on the field.
        editTextRef.get()?.error = errorToast

        validating = false
    }

    fun validateLength(length: Int): String? {
        var errorToast: String? = null
        // A maxLength of zero or less turns the check off; e.g. maxLength 10 with 11 characters
        // yields the formatted length message.
        if (maxLength > 0 && length > maxLength && editTextRef.get() != null) {
            errorToast = editTextRef.get()!!.context.getString(
                R.string.field_lenght_error_msg,
                maxLength
            )
        }
        return errorToast
    }

    /**
     * Works apart from the validation flow; it hides the soft keyboard for the window that holds
     * the given field.
     */
    fun hideEditTextKeyboard(cnx: Context, editText: EditText) {
        val imm = cnx
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            editText.applicationWindowToken,
            0
        )
    }

    /**
     * The default accepts any text; returning a non-null string marks the field with that error.
     */
    open fun validateInput(text: String?): String? {
        return null
    }
}
