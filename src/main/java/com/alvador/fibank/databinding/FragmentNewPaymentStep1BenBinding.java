/*
 * Binds the fragment_new_payment_step1_ben layout, whose root is a NestedScrollView, to typed
 * fields for its text inputs, a card, a TextView, an ImageView and a LinearLayout. Both inflate
 * methods finish in bind, and callers may also bind an existing root directly. bind looks up
 * twelve children in a fixed order and stops at the first absent one, turning its id into a
 * resource name for a NullPointerException. It builds the instance only after all twelve lookups
 * pass. The scrollView field is the root itself, so it and getRoot() return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentNewPaymentStep1BenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is one of eight FloatLabelEditTextNoLines fields; bind finds each by its own id and
   * throws if any is missing.
   */
  @NonNull
  public final FloatLabelEditTextNoLines accEt;

  @NonNull
  public final FloatLabelEditTextNoLines bankAdrsNew;

  @NonNull
  public final FloatLabelEditTextNoLines bankBicCodeNew;

  @NonNull
  public final FloatLabelEditTextNoLines bankNameNew;

  @NonNull
  public final FloatLabelEditTextNoLines bnfAdrsNew;

  @NonNull
  public final CardView cardViewNewPayment;

  @NonNull
  public final FloatLabelEditTextNoLines corespondentBankBicNew;

  @NonNull
  public final FloatLabelEditTextNoLines corespondentBankNameNew;

  @NonNull
  public final TextView detailsTV;

  @NonNull
  public final ImageView ivArrowUpHideDetails;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final FloatLabelEditTextNoLines name;

  /**
   * Not looked up as a child: bind fills it by casting the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private; its only caller is bind, after every argument has passed its null check.
   */
  private FragmentNewPaymentStep1BenBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatLabelEditTextNoLines accEt, @NonNull FloatLabelEditTextNoLines bankAdrsNew,
      @NonNull FloatLabelEditTextNoLines bankBicCodeNew,
      @NonNull FloatLabelEditTextNoLines bankNameNew,
      @NonNull FloatLabelEditTextNoLines bnfAdrsNew, @NonNull CardView cardViewNewPayment,
      @NonNull FloatLabelEditTextNoLines corespondentBankBicNew,
      @NonNull FloatLabelEditTextNoLines corespondentBankNameNew, @NonNull TextView detailsTV,
      @NonNull ImageView ivArrowUpHideDetails, @NonNull LinearLayout llHide,
      @NonNull FloatLabelEditTextNoLines name, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.accEt = accEt;
    this.bankAdrsNew = bankAdrsNew;
    this.bankBicCodeNew = bankBicCodeNew;
    this.bankNameNew = bankNameNew;
    this.bnfAdrsNew = bnfAdrsNew;
    this.cardViewNewPayment = cardViewNewPayment;
    this.corespondentBankBicNew = corespondentBankBicNew;
    this.corespondentBankNameNew = corespondentBankNameNew;
    this.detailsTV = detailsTV;
    this.ivArrowUpHideDetails = ivArrowUpHideDetails;
    this.llHide = llHide;
    this.name = name;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentStep1BenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentStep1BenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens by hand below, so the flag and the
    // parent's layout params are handled separately.
    View root = inflater.inflate(R.layout.fragment_new_payment_step1_ben, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView: a root of another type that contains all twelve ids
   * passes every lookup and then fails with ClassCastException at the scrollView cast, not with
   * the missing-view message.
   */
  @NonNull
  public static FragmentNewPaymentStep1BenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.acc_et;
      FloatLabelEditTextNoLines accEt = ViewBindings.findChildViewById(rootView, id);
      if (accEt == null) {
        break missingId;
      }

      id = R.id.bank_adrs_new;
      FloatLabelEditTextNoLines bankAdrsNew = ViewBindings.findChildViewById(rootView, id);
      if (bankAdrsNew == null) {
        break missingId;
      }

      id = R.id.bank_bic_code_new;
      FloatLabelEditTextNoLines bankBicCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (bankBicCodeNew == null) {
        break missingId;
      }

      id = R.id.bank_name_new;
      FloatLabelEditTextNoLines bankNameNew = ViewBindings.findChildViewById(rootView, id);
      if (bankNameNew == null) {
        break missingId;
      }

      id = R.id.bnf_adrs_new;
      FloatLabelEditTextNoLines bnfAdrsNew = ViewBindings.findChildViewById(rootView, id);
      if (bnfAdrsNew == null) {
        break missingId;
      }

      id = R.id.card_view_new_payment;
      CardView cardViewNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNewPayment == null) {
        break missingId;
      }

      id = R.id.corespondent_bank_bic_new;
      FloatLabelEditTextNoLines corespondentBankBicNew = ViewBindings.findChildViewById(rootView, id);
      if (corespondentBankBicNew == null) {
        break missingId;
      }

      id = R.id.corespondent_bank_name_new;
      FloatLabelEditTextNoLines corespondentBankNameNew = ViewBindings.findChildViewById(rootView, id);
      if (corespondentBankNameNew == null) {
        break missingId;
      }

      id = R.id.detailsTV;
      TextView detailsTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsTV == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up_hide_details;
      ImageView ivArrowUpHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUpHideDetails == null) {
        break missingId;
      }

      id = R.id.llHide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      // This id is read from eu.wellevex.sdk.R, not the app's R, so the lookup succeeds only
      // if the view in the layout carries that same int value.
      id = eu.wellevex.sdk.R.id.name;
      // A null here leaves id holding the value read from the other package's R for the error
      // message below.
      FloatLabelEditTextNoLines name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentNewPaymentStep1BenBinding((NestedScrollView) rootView, accEt, bankAdrsNew,
          bankBicCodeNew, bankNameNew, bnfAdrsNew, cardViewNewPayment, corespondentBankBicNew,
          corespondentBankNameNew, detailsTV, ivArrowUpHideDetails, llHide, name, scrollView);
    }
    // Example: without the llHide view, the checks stop at that lookup, the eleventh, and the
    // message names llHide's id; name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
