/*
 * Tracks which of two linked input fields is being edited, using two static flags shared by every
 * instance and subclass. The constructor stores both fields, an error message and two listeners
 * for subclasses to use. It also attaches focus listeners that update the flags.
 * EgnLchnTextWatcher reads these flags to decide which field to lock and which listener to notify.
 */
package com.alvador.fibank.ui.registration.utils;

import android.view.View;

import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class BaseTextWatcher {

    protected OnRegEgnFloatLabelEditTextListener regEgnListener;
    protected OnRegLnchNumberFloatLabelEditTextListener regLnchListener;
    protected String errMsg;
    protected FloatLabelEditText egnTvLabel;
    protected FloatLabelEditText lchnTvLabel;
    /**
     * Static, so a single pair of flags is shared by all watchers at once.
     */
    public static boolean isEgnFocusable = false;
    public static boolean isPassNumberFocusable = false;

    public BaseTextWatcher(FloatLabelEditText egnTvLabel, FloatLabelEditText lchnTvLabel, String errMsg,
            OnRegEgnFloatLabelEditTextListener regEgnListener, OnRegLnchNumberFloatLabelEditTextListener regLnchListener)
    {
        this.egnTvLabel = egnTvLabel;
        this.lchnTvLabel = lchnTvLabel;
        this.errMsg = errMsg;
        this.regEgnListener = regEgnListener;
        this.regLnchListener = regLnchListener;

        this.egnTvLabel.addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This is set to true only while the other flag is false, so these two listeners
                // never make both flags true together. For example, focusing the first field and
                // then the second leaves the second flag false until the first field loses focus.
                isEgnFocusable =  !isPassNumberFocusable && hasFocus;
            }
        });

        this.lchnTvLabel.addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same rule as the first field, with the roles reversed.
                isPassNumberFocusable = !isEgnFocusable && hasFocus;
            }
        });
    }

    public interface OnRegEgnFloatLabelEditTextListener {
        public void onRegEgnFloatLabelEditTextClickListener();
    }

    public interface OnRegLnchNumberFloatLabelEditTextListener {
        public void onRegLnchNumberFloatLabelEditTextClickListener();
    }

}
