/*
 * Binds the otp_field resource: a LinearLayout root holding six DigitInput children, exposed as
 * field1 to field6. The inflate overloads build the tree and delegate to bind. bind looks up
 * field_1 through field_6 in order and throws at the first absent id, naming it, so any returned
 * binding has all six inputs.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.DigitInput;

public final class OtpFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DigitInput field1;

  @NonNull
  public final DigitInput field2;

  @NonNull
  public final DigitInput field3;

  @NonNull
  public final DigitInput field4;

  @NonNull
  public final DigitInput field5;

  @NonNull
  public final DigitInput field6;

  private OtpFieldBinding(@NonNull LinearLayout rootView, @NonNull DigitInput field1,
      @NonNull DigitInput field2, @NonNull DigitInput field3, @NonNull DigitInput field4,
      @NonNull DigitInput field5, @NonNull DigitInput field6) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that the layout's own root is returned and handed to bind.
    // attachToParent then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.otp_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Example: if field_4 is missing, field_1 to field_3 are found and the lookup for field_4
    // returns null. id keeps R.id.field_4, field_5 and field_6 are never searched, and the message
    // names field_4.
    missingId: {
      id = R.id.field_1;
      DigitInput field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field_2;
      DigitInput field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field_3;
      DigitInput field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.field_4;
      DigitInput field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.id.field_5;
      DigitInput field5 = ViewBindings.findChildViewById(rootView, id);
      if (field5 == null) {
        break missingId;
      }

      id = R.id.field_6;
      DigitInput field6 = ViewBindings.findChildViewById(rootView, id);
      if (field6 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException. Only the
      // root's descendants are searched for the six fields.
      return new OtpFieldBinding((LinearLayout) rootView, field1, field2, field3, field4, field5,
          field6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
