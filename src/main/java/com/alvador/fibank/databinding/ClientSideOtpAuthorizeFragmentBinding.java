/*
 * Binds the client_side_otp_authorize_fragment layout, a ConstraintLayout root with one required
 * ImageView, and throws NullPointerException naming that id when the ImageView is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ClientSideOtpAuthorizeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ClientSideOtpAuthorizeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientSideOtpAuthorizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientSideOtpAuthorizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_side_otp_authorize_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientSideOtpAuthorizeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If the image is absent, the break skips the return and id still holds the image id for the
    // message below.
    missingId: {
      // The id constant comes from com.chaos.view.R rather than the app's R, so the layout's
      // ImageView must carry the id value that this library defines.
      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the image has been found, so a wrong root
      // type surfaces as ClassCastException here.
      return new ClientSideOtpAuthorizeFragmentBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
