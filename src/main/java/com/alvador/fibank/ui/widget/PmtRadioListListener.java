/*
 * Callback taking a PmtRadioListView and the KeyValuePairImpl it reports.
 */
package com.alvador.fibank.ui.widget;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;

public interface PmtRadioListListener {
    void onCheckedChanged(PmtRadioListView view, KeyValuePairImpl kvp);
}
