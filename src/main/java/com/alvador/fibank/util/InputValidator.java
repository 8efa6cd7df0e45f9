/*
 * Checks an EditText as the user types by acting as its TextWatcher. Before and during each edit
 * it records the full text before the change, the full text after it and the inserted characters.
 * After the edit it runs a length check and then the subclass hook validateInput. When either
 * returns a message, the field shows it as an error and, unless only the message is wanted, the
 * previous text is put back.
 */
package com.alvador.fibank.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

import java.lang.ref.WeakReference;

public abstract class InputValidator implements TextWatcher {

    private String oldText;
    private String newText;
    private String input;
    private int startPossition;
    private int removedLength;
    /**
     * Held weakly, so every use first checks that the field is still there.
     */
    private final WeakReference<EditText> editTextRef;
    private final int maxLength;
    private boolean showOnlyMessage = false;

    /**
     * Set while afterTextChanged runs, so the watcher ignores the edits it makes itself.
     */
    private boolean validating;

    public InputValidator(EditText editText, int maxLength) {
        editTextRef = new WeakReference<>(editText);
        this.maxLength = maxLength;
    }

    public InputValidator(EditText editText) {
        this(editText, 0);
    }

    public InputValidator(FloatLabelEditText floatLabelEditText) {
        this(floatLabelEditText.getEditText());
    }

    /**
     * With showOnlyMessage true, rejected text stays in the field and only the error is shown.
     */
    public InputValidator(FloatLabelEditText floatLabelEditText, boolean showOnlyMessage) {
        this(floatLabelEditText.getEditText());
        this.showOnlyMessage = showOnlyMessage;
    }

    public InputValidator(FloatLabelEditTextNew floatLabelEditTextNew) {
        this(floatLabelEditTextNew.getEditText());
    }

    public InputValidator(FloatLabelEditText floatLabelEditText, int maxLength) {
        this(floatLabelEditText.getEditText(), maxLength);
    }

    public InputValidator(FloatLabelEditTextNew floatLabelEditTextNew, int maxLength) {
        this(floatLabelEditTextNew.getEditText(), maxLength);
    }

    public String getOldText() {
        return oldText;
    }

    public String getNewText() {
        return newText;
    }

    public String getInput() {
        return input;
    }

    public int getStartPossition() {
        return startPossition;
    }

    public int getRemovedLength() {
        return removedLength;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!validating) {
            oldText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!validating) {
            newText = s.toString();
            // Only the inserted part: typing 5 at the end of 12 gives start 2 and count 1, so
            // input is 5. A pure deletion gives an empty string.
            input = s.subSequence(start, start + count).toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!validating) {
            validating = true;
            // Length is checked first, and validateInput runs only when the length passes.
            String msg = validateLength(newText.length());
            if (msg == null) {
                msg = validateInput(newText);
            }
            if (msg != null && (editTextRef.get() != null) && !showOnlyMessage) {
                editTextRef.get().setError(msg);
                // setText fires this watcher again, but with validating still true those callbacks
                // do nothing, so oldText is kept and the check does not recurse.
                editTextRef.get().setText(oldText);
                editTextRef.get().setSelection(editTextRef.get().length());

            } else if (msg != null && (editTextRef.get() != null) && showOnlyMessage) {
                editTextRef.get().setError(msg);
            }
            validating = false;
        }
    }

    public String validateLength(int newLength) {
        // A maxLength of 0, as set by the constructors without a length, turns the limit off. With
        // 10, a length of 11 yields the message formatted with 10.
        if (maxLength > 0 && newLength > maxLength && editTextRef.get() != null) {
            return editTextRef.get().getContext().getString(R.string.field_lenght_error_msg, maxLength);
        }
        return null;
    }

    /**
     * Hook for subclasses: returning a message rejects the text, and this default accepts
     * everything.
     */
    public String validateInput(String newText) {
        return null;
    }
}
