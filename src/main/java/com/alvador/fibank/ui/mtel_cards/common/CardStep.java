/*
 * Contract each card-flow step fulfils: validation, view binding, progress display, moving on,
 * choice dialogs and user messages.
 */
package com.alvador.fibank.ui.mtel_cards.common;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;

import java.util.List;

public interface CardStep {

    /**
     * Returns null when valid, otherwise the message to show.
     */
    String validateStep();

    void bindViews(View v);

    void setupProgressBar(int progressTitleResId);

    float calculateProgress();

    void onNextStep();

    void switchStep(Fragment next);

    void showDropDown(final int titleId, final List<KeyValuePairImpl> choices, final DropDownListener listener);

    void showUserMessage(int msg);

}
