/*
 * Holds typed references to the views of the authorize_doc layout. Either inflate overload builds
 * the layout and passes its root to bind, which also serves hierarchies inflated elsewhere. bind
 * resolves eight required children by id and returns a binding only when all are found. A missing
 * child ends binding with a NullPointerException naming its id, and a root that is not a
 * LinearLayout fails the cast with a ClassCastException.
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
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class AuthorizeDocBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the child fields it is kept private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authDesc;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final Button efibank;

  @NonNull
  public final Button myfibank;

  @NonNull
  public final FloatLabelEditText password;

  @NonNull
  public final TextView phoneMask;

  @NonNull
  public final FloatLabelEditText smsCode;

  @NonNull
  public final FloatLabelEditText username;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private AuthorizeDocBinding(@NonNull LinearLayout rootView, @NonNull TextView authDesc,
      @NonNull TextView authTitle, @NonNull Button efibank, @NonNull Button myfibank,
      @NonNull FloatLabelEditText password, @NonNull TextView phoneMask,
      @NonNull FloatLabelEditText smsCode, @NonNull FloatLabelEditText username) {
    this.rootView = rootView;
    this.authDesc = authDesc;
    this.authTitle = authTitle;
    this.efibank = efibank;
    this.myfibank = myfibank;
    this.password = password;
    this.phoneMask = phoneMask;
    this.smsCode = smsCode;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizeDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root rather than the parent, and
    // bind always receives that root; the parent still supplies layout params, and attaching
    // happens afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.authorize_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizeDocBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    // A break jumps past the return to the throw below, so code after this block runs only when a
    // lookup fails; if both password and sms_code are absent, the password check breaks first and
    // the message names password.
    missingId: {
      id = R.id.auth_desc;
      TextView authDesc = ViewBindings.findChildViewById(rootView, id);
      if (authDesc == null) {
        break missingId;
      }

      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.efibank;
      Button efibank = ViewBindings.findChildViewById(rootView, id);
      if (efibank == null) {
        break missingId;
      }

      id = R.id.myfibank;
      Button myfibank = ViewBindings.findChildViewById(rootView, id);
      if (myfibank == null) {
        break missingId;
      }

      id = R.id.password;
      FloatLabelEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_mask;
      TextView phoneMask = ViewBindings.findChildViewById(rootView, id);
      if (phoneMask == null) {
        break missingId;
      }

      id = R.id.sms_code;
      FloatLabelEditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.username;
      FloatLabelEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new AuthorizeDocBinding((LinearLayout) rootView, authDesc, authTitle, efibank,
          myfibank, password, phoneMask, smsCode, username);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
