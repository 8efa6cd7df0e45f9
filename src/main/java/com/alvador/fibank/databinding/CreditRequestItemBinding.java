/*
 * Binds R.layout.credit_request_item: a LinearLayout root holding a ConstraintLayout container and
 * an ImageButton, both found by id. inflate builds the tree and passes it to bind. The binding is
 * constructed only after both lookups succeed, so its public fields are never null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CreditRequestItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout creditRequestBtnContainer;

  public final ImageButton creditRequestItemIcon;

  private CreditRequestItemBinding(LinearLayout rootView,
      ConstraintLayout creditRequestBtnContainer, ImageButton creditRequestItemIcon) {
    this.rootView = rootView;
    this.creditRequestBtnContainer = creditRequestBtnContainer;
    this.creditRequestItemIcon = creditRequestItemIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreditRequestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreditRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to create layout params. The root joins the parent below only when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.credit_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditRequestItemBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // credit_request_btn_container is tried before credit_request_item_icon. If both are missing,
    // the message names the container.
    missingId: {
      id = R.id.credit_request_btn_container;
      ConstraintLayout creditRequestBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditRequestBtnContainer == null) {
        break missingId;
      }

      id = R.id.credit_request_item_icon;
      ImageButton creditRequestItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditRequestItemIcon == null) {
        break missingId;
      }

      // The root cast comes last. A root of another type throws ClassCastException here, after
      // both views were found.
      return new CreditRequestItemBinding((LinearLayout) rootView, creditRequestBtnContainer,
          creditRequestItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
