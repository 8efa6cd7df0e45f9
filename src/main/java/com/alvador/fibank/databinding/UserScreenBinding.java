/*
 * Gives typed access to the seven child views of R.layout.user_screen: five text views, a
 * CircularImageView avatar and a LinearLayout root. inflate builds the tree and calls bind, which
 * checks each id in order and fails on the first missing one by throwing a NullPointerException
 * named after that resource.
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
import com.alvador.fibank.ui.widget.CircularImageView;

public final class UserScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientAddress;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientNumber;

  @NonNull
  public final TextView clientPhone;

  /**
   * Declared with the app's CircularImageView class, so the layout must use that exact widget type
   * (or a subclass). Any other class fails the cast in bind.
   */
  @NonNull
  public final CircularImageView menuAvatar;

  @NonNull
  public final TextView nameCyrillic;

  @NonNull
  public final TextView nameLatin;

  private UserScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView clientAddress,
      @NonNull TextView clientName, @NonNull TextView clientNumber, @NonNull TextView clientPhone,
      @NonNull CircularImageView menuAvatar, @NonNull TextView nameCyrillic,
      @NonNull TextView nameLatin) {
    this.rootView = rootView;
    this.clientAddress = clientAddress;
    this.clientName = clientName;
    this.clientNumber = clientNumber;
    this.clientPhone = clientPhone;
    this.menuAvatar = menuAvatar;
    this.nameCyrillic = nameCyrillic;
    this.nameLatin = nameLatin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; the view is added only by the explicit addView, and
    // only when requested.
    View root = inflater.inflate(R.layout.user_screen, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.client_address;
      TextView clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_number;
      TextView clientNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientNumber == null) {
        break missingId;
      }

      id = R.id.client_phone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.menu_avatar;
      CircularImageView menuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (menuAvatar == null) {
        break missingId;
      }

      id = R.id.name_cyrillic;
      TextView nameCyrillic = ViewBindings.findChildViewById(rootView, id);
      if (nameCyrillic == null) {
        break missingId;
      }

      id = R.id.name_latin;
      TextView nameLatin = ViewBindings.findChildViewById(rootView, id);
      if (nameLatin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all seven
      // lookups have passed.
      return new UserScreenBinding((LinearLayout) rootView, clientAddress, clientName, clientNumber,
          clientPhone, menuAvatar, nameCyrillic, nameLatin);
    }
    // id here is the first lookup that returned null; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
