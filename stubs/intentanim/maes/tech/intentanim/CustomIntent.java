/*
 * Stand-in for maes.tech.intentanim.CustomIntent (the intent-animation library; no registry serves
 * it). customType applies the named activity transition with overridePendingTransition, using the
 * framework's animations.
 */
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public class CustomIntent {

    public static void customType(Context context, String animType) {
        if (!(context instanceof Activity)) {
            return;
        }
        if ("fadein-to-fadeout".equals(animType)) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
