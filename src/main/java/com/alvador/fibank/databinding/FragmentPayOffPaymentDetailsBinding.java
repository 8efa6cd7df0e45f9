/*
 * Binds the views of the fragment_pay_off_payment_details layout, whose root is a
 * ConstraintLayout, to typed final fields for a payment details form. The form covers amount,
 * execution date and description cards, a description TextInputLayout, a scroll view and a
 * continue button. Either inflate overload builds the tree and hands its root to bind. bind looks
 * up eleven required children by ID in a fixed order and either builds the holder or throws naming
 * the first absent ID. The progress bar entry is held as a nested CustomProgressBarBinding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPayOffPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAmount;

  @NonNull
  public final CardView cardViewExecutionDate;

  @NonNull
  public final CardView cardViewPaymentDescription;

  /**
   * An inner ConstraintLayout found by ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView ivExecutionDate;

  @NonNull
  public final LinearLayout llPayOffPaymentContinue;

  /**
   * Holds a binding built from the included view at progress_bar_custom rather than that View.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextView tvLblPaymentDetails;

  /**
   * Private, so instances come only from bind, after each lookup has been null-checked.
   */
  private FragmentPayOffPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewAmount,
      @NonNull CardView cardViewExecutionDate, @NonNull CardView cardViewPaymentDescription,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ImageView ivExecutionDate,
      @NonNull LinearLayout llPayOffPaymentContinue,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilDescription, @NonNull TextView tvLblPaymentDetails) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewAmount = cardViewAmount;
    this.cardViewExecutionDate = cardViewExecutionDate;
    this.cardViewPaymentDescription = cardViewPaymentDescription;
    this.constraintLayoutOne = constraintLayoutOne;
    this.ivExecutionDate = ivExecutionDate;
    this.llPayOffPaymentContinue = llPayOffPaymentContinue;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tilDescription = tilDescription;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayOffPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayOffPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_pay_off_payment_details, parent, false);
    // Attaching is done by hand so the value given to bind is the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayOffPaymentDetailsBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after an early exit the throw can name the absent
    // view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it; the return inside
    // runs only if all eleven lookups succeed, and later IDs are not checked once one fails.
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

      id = R.id.card_view_execution_date;
      CardView cardViewExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExecutionDate == null) {
        break missingId;
      }

      id = R.id.card_view_payment_description;
      CardView cardViewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDescription == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.iv_execution_date;
      ImageView ivExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (ivExecutionDate == null) {
        break missingId;
      }

      id = R.id.ll_pay_off_payment_continue;
      LinearLayout llPayOffPaymentContinue = ViewBindings.findChildViewById(rootView, id);
      if (llPayOffPaymentContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Only the included View is null-checked before it is wrapped in its own binding.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new FragmentPayOffPaymentDetailsBinding((ConstraintLayout) rootView, btnContinue,
          cardViewAmount, cardViewExecutionDate, cardViewPaymentDescription, constraintLayoutOne,
          ivExecutionDate, llPayOffPaymentContinue, binding_progressBarCustom, scrollView,
          tilDescription, tvLblPaymentDetails);
    }
    // Example: if til_description is absent, id still holds R.id.til_description, so the message
    // ends with a name such as com.alvador.fibank:id/til_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
