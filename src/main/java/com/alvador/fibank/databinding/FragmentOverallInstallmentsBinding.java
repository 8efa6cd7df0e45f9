/*
 * Binds the fragment_overall_installments layout, whose root is a ScrollView, to typed fields for
 * an installments list, an empty-state text, two containers and an included panel. Both inflate
 * methods end in bind. bind checks five required ids in order, wraps the included panel in its own
 * binding, and throws on the first absent id, naming it in the message.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentOverallInstallmentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout installmentsLayout;

  @NonNull
  public final RecyclerView installmentsRecyclerView;

  /**
   * Wraps an included layout. The panel's inner views are reached through this binding's own
   * members, not directly from this class.
   */
  @NonNull
  public final GreyPannelWithDropdownBinding instlAccList;

  @NonNull
  public final TextView noInstallments;

  @NonNull
  public final LinearLayout openAccountLinearLayout;

  private FragmentOverallInstallmentsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout installmentsLayout, @NonNull RecyclerView installmentsRecyclerView,
      @NonNull GreyPannelWithDropdownBinding instlAccList, @NonNull TextView noInstallments,
      @NonNull LinearLayout openAccountLinearLayout) {
    this.rootView = rootView;
    this.installmentsLayout = installmentsLayout;
    this.installmentsRecyclerView = installmentsRecyclerView;
    this.instlAccList = instlAccList;
    this.noInstallments = noInstallments;
    this.openAccountLinearLayout = openAccountLinearLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverallInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverallInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets proper layout parameters. Attaching happens below, so
    // bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_overall_installments, parent, false);
    if (attachToParent) {
      // Callers that pass true must supply a non-null parent, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverallInstallmentsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    // Example: if installmentsRecyclerView is absent, the first lookup passes and the second
    // breaks out. The message then names installmentsRecyclerView, and the later ids are never
    // checked.
    missingId: {
      id = R.id.installmentsLayout;
      LinearLayout installmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentsLayout == null) {
        break missingId;
      }

      id = R.id.installmentsRecyclerView;
      RecyclerView installmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.instlAccList;
      View instlAccList = ViewBindings.findChildViewById(rootView, id);
      if (instlAccList == null) {
        break missingId;
      }
      // Built only after the null check, so the included binding is never created from a missing
      // view.
      GreyPannelWithDropdownBinding bindinstlAccList = GreyPannelWithDropdownBinding.bind(instlAccList);

      id = R.id.noInstallments;
      TextView noInstallments = ViewBindings.findChildViewById(rootView, id);
      if (noInstallments == null) {
        break missingId;
      }

      id = R.id.openAccountLinearLayout;
      LinearLayout openAccountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (openAccountLinearLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A layout with any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentOverallInstallmentsBinding((ScrollView) rootView, installmentsLayout,
          installmentsRecyclerView, bindinstlAccList, noInstallments, openAccountLinearLayout);
    }
    // The id still holds the value that failed, so the resource name and message refer to the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
