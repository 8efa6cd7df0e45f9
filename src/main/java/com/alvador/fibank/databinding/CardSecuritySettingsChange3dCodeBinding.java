/*
 * Binds the card_security_settings_change_3d_code layout, a RelativeLayout root, to typed fields
 * for three text inputs, back and confirm buttons, an info image, a button row, two line views and
 * two included dividers. inflate builds the tree and passes the root to bind. bind checks the
 * eleven child IDs in a fixed order and wraps each included divider in its own binding as soon as
 * its view is found. The first missing ID ends binding with a NullPointerException that names it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardSecuritySettingsChange3dCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText changeCodeNew;

  @NonNull
  public final EditText changeCodeNew2;

  @NonNull
  public final EditText changeCodeOld;

  @NonNull
  public final Button confirmButton;

  /**
   * Nested binding built from the view under first_line; secondLine holds a second one, built from
   * second_line.
   */
  @NonNull
  public final DividingHorizontalLineLightGrayBinding firstLine;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final DividingHorizontalLineLightGrayBinding secondLine;

  @NonNull
  public final View viewBoldLine1;

  @NonNull
  public final View viewBoldLine2;

  /**
   * Called only from bind after every lookup succeeds. Three EditText parameters and two
   * divider-binding parameters share types, so reordering the arguments would still compile but
   * wire the wrong inputs.
   */
  private CardSecuritySettingsChange3dCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull EditText changeCodeNew,
      @NonNull EditText changeCodeNew2, @NonNull EditText changeCodeOld,
      @NonNull Button confirmButton, @NonNull DividingHorizontalLineLightGrayBinding firstLine,
      @NonNull ImageView infoImageView, @NonNull LinearLayout navigationsButtons,
      @NonNull DividingHorizontalLineLightGrayBinding secondLine, @NonNull View viewBoldLine1,
      @NonNull View viewBoldLine2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeCodeNew = changeCodeNew;
    this.changeCodeNew2 = changeCodeNew2;
    this.changeCodeOld = changeCodeOld;
    this.confirmButton = confirmButton;
    this.firstLine = firstLine;
    this.infoImageView = infoImageView;
    this.navigationsButtons = navigationsButtons;
    this.secondLine = secondLine;
    this.viewBoldLine1 = viewBoldLine1;
    this.viewBoldLine2 = viewBoldLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSecuritySettingsChange3dCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSecuritySettingsChange3dCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only resolves layout parameters. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.card_security_settings_change_3d_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSecuritySettingsChange3dCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block before the return, with id still holding the failing lookup. If
    // change_code_old is missing, back_button and both new-code inputs were found, and no later ID
    // is checked.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_code_new;
      EditText changeCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeNew == null) {
        break missingId;
      }

      id = R.id.change_code_new_2;
      EditText changeCodeNew2 = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeNew2 == null) {
        break missingId;
      }

      id = R.id.change_code_old;
      EditText changeCodeOld = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeOld == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      // Found as a plain View, so a missing divider is reported like any other ID before it is
      // wrapped.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }
      DividingHorizontalLineLightGrayBinding binding_firstLine = DividingHorizontalLineLightGrayBinding.bind(firstLine);

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }
      // Each divider is wrapped right after its null check, so the first_line wrapper already
      // exists when second_line is looked up.
      DividingHorizontalLineLightGrayBinding binding_secondLine = DividingHorizontalLineLightGrayBinding.bind(secondLine);

      id = R.id.view_bold_line1;
      View viewBoldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBoldLine1 == null) {
        break missingId;
      }

      id = R.id.view_bold_line2;
      View viewBoldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBoldLine2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all eleven children were found.
      return new CardSecuritySettingsChange3dCodeBinding((RelativeLayout) rootView, backButton,
          changeCodeNew, changeCodeNew2, changeCodeOld, confirmButton, binding_firstLine, infoImageView,
          navigationsButtons, binding_secondLine, viewBoldLine1, viewBoldLine2);
    }
    // Resolves the failing id to its resource name for the message, which ends in
    // id/change_code_old for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
