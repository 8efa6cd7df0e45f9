/*
 * Binds the tooltip_window layout: a RelativeLayout root with a card, a popup container, up and
 * down arrow images, and title and description labels. inflate creates the tree and passes it to
 * bind. bind resolves six children by ID in a fixed order and aborts with a NullPointerException
 * at the first absent one. The resulting fields are final and non-null, and main is the root view
 * itself.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TooltipWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  /**
   * Refers to the same RelativeLayout as getRoot(), not to a separate child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainpopup;

  @NonNull
  public final ImageView tooltipNavDown;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tvLblDiscription;

  @NonNull
  public final TextView tvLblTitle;

  private TooltipWindowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainpopup,
      @NonNull ImageView tooltipNavDown, @NonNull ImageView tooltipNavUp,
      @NonNull TextView tvLblDiscription, @NonNull TextView tvLblTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.main = main;
    this.mainpopup = mainpopup;
    this.tooltipNavDown = tooltipNavDown;
    this.tooltipNavUp = tooltipNavUp;
    this.tvLblDiscription = tvLblDiscription;
    this.tvLblTitle = tvLblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root fixed at bind time; the field is final, so the binding never swaps it.
    return rootView;
  }

  @NonNull
  public static TooltipWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attach stays
    // false, and the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.tooltip_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
      if (cardview == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root itself is taken
      // by casting. This throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainpopup;
      LinearLayout mainpopup = ViewBindings.findChildViewById(rootView, R.id.mainpopup);
      if (mainpopup == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_down;
      ImageView tooltipNavDown = ViewBindings.findChildViewById(rootView, R.id.tooltip_nav_down);
      if (tooltipNavDown == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, R.id.tooltip_nav_up);
      if (tooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tv_lbl_discription;
      TextView tvLblDiscription = ViewBindings.findChildViewById(rootView, R.id.tv_lbl_discription);
      if (tvLblDiscription == null) {
        break missingId;
      }

      id = R.id.tv_lbl_title;
      TextView tvLblTitle = ViewBindings.findChildViewById(rootView, R.id.tv_lbl_title);
      if (tvLblTitle == null) {
        break missingId;
      }

      return new TooltipWindowBinding((RelativeLayout) rootView, cardview, main, mainpopup,
          tooltipNavDown, tooltipNavUp, tvLblDiscription, tvLblTitle);
    }
    // Because id is updated before each lookup, a failure at tooltip_nav_down, for example,
    // reports that ID and skips the checks after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
