/*
 * Holds typed references to the views of the fragment_p2p_add_contact_new layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind directly on a view tree that already exists. bind looks up
 * every required child by id and wraps the two included sub-layouts in their own binding classes.
 * Only then does it run the private constructor, so an instance exists only when every view was
 * found. All references are final and set once, so they stay tied to the same view tree for the
 * object's lifetime.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentP2pAddContactNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAmount;

  @NonNull
  public final FloatLabelEditTextNoLines code;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final FloatLabelEditTextNoLines phoneNumber;

  /**
   * Binding for an included layout rather than a plain view; that layout's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final ToolbarMainBinding toolbarDetailsPaymentFragment;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists in the tree; the constructor only stores the references.
   */
  private FragmentP2pAddContactNewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewAmount,
      @NonNull FloatLabelEditTextNoLines code, @NonNull ImageView imageView7,
      @NonNull LinearLayout llCompleteTransaction, @NonNull FloatLabelEditTextNoLines phoneNumber,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull TextView textView10,
      @NonNull TextView textView19, @NonNull TextView textView25,
      @NonNull ToolbarMainBinding toolbarDetailsPaymentFragment) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewAmount = cardViewAmount;
    this.code = code;
    this.imageView7 = imageView7;
    this.llCompleteTransaction = llCompleteTransaction;
    this.phoneNumber = phoneNumber;
    this.progressBarCustom = progressBarCustom;
    this.textView10 = textView10;
    this.textView19 = textView19;
    this.textView25 = textView25;
    this.toolbarDetailsPaymentFragment = toolbarDetailsPaymentFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pAddContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a
    // container; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pAddContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attach is always false here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_p2p_add_contact_new, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pAddContactNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is set before each search, so after a break it
    // still names the id that failed.
    int id;
    // Labeled block used as a jump target: any missing view breaks out to the error code after the
    // block, while success returns from inside it, so that code runs only on failure.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_amount;
      CardView cardViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAmount == null) {
        break missingId;
      }

      id = R.id.code;
      FloatLabelEditTextNoLines code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      FloatLabelEditTextNoLines phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The included layout is first found as a plain View and then handed to the nested binding's
      // bind, which checks that layout's own children and throws by itself if one is missing.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.toolbarDetailsPaymentFragment;
      View toolbarDetailsPaymentFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailsPaymentFragment == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarDetailsPaymentFragment = ToolbarMainBinding.bind(toolbarDetailsPaymentFragment);

      // The cast assumes the view passed in is the NestedScrollView root of this layout; binding
      // any other kind of view throws ClassCastException here, after all lookups have passed.
      return new FragmentP2pAddContactNewBinding((NestedScrollView) rootView, btnContinue,
          cardViewAmount, code, imageView7, llCompleteTransaction, phoneNumber,
          binding_progressBarCustom, textView10, textView19, textView25,
          binding_toolbarDetailsPaymentFragment);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the first missing view in lookup order; for example, it reports btn_continue when that
    // view is absent, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
