/*
 * Card-based counterpart of FromAccountFragment: it maps IUtilityFragment onto the checked debit
 * card of PmtCardFragment, and getType returns false to mark it as the card source.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.custbal.BalCustAcc;

public class FromCardFragment extends  PmtCardFragment implements IUtilityFragment {

    @Override
    public boolean getType() {
        return false;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public boolean isDataValid() {
        return  getSelectedAccount() != null;
    }


    @Override
    public String getIban() {
        // Returns the card reference, not an IBAN, so callers get the card ref under this name.
        return getSelectedAccount().getCardRef();
    }

    @Override
    public String getAcDesc() {
        return getSelectedAccount().getCardDescr();
    }

    @Override
    public String getDescription() {
        return getSelectedAccount().getCardDescr();
    }

    @Override
    public double getCurBalance() {
        // A card without account info reports a balance of 0.
        return getSelectedAccount().getAccInfo() != null ? getSelectedAccount().getAccInfo().getAcyCurrBalance() : 0;
    }

    @Override
    public String getCcy() {
        return getSelectedAccount().getAccountCcy();
    }

    @Override
    public String getCardMask() {
        return getSelectedAccount().getCardMask();
    }

    @Override
    public BalCustAcc.CategoryType getCategoryType() {
        // Cards carry no account category, so this is always null.
        return null;
    }

    @Override
    public void setSelected(String value) {
        // Only stores the reference; PmtCardFragment checks the matching row once the card list
        // arrives.
        setSelectedCard(value);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pmt_comm_pay_dues_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pmt_step2_mine;
    }
}
