/*
 * Loads typefaces from the fonts/ asset folder and caches them by file name in a static map, so
 * later calls reuse them; it also limits an activity's font scale.
 */
package com.alvador.fibank.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

	private static final Map<String, Typeface> TYPEFACE = new HashMap<String, Typeface>();

	public static Typeface getFonts(Context c, String name) {
		Typeface typeface = TYPEFACE.get(name);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(c.getAssets(), "fonts/" + name);

			TYPEFACE.put(name, typeface);
		}

		return typeface;
	}

	// Caps the font scale of the activity at 1.2
	public static void updateFontSize(Context context, Activity activityContext) {
		// Copies the configuration so the shared one stays unchanged; a scale of 1.2 or less
		// returns early.
		Configuration config = new Configuration(context.getResources().getConfiguration());

		if (config.fontScale <= 1.2f) {
			return;
		}

		config.fontScale = 1.2f;

		activityContext.applyOverrideConfiguration(config);
	}

}
