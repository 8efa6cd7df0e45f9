/*
 * Gives typed access to the six required views of the templates_dialog layout, whose root is a
 * CardView. inflate builds the tree and calls bind, which searches below the root for each id in a
 * fixed order. bind stops at the first missing id and throws with that id's resource name, so a
 * binding exists only when all six views were found. The public fields are final and set once by
 * the private constructor, and only bind calls that constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class TemplatesDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnPopupCancel;

  @NonNull
  public final AppCompatButton btnPopupSave;

  @NonNull
  public final ImageView ivAlias;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final FloatLabelEditTextNoLines templateName;

  @NonNull
  public final TextView title;

  private TemplatesDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnPopupCancel,
      @NonNull AppCompatButton btnPopupSave, @NonNull ImageView ivAlias,
      @NonNull LinearLayout linearLayout7, @NonNull FloatLabelEditTextNoLines templateName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPopupCancel = btnPopupCancel;
    this.btnPopupSave = btnPopupSave;
    this.ivAlias = ivAlias;
    this.linearLayout7 = linearLayout7;
    this.templateName = templateName;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root comes back detached, and the layout_ attributes on
    // its XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.templates_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // both buttons absent, only btn_popup_cancel appears in the message.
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

      id = R.id.iv_alias;
      ImageView ivAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivAlias == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.templateName;
      // findChildViewById is generic, so assigning its result to this typed local inserts a cast.
      // A view found under this id but of another class fails with ClassCastException rather than
      // being reported as missing.
      FloatLabelEditTextNoLines templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so none of the constructor arguments is null.
      return new TemplatesDialogBinding((CardView) rootView, btnPopupCancel, btnPopupSave, ivAlias,
          linearLayout7, templateName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
