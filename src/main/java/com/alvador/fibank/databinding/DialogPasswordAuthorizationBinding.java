/*
 * Gives typed access to the views of the dialog_password_authorization layout: title and
 * description texts, cancel and continue buttons, and a FloatLabelEditText for the password. bind
 * looks these five up in order under a LinearLayout root. It throws a NullPointerException with
 * the name of the first missing id. The inflate overloads build the tree and call bind.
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

public final class DialogPasswordAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authDesc;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * Typed as FloatLabelEditText, so the child with the password_input id must be that class. A
   * child of another class fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final FloatLabelEditText passwordInput;

  private DialogPasswordAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authDesc, @NonNull TextView authTitle, @NonNull Button cancelButton,
      @NonNull Button continueButton, @NonNull FloatLabelEditText passwordInput) {
    this.rootView = rootView;
    this.authDesc = authDesc;
    this.authTitle = authTitle;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_password_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the searched id, which leads straight to the throw.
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

      // This id comes from the R class of the com.github.quatatia.multiswipe package, not from the
      // app's own R. The lookup and the error reporting use it the same way as the others.
      id = com.github.quatatia.multiswipe.R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      FloatLabelEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout.
      return new DialogPasswordAuthorizationBinding((LinearLayout) rootView, authDesc, authTitle,
          cancelButton, continueButton, passwordInput);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
