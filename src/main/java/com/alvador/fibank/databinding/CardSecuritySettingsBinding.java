/*
 * Binds the card_security_settings layout, a LinearLayout root, to typed fields for three buttons,
 * an info text, two plain line views and an included divider. inflate builds the tree and passes
 * the root to bind. bind checks seven child IDs in order and wraps the divider in its own binding.
 * It throws a NullPointerException naming the first ID that is not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardSecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button change3dCode;

  @NonNull
  public final Button changePhone;

  /**
   * Holds a nested binding, not the view itself; bind builds it by passing the view found under
   * first_line to that binding's bind.
   */
  @NonNull
  public final DividingHorizontalLineLightGrayBinding firstLine;

  @NonNull
  public final TextView info3d;

  @NonNull
  public final Button new3dCode;

  /**
   * These two lines are declared as plain View, so a view of any class under their IDs is
   * accepted.
   */
  @NonNull
  public final View viewBoldLine1;

  @NonNull
  public final View viewBoldLine2;

  private CardSecuritySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button change3dCode,
      @NonNull Button changePhone, @NonNull DividingHorizontalLineLightGrayBinding firstLine,
      @NonNull TextView info3d, @NonNull Button new3dCode, @NonNull View viewBoldLine1,
      @NonNull View viewBoldLine2) {
    this.rootView = rootView;
    this.change3dCode = change3dCode;
    this.changePhone = changePhone;
    this.firstLine = firstLine;
    this.info3d = info3d;
    this.new3dCode = new3dCode;
    this.viewBoldLine1 = viewBoldLine1;
    this.viewBoldLine2 = viewBoldLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSecuritySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_3d_code;
      Button change3dCode = ViewBindings.findChildViewById(rootView, id);
      if (change3dCode == null) {
        break missingId;
      }

      id = R.id.change_phone;
      Button changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      // The divider is first found as an untyped View and checked for null here, so a missing
      // first_line is reported through the common error path.
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }
      // The nested binding is created at this point in the sequence, before info_3d is looked up;
      // the constructor receives this wrapper instead of the raw view.
      DividingHorizontalLineLightGrayBinding binding_firstLine = DividingHorizontalLineLightGrayBinding.bind(firstLine);

      id = R.id.info_3d;
      TextView info3d = ViewBindings.findChildViewById(rootView, id);
      if (info3d == null) {
        break missingId;
      }

      id = R.id.new_3d_code;
      Button new3dCode = ViewBindings.findChildViewById(rootView, id);
      if (new3dCode == null) {
        break missingId;
      }

      id = R.id.view_bold_line1;
      View viewBoldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBoldLine1 == null) {
        break missingId;
      }

      id = R.id.view_bold_line2;
      View viewBoldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBoldLine2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout, or the
      // cast throws.
      return new CardSecuritySettingsBinding((LinearLayout) rootView, change3dCode, changePhone,
          binding_firstLine, info3d, new3dCode, viewBoldLine1, viewBoldLine2);
    }
    // For example, with new_3d_code missing, id is R.id.new_3d_code and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
