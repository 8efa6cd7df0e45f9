/*
 * Binds R.layout.contacts_layout: a RelativeLayout root with two LinearLayouts, a TextView and an
 * ImageView found by id. The inflate overloads create the tree and end in bind. bind either fills
 * all four public fields or throws a NullPointerException naming the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ContactsLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout callButton;

  public final LinearLayout emailButton;

  public final TextView heading;

  public final ImageView image;

  private ContactsLayoutBinding(RelativeLayout rootView, LinearLayout callButton,
      LinearLayout emailButton, TextView heading, ImageView image) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.emailButton = emailButton;
    this.heading = heading;
    this.image = image;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContactsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching happens below when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactsLayoutBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order decides the message: ids are tried as call_button, email_button, heading, then image,
    // and the first null result breaks out. With email_button and image both absent, only
    // email_button is reported.
    missingId: {
      id = R.id.call_button;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      LinearLayout emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, after all four lookups have passed.
      return new ContactsLayoutBinding((RelativeLayout) rootView, callButton, emailButton, heading,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
