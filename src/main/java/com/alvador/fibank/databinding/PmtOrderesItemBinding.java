/*
 * Binds the pmt_orderes_item layout, whose root is a ConstraintLayout, to a text view and an image
 * view. inflate builds the tree and hands it to bind, which resolves pmtFileName and then
 * pmtItemImage by id. The first one not found makes bind throw NullPointerException with that id's
 * resource name. Only when both exist does the private constructor store them with the root.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtOrderesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pmtFileName;

  @NonNull
  public final ImageView pmtItemImage;

  private PmtOrderesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pmtFileName, @NonNull ImageView pmtItemImage) {
    this.rootView = rootView;
    this.pmtFileName = pmtFileName;
    this.pmtItemImage = pmtItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtOrderesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtOrderesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root itself. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.pmt_orderes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtOrderesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.pmtFileName;
      TextView pmtFileName = ViewBindings.findChildViewById(rootView, id);
      if (pmtFileName == null) {
        break missingId;
      }

      id = R.id.pmtItemImage;
      ImageView pmtItemImage = ViewBindings.findChildViewById(rootView, id);
      if (pmtItemImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException here
      // after both lookups succeed.
      return new PmtOrderesItemBinding((ConstraintLayout) rootView, pmtFileName, pmtItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
