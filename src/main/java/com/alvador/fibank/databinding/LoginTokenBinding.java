/*
 * Binds the login_token layout to typed references to its views, so callers reach them without
 * their own lookups. Both inflate overloads inflate the layout and end in bind, and bind can also
 * take a root that was inflated elsewhere. bind resolves the child views in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws, naming the first id
 * that was missing. The RelativeLayout root is returned by getRoot and is also exposed as
 * loginContainer.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class LoginTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnPassiveBank;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child, so this is not a separate view.
   */
  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final FloatLabelEditText tokenCode;

  private LoginTokenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAuth,
      @NonNull Button btnPassiveBank, @NonNull LinearLayout dataContainer,
      @NonNull TextView description, @NonNull ImageView image, @NonNull RelativeLayout loginContainer,
      @NonNull FloatLabelEditText tokenCode) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnPassiveBank = btnPassiveBank;
    this.dataContainer = dataContainer;
    this.description = description;
    this.image = image;
    this.loginContainer = loginContainer;
    this.tokenCode = tokenCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters; attaching
    // is done by addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.login_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTokenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_passive_bank;
      Button btnPassiveBank = ViewBindings.findChildViewById(rootView, id);
      if (btnPassiveBank == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This id constant comes from the com.chaos.view R class rather than the app's own, but the
      // search still runs only over this layout's views.
      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast comes before the token_code lookup, so a root that is not a RelativeLayout
      // throws ClassCastException here even if token_code is also absent.
      RelativeLayout loginContainer = (RelativeLayout) rootView;

      id = R.id.token_code;
      FloatLabelEditText tokenCode = ViewBindings.findChildViewById(rootView, id);
      if (tokenCode == null) {
        break missingId;
      }

      return new LoginTokenBinding((RelativeLayout) rootView, btnAuth, btnPassiveBank,
          dataContainer, description, image, loginContainer, tokenCode);
    }
    // This line is reached only through a break, so id holds the first id that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
