/*
 * Binds the views of the fragment_bank_packages layout to typed, final fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the new
 * root to bind. bind looks up each required child by id and throws at the first one absent;
 * otherwise it passes every view to the private constructor. The root must be a ScrollView, and it
 * is also exposed as bankPackagesLayout. Nothing changes after construction, so one instance stays
 * tied to one inflated view tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentBankPackagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it stores in bankPackagesLayout, so
   * both fields name one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activeTV;

  @NonNull
  public final ImageView bankPackageIcon;

  @NonNull
  public final TextView bankPackageName;

  @NonNull
  public final TextView bankPackagePrice;

  @NonNull
  public final TextView bankPackagePriceLable;

  @NonNull
  public final TextView bankPackageSubtitle;

  @NonNull
  public final TextView bankPackageValidity;

  @NonNull
  public final TextView bankPackageValidityLable;

  /**
   * Not found by id like the other fields: bind takes it from the root by a cast, so it can never
   * be the missing view that bind reports.
   */
  @NonNull
  public final ScrollView bankPackagesLayout;

  @NonNull
  public final RecyclerView bankPackagesRecycleView;

  @NonNull
  public final ConstraintLayout bankRVLayout;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView emptyBankPackageDesc;

  @NonNull
  public final TextView emptyBankPackageName;

  @NonNull
  public final TextView textView5;

  /**
   * Only stores the references and checks nothing, so every view must come from bind, which has
   * already rejected null lookups. Being private, it leaves bind as the only way to build an
   * instance.
   */
  private FragmentBankPackagesBinding(@NonNull ScrollView rootView, @NonNull TextView activeTV,
      @NonNull ImageView bankPackageIcon, @NonNull TextView bankPackageName,
      @NonNull TextView bankPackagePrice, @NonNull TextView bankPackagePriceLable,
      @NonNull TextView bankPackageSubtitle, @NonNull TextView bankPackageValidity,
      @NonNull TextView bankPackageValidityLable, @NonNull ScrollView bankPackagesLayout,
      @NonNull RecyclerView bankPackagesRecycleView, @NonNull ConstraintLayout bankRVLayout,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull TextView emptyBankPackageDesc, @NonNull TextView emptyBankPackageName,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.activeTV = activeTV;
    this.bankPackageIcon = bankPackageIcon;
    this.bankPackageName = bankPackageName;
    this.bankPackagePrice = bankPackagePrice;
    this.bankPackagePriceLable = bankPackagePriceLable;
    this.bankPackageSubtitle = bankPackageSubtitle;
    this.bankPackageValidity = bankPackageValidity;
    this.bankPackageValidityLable = bankPackageValidityLable;
    this.bankPackagesLayout = bankPackagesLayout;
    this.bankPackagesRecycleView = bankPackagesRecycleView;
    this.bankRVLayout = bankRVLayout;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.emptyBankPackageDesc = emptyBankPackageDesc;
    this.emptyBankPackageName = emptyBankPackageName;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is created without a parent to supply layout
   * params, and the caller must add getRoot to a container.
   */
  @NonNull
  public static FragmentBankPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater would return the
    // parent rather than the new view, and bind needs the inflated root itself. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bank_packages, parent, false);
    // Attaching calls addView on parent, so true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ScrollView whose tree holds all fifteen child ids checked
   * below. ViewBindings.findChildViewById searches below rootView and skips rootView itself.
   */
  @NonNull
  public static FragmentBankPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run in this fixed order, which decides the reported id when several views are
    // missing. For example, with activeTV present and both bank_package_icon and textView5 absent,
    // the block breaks at the second check and id stays R.id.bank_package_icon.
    missingId: {
      id = R.id.activeTV;
      TextView activeTV = ViewBindings.findChildViewById(rootView, id);
      if (activeTV == null) {
        break missingId;
      }

      id = R.id.bank_package_icon;
      ImageView bankPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankPackageIcon == null) {
        break missingId;
      }

      id = R.id.bank_package_name;
      TextView bankPackageName = ViewBindings.findChildViewById(rootView, id);
      if (bankPackageName == null) {
        break missingId;
      }

      id = R.id.bank_package_price;
      TextView bankPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (bankPackagePrice == null) {
        break missingId;
      }

      id = R.id.bank_package_price_lable;
      TextView bankPackagePriceLable = ViewBindings.findChildViewById(rootView, id);
      if (bankPackagePriceLable == null) {
        break missingId;
      }

      id = R.id.bank_package_subtitle;
      TextView bankPackageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bankPackageSubtitle == null) {
        break missingId;
      }

      id = R.id.bank_package_validity;
      TextView bankPackageValidity = ViewBindings.findChildViewById(rootView, id);
      if (bankPackageValidity == null) {
        break missingId;
      }

      id = R.id.bank_package_validity_lable;
      TextView bankPackageValidityLable = ViewBindings.findChildViewById(rootView, id);
      if (bankPackageValidityLable == null) {
        break missingId;
      }

      // This cast runs after the first eight lookups, so a root that is not a ScrollView but holds
      // those views fails here with ClassCastException rather than with the missing-view
      // exception.
      ScrollView bankPackagesLayout = (ScrollView) rootView;

      id = R.id.bank_packages_recycle_view;
      RecyclerView bankPackagesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (bankPackagesRecycleView == null) {
        break missingId;
      }

      id = R.id.bank_r_v_layout;
      ConstraintLayout bankRVLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankRVLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.empty_bank_package_desc;
      TextView emptyBankPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyBankPackageDesc == null) {
        break missingId;
      }

      id = R.id.empty_bank_package_name;
      TextView emptyBankPackageName = ViewBindings.findChildViewById(rootView, id);
      if (emptyBankPackageName == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Arguments must match the constructor's
      // positional order; most share the TextView type, so a swap would still compile.
      return new FragmentBankPackagesBinding((ScrollView) rootView, activeTV, bankPackageIcon,
          bankPackageName, bankPackagePrice, bankPackagePriceLable, bankPackageSubtitle,
          bankPackageValidity, bankPackageValidityLable, bankPackagesLayout, bankPackagesRecycleView,
          bankRVLayout, constraintLayout6, constraintLayout7, emptyBankPackageDesc,
          emptyBankPackageName, textView5);
    }
    // Turns the id left by the break into its package:type/entry resource name, for example one
    // ending in id/bank_package_icon for the trace above, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind returns either a binding with every field
    // non-null or nothing at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
