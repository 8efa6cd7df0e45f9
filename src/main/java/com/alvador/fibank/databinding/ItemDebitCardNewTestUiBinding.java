/*
 * Gives typed access to the views of the item_debit_card_new_test_ui layout, so callers use fields
 * instead of looking each view up by id. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also wrap a tree that was inflated elsewhere. It finds all sixteen
 * child views by id and hands them to the private constructor. The binding holds the same view
 * objects as the tree, so a change made through a field shows in the tree. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemDebitCardNewTestUiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardAccountNumber;

  @NonNull
  public final TextView cardAccountValidThrough;

  @NonNull
  public final TextView cardCvc;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final TextView cardLblCvc;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clShowDetailsOptions;

  @NonNull
  public final ImageView imgVirtual;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final ImageView ivImageFreeze;

  @NonNull
  public final ImageView ivShowDetails;

  @NonNull
  public final LinearLayout llCardFaded;

  @NonNull
  public final LinearLayout llValidThru;

  @NonNull
  public final TextView tvLblThrough;

  @NonNull
  public final TextView tvLblValid;

  @NonNull
  public final TextView txtVirtual;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a view
   * that bind found non-null.
   */
  private ItemDebitCardNewTestUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardAccountNumber, @NonNull TextView cardAccountValidThrough,
      @NonNull TextView cardCvc, @NonNull TextView cardHolderName, @NonNull TextView cardLblCvc,
      @NonNull ConstraintLayout clCards, @NonNull ConstraintLayout clShowDetailsOptions,
      @NonNull ImageView imgVirtual, @NonNull ImageView ivCardImage,
      @NonNull ImageView ivImageFreeze, @NonNull ImageView ivShowDetails,
      @NonNull LinearLayout llCardFaded, @NonNull LinearLayout llValidThru,
      @NonNull TextView tvLblThrough, @NonNull TextView tvLblValid, @NonNull TextView txtVirtual) {
    this.rootView = rootView;
    this.cardAccountNumber = cardAccountNumber;
    this.cardAccountValidThrough = cardAccountValidThrough;
    this.cardCvc = cardCvc;
    this.cardHolderName = cardHolderName;
    this.cardLblCvc = cardLblCvc;
    this.clCards = clCards;
    this.clShowDetailsOptions = clShowDetailsOptions;
    this.imgVirtual = imgVirtual;
    this.ivCardImage = ivCardImage;
    this.ivImageFreeze = ivImageFreeze;
    this.ivShowDetails = ivShowDetails;
    this.llCardFaded = llCardFaded;
    this.llValidThru = llValidThru;
    this.tvLblThrough = tvLblThrough;
    this.tvLblValid = tvLblValid;
    this.txtVirtual = txtVirtual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebitCardNewTestUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebitCardNewTestUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching by hand below keeps the returned view the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_debit_card_new_test_ui, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebitCardNewTestUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // id that failed. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. If
      // card_account_number is found but card_account_valid_through is not, id stays at the second
      // id, the exception names it, and no later view is checked.
      id = R.id.card_account_number;
      // findChildViewById searches the views under rootView, not rootView itself, and gives null
      // when nothing matches.
      TextView cardAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountNumber == null) {
        break missingId;
      }

      id = R.id.card_account_valid_through;
      TextView cardAccountValidThrough = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountValidThrough == null) {
        break missingId;
      }

      id = R.id.card_cvc;
      TextView cardCvc = ViewBindings.findChildViewById(rootView, id);
      if (cardCvc == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_lbl_cvc;
      TextView cardLblCvc = ViewBindings.findChildViewById(rootView, id);
      if (cardLblCvc == null) {
        break missingId;
      }

      id = R.id.clCards;
      ConstraintLayout clCards = ViewBindings.findChildViewById(rootView, id);
      if (clCards == null) {
        break missingId;
      }

      id = R.id.cl_show_details_options;
      ConstraintLayout clShowDetailsOptions = ViewBindings.findChildViewById(rootView, id);
      if (clShowDetailsOptions == null) {
        break missingId;
      }

      id = R.id.img_virtual;
      ImageView imgVirtual = ViewBindings.findChildViewById(rootView, id);
      if (imgVirtual == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.iv_image_freeze;
      ImageView ivImageFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFreeze == null) {
        break missingId;
      }

      id = R.id.iv_show_details;
      ImageView ivShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDetails == null) {
        break missingId;
      }

      id = R.id.llCardFaded;
      LinearLayout llCardFaded = ViewBindings.findChildViewById(rootView, id);
      if (llCardFaded == null) {
        break missingId;
      }

      id = R.id.ll_valid_thru;
      LinearLayout llValidThru = ViewBindings.findChildViewById(rootView, id);
      if (llValidThru == null) {
        break missingId;
      }

      id = R.id.tv_lbl_through;
      TextView tvLblThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvLblThrough == null) {
        break missingId;
      }

      id = R.id.tv_lbl_valid;
      TextView tvLblValid = ViewBindings.findChildViewById(rootView, id);
      if (tvLblValid == null) {
        break missingId;
      }

      id = R.id.txt_virtual;
      TextView txtVirtual = ViewBindings.findChildViewById(rootView, id);
      if (txtVirtual == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly, which throws ClassCastException if
      // the layout's root is some other type.
      return new ItemDebitCardNewTestUiBinding((ConstraintLayout) rootView, cardAccountNumber,
          cardAccountValidThrough, cardCvc, cardHolderName, cardLblCvc, clCards,
          clShowDetailsOptions, imgVirtual, ivCardImage, ivImageFreeze, ivShowDetails, llCardFaded,
          llValidThru, tvLblThrough, tvLblValid, txtVirtual);
    }
    // getResourceName turns the failing id into a name of the form package:id/card_cvc, so the
    // message identifies the view by name and not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that handles binding failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
