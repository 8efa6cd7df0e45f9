/*
 * Binds a package card rooted at a LinearLayout with nine required children: a nested
 * LinearLayout, seven text views and an image. bind looks them up in declaration order, and the
 * first one not found aborts with an exception carrying its resource name. Only a complete set
 * reaches the private constructor. Both inflate overloads feed their freshly inflated root into
 * bind, so callers get either a fully populated binding or an exception, never a partial one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemOnboardingPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout first3MonthsLinearLayout;

  @NonNull
  public final TextView packageDetailsBullet1;

  @NonNull
  public final TextView packageDetailsDBullet2;

  @NonNull
  public final TextView packageDetailsDBullet3;

  @NonNull
  public final TextView packageDetailsHeader;

  @NonNull
  public final ImageView packageInfoButton;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView priceAmountTV;

  @NonNull
  public final TextView priceCcyTV;

  /**
   * Private, so bind is the only caller. The argument order matches the order in which bind finds
   * the views, and each must already be non-null.
   */
  private ItemOnboardingPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout first3MonthsLinearLayout, @NonNull TextView packageDetailsBullet1,
      @NonNull TextView packageDetailsDBullet2, @NonNull TextView packageDetailsDBullet3,
      @NonNull TextView packageDetailsHeader, @NonNull ImageView packageInfoButton,
      @NonNull TextView packageName, @NonNull TextView priceAmountTV,
      @NonNull TextView priceCcyTV) {
    this.rootView = rootView;
    this.first3MonthsLinearLayout = first3MonthsLinearLayout;
    this.packageDetailsBullet1 = packageDetailsBullet1;
    this.packageDetailsDBullet2 = packageDetailsDBullet2;
    this.packageDetailsDBullet3 = packageDetailsDBullet3;
    this.packageDetailsHeader = packageDetailsHeader;
    this.packageInfoButton = packageInfoButton;
    this.packageName = packageName;
    this.priceAmountTV = priceAmountTV;
    this.priceCcyTV = priceCcyTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are left for
    // whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does it, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_onboarding_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingPackagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every search, so when a break leaves this block it holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.first3MonthsLinearLayout;
      LinearLayout first3MonthsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (first3MonthsLinearLayout == null) {
        break missingId;
      }

      id = R.id.packageDetailsBullet1;
      TextView packageDetailsBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsBullet1 == null) {
        break missingId;
      }

      // Example: if packageDetailsBullet1 is found but packageDetailsDBullet2 is not, id is
      // R.id.packageDetailsDBullet2 at the break, and the exception names that id. Lookups after
      // it are never tried.
      id = R.id.packageDetailsDBullet2;
      TextView packageDetailsDBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsDBullet2 == null) {
        break missingId;
      }

      id = R.id.packageDetailsDBullet3;
      TextView packageDetailsDBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsDBullet3 == null) {
        break missingId;
      }

      id = R.id.packageDetailsHeader;
      TextView packageDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsHeader == null) {
        break missingId;
      }

      id = R.id.packageInfoButton;
      ImageView packageInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoButton == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.priceAmountTV;
      TextView priceAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (priceAmountTV == null) {
        break missingId;
      }

      id = R.id.priceCcyTV;
      TextView priceCcyTV = ViewBindings.findChildViewById(rootView, id);
      if (priceCcyTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all nine lookups succeed.
      return new ItemOnboardingPackagesBinding((LinearLayout) rootView,
          first3MonthsLinearLayout, packageDetailsBullet1, packageDetailsDBullet2,
          packageDetailsDBullet3, packageDetailsHeader, packageInfoButton, packageName,
          priceAmountTV, priceCcyTV);
    }
    // getResourceName converts the id left by the failed lookup into its package:type/entry name,
    // so the message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
