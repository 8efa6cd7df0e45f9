/*
 * Common contract for the account and card sources of a utility payment; getType tells them apart
 * (true for FromAccountFragment, false for FromCardFragment).
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import com.alvador.fibank.data.query.custbal.BalCustAcc;

public interface IUtilityFragment {
    boolean getType();
    boolean isDataValid                                  ();
    String getIban();
    String getAcDesc();
    String getDescription();
    String getCcy();
    String getCardMask();
    BalCustAcc.CategoryType getCategoryType();
    double getCurBalance();
    void setSelected(String value);
}
