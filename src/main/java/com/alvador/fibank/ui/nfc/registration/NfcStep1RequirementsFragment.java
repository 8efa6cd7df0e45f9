package com.alvador.fibank.ui.nfc.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.databinding.NfcRegisterRequirementsBinding;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.util.BtnUtils;

/**
 * First registration step: the requirements. Next stays disabled until the terms check box is
 * ticked, then leads to the terms and conditions.
 */
public class NfcStep1RequirementsFragment extends FibFragment {
    private UploadNfcData nfcData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcData = getArguments().getParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NfcRegisterRequirementsBinding binding = NfcRegisterRequirementsBinding.inflate(inflater, container, false);
        binding.progressBar.setRate(0f);
        binding.progressBar.setText(getString(R.string.nfc_progress_bar_text));

        BtnUtils.showHideAcceptButton(binding.next, binding.termsCheckBox.isChecked());
        binding.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                BtnUtils.showHideAcceptButton(binding.next, isChecked));
        binding.next.setOnClickListener(v -> goToNextScreen());
        return binding.getRoot();
    }

    private void goToNextScreen() {
        Fragment nextFragment = new NfcStep3TermsConditionsFragment();
        Bundle args = new Bundle();
        args.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, nfcData);
        nextFragment.setArguments(args);
        getSwitchContentListener().switchContent(nextFragment, true, nextFragment.getClass().getName());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nfc_registration_title);
    }
}
