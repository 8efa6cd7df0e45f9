/*
 * Binds the login_no_token layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up five child views by id and fails on the first one absent. The root
 * is a RelativeLayout exposed both through getRoot and as loginContainer.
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

public final class LoginNoTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOffices;

  @NonNull
  public final Button btnPassiveBank;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the root itself rather than by id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout loginContainer;

  private LoginNoTokenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOffices,
      @NonNull Button btnPassiveBank, @NonNull LinearLayout dataContainer,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull RelativeLayout loginContainer) {
    this.rootView = rootView;
    this.btnOffices = btnOffices;
    this.btnPassiveBank = btnPassiveBank;
    this.dataContainer = dataContainer;
    this.description = description;
    this.image = image;
    this.loginContainer = loginContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static LoginNoTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNoTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout root, not parent; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_no_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNoTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so with both btn_offices and image missing the message names
    // btn_offices.
    missingId: {
      id = R.id.btn_offices;
      Button btnOffices = ViewBindings.findChildViewById(rootView, id);
      if (btnOffices == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all five
      // lookups pass.
      RelativeLayout loginContainer = (RelativeLayout) rootView;

      return new LoginNoTokenBinding((RelativeLayout) rootView, btnOffices, btnPassiveBank,
          dataContainer, description, image, loginContainer);
    }
    // Only reached through a break, with id still set to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
