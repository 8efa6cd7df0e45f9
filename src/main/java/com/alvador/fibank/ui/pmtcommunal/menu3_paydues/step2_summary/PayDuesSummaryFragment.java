/*
 * Read-only summary step for paying a due: it reuses UtilityPaymentFragment's layout and save
 * flow, hides the edit buttons on the company and client number rows, and fills the rows from
 * paymentData, adding the session customer's localized full name as payer.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.step2_summary;

import android.view.View;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.ui.pmtcommunal.common.UtilityPaymentFragment;
import com.alvador.fibank.util.FibUtilities;

public class PayDuesSummaryFragment extends UtilityPaymentFragment {
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The buttons are hidden after super.bindViews has set up these views, so the company and
        // subscription number cannot be edited on this path.
        companyView.hideEditButton();
        clientNumberView.hideEditButton();
    }

    @Override
    protected void bindViewsWithData() {
        super.bindViewsWithData();
        // The payer name comes from the current session customer, not from the due.
        String username = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameLocalized();
        companyView.setup(getString(R.string.pmt_comm_comp), new String[]{paymentData.getMerchantName()}, null);
        clientNumberView.setup(getString(R.string.pmt_comm_subscription_number),
                new String[]{paymentData.getMerchantRefNo()}, null);
        // The info block repeats the first step's formatted lines (invoice, validity, amount with
        // currency and description) and adds the payer.
        infoView.setup(getString(R.string.pmt_comm_pay_text_credit_noedit), new String[]{
                String.format(getString(R.string.pmt_comm_pay_text_invoice), paymentData.getLongDesc()),
                String.format(getString(R.string.pmt_comm_pay_text_validity),
                        FibUtilities.dateToShortDateDots(paymentData.getDueDate())),
                String.format(getString(R.string.pmt_comm_pay_text_due_amount),
                        getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(paymentData.getAmount()), paymentData.getCcy())),
                String.format(getString(R.string.pmt_comm_pay_text_desc), paymentData.getSubscriptionAlias()),
                String.format(getString(R.string.pmt_comm_payer), username)
        }, null);
    }

    @Override
    protected void savePayment(boolean isCustSavePayment) {
        // Ignores the flag it receives and always passes true to the base save.
        super.savePayment(true);
    }
}
