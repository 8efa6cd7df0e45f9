/*
 * Wraps the btn_rounded_add layout, a RelativeLayout root holding one Button, so callers get the
 * button as a typed field. Both inflate overloads end in bind, which finds the button by the
 * add_floating_btn id or throws naming that id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BtnRoundedAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFloatingBtn;

  private BtnRoundedAddBinding(@NonNull RelativeLayout rootView, @NonNull Button addFloatingBtn) {
    this.rootView = rootView;
    this.addFloatingBtn = addFloatingBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static BtnRoundedAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnRoundedAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment is done by addView, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.btn_rounded_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnRoundedAddBinding bind(@NonNull View rootView) {
    // A view with this id that is not a Button makes the assignment throw ClassCastException; if
    // no view has the id, the null reaches the check below instead.
    Button addFloatingBtn = ViewBindings.findChildViewById(rootView, R.id.add_floating_btn);
    if (addFloatingBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.add_floating_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new BtnRoundedAddBinding((RelativeLayout) rootView, addFloatingBtn);
  }
}
