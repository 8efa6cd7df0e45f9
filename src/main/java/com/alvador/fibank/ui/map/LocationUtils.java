package com.alvador.fibank.ui.map;

import android.content.res.Resources;

import com.alvador.fibank.R;

import java.text.DecimalFormat;

/**
 * Defines app-wide constants and utilities
 *
 */
public final class LocationUtils {

    // Milliseconds per second
    public static final int MILLISECONDS_PER_SECOND = 1000;

    // Update frequency in seconds
    public static final int UPDATE_INTERVAL_IN_SECONDS = 60;

    // Update frequency in milliseconds
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;

    // The fastest update frequency, in seconds
    public static final int FAST_CEILING_IN_SECONDS = 30;

    // A fast frequency ceiling in milliseconds
    public static final long FAST_INTERVAL_CEILING_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * FAST_CEILING_IN_SECONDS;

    // Google API Client error code
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    /**
     * Above 1000 m the distance is shown in km with one decimal, otherwise in whole metres. For
     * example, 1234.5 gives "1.2 " plus the kilometres string, and 850.4 gives "850 " plus the
     * metres string. Exactly 1000 stays in metres.
     */
    public static final String formatDistance(Resources resources, double distance){
        DecimalFormat df = new DecimalFormat("# ");
        DecimalFormat dfKm = new DecimalFormat("#.# ");
        return (distance >1000) ?
                (dfKm.format(distance / 1000) + resources.getString(R.string.kilometers)) :
                (df.format(distance) + resources.getString(R.string.meters)) ;
    }

    /**
     * Two values are equal when they round to the same three decimals. For example, 42.69771 and
     * 42.6981 both give "42.698". Both strings use the same default locale, so the comparison is
     * consistent.
     */
    public static boolean isCordinatesEqual(double lat1, double lat2) {
        String latStr1 = String.format("%.3f", lat1);
        String latStr2 = String.format("%.3f", lat2);

        return latStr1.equals(latStr2);
    }
}
