/*
 * A ListPopupWindow for picking one key-value item, shown as a modal single-choice list that does
 * not bring up the soft keyboard. The static showPopupWindow builds the adapter, sets the width
 * from density-independent pixels (148 dp by default), installs a click handler that forwards to
 * the caller's listener and then dismisses the popup, and shows it at once.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;

import java.util.List;

public class PVListPopupWindow extends ListPopupWindow {

    private final Context context;

    public PVListPopupWindow(Context context) {
        super(context);
        this.context = context;
        setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
    }

    @Override
    public void show() {
        setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        super.show();
        // The popup's ListView exists only after show(), and getListView() returns null before
        // then, so the choice mode has to be set here.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void setWidthInDp(int dp) {
        setWidth(dpToPixels(dp));
    }

    /**
     * Example: 148 dp on a display with density 2.0 gives 296 px; the cast drops any fraction.
     */
    private int dpToPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static PVListPopupWindow showPopupWindow(Context context, List<KeyValuePairImpl> items, View anchor, AdapterView.OnItemClickListener listener) {
        return showPopupWindow(context, items, anchor, 148, listener);
    }

    public static PVListPopupWindow showPopupWindow(Context context, List<KeyValuePairImpl> items, View anchor, int popupWidth, final AdapterView.OnItemClickListener listener) {
        // Null items give null and show nothing; an empty list still shows an empty popup.
        if (items == null) return null;

        final ListPopupAdapter adapter = new ListPopupAdapter(context, items);

        final PVListPopupWindow listPopupWindow = new PVListPopupWindow(context);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setWidthInDp(popupWidth);
        listPopupWindow.setModal(true);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null)
                    listener.onItemClick(parent, view, position, id);
                // Dismisses after the caller's listener runs, and also when no listener was given.
                listPopupWindow.dismiss();
            }
        });

        listPopupWindow.show();
        return listPopupWindow;
    }
}
