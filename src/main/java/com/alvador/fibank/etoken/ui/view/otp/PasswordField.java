/*
 * Shows a row of digit indicators for a fixed-length numeric PIN and keeps the entered digits in a
 * parallel String array. The digit count comes from the PasswordField styled attribute, defaulting
 * to 4, and is fixed at construction, when init inflates the layout and adds one
 * DigitInputPassword per position. addDigit and removeDigit move a single counter that marks the
 * next free slot, so slots below counter are filled and the rest are null. getPassword yields the
 * joined digits only when every slot is filled, and the fill state survives view recreation
 * through PasswordFieldSavedState.
 */
package com.alvador.fibank.etoken.ui.view.otp;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.alvador.fibank.R;

public class PasswordField extends LinearLayout {

    /**
     * One indicator per position; the length of this array sets how many digits the field accepts.
     */
    private DigitInputPassword[] digitInputs;
    private int counter; // number of filled fields
    /**
     * Parallel to digitInputs: index i holds the decimal text of the i-th digit, or null while
     * that slot is empty.
     */
    private String[] password;
    private int size;

    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray;

        typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PasswordField,
                0, 0);

        try {
            // Reads index 0 of the PasswordField styleable and falls back to 4 digits when the
            // attribute is absent.
            size = typedArray.getInt(0, 4);
        } finally {
            // Recycling in finally frees the TypedArray even if reading the attribute throws.
            typedArray.recycle();
        }

        init(size);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the superclass state so LinearLayout's own saved data is still restored alongside
        // the digits.
        PasswordFieldSavedState ss = new PasswordFieldSavedState(superState);
        ss.counter = this.counter;
        ss.password = this.password;
        ss.size = this.size;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        PasswordFieldSavedState ss = (PasswordFieldSavedState) state;

        this.counter = ss.counter;
        this.password = ss.password;
        this.size = ss.size;
        super.onRestoreInstanceState(ss.getSuperState());
        // Rebuilds only the indicators' fill state from counter; for example, counter 2 marks
        // positions 0 and 1 as filled and the rest as empty.
        for (int i = 0; i < digitInputs.length; i++) {
            digitInputs[i].setFilled(i < counter);
        }
    }

    private void init(int size) {
        // Inflates password_field into this view; that layout must contain a LinearLayout with id
        // container to hold the indicators.
        inflate(getContext(), R.layout.password_field, this);
        this.size = size;
        LinearLayout llContainer = (LinearLayout) findViewById(R.id.container);

        this.digitInputs = new DigitInputPassword[size];

        for (int i = 0; i < digitInputs.length; i++) {
            digitInputs[i] = new DigitInputPassword(getContext());
            digitInputs[i].setFilled(false);

            // Gap after each indicator: 8dp for up to 4 digits, 2dp when there are more.
            int px = 8;
            if(size > 4) {
                px = 2;   //size (dp) between digits
            }
            // Converts dp to pixels by screen density and truncates to int; for example, 8dp at
            // density 2.0 gives 16px.
            int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The gap is a right margin on every indicator, the last one included.
            params.setMargins(0, 0, sizeInPixels, 0);
            digitInputs[i].setLayoutParams(params);
            llContainer.addView(digitInputs[i]);
        }
        password = new String[digitInputs.length];

    }

    public boolean isFilled() {
        // True only once counter reaches the number of positions, e.g. 4 of 4.
        return counter == digitInputs.length;
    }

    public boolean isOnlyFirstDigitInputed() {
        return counter == 1;
    }

    public boolean isEmpty() {
        return counter == 0;
    }

    /**
     * Writes into slot counter and then advances it; once every slot is full, further calls are
     * ignored.
     */
    public void addDigit(int digit) {
        if (counter >= digitInputs.length) {
            return;
        }

        password[counter] = Integer.toString(digit);
        digitInputs[counter].setFilled(true);
        counter++;
    }

    /**
     * Clears only the most recently filled slot; on an empty field nothing changes.
     */
    public void removeDigit() {
        if (counter > 0) {
            counter--;
            password[counter] = null;
            digitInputs[counter].setFilled(false);
        }
    }

    /**
     * Returns null while any slot is empty; otherwise it joins the slots with no separator, e.g.
     * {"1","2","3","4"} gives "1234".
     */
    public String getPassword() {

        for (String s : password) {
            if (s == null) {
                return null;
            }
        }
        return TextUtils.join("", password);
    }

    /**
     * Plays the shake animation resource on the whole field without changing the entered digits.
     */
    public void shakeView()
    {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        startAnimation(anim);
    }

    /**
     * Plays the new_field animation resource on the whole field without changing the entered
     * digits.
     */
    public void upViewAnimation (){
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.new_field);
        startAnimation(anim);
    }

    /**
     * Empties every slot and indicator and resets counter to 0, unlike removeDigit, which clears
     * only the last slot.
     */
    public void clearField (){
        for (int i = 0; i< password.length; i++){
            password[i] = null;
        }
        for (DigitInputPassword inputPassword : digitInputs){
            inputPassword.setFilled(false);
        }
        counter = 0;
    }

    /**
     * Parcelable holder for size, counter and the digits; the write order and the read order below
     * must both stay size, counter, password, or values land in the wrong fields.
     */
    private static class PasswordFieldSavedState extends BaseSavedState {

        private int counter; // number of filled fields
        private String[] password;
        private int size;

        public PasswordFieldSavedState(Parcelable superState) {
            super(superState);
        }

        private PasswordFieldSavedState(Parcel in) {
            super(in);
            this.size = in.readInt();
            this.counter = in.readInt();
            this.password = in.createStringArray();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.size);
            out.writeInt(this.counter);
            out.writeStringArray(this.password);
        }

        /**
         * Needed by Parcelable so the framework can rebuild the saved state from a Parcel.
         */
        public static final Creator<PasswordFieldSavedState> CREATOR =
                new Creator<PasswordFieldSavedState>() {
                    public PasswordFieldSavedState createFromParcel(Parcel in) {
                        return new PasswordFieldSavedState(in);
                    }

                    public PasswordFieldSavedState[] newArray(int size) {
                        return new PasswordFieldSavedState[size];
                    }
                };
    }
}
