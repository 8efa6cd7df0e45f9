/*
 * Dialog fragment showing a titled single-choice list from a string-array resource and reporting
 * the chosen position when OK is pressed. makeInstance is the entry point and rejects a null
 * listener. The title id, items id and initially checked position are saved in onSaveInstanceState
 * and read back in onCreateDialog, while Cancel just closes the dialog.
 */
package com.alvador.fibank.ui.dlg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class SingleChoiceDialog extends DialogFragment {

    private static final String TITLE_ID_KEY = "titleId";
    private static final String ITEMS_ID_KEY = "itemsId";
    private static final String CHECKED_KEY  = "checkedItem";

    private SingleChoiceDialogListener listener;

    private int titleId;
    private int itemsId;
    private int  checkedItem;

    private CharSequence[] items;

    public static SingleChoiceDialog makeInstance(int titleId, int itemsId, int checkedItem, SingleChoiceDialogListener listener) {
        SingleChoiceDialog result = new SingleChoiceDialog();

        if (listener != null) {
            result.titleId     = titleId;
            result.itemsId     = itemsId;
            result.checkedItem = checkedItem;
            result.listener    = listener;
        } else {
            throw new IllegalStateException("SingleChoiceDialogListener must be set");
        }

        return result;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setListener(SingleChoiceDialogListener listener) {
        this.listener = listener;
    }

    public interface SingleChoiceDialogListener {
        void onDialogPositiveClick(SingleChoiceDialog dialog, int checkedItem);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved values replace those given to makeInstance when the fragment is recreated.
        if (savedInstanceState != null) {
            titleId     = savedInstanceState.getInt(TITLE_ID_KEY);
            itemsId     = savedInstanceState.getInt(ITEMS_ID_KEY);
            checkedItem = savedInstanceState.getInt(CHECKED_KEY);

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (items != null) {
            builder.setSingleChoiceItems(items, checkedItem, null);
        } else {
            builder.setSingleChoiceItems(itemsId, checkedItem, null);
        }
        builder.setTitle(titleId)
                .setSingleChoiceItems(itemsId, checkedItem, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The position comes from the list at click time rather than from
                        // checkedItem, so it reflects the user's tap; it is -1 if no row is
                        // checked.
                        listener.onDialogPositiveClick(SingleChoiceDialog.this, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(CHECKED_KEY, checkedItem);
        outState.putInt(TITLE_ID_KEY, titleId);
        outState.putInt(ITEMS_ID_KEY, itemsId);
    }

}
