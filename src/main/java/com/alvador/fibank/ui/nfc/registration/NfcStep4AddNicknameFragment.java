/*
 * Asks for a card nickname during NFC registration, stores it in the shared UploadNfcData taken
 * from the arguments and passes that object on to NfcStep4AddPinFragment. Views are bound in
 * onActivityCreated, after onCreateView has returned the layout, so getView() is non-null there.
 * The continue button validates first, then copies the nickname into nfcData, then switches
 * screens.
 */
package com.alvador.fibank.ui.nfc.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public class NfcStep4AddNicknameFragment extends FibFragment {
    private UploadNfcData nfcData;
    private FloatLabelEditText etNickname;

    private LayoutInflater inflater;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.nfc_register_nickname, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcData = getArguments().getParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY);
    }

    private void bindViews() {

        ProgressHorizontalBar progressHorizontalBar = getView().findViewById(R.id.nfc_registration_progress_bar_container);
        // Fixed at three quarters here, unlike the terms step, which picks its rate from the IBAN.
        progressHorizontalBar.setRate(0.75f);

        etNickname = (FloatLabelEditText) getView().findViewById(R.id.nfc_pmt_nickname);

        Button btnContinue = (Button) getView().findViewById(R.id.nfc_pmt_btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // On invalid input a message dialog is shown, nfcData stays untouched and the user
                // stays on this screen.
                if (!isDataValid()) {
                    return;
                }
                // Must run before goToNextScreen so the nickname is already in nfcData when it is
                // put into the next step's arguments.
                collectData();
                goToNextScreen();
            }
        });
    }

    private void goToNextScreen() {
        Fragment nextFragment = new NfcStep4AddPinFragment();
        Bundle args = new Bundle();
        // Same key as the previous step, so the PIN step reads the object the same way in its
        // onCreate.
        args.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, nfcData);
        nextFragment.setArguments(args);
        getSwitchContentListener().switchContent(nextFragment, true, nextFragment.getClass().getName());
    }

    private void collectData() {
        String nickname = etNickname.getText();
        nfcData.setNickName(nickname);
    }

    public boolean isDataValid() {
        String nickNameFld = etNickname.getText();
        // Null or empty text fails and shows a user message; a whitespace-only nickname such as "
        // " passes.
        if (nickNameFld == null || nickNameFld.isEmpty()) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(),
                    null,
                    getString(R.string.nfc_pmt_step3_nickname_not_selected),
                    ProgressDialogType.UserMessage);
            return false;
        }
        return true;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.pmt_nfc_title);
    }
}
