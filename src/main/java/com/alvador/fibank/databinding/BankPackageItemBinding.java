/*
 * Binds the bank_package_item layout, whose ConstraintLayout root holds two nested
 * ConstraintLayouts, a request Button, an info ImageView, a divider View and several TextViews, to
 * typed public fields. inflate builds the layout and passes its root to bind, which also works on
 * a hierarchy inflated elsewhere. bind resolves all fourteen children by id in a fixed order and
 * builds the binding only after every lookup succeeds. The first id not found ends binding with a
 * NullPointerException naming it, and a root of another type fails the cast to ConstraintLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BankPackageItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is a different object from bankPackagesContainer, which is
   * found by a lookup that skips the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankPackageName;

  @NonNull
  public final ConstraintLayout bankPackagesContainer;

  @NonNull
  public final Button buttonRequest;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView freeOfCharge;

  @NonNull
  public final ImageView infoBankPackages;

  @NonNull
  public final TextView noFeeFor;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView packageSubtitle;

  @NonNull
  public final TextView packageSubtitleItem;

  @NonNull
  public final TextView packageValidity;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView validityTitle;

  /**
   * Private, so an instance exists only after bind has found all fourteen children; the fields are
   * final and never reassigned.
   */
  private BankPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankPackageName, @NonNull ConstraintLayout bankPackagesContainer,
      @NonNull Button buttonRequest, @NonNull ConstraintLayout constraintLayout5,
      @NonNull View divider2, @NonNull TextView freeOfCharge, @NonNull ImageView infoBankPackages,
      @NonNull TextView noFeeFor, @NonNull TextView packagePrice, @NonNull TextView packageSubtitle,
      @NonNull TextView packageSubtitleItem, @NonNull TextView packageValidity,
      @NonNull TextView priceTitle, @NonNull TextView validityTitle) {
    this.rootView = rootView;
    this.bankPackageName = bankPackageName;
    this.bankPackagesContainer = bankPackagesContainer;
    this.buttonRequest = buttonRequest;
    this.constraintLayout5 = constraintLayout5;
    this.divider2 = divider2;
    this.freeOfCharge = freeOfCharge;
    this.infoBankPackages = infoBankPackages;
    this.noFeeFor = noFeeFor;
    this.packagePrice = packagePrice;
    this.packageSubtitle = packageSubtitle;
    this.packageSubtitleItem = packageSubtitleItem;
    this.packageValidity = packageValidity;
    this.priceTitle = priceTitle;
    this.validityTitle = validityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is added to a parent and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root, not the parent; that root
    // is what bind casts. Adding it afterwards with addView still attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankPackageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    // Checks run in field order, so the reported id depends on position: if divider2 and
    // priceTitle are both absent, the break at divider2 fires first and the message names
    // divider2.
    missingId: {
      id = R.id.bankPackageName;
      TextView bankPackageName = ViewBindings.findChildViewById(rootView, id);
      if (bankPackageName == null) {
        break missingId;
      }

      id = R.id.bank_packages_container;
      // The container is typed ConstraintLayout here; a view with this id of another type fails
      // the assignment with ClassCastException.
      ConstraintLayout bankPackagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankPackagesContainer == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      Button buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.free_of_charge;
      TextView freeOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (freeOfCharge == null) {
        break missingId;
      }

      id = R.id.info_bank_packages;
      ImageView infoBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (infoBankPackages == null) {
        break missingId;
      }

      id = R.id.noFeeFor;
      TextView noFeeFor = ViewBindings.findChildViewById(rootView, id);
      if (noFeeFor == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_subtitle;
      TextView packageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (packageSubtitle == null) {
        break missingId;
      }

      id = R.id.package_subtitle_item;
      TextView packageSubtitleItem = ViewBindings.findChildViewById(rootView, id);
      if (packageSubtitleItem == null) {
        break missingId;
      }

      id = R.id.package_validity;
      TextView packageValidity = ViewBindings.findChildViewById(rootView, id);
      if (packageValidity == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.validity_title;
      TextView validityTitle = ViewBindings.findChildViewById(rootView, id);
      if (validityTitle == null) {
        break missingId;
      }

      return new BankPackageItemBinding((ConstraintLayout) rootView, bankPackageName,
          bankPackagesContainer, buttonRequest, constraintLayout5, divider2, freeOfCharge,
          infoBankPackages, noFeeFor, packagePrice, packageSubtitle, packageSubtitleItem,
          packageValidity, priceTitle, validityTitle);
    }
    // Reached only through a break; getResourceName renders the failing id in package:type/entry
    // form, for example ending in :id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
