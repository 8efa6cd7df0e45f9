/*
 * Toggles a button between enabled at full opacity and disabled at half opacity, so the disabled
 * state is also visible.
 */
package com.alvador.fibank.util;

import android.widget.Button;

public final class BtnUtils {

    private static final int BTN_FULL_VISIBILITY = 1;
    private static final float BTN_HALF_VISIBILITY = 0.5f;

    public static void showHideAcceptButton(Button acceptBtn, boolean show) {
        acceptBtn.setEnabled(show);

        if (show) {
            acceptBtn.setAlpha(BTN_FULL_VISIBILITY);
        } else {
            acceptBtn.setAlpha(BTN_HALF_VISIBILITY);
        }
    }

    private BtnUtils() {
        // Util class
    }
}
