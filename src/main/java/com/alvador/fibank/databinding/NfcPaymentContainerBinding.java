/*
 * Binds the nfc_payment_container layout, exposing its LinearLayout root twice, as getRoot and as
 * drawerLayout, plus the FrameLayout child flFragment. inflate builds the tree and calls bind,
 * which takes drawerLayout from the root without a lookup and searches only for flFragment. bind
 * fails only if that child is absent, raising an exception naming its ID, or if the root is not a
 * LinearLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NfcPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragment;

  private NfcPaymentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcPaymentContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // drawerLayout is the root view itself.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      // The only lookup that can fail, so any exception thrown below names flFragment.
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      return new NfcPaymentContainerBinding((LinearLayout) rootView, drawerLayout, flFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
