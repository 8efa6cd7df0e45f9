/*
 * Hides a chosen set of views inside a container while the soft keyboard is open, and shows them
 * again when it closes. onViewCreated stores the container and the view ids, then registers a
 * SoftKeyboardStateHelper listener on that container, so it must be called once the view exists.
 */
package com.alvador.fibank.ui.pmt.service;

import android.view.View;

import com.alvador.fibank.ui.SoftKeyboardStateHelper;

public class SoftKeyboardService {
    private View containerView;
    private int[] viewListToHide;

    public void onViewCreated(View view, int[] viewListToHide) {
        this.containerView = view;
        this.viewListToHide = viewListToHide;
        softKeyboardEvent(view);
    }

    private void softKeyboardEvent(View rootView) {
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(containerView);

        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                softKeyboardIsUp();
            }

            @Override
            public void onSoftKeyboardClosed() {
                softKeyboardIsDown();
            }
        });
    }

    /**
     * Each id must resolve to a view inside the container, or findViewById returns null here.
     */
    private void softKeyboardIsUp() {
        for (int viewId : viewListToHide)
            containerView.findViewById(viewId).setVisibility(View.GONE);
    }

    private void softKeyboardIsDown() {
        for (int viewId : viewListToHide)
            containerView.findViewById(viewId).setVisibility(View.VISIBLE);
    }
}
