/*
 * Binds the pending_documents_user_profile_activity layout, whose root is a ConstraintLayout.
 * inflate builds the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind looks up seven descendants by id in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. Only after all seven are found does it build the immutable
 * holder, so callers never see a field left null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PendingDocumentsUserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTimePeriod;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivTimePeriod;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLblAll;

  @NonNull
  public final TextView tvLblTimePeriod;

  private PendingDocumentsUserProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTimePeriod, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull EditText etSearch, @NonNull ImageView ivTimePeriod, @NonNull ScrollView scrollView,
      @NonNull TextView tvLblAll, @NonNull TextView tvLblTimePeriod) {
    this.rootView = rootView;
    this.cardViewTimePeriod = cardViewTimePeriod;
    this.constraintLayoutOne = constraintLayoutOne;
    this.etSearch = etSearch;
    this.ivTimePeriod = ivTimePeriod;
    this.scrollView = scrollView;
    this.tvLblAll = tvLblAll;
    this.tvLblTimePeriod = tvLblTimePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingDocumentsUserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingDocumentsUserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of the parent, while the parent,
    // if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.pending_documents_user_profile_activity, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingDocumentsUserProfileActivityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names. For example, if both
      // et_search and scroll_view are absent, the message names et_search, because it is checked
      // first.
      id = R.id.card_view_time_period;
      CardView cardViewTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimePeriod == null) {
        break missingId;
      }

      // Unlike the root, this ConstraintLayout is a descendant found by id, so it is a separate
      // view from rootView and can be missing.
      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The result type is inferred from the variable; a view with this id that is not an EditText
      // throws ClassCastException here, not the missing-view error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_time_period;
      ImageView ivTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePeriod == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_lbl_all;
      TextView tvLblAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAll == null) {
        break missingId;
      }

      id = R.id.tv_lbl_time_period;
      TextView tvLblTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTimePeriod == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException only
      // after all seven lookups have succeeded.
      return new PendingDocumentsUserProfileActivityBinding((ConstraintLayout) rootView,
          cardViewTimePeriod, constraintLayoutOne, etSearch, ivTimePeriod, scrollView, tvLblAll,
          tvLblTimePeriod);
    }
    // getResourceName turns the id that failed into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
