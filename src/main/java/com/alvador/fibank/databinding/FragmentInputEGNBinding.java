/*
 * Binds the layout fragment_input_e_g_n to typed references. bind resolves an ImageView, two
 * FloatLabelEditTextNoLines input fields, a ScrollView, and the bottom button, which it wraps in a
 * nested binding. The inflate overloads create the view tree and then delegate to bind. The
 * binding keeps the ConstraintLayout root returned by getRoot. Any required view that cannot be
 * found makes bind throw with that view's resource name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentInputEGNBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigFibankLogo;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  /**
   * Like egnInputField, this is the project's FloatLabelEditTextNoLines widget, fetched directly
   * rather than through a nested binding.
   */
  @NonNull
  public final FloatLabelEditTextNoLines cardNumberInputField;

  @NonNull
  public final FloatLabelEditTextNoLines egnInputField;

  @NonNull
  public final ScrollView scrollView;

  private FragmentInputEGNBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigFibankLogo, @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull FloatLabelEditTextNoLines cardNumberInputField,
      @NonNull FloatLabelEditTextNoLines egnInputField, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bigFibankLogo = bigFibankLogo;
    this.bottomButton = bottomButton;
    this.cardNumberInputField = cardNumberInputField;
    this.egnInputField = egnInputField;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputEGNBinding inflate(@NonNull LayoutInflater inflater) {
    // This path never attaches the root to a parent, and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputEGNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_input_e_g_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputEGNBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.big_fibank_logo;
      // The lookup is typed by the assignment, so a view with this id that is not an ImageView
      // raises ClassCastException here instead of taking the missing-view path.
      ImageView bigFibankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bigFibankLogo == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The bottom button's root view becomes a BottomButtonDualOptionBinding right away, before
      // the remaining lookups run.
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.card_number_input_field;
      FloatLabelEditTextNoLines cardNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputField == null) {
        break missingId;
      }

      id = R.id.egn_input_field;
      FloatLabelEditTextNoLines egnInputField = ViewBindings.findChildViewById(rootView, id);
      if (egnInputField == null) {
        break missingId;
      }

      // This id constant comes from the com.chaos.view package's R class rather than the app's own
      // R. The lookup and the failure path treat it the same as the other ids.
      id = com.chaos.view.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentInputEGNBinding((ConstraintLayout) rootView, bigFibankLogo,
          binding_bottomButton, cardNumberInputField, egnInputField, scrollView);
    }
    // This reports only the first missing view. For example, if the logo is present but the card
    // number field is absent, the message names card_number_input_field even when later views are
    // also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
