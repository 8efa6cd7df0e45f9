/*
 * Binds R.layout.copy_iban_popup, a ConstraintLayout root holding a CardView and a TextView.
 * inflate builds the tree and defers to bind. bind finds cvmain and then tvCopyText by id, and
 * throws on the first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CopyIbanPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cvmain;

  public final TextView tvCopyText;

  private CopyIbanPopupBinding(ConstraintLayout rootView, CardView cvmain, TextView tvCopyText) {
    this.rootView = rootView;
    this.cvmain = cvmain;
    this.tvCopyText = tvCopyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CopyIbanPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CopyIbanPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below adds the root only when
    // attachToParent is true, and throws then if parent is null.
    View root = inflater.inflate(R.layout.copy_iban_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CopyIbanPopupBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The exception path is reached only by break. If cvmain is missing it is the one reported,
    // even when tvCopyText is also missing, because lookup stops there.
    missingId: {
      id = R.id.cvmain;
      CardView cvmain = ViewBindings.findChildViewById(rootView, id);
      if (cvmain == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      return new CopyIbanPopupBinding((ConstraintLayout) rootView, cvmain, tvCopyText);
    }
    // Resolves the failing id to a name such as package:id/tvCopyText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
