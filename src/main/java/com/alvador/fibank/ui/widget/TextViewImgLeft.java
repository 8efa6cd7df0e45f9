/*
 * Fills a view holding an image_view and a text_view with a picture and a label. The bitmap is
 * decoded from resources and sampled toward the image view's layout-parameter width and height,
 * which are read at call time.
 */
package com.alvador.fibank.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.util.ImageProcessing;

public class TextViewImgLeft {
    public static void setView(View v, int imgResId, int textResId) {
        // Resolves the string resource and passes it to the String overload.
        setView(v, imgResId, v.getResources().getString(textResId));
    }

    public static void setView(View v, int imgResId, String text) {
        ImageView imgView = v.findViewById(R.id.image_view);

        int width = imgView.getLayoutParams().width;
        int height = imgView.getLayoutParams().height;
        imgView .setImageBitmap(
                ImageProcessing.decodeSampledBitmapFromResource(v.getResources(),
                        imgResId, width, height));

        TextView textView = v.findViewById(R.id.text_view);
        textView.setText(text);

    }
}
