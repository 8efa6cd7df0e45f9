/*
 * Adds to Spinner a notification for the case where the position passed to setSelection is already
 * selected, which Spinner alone does not report. Each overload checks sameness before delegating,
 * because afterwards the selected position always equals the new one.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SameItemSelectableSpinner extends Spinner {

    public SameItemSelectableSpinner(Context context) {
        super(context);
    }

    public SameItemSelectableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SameItemSelectableSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameItem = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        fireItemChanged(position, sameItem);
    }

    @Override
    public void setSelection(int position) {
        boolean sameItem = position == getSelectedItemPosition();
        super.setSelection(position);
        fireItemChanged(position, sameItem);
    }

    /**
     * A change of position is left to Spinner's own notification, so only the unchanged case is
     * reported here, and it is reported synchronously.
     */
    private void fireItemChanged(int position, boolean sameItem) {
        if (sameItem && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
