/*
 * Binds the popup_alias layout, whose ConstraintLayout root must hold twelve child views found by
 * id. Both inflate overloads inflate the layout and pass the root to bind. bind looks the views up
 * one after another and either returns a binding holding every one of them or throws at the first
 * that is absent. Callers then reach the views through the public final fields, which never change
 * for the binding's life.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PopupAliasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPopupCancel;

  @NonNull
  public final AppCompatButton btnPopupSave;

  @NonNull
  public final EditText etPopupAliasName;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView ivAlias;

  @NonNull
  public final LinearLayout llAliasType;

  @NonNull
  public final LinearLayout llEditTexts;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextInputLayout tilAliasName;

  @NonNull
  public final TextView tvLblPopupAlias;

  @NonNull
  public final TextView tvLblRenameAccount;

  @NonNull
  public final TextView tvLblVisualizationType;

  private PopupAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPopupCancel, @NonNull AppCompatButton btnPopupSave,
      @NonNull EditText etPopupAliasName, @NonNull ImageView imgRightArrow,
      @NonNull ImageView ivAlias, @NonNull LinearLayout llAliasType,
      @NonNull LinearLayout llEditTexts, @NonNull LinearLayout llMain,
      @NonNull TextInputLayout tilAliasName, @NonNull TextView tvLblPopupAlias,
      @NonNull TextView tvLblRenameAccount, @NonNull TextView tvLblVisualizationType) {
    this.rootView = rootView;
    this.btnPopupCancel = btnPopupCancel;
    this.btnPopupSave = btnPopupSave;
    this.etPopupAliasName = etPopupAliasName;
    this.imgRightArrow = imgRightArrow;
    this.ivAlias = ivAlias;
    this.llAliasType = llAliasType;
    this.llEditTexts = llEditTexts;
    this.llMain = llMain;
    this.tilAliasName = tilAliasName;
    this.tvLblPopupAlias = tvLblPopupAlias;
    this.tvLblRenameAccount = tvLblRenameAccount;
    this.tvLblVisualizationType = tvLblVisualizationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from that parent without being
    // added twice; the separate addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAliasBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind. Lookups
      // run in field order and stop at the first absent view, so if btn_popup_cancel and ll_main
      // were both missing, only btn_popup_cancel would be named in the exception.
      id = R.id.btn_popup_cancel;
      AppCompatButton btnPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupCancel == null) {
        break missingId;
      }

      id = R.id.btn_popup_save;
      AppCompatButton btnPopupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupSave == null) {
        break missingId;
      }

      id = R.id.et_popup_alias_name;
      EditText etPopupAliasName = ViewBindings.findChildViewById(rootView, id);
      if (etPopupAliasName == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_alias;
      ImageView ivAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivAlias == null) {
        break missingId;
      }

      id = R.id.ll_alias_type;
      LinearLayout llAliasType = ViewBindings.findChildViewById(rootView, id);
      if (llAliasType == null) {
        break missingId;
      }

      id = R.id.ll_edit_texts;
      LinearLayout llEditTexts = ViewBindings.findChildViewById(rootView, id);
      if (llEditTexts == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.til_alias_name;
      // The TextInputLayout and the EditText are looked up separately; both must exist under the
      // root, and nothing here checks how they are nested.
      TextInputLayout tilAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tilAliasName == null) {
        break missingId;
      }

      id = R.id.tv_lbl_popup_alias;
      TextView tvLblPopupAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPopupAlias == null) {
        break missingId;
      }

      id = R.id.tv_lbl_rename_account;
      TextView tvLblRenameAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRenameAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_visualization_type;
      TextView tvLblVisualizationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLblVisualizationType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout, otherwise ClassCastException is thrown.
      return new PopupAliasBinding((ConstraintLayout) rootView, btnPopupCancel, btnPopupSave,
          etPopupAliasName, imgRightArrow, ivAlias, llAliasType, llEditTexts, llMain,
          tilAliasName, tvLblPopupAlias, tvLblRenameAccount, tvLblVisualizationType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_lbl_rename_account shows up by name in the message rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never get a binding with
    // some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
