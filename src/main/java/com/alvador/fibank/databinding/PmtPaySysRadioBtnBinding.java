/*
 * Binds the pmt_pay_sys_radio_btn layout: a RelativeLayout root with a paysys_name text view and a
 * radio_btn radio button. Both inflate overloads inflate without attaching, add the root to parent
 * only when asked, and pass it to bind. bind checks paysys_name first, then radio_btn, and throws
 * NullPointerException naming the first id it cannot find; otherwise the private constructor keeps
 * all three views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtPaySysRadioBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView paysysName;

  @NonNull
  public final RadioButton radioBtn;

  private PmtPaySysRadioBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView paysysName, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.paysysName = paysysName;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtPaySysRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtPaySysRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_pay_sys_radio_btn, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtPaySysRadioBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.paysys_name;
      TextView paysysName = ViewBindings.findChildViewById(rootView, id);
      if (paysysName == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when
      // both children exist.
      return new PmtPaySysRadioBtnBinding((RelativeLayout) rootView, paysysName, radioBtn);
    }
    // getResourceName yields the full name, for example one ending in id/radio_btn when only the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
