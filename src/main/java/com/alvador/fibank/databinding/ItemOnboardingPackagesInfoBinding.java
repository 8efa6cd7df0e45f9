/*
 * Holds typed references to the children of one inflated item layout whose root is a ScrollView,
 * so callers reach its bullet list, amount, currency, name and details header without repeated
 * lookups. Callers either use one of the inflate methods or pass an existing root to bind, and
 * both paths end in bind. bind resolves every required child by ID, wraps the nested bottom-button
 * view in its own binding, and throws if any child is absent. The fields are fixed once the
 * constructor has run.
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

public final class ItemOnboardingPackagesInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView packageBulletsRV;

  @NonNull
  public final TextView packageInfoAmount;

  @NonNull
  public final TextView packageInfoCcy;

  @NonNull
  public final TextView packageInfoDetailsHeader;

  @NonNull
  public final LinearLayout packageInfoDetailsHeaderLayout;

  @NonNull
  public final TextView packageInfoName;

  @NonNull
  public final LinearLayout packageNameLayout;

  /**
   * A nested binding built from the included bottom-button view rather than a raw view, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final BottomButtonDualOptionBinding singleBottomButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemOnboardingPackagesInfoBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView packageBulletsRV, @NonNull TextView packageInfoAmount,
      @NonNull TextView packageInfoCcy, @NonNull TextView packageInfoDetailsHeader,
      @NonNull LinearLayout packageInfoDetailsHeaderLayout, @NonNull TextView packageInfoName,
      @NonNull LinearLayout packageNameLayout, @NonNull BottomButtonDualOptionBinding singleBottomButton) {
    this.rootView = rootView;
    this.packageBulletsRV = packageBulletsRV;
    this.packageInfoAmount = packageInfoAmount;
    this.packageInfoCcy = packageInfoCcy;
    this.packageInfoDetailsHeader = packageInfoDetailsHeader;
    this.packageInfoDetailsHeaderLayout = packageInfoDetailsHeaderLayout;
    this.packageInfoName = packageInfoName;
    this.packageNameLayout = packageNameLayout;
    this.singleBottomButton = singleBottomButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingPackagesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingPackagesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout parameters.
    // Attaching happens in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_onboarding_packages_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingPackagesInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the child that
    // failed, in declaration order. For example, if packageInfoCcy and packageInfoName are both
    // absent, the error names packageInfoCcy.
    missingId: {
      id = R.id.packageBulletsRV;
      RecyclerView packageBulletsRV = ViewBindings.findChildViewById(rootView, id);
      if (packageBulletsRV == null) {
        break missingId;
      }

      id = R.id.packageInfoAmount;
      TextView packageInfoAmount = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoAmount == null) {
        break missingId;
      }

      id = R.id.packageInfoCcy;
      TextView packageInfoCcy = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoCcy == null) {
        break missingId;
      }

      id = R.id.packageInfoDetailsHeader;
      TextView packageInfoDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoDetailsHeader == null) {
        break missingId;
      }

      id = R.id.packageInfoDetailsHeaderLayout;
      LinearLayout packageInfoDetailsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoDetailsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.packageInfoName;
      TextView packageInfoName = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoName == null) {
        break missingId;
      }

      id = R.id.packageNameLayout;
      LinearLayout packageNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageNameLayout == null) {
        break missingId;
      }

      id = R.id.singleBottomButton;
      View singleBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (singleBottomButton == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, which checks that view's
      // children itself.
      BottomButtonDualOptionBinding binding_singleBottomButton = BottomButtonDualOptionBinding.bind(singleBottomButton);

      // The cast assumes the root is a ScrollView; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ItemOnboardingPackagesInfoBinding((ScrollView) rootView, packageBulletsRV,
          packageInfoAmount, packageInfoCcy, packageInfoDetailsHeader,
          packageInfoDetailsHeaderLayout, packageInfoName, packageNameLayout,
          binding_singleBottomButton);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
