/*
 * Binds a layout that exposes no child views, only its LinearLayout root, so bind has nothing to
 * look up and cannot fail on a missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class PinSecurityInfoAlertLaoyutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PinSecurityInfoAlertLaoyutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinSecurityInfoAlertLaoyutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinSecurityInfoAlertLaoyutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pin_security_info_alert_laoyut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinSecurityInfoAlertLaoyutBinding bind(@NonNull View rootView) {
    // The only check is on rootView itself, since @NonNull is not enforced at run time. A null
    // root yields a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout raises ClassCastException.
    return new PinSecurityInfoAlertLaoyutBinding((LinearLayout) rootView);
  }
}
