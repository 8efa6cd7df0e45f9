package com.alvador.fibank.ui.newDesign.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvador.fibank.databinding.GlobalSearchFieldLayoutBinding;

/**
 * The new design's search field: a search box with a cancel icon that empties it. The text
 * changed action runs after every change, the cancel tap included.
 */
public class SearchFieldWidget extends ConstraintLayout {

    private final GlobalSearchFieldLayoutBinding binding;
    private Runnable textChangedAction;

    public SearchFieldWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GlobalSearchFieldLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivCancel.setVisibility(GONE);
        binding.ivCancel.setOnClickListener(v -> setData(""));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivCancel.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (textChangedAction != null) textChangedAction.run();
            }
        });
    }

    /** Never null: an empty box gives "". */
    public String getData() {
        return binding.etSearch.getText().toString();
    }

    public void setData(String data) {
        binding.etSearch.setText(data);
    }

    public void setTextChangedAction(Runnable action) {
        textChangedAction = action;
    }

    public void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void clearFocus() {
        binding.etSearch.clearFocus();
        super.clearFocus();
    }
}
