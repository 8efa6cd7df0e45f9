/*
 * Account-based source for a utility payment: an account picker limited to term deposits and
 * current accounts that exposes the checked account through IUtilityFragment. getType returns true
 * to mark it as the account source, and the getters read straight from getSelectedAccount.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import android.os.Bundle;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.ui.pmt.PmtAccountFragment;

public class FromAccountFragment extends PmtAccountFragment implements IUtilityFragment {

    @Override
    protected String getAccountFromPaymentData() {
        // Preselects the beneficiary account from the payment data, or none when there is no
        // payment data.
        return getPaymentData() == null ? null : getPaymentData().getBenAccount();
    }

    @Override
    protected String excludeAccountFromList() {
        // Yields the remitter account to leave out of the list, or an empty string when
        // paymentData is null.
        String RemAccount = "";
        if (paymentData != null){
            RemAccount = paymentData.getRemAccount();
        }
        return RemAccount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The PMT_NO_PSD flag is applied before super.onCreate so the base class already sees it
        // during its own creation. Without the key, the base default stands.
        if (getArguments() != null){
            if (getArguments().containsKey(CommPmtUtilities.PMT_NO_PSD)){
                SetCommunal( getArguments().getBoolean(CommPmtUtilities.PMT_NO_PSD));
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BalCustAcc.CategoryType[] allowedCategories() {
        return new BalCustAcc.CategoryType[]{BalCustAcc.CategoryType.TermDeposit, BalCustAcc.CategoryType.CurrAccount};
    }

    @Override
    protected void SetCommunal(Boolean dues) {
        super.SetCommunal(dues);
    }

    @Override
    public boolean getType() {
        return true;
    }

    @Override
    public boolean isDataValid() {
        return getSelectedAccount() != null;
    }

    @Override
    public void collectData() {
    }

    /**
     * These getters dereference getSelectedAccount without a null check, so they expect
     * isDataValid to be true.
     */
    @Override
    public String getIban() {
        return getSelectedAccount().getIban();
    }

    @Override
    public String getAcDesc() {
        return getSelectedAccount().getAcDesc();
    }

    @Override
    public String getDescription() {
        return getSelectedAccount().getDescription();
    }

    @Override
    public double getCurBalance() {
        return getSelectedAccount().getAcyBalance();
    }

    @Override
    public String getCcy() {
        return getSelectedAccount().getCcy();
    }

    @Override
    public BalCustAcc.CategoryType getCategoryType() {
        return getSelectedAccount().getCategoryType();
    }

    @Override
    public String getCardMask() {
        return null;
    }

    @Override
    public void setSelected(String value) {
        setSelectedAccount(value);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_pay_dues_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pmt_step2_mine;
    }


    public BalCustAcc returnSelectedAccount(){
        return getSelectedAccount();
    }
}
