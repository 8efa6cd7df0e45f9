/*
 * Binds the offers layout, whose LinearLayout root holds a single ListView reached through
 * offersList. inflate inflates the layout and hands its root to bind, which looks the list up by
 * id and throws with the id's resource name if it is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class OffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView offersList;

  private OffersBinding(@NonNull LinearLayout rootView, @NonNull ListView offersList) {
    this.rootView = rootView;
    this.offersList = offersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching goes through addView rather than inflate, so the returned view is the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offers_list;
      ListView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with ClassCastException.
      return new OffersBinding((LinearLayout) rootView, offersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
