/*
 * Binds the views of the item_list_compensatory_fees layout: eight children under a LinearLayout
 * root, two of them the custom types PmtSummaryViewNewDesign and SwivelCheckView. The inflate
 * overloads lead into bind, which resolves each id in field order and stops at the first one that
 * is missing, throwing a NullPointerException with that id's resource name. Otherwise it casts the
 * root and calls the private constructor. Once a binding exists, every public field is non-null,
 * and getRoot returns the same LinearLayout that was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView;

public final class ItemListCompensatoryFeesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that bind received, cast to LinearLayout, so callers add
   * or measure the whole item through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemBottomLine;

  @NonNull
  public final LinearLayout itemCompensatoryFeeInfoLayout;

  /**
   * The local in bind is declared with this custom type. If the layout holds some other view class
   * under this id, the assignment there fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final PmtSummaryViewNewDesign itemCompensatoryFeeInfoText;

  @NonNull
  public final SwivelCheckView itemCompensatoryFeesImage;

  @NonNull
  public final ImageView itemCompensatoryFeesInfoButton;

  @NonNull
  public final ConstraintLayout itemCompensatoryFeesLayout;

  @NonNull
  public final TextView itemCompensatoryFeesLpnText;

  @NonNull
  public final TextView itemCompensatoryFeesTaxText;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ItemListCompensatoryFeesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemBottomLine, @NonNull LinearLayout itemCompensatoryFeeInfoLayout,
      @NonNull PmtSummaryViewNewDesign itemCompensatoryFeeInfoText,
      @NonNull SwivelCheckView itemCompensatoryFeesImage,
      @NonNull ImageView itemCompensatoryFeesInfoButton,
      @NonNull ConstraintLayout itemCompensatoryFeesLayout,
      @NonNull TextView itemCompensatoryFeesLpnText,
      @NonNull TextView itemCompensatoryFeesTaxText) {
    this.rootView = rootView;
    this.itemBottomLine = itemBottomLine;
    this.itemCompensatoryFeeInfoLayout = itemCompensatoryFeeInfoLayout;
    this.itemCompensatoryFeeInfoText = itemCompensatoryFeeInfoText;
    this.itemCompensatoryFeesImage = itemCompensatoryFeesImage;
    this.itemCompensatoryFeesInfoButton = itemCompensatoryFeesInfoButton;
    this.itemCompensatoryFeesLayout = itemCompensatoryFeesLayout;
    this.itemCompensatoryFeesLpnText = itemCompensatoryFeesLpnText;
    this.itemCompensatoryFeesTaxText = itemCompensatoryFeesTaxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompensatoryFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompensatoryFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and false makes inflate return the new view
    // itself, which bind needs. addView then attaches it if asked. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_compensatory_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompensatoryFeesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the constructor's parameter order, and the first null ends the block. If
    // several views are missing, only the earliest in this order is reported. For example, with
    // itemCompensatoryFeeInfoText and itemCompensatoryFeesTaxText both absent, id holds
    // itemCompensatoryFeeInfoText when the block exits.
    missingId: {
      id = R.id.itemBottomLine;
      RelativeLayout itemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLine == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeeInfoLayout;
      LinearLayout itemCompensatoryFeeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeeInfoLayout == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeeInfoText;
      PmtSummaryViewNewDesign itemCompensatoryFeeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeeInfoText == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeesImage;
      SwivelCheckView itemCompensatoryFeesImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeesImage == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeesInfoButton;
      ImageView itemCompensatoryFeesInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeesInfoButton == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeesLayout;
      ConstraintLayout itemCompensatoryFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeesLayout == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeesLpnText;
      TextView itemCompensatoryFeesLpnText = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeesLpnText == null) {
        break missingId;
      }

      id = R.id.itemCompensatoryFeesTaxText;
      TextView itemCompensatoryFeesTaxText = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeesTaxText == null) {
        break missingId;
      }

      // The root's type is checked only here. A root that is not a LinearLayout passes all eight
      // lookups and then fails with ClassCastException rather than the missing-view error.
      return new ItemListCompensatoryFeesBinding((LinearLayout) rootView, itemBottomLine,
          itemCompensatoryFeeInfoLayout, itemCompensatoryFeeInfoText, itemCompensatoryFeesImage,
          itemCompensatoryFeesInfoButton, itemCompensatoryFeesLayout, itemCompensatoryFeesLpnText,
          itemCompensatoryFeesTaxText);
    }
    // Runs only after a break, so id is the one lookup that returned null. Its resource name makes
    // the exception message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
