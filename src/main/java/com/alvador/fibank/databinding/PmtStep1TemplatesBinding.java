/*
 * Binds the pmt_step1_templates layout: a LinearLayout root with an included navigation section
 * and a PagingListView stored as tmplList. bind finds the included view and wraps it at once in
 * its own NavigationsButtonsBinding, then finds the list. It builds this binding only when both
 * exist; the first missing id becomes a NullPointerException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class PmtStep1TemplatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final NavigationsButtonsBinding navigation;

  @NonNull
  public final PagingListView tmplList;

  private PmtStep1TemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationsButtonsBinding navigation, @NonNull PagingListView tmplList) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.tmplList = tmplList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep1TemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep1TemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_step1_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep1TemplatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The included view is wrapped before tmpl_list is looked up, so anything
      // NavigationsButtonsBinding.bind throws surfaces ahead of a missing tmpl_list.
      NavigationsButtonsBinding binding_navigation = NavigationsButtonsBinding.bind(navigation);

      id = R.id.tmpl_list;
      PagingListView tmplList = ViewBindings.findChildViewById(rootView, id);
      if (tmplList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups; the raw navigation view is not
      // stored, only the binding that wraps it.
      return new PmtStep1TemplatesBinding((LinearLayout) rootView, binding_navigation, tmplList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
