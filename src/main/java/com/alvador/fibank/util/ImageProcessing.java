package com.alvador.fibank.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * This class is used for editing images
 *
 */
public class ImageProcessing {

    /**
     * Gets bitmap object from resource
     *
     * @param res       Resources
     * @param resId     resource id
     * @param reqWidth  demanded width
     * @param reqHeight demanded height
     * @return a bitmap object
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions, with no pixel memory. The second pass decodes with
        // the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Used to calculate bitmap's SampleSize (reflects image upscalling/downscalling)
     *
     * @param options   BitmapFactory options
     * @param reqWidth  demanded width
     * @param reqHeight demanded height
     * @return calculated SampleSize
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int newHeight = 1;

        // An image no larger than requested keeps 1, so it is never upscaled.
        if (height > reqHeight || width > reqWidth) {
            // These are rounded ratios, not halves. 4000x3000 for 1000x1000 gives 3 and 4, and the
            // smaller one, 3, is chosen. The decoder rounds the sample size down to a power of
            // two, so 3 acts as 2.
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as newHeight inSampleSize value for
            // final value,in order to have bitmap with reqWidth & reqHeight
            newHeight = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return newHeight;
    }
}
