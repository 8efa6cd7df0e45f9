/*
 * Shows the summary step of a one-off utility payment, built on the shared utility payment
 * fragment. It adds edit actions on the merchant row and the subscription-number row that jump
 * back to screens 0 and 1. It fills the summary rows from accountData and paymentData, with the
 * current customer's localized full name shown as the payer. Saving always passes false as the
 * deferred flag.
 */
package com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.step4_summary;

import android.view.View;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.ui.pmtcommunal.common.UtilityPaymentFragment;
import com.alvador.fibank.util.FibUtilities;

/**
 * Summary screen for a single utility payment.
 */
public class SinglePayStep4Fragment extends UtilityPaymentFragment {


    @Override
    protected void bindViews(View view) {

        super.bindViews(view);

        // The index passed to goToScreen matches the row's own index in setOnEditListener: 0 for
        // the merchant and 1 for the subscription number.
        companyView.setOnEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToScreen(0);
            }
        }, 0);

        clientNumberView.setOnEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToScreen(1);
            }
        }, 1);

    }


    /**
     * Fills the summary rows with the merchant, subscription number and payment details.
     */
    @Override
    protected void bindViewsWithData() {
        super.bindViewsWithData();

        // The payer name is taken from the customer in the current session.
        String custName = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameLocalized();

        companyView.setup(getString(R.string.pmt_comm_comp),
                new String[] { accountData.getSelectedMerchant() },
                null);

        clientNumberView.setup(getString(R.string.pmt_comm_subscription_number),
                new String[] { accountData.getSubscrNumber() },
                null);

        // These rows reuse the step-3 formats, but the description row shows the subscription
        // alias instead of the short description.
        infoView.setup(getString(R.string.pmt_comm_information),
                  new String[] {
                          String.format(getString(R.string.pmt_comm_pay_text_invoice), paymentData.getLongDesc()),
                          String.format(getString(R.string.pmt_comm_pay_text_validity), FibUtilities.dateToShortDateDots(paymentData.getDueDate())),
                          String.format(getString(R.string.pmt_comm_pay_text_due_amount),  getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(paymentData.getAmount()),  paymentData.getCcy())),
                          String.format(getString(R.string.pmt_comm_pay_text_desc), paymentData.getSubscriptionAlias()),
                          String.format(getString(R.string.pmt_comm_payer), custName)
                  }, null);

    }

    @Override
    protected void savePayment(boolean deferred) {

        // The caller's deferred value is ignored; the base class always receives false.
        super.savePayment(false);
    }
}
