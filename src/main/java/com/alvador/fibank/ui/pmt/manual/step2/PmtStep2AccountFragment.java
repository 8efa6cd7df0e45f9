/*
 * Second payment step where the beneficiary is one of the customer's own accounts; it fills in the
 * hooks of PmtAccountFragment and does no loading of its own. It preselects the stored beneficiary
 * account, keeps the remitter account out of the list, and for TCP payments passes the remitter
 * currency as the one to exclude. collectData copies the chosen PSD2 or local account into
 * paymentData and forces channel and system to Internal.
 */
package com.alvador.fibank.ui.pmt.manual.step2;

import android.view.Menu;
import android.view.MenuItem;

import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.ui.pmt.PmtAccountFragment;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;

public class PmtStep2AccountFragment extends PmtAccountFragment {

    @Override
    protected String getAccountFromPaymentData() {
        // Null-safe: with no payment data there is no account to preselect, so null is returned.
        return getPaymentData() == null ? null : getPaymentData().getBenAccount();
    }

    @Override
    protected String excludeAccountFromList() {
        // exclude remitter account from list regardless the type of transaction
        return paymentData.getRemAccount();
    }

    @Override
    protected String excludeCurrencyFromList() {
        // TCP is matched case-insensitively; for every other payment type null is returned and no
        // currency is excluded.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return paymentData.getRemAccountCcy();
        }
        return null;
    }

    @Override
    protected BalCustAcc.CategoryType[] allowedCategories() {
        // Only these three categories are offered, and a new array is built on each call.
        return new BalCustAcc.CategoryType[] { BalCustAcc.CategoryType.TermDeposit,
                BalCustAcc.CategoryType.CurrAccount, BalCustAcc.CategoryType.CreditCard };
    }

    @Override
    public void collectData() {
        BalCustAcc account = getSelectedAccount();
        PSD2GetAccountsResponse psd2data = getSelectedPsd2Account();
        // A PSD2 selection wins over the local account. The currency is taken from the same source
        // as the beneficiary info so the two stay consistent.
        if (psd2data != null) {
            paymentData.setupBenInfo(psd2data);
            paymentData.setCcy(psd2data.getCcy());
        } else {
            paymentData.setupBenInfo(account);
            paymentData.setCcy(account.getCcy());
        }
        // mandatory - internal payment
        paymentData.setPayChannelType(Enums.PayChannel.Internal);
        paymentData.setPaySystemType(Enums.PaySystem.Internal);
    }

    @Override
    protected String getTitle() {
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        }
        return getString(R.string.pmt_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pmt_step2_mine;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides this fragment's own menu items but still marks it as having an options menu.
        setMenuVisibility(false);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The filter item comes from the host menu; it is both hidden and disabled so it cannot be
        // triggered during this step.
        MenuItem item = menu.findItem(R.id.filter_money_trasfer);
        item.setVisible(false);
        item.setEnabled(false);
    }

}
