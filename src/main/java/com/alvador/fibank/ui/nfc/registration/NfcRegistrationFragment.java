package com.alvador.fibank.ui.nfc.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.databinding.NfcMainNotRegisteredBinding;
import com.alvador.fibank.ui.FibFragment;

/**
 * Shown by NFCContainerFragment while the wallet holds no ready card. Next starts the
 * registration with empty registration data.
 */
public class NfcRegistrationFragment extends FibFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NfcMainNotRegisteredBinding binding = NfcMainNotRegisteredBinding.inflate(inflater, container, false);
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new NfcStep1RequirementsFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, new UploadNfcData());
                fragment.setArguments(arguments);
                getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
            }
        });
        return binding.getRoot();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nfc_registration_title);
    }
}
