/*
 * Binds the psd_buttons_layout layout, a ConstraintLayout holding an accept button and a cancel
 * button, to typed fields. inflate builds the view tree and passes its root to bind. bind looks up
 * both buttons by id and creates the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id. Other bindings, such as step three's
 * accept_cancel, call bind directly on an included copy of this layout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PsdButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button psdButtonsAccept;

  @NonNull
  public final Button psdButtonsCancel;

  /**
   * Private, reached only from bind after both buttons were found.
   */
  private PsdButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button psdButtonsAccept, @NonNull Button psdButtonsCancel) {
    this.rootView = rootView;
    this.psdButtonsAccept = psdButtonsAccept;
    this.psdButtonsCancel = psdButtonsCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.psd_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdButtonsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // The accept button is checked first, so when both buttons are absent the error names
    // psd_buttons_accept.
    missingId: {
      id = R.id.psd_buttons_accept;
      Button psdButtonsAccept = ViewBindings.findChildViewById(rootView, id);
      if (psdButtonsAccept == null) {
        break missingId;
      }

      id = R.id.psd_buttons_cancel;
      Button psdButtonsCancel = ViewBindings.findChildViewById(rootView, id);
      if (psdButtonsCancel == null) {
        break missingId;
      }

      return new PsdButtonsLayoutBinding((ConstraintLayout) rootView, psdButtonsAccept,
          psdButtonsCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
