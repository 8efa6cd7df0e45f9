/*
 * Binds the ATM list item layout, rooted at a RelativeLayout, which has seven required children:
 * three text views and four icon images. The two inflate overloads inflate the layout, attach it
 * if asked, and pass it to bind. bind looks up each child in turn and either returns a fully
 * filled binding or throws with the name of the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AtmsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  /**
   * The four icon fields are separate ImageViews with distinct ids, and all of them must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView icCashin;

  @NonNull
  public final ImageView icImpaired;

  @NonNull
  public final ImageView icOnlyCashIn;

  @NonNull
  public final ImageView icOnlyImpaired;

  @NonNull
  public final TextView name;

  /**
   * Private, so no binding exists unless bind has found all seven children.
   */
  private AtmsListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull ImageView icCashin, @NonNull ImageView icImpaired,
      @NonNull ImageView icOnlyCashIn, @NonNull ImageView icOnlyImpaired, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.icCashin = icCashin;
    this.icImpaired = icImpaired;
    this.icOnlyCashIn = icOnlyCashIn;
    this.icOnlyImpaired = icOnlyImpaired;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not the parent. Attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.atms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmsListItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Lookups stop at the first null. For example, if icCashin is missing, id equals R.id.icCashin
    // at the break, and neither the icImpaired nor the later icons are looked up.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.icCashin;
      ImageView icCashin = ViewBindings.findChildViewById(rootView, id);
      if (icCashin == null) {
        break missingId;
      }

      id = R.id.icImpaired;
      ImageView icImpaired = ViewBindings.findChildViewById(rootView, id);
      if (icImpaired == null) {
        break missingId;
      }

      id = R.id.icOnlyCashIn;
      ImageView icOnlyCashIn = ViewBindings.findChildViewById(rootView, id);
      if (icOnlyCashIn == null) {
        break missingId;
      }

      id = R.id.icOnlyImpaired;
      ImageView icOnlyImpaired = ViewBindings.findChildViewById(rootView, id);
      if (icOnlyImpaired == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from eu.wellevex.sdk.R. The name TextView
      // must carry that id or bind throws.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different top element throws
      // ClassCastException.
      return new AtmsListItemBinding((RelativeLayout) rootView, address, distance, icCashin,
          icImpaired, icOnlyCashIn, icOnlyImpaired, name);
    }
    // getResourceName turns the failing id into its "package:type/name" form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
