/*
 * Inflates or wraps the tooltip_keyword layout and keeps typed references to its LinearLayout
 * root, a card, two text views and an up-arrow image. Both inflate overloads end in bind. bind
 * looks up each required child by ID in a fixed order and throws at the first one that is missing,
 * so a returned binding never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TooltipKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView description;

  /**
   * This is the same object as the root, because bind casts rootView instead of searching for it.
   */
  @NonNull
  public final LinearLayout llall;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tooltipNavUp;

  private TooltipKeywordBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull TextView description, @NonNull LinearLayout llall, @NonNull TextView title,
      @NonNull ImageView tooltipNavUp) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.description = description;
    this.llall = llall;
    this.title = title;
    this.tooltipNavUp = tooltipNavUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and bind receives the
    // layout's own root. Attaching happens below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tooltip_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      LinearLayout llall = (LinearLayout) rootView;

      // The title ID is read from the androidx.media R class, so the layout's title TextView must
      // carry that ID or this lookup returns null.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, R.id.tooltip_nav_up);
      if (tooltipNavUp == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast requires the layout
      // root to be a LinearLayout, and any other type throws ClassCastException.
      return new TooltipKeywordBinding((LinearLayout) rootView, cardview, description, llall, title,
          tooltipNavUp);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
