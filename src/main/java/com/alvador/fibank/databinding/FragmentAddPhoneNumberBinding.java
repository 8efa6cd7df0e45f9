/*
 * Finds the views of the fragment_add_phone_number layout by id and keeps them in final public
 * fields, with the root held privately as a ConstraintLayout. inflate builds the layout and passes
 * its root to bind, and bind can also be called on a tree that already exists. bind checks each id
 * in a fixed order and stops at the first one that is missing, throwing a NullPointerException
 * that names it. The private constructor therefore receives only non-null views.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentAddPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout constraintHomeActionbar;

  @NonNull
  public final AppCompatEditText editTextPhoneNumber;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivP2p;

  /**
   * Typed ConstraintLayout. bind fetches R.id.ll_code as that class, so a different view class
   * under this id throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout llCode;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llRegionMain;

  /**
   * Binding object for the view with id progress_bar_custom, made by
   * CustomProgressBarBinding.bind. The progress views inside are reached through this field.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLblAddNewPhoneNumber;

  @NonNull
  public final TextView tvLblCode;

  @NonNull
  public final TextView tvLblMobilePhoneNumber;

  @NonNull
  public final TextView tvLblTitleAddPhoneNumber;

  @NonNull
  public final TextView tvLblYouCanManuallyAdd;

  /**
   * Called only from bind, after every lookup has succeeded. Arguments are matched by position, so
   * their order must follow the parameter list.
   */
  private FragmentAddPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout constraintHomeActionbar,
      @NonNull AppCompatEditText editTextPhoneNumber, @NonNull ImageView ivArrowBack,
      @NonNull ImageView ivCancel, @NonNull ImageView ivP2p, @NonNull ConstraintLayout llCode,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llRegionMain,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull TextView tvCode,
      @NonNull TextView tvLblAddNewPhoneNumber, @NonNull TextView tvLblCode,
      @NonNull TextView tvLblMobilePhoneNumber, @NonNull TextView tvLblTitleAddPhoneNumber,
      @NonNull TextView tvLblYouCanManuallyAdd) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintHomeActionbar = constraintHomeActionbar;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.ivArrowBack = ivArrowBack;
    this.ivCancel = ivCancel;
    this.ivP2p = ivP2p;
    this.llCode = llCode;
    this.llContinue = llContinue;
    this.llRegionMain = llRegionMain;
    this.progressBarCustom = progressBarCustom;
    this.tvCode = tvCode;
    this.tvLblAddNewPhoneNumber = tvLblAddNewPhoneNumber;
    this.tvLblCode = tvLblCode;
    this.tvLblMobilePhoneNumber = tvLblMobilePhoneNumber;
    this.tvLblTitleAddPhoneNumber = tvLblTitleAddPhoneNumber;
    this.tvLblYouCanManuallyAdd = tvLblYouCanManuallyAdd;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and false, so the root is not attached and has no parent from
   * which to build its layout params.
   */
  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the result is the layout root and not
    // parent. Parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_add_phone_number, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    // A null lookup breaks to the throw below, and this order decides which id is reported when
    // several are missing. For example, with both btn_continue and iv_cancel absent, only
    // btn_continue is named, since it is checked first.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraint_home_actionbar;
      ConstraintLayout constraintHomeActionbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintHomeActionbar == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_number;
      AppCompatEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_arrow_back;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_p2p;
      ImageView ivP2p = ViewBindings.findChildViewById(rootView, id);
      if (ivP2p == null) {
        break missingId;
      }

      id = R.id.ll_code;
      ConstraintLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_region_main;
      LinearLayout llRegionMain = ViewBindings.findChildViewById(rootView, id);
      if (llRegionMain == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Fetched as a plain View and null-checked like the others. It is then wrapped by
      // CustomProgressBarBinding.bind, and the constructor gets the wrapper.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_lbl_add_new_phone_number;
      TextView tvLblAddNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_code;
      TextView tvLblCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCode == null) {
        break missingId;
      }

      id = R.id.tv_lbl_mobile_phone_number;
      TextView tvLblMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_title_add_phone_number;
      TextView tvLblTitleAddPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTitleAddPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_you_can_manually_add;
      TextView tvLblYouCanManuallyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLblYouCanManuallyAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentAddPhoneNumberBinding((ConstraintLayout) rootView, btnContinue,
          constraintHomeActionbar, editTextPhoneNumber, ivArrowBack, ivCancel, ivP2p, llCode,
          llContinue, llRegionMain, binding_progressBarCustom, tvCode, tvLblAddNewPhoneNumber,
          tvLblCode, tvLblMobilePhoneNumber, tvLblTitleAddPhoneNumber, tvLblYouCanManuallyAdd);
    }
    // Converts the numeric id held after the break into its resource name for the message. No
    // binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
