/*
 * Wraps the view tree of the fragment_p2_p_change_phone_number_new layout and exposes its required
 * children as typed final fields. Both inflate overloads end in bind, which looks up nine ids in a
 * fixed order. If all are present, bind builds the instance through the private constructor;
 * otherwise it throws, naming the first id it could not find. An instance keeps no state beyond
 * the references fixed at construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;

public final class FragmentP2PChangePhoneNumberNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cardViewOtherSettings;

  @NonNull
  public final EditTextWidget code;

  @NonNull
  public final ConstraintLayout constraintLayoutOtherSettings;

  @NonNull
  public final EditTextWidget currentPhoneNumber;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final EditTextWidget phoneNumber;

  @NonNull
  public final TextView tvLblMobilePhoneNumber;

  /**
   * Private, so instances come only from bind, which finds every argument before any field is set.
   */
  private FragmentP2PChangePhoneNumberNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CardView cardViewOtherSettings,
      @NonNull EditTextWidget code, @NonNull ConstraintLayout constraintLayoutOtherSettings,
      @NonNull EditTextWidget currentPhoneNumber, @NonNull Guideline guideline,
      @NonNull LinearLayout llCompleteTransaction, @NonNull EditTextWidget phoneNumber,
      @NonNull TextView tvLblMobilePhoneNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardViewOtherSettings = cardViewOtherSettings;
    this.code = code;
    this.constraintLayoutOtherSettings = constraintLayoutOtherSettings;
    this.currentPhoneNumber = currentPhoneNumber;
    this.guideline = guideline;
    this.llCompleteTransaction = llCompleteTransaction;
    this.phoneNumber = phoneNumber;
    this.tvLblMobilePhoneNumber = tvLblMobilePhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2PChangePhoneNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a container and leaves
    // it detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PChangePhoneNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent then only supplies the root's layout
    // params, and bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_p2_p_change_phone_number_new, parent, false);
    // A true flag with a null parent reaches parent.addView and fails, so callers that ask to
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2PChangePhoneNumberNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_save;
      // Each step stores the id before searching the tree. A null result breaks out at once, so
      // later ids are never searched.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view_other_settings;
      CardView cardViewOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOtherSettings == null) {
        break missingId;
      }

      id = R.id.code;
      EditTextWidget code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.constraint_layout_other_settings;
      ConstraintLayout constraintLayoutOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOtherSettings == null) {
        break missingId;
      }

      id = R.id.currentPhoneNumber;
      EditTextWidget currentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditTextWidget phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_mobile_phone_number;
      TextView tvLblMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMobilePhoneNumber == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The cast requires the layout's top element
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown instead.
      return new FragmentP2PChangePhoneNumberNewBinding((ConstraintLayout) rootView, btnSave,
          cardViewOtherSettings, code, constraintLayoutOtherSettings, currentPhoneNumber, guideline,
          llCompleteTransaction, phoneNumber, tvLblMobilePhoneNumber);
    }
    // Example: if btn_save and card_view_other_settings are found but code is not, id still holds
    // R.id.code. The message then ends with a name of the form package:id/code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
