/*
 * Adapter for the communal payments main screen, with one view type for each RowType row kind.
 */
package com.alvador.fibank.ui.pmtcommunal.main_screen;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;

public class CommPmtMainAdapter extends ListArrayAdapter {


    public enum RowType {
        ADD_ACC,
        REG_ACC,
        PAY,
        SINGLE_PAY,
        PAY_HIST
    }

    protected CommPmtMainAdapter(Context mContext) {
        // Passes the enum size, five, as the view type count, so each RowType constant gets its
        // own type.
        super(mContext, RowType.values().length);
    }

}
