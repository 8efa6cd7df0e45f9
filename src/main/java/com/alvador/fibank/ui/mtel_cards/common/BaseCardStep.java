/*
 * Base fragment for each step of a card request flow. Steps share a CreditCardForm, the current
 * step index, the step count and a document-step flag. switchStep hands all four to the next step
 * through its arguments. The Next button drives the flow: validateStep decides whether to proceed,
 * then the index is incremented, collectData fills the form and onNextStep picks the following
 * fragment. Helpers cover the progress bar, pick-list dialogs and labels, a confirmation dialog
 * that leaves the flow, and blank-for-zero number formatting.
 */
package com.alvador.fibank.ui.mtel_cards.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.CardReqInfo;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.CardsActivity;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.StartFragment;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

import java.io.Serializable;
import java.util.List;

public abstract class BaseCardStep extends FibFragment implements CardStep, View.OnClickListener, BackPressedListener {

    /**
     * Step totals used as the denominator of calculateProgress; CardsActivity adds one more when
     * the document step is shown.
     */
    public static final int CREDIT_CARD_NORMAL_STEP_COUNT = 4;
    public static final int CREDIT_CARD_MTEL_STEP_COUNT = 4;
    public static final int CREDIT_CARD_UPDATE_STEP_COUNT = 5;

    public static final String STEP_COUNT_KEY = "step_count_key";
    public static final String CURRENT_STEP_KEY = "current_step_key";
    public static final String SHOULD_SHOW_DOC_STEP_KEY = "should_show_doc_step_key";

    /**
     * Tag checked by shouldVisitOffice before it builds its dialog.
     */
    protected static final String VISIT_OFFICE_MSG_TAG = "visit_office";

    /**
     * Private keys used only by onCreate and putDefaultArguments to carry the form between steps.
     */
    private static final String CREDIT_CARD_DATA_KEY = "credit_card_data_key";
    private static final String CARD_REQ_INFO_KEY = "card_req_info_key";

    /**
     * The form shared along the flow; it arrives through the arguments and is passed on to each
     * next step.
     */
    protected CreditCardForm data;

    protected int stepCount = 0;
    /**
     * Starts at 0 and is raised by onClick each time the user moves past a step.
     */
    protected int currentStep = 0;
    protected boolean shouldShowDocStep = false;

    private Button nextButton;
    private ProgressHorizontalBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {

            // Restores the form, step index, count and flag only for keys actually present, so
            // missing arguments leave the field defaults.
            if (getArguments().containsKey(CREDIT_CARD_DATA_KEY)) {
                data = getArguments().getParcelable(CREDIT_CARD_DATA_KEY);
            }
            // Writes into data, so data must already be set, either from the key above or by the
            // subclass before calling super.
            if (getArguments().containsKey(CARD_REQ_INFO_KEY)) {
                data.reqInfo = getArguments().getParcelable(CARD_REQ_INFO_KEY);
            }
            if (getArguments().containsKey(CURRENT_STEP_KEY)) {
                currentStep = getArguments().getInt(CURRENT_STEP_KEY);
            }
            if (getArguments().containsKey(STEP_COUNT_KEY)) {
                stepCount = getArguments().getInt(STEP_COUNT_KEY);
            }
            if (getArguments().containsKey(SHOULD_SHOW_DOC_STEP_KEY)) {
                shouldShowDocStep = getArguments().getBoolean(SHOULD_SHOW_DOC_STEP_KEY);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setMenuVisibility(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The cancel menu is only added inside CardsActivity, where selecting it closes the
        // activity.
        if (getActivity() instanceof CardsActivity) {
            inflater.inflate(R.menu.mtel_cards_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:
                hideSoftKeyboard();
                getActivity().finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reading the arguments undoes the increment made by onClick when this step becomes
        // visible again. Example: a step created with index 1 raises it to 2 and passes 2 on;
        // after going back it resumes at 1.
        if (getArguments() != null) {
            if (getArguments().containsKey(CURRENT_STEP_KEY)) {
                currentStep = getArguments().getInt(CURRENT_STEP_KEY);
            }
            if (getArguments().containsKey(STEP_COUNT_KEY)) {
                stepCount = getArguments().getInt(STEP_COUNT_KEY);
            }
        }
    }

    @Override
    public void bindViews(View v) {
        // Every step layout must contain the progress bar and next button views; setupProgressBar
        // and onClick depend on them.
        progressBar = (ProgressHorizontalBar) v.findViewById(R.id.progressbar);

        nextButton = (Button) v.findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void setupProgressBar(int progressTitle) {
        // Call only after bindViews, which sets the progress bar.
        progressBar.setText(getString(progressTitle));
        progressBar.setRate(calculateProgress());
    }

    @Override
    public float calculateProgress() {
        // Example: currentStep 2 of stepCount 5 gives 0.2 × 2 = 0.4. stepCount must be positive:
        // at 0 the float division yields Infinity, or NaN when currentStep is also 0.
        return (1.0f / stepCount) * currentStep;
    }

    @Override
    public void switchStep(Fragment next) {
        putDefaultArguments(next);
        // The new step goes on the back stack under FRAGMENT_TAG, so the back button returns to
        // this one.
        getSwitchContentListener().switchContent(next, true, CardsActivity.FRAGMENT_TAG);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == nextButton.getId()) {
            // null means the input is valid; any other string is shown to the user as the reason,
            // and the step stays put.
            String validationResult = validateStep();
            if (validationResult != null) {
                ProgressDialogFragment.showLoadingProgress(
                        getFragmentManager(),
                        null,
                        validationResult,
                        ProgressDialogFragment.ProgressDialogType.UserMessage);

            } else {
                hideSoftKeyboard();
                // Order matters: the index is raised before onNextStep so putDefaultArguments
                // hands the new value on, and collectData fills the form before it is passed to
                // the next step.
                currentStep++;
                collectData();
                onNextStep();
            }
        }
    }

    /**
     * Hook for subclasses to copy field values into data before the form is handed on.
     */
    protected void collectData() {

    }

    @Override
    public void showDropDown(final int titleId, final List<KeyValuePairImpl> choices, final DropDownListener listener) {

        // No dialog is shown for a null or empty list.
        if (choices == null || choices.size() == 0) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(titleId));

        CharSequence[] items = new CharSequence[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            items[i] = choices.get(i).getValue();
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener gets the tapped position with that entry's key and value.
                listener.onItemSelected(which, choices.get(which).getKey(), choices.get(which).getValue());

            }
        });

        builder.create().show();
    }

    @Override
    public void showUserMessage(int msg) {
        String message = getString(msg);
        ProgressDialogFragment.showLoadingProgress(
                getFragmentManager(),
                null,
                message,
                ProgressDialogFragment.ProgressDialogType.UserMessage);
    }

    protected void setNextButtonVisibility(boolean visible) {
        if (visible) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the layout space the button took.
            nextButton.setVisibility(View.GONE);
        }
    }

    protected void shouldVisitOffice() {

        // Returns early when a fragment with this tag is already present.
        if (getActivity().getSupportFragmentManager() != null && getActivity().getSupportFragmentManager().findFragmentByTag(VISIT_OFFICE_MSG_TAG) != null) {
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View msgView = inflater.inflate(R.layout.msg_alert_dialog, null);
        TextView msg = (TextView) msgView.findViewById(R.id.msg);
        msg.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so the user must answer: yes leaves the flow depending on the host
        // activity, and no only closes the dialog.
        alert.setView(msgView)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (getActivity() instanceof CardsActivity) {
                            getActivity().finish();
                        }
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).switchContent(new StartFragment());
                        }
                        if (getActivity() instanceof MainActivityNewDesign) {
                            ((MainActivityNewDesign) getActivity()).switchContent(new HomeFragment());
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public boolean onBackPressed() {
        // True only inside CardsActivity, which ignores the result and still performs the default
        // back handling.
        return getActivity() instanceof CardsActivity;
    }

    protected void switchStep(Fragment next, String key, String value) {
        putDefaultArguments(next);
        // Written after the defaults, so a key equal to one of the default keys would replace that
        // value.
        next.getArguments().putString(key, value);

        getSwitchContentListener().switchContent(next, true, CardsActivity.FRAGMENT_TAG);
    }

    protected void switchStep(Fragment next, String[] keys, Serializable[] values) {
        putDefaultArguments(next);

        // keys and values are parallel arrays; values needs at least as many entries as keys.
        for (int i = 0; i < keys.length; i++) {
            next.getArguments().putSerializable(keys[i], values[i]);
        }

        getSwitchContentListener().switchContent(next, true, CardsActivity.FRAGMENT_TAG);
    }

    protected void setDropDownText(DropDownBtn dropDownBtn, List<KeyValuePairImpl> pickList, String key, int labelResId) {

        String prefix = getString(labelResId);

        // Both null or only key null give the bare label; only pickList null gives label plus key.
        // Otherwise label plus key is replaced by label plus the matching value, e.g. label "Type:
        // ", key "A", list [A → Alpha] gives "Type: Alpha", and without a match it stays "Type:
        // A". The loop does not stop, so with duplicate keys the last match wins.
        if (pickList == null || key == null) {
            if (pickList == null && key != null) {
                dropDownBtn.setText(prefix + key);
            } else {
                dropDownBtn.setText(prefix);
            }
        } else {
            dropDownBtn.setText(prefix + key);
            for (KeyValuePairImpl item : pickList) {
                if (item.getKey().equals(key)) {
                    dropDownBtn.setText(prefix + item.getValue());
                }
            }
        }
    }

    protected String getPickListValueByKey(List<KeyValuePairImpl> pickList, String key) {

        if (pickList == null || key == null) {
            return null;
        }

        // Returns the first match, unlike setDropDownText where the last one wins; null when
        // nothing matches.
        for (KeyValuePairImpl item : pickList) {
            if (item.getKey().equals(key)) {
                return item.getValue();
            }
        }

        return null;
    }

    protected boolean checkField(FloatLabelEditText editable, Editable editableTwo) {

        // Exact, case-sensitive comparison of both texts.
        return editable.getText().equals(editableTwo.toString());

    }

    protected boolean isFieldEmpty(String fieldToCheck) {
        return fieldToCheck == null || fieldToCheck.isEmpty();
    }

    protected String shouldFillField(int fieldToCheck) {
        // Zero becomes an empty string so an unset number leaves the field blank; otherwise, for
        // example, 12 gives "12".
        return fieldToCheck == 0 ? "" : String.valueOf(fieldToCheck);
    }

    protected String shouldFillField(double fieldToCheck) {
        // Same rule for doubles: 0.0 and -0.0 give "", while 1500 gives "1500.0".
        return fieldToCheck == 0 ? "" : String.valueOf(fieldToCheck);
    }

    protected List<KeyValuePairImpl> getPickList(SytyPlMain[] pickLists) {
        // Only the first pick list's values are used; null or empty input gives null.
        if (pickLists != null && pickLists.length > 0) {
            return pickLists[0].getVals();
        }

        return null;
    }


    /**
     * Copies the form, step index, count and doc-step flag into next's arguments, creating a
     * bundle if it has none. Existing entries under these keys are overwritten, and data is only
     * written when not null.
     */
    private void putDefaultArguments(Fragment next) {
        if (next.getArguments() == null) {
            next.setArguments(new Bundle());
        }

        if (data != null) {
            next.getArguments().putParcelable(CREDIT_CARD_DATA_KEY, data);
        }

        next.getArguments().putInt(CURRENT_STEP_KEY, currentStep);
        next.getArguments().putInt(STEP_COUNT_KEY, stepCount);
        next.getArguments().putBoolean(SHOULD_SHOW_DOC_STEP_KEY, shouldShowDocStep);
    }
}
