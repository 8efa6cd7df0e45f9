/*
 * Second step of a single utility payment: it reuses SubscriptionDataFragment's subscription form,
 * relabels its progress bar, and when the base class moves on, passes accountData under "data" to
 * SinglePayStep3TabhostFragment.
 */
package com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.step2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.pmtcommunal.common.SubscriptionDataFragment;
import com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.step3.SinglePayStep3TabhostFragment;

public class SinglePayStep2Fragment extends SubscriptionDataFragment {
    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume, so it replaces any progress text the base class sets there.
        progressBar.setText(getString(R.string.pmt_comm_payment_completness));
    }

    @Override
    protected void goToNextStep() {
        Fragment fragment = new SinglePayStep3TabhostFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", accountData);
        fragment.setArguments(bundle);
        getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
        // The keyboard is hidden after the screen switch has been requested.
        hideSoftKeyboard();
    }

    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_pay_once_title);
    }
}
