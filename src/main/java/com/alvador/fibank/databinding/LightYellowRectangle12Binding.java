/*
 * Gives typed access to the views of R.layout.light_yellow_rectangle_12, a LinearLayout root
 * holding an image and a text. inflate creates the tree and passes its root to bind, which checks
 * both children by id and wraps everything in a new instance.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class LightYellowRectangle12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  /**
   * The same object as the root returned by getRoot, exposed under a second name and not looked up
   * by id.
   */
  @NonNull
  public final LinearLayout lightYellowRectangle;

  private LightYellowRectangle12Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoImage, @NonNull TextView infoText,
      @NonNull LinearLayout lightYellowRectangle) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.lightYellowRectangle = lightYellowRectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightYellowRectangle12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightYellowRectangle12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.light_yellow_rectangle_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightYellowRectangle12Binding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // infoImage is checked before infoText, so when both are missing the exception names
    // infoImage.
    missingId: {
      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Taken by casting the root rather than by searching, so it can never be missing, but the
      // cast throws ClassCastException unless the root is a LinearLayout.
      LinearLayout lightYellowRectangle = (LinearLayout) rootView;

      return new LightYellowRectangle12Binding((LinearLayout) rootView, infoImage, infoText,
          lightYellowRectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
