/*
 * Binds the pmt_pmt_type layout, a LinearLayout root holding a DropDownBtn and a TextView, and
 * exposes both as final fields. inflate inflates the layout and hands it to bind. bind looks up
 * the dropdown first and the text view second, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;

public final class PmtPmtTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownBtn pmtTypeDropdown;

  @NonNull
  public final TextView typePmtTv;

  private PmtPmtTypeBinding(@NonNull LinearLayout rootView, @NonNull DropDownBtn pmtTypeDropdown,
      @NonNull TextView typePmtTv) {
    this.rootView = rootView;
    this.pmtTypeDropdown = pmtTypeDropdown;
    this.typePmtTv = typePmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtPmtTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtPmtTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; when attachToParent is true the caller must
    // pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.pmt_pmt_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtPmtTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If pmt_type_dropdown is missing, the label is never looked up, and id still equals
    // R.id.pmt_type_dropdown when the message is built.
    missingId: {
      id = R.id.pmt_type_dropdown;
      DropDownBtn pmtTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (pmtTypeDropdown == null) {
        break missingId;
      }

      id = R.id.type_pmt_tv;
      TextView typePmtTv = ViewBindings.findChildViewById(rootView, id);
      if (typePmtTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new PmtPmtTypeBinding((LinearLayout) rootView, pmtTypeDropdown, typePmtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
