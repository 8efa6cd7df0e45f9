/*
 * Lets only one of two fields be edited at a time, using the shared focus flags from
 * BaseTextWatcher. While text changes in the focused field, the other field is disabled and
 * dimmed. After each change, the other field is enabled again if the focused field is blank, and
 * then the focused field's listener is called. The same watcher is expected on both fields, since
 * the flags decide which branch runs.
 */
package com.alvador.fibank.ui.registration.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class EgnLchnTextWatcher extends BaseTextWatcher implements TextWatcher {

    public EgnLchnTextWatcher(FloatLabelEditText egnTvLabel, FloatLabelEditText lchnTvLabel,
            String errMsg, OnRegEgnFloatLabelEditTextListener regEgnListener, OnRegLnchNumberFloatLabelEditTextListener regLnchListener)
    {
        super(egnTvLabel, lchnTvLabel, errMsg, regEgnListener, regLnchListener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // DO NOTHING
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // If neither flag is set, for example before either field has had focus, neither branch
        // runs and nothing changes.
        if (isEgnFocusable && !isPassNumberFocusable) {
            setFieldPropertiesDisabled(lchnTvLabel);
        } else if (!isEgnFocusable && isPassNumberFocusable) {
            setFieldPropertiesDisabled(egnTvLabel);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (isEgnFocusable && !isPassNumberFocusable) {

            // A blank or whitespace-only value counts as empty, which unlocks the other field.
            if (egnTvLabel.getEditText().getText() == null || egnTvLabel.getEditText().getText()
                    .toString().trim().equals("")) {
                setFieldPropertiesEnabled(lchnTvLabel);
            }

            // Called after every change to this field, whether or not it is empty.
            regEgnListener.onRegEgnFloatLabelEditTextClickListener();

        } else if (!isEgnFocusable && isPassNumberFocusable) {
            if (lchnTvLabel.getEditText().getText() == null || lchnTvLabel.getEditText().getText()
                    .toString().trim().equals("")) {
                setFieldPropertiesEnabled(egnTvLabel);
            }
            regLnchListener.onRegLnchNumberFloatLabelEditTextClickListener();
        }

    }

    /**
     * Dims the field to half opacity as well as disabling it.
     */
    private void setFieldPropertiesDisabled (FloatLabelEditText editText) {
        editText.getEditText().setEnabled(false);
        editText.getEditText().setAlpha(0.5f);
    }

    /**
     * Clears any error shown on the field before enabling it again.
     */
    private void setFieldPropertiesEnabled (FloatLabelEditText editText) {
        editText.getEditText().setAlpha(1f);
        editText.getEditText().setError(null);
        editText.getEditText().setEnabled(true);
    }

}
