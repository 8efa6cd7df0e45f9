/*
 * Binds the fragment_new_contact_us layout, exposing two CardViews, a ConstraintLayout, two
 * ImageViews and a TextView as typed fields alongside the root ConstraintLayout. Both inflate
 * overloads funnel into bind, which resolves the six children in a fixed order and throws on the
 * first one absent. As a result, a constructed instance holds every view, and no state beyond
 * these references is kept.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentNewContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clCallUs;

  @NonNull
  public final CardView clEmailUs;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContactUsDescription;

  @NonNull
  public final TextView tvContactUsDescription;

  private FragmentNewContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clCallUs, @NonNull CardView clEmailUs,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivContactUsDescription, @NonNull TextView tvContactUsDescription) {
    this.rootView = rootView;
    this.clCallUs = clCallUs;
    this.clEmailUs = clEmailUs;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivContactUsDescription = ivContactUsDescription;
    this.tvContactUsDescription = tvContactUsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's root, not the parent, and the
    // parent only contributes layout params; attaching is done as a separate step.
    View root = inflater.inflate(R.layout.fragment_new_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewContactUsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    // If clCallUs and clEmailUs are found but clToolbar is not, id holds R.id.clToolbar when the
    // break happens, so the message names that view and the remaining three lookups are never run.
    missingId: {
      id = R.id.clCallUs;
      CardView clCallUs = ViewBindings.findChildViewById(rootView, id);
      if (clCallUs == null) {
        break missingId;
      }

      id = R.id.clEmailUs;
      CardView clEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (clEmailUs == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContactUsDescription;
      ImageView ivContactUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUsDescription == null) {
        break missingId;
      }

      id = R.id.tvContactUsDescription;
      TextView tvContactUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsDescription == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentNewContactUsBinding((ConstraintLayout) rootView, clCallUs, clEmailUs,
          clToolbar, ivBack, ivContactUsDescription, tvContactUsDescription);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
