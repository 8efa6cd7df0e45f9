/*
 * Binds R.layout.e_token_otp_code_fragment, a ConstraintLayout root around a single
 * EditTextNewDesign input. The inflate overloads create the tree and pass it to bind, which finds
 * that input by id and builds the binding, or throws if it is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextNewDesign;

public final class ETokenOtpCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextNewDesign editTextNewDesign;

  private ETokenOtpCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextNewDesign editTextNewDesign) {
    this.rootView = rootView;
    this.editTextNewDesign = editTextNewDesign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ETokenOtpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ETokenOtpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the ConstraintLayout as the returned view; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.e_token_otp_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ETokenOtpCodeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is checked, so falling out of this block always reports editTextNewDesign as
    // missing.
    missingId: {
      id = R.id.editTextNewDesign;
      EditTextNewDesign editTextNewDesign = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewDesign == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new ETokenOtpCodeFragmentBinding((ConstraintLayout) rootView, editTextNewDesign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
