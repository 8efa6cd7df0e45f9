/*
 * Holds typed references to the views of the debit_cards_step_6 layout, whose root is a
 * RelativeLayout. The binding exposes two buttons, a LinearLayout, two text views, a checkbox and
 * a progress bar. inflate builds the layout and passes its root to bind. Bind resolves each child
 * by id and either returns a full binding or throws for the first one it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Fields are assigned once in the private constructor, so a binding from bind never changes which
 * views it points to.
 */
public final class DebitCardsStep6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView declarations;

  @NonNull
  public final CheckBox disclaimerCb;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep6;

  private DebitCardsStep6Binding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button confirmButton, @NonNull TextView declarations,
      @NonNull CheckBox disclaimerCb, @NonNull LinearLayout navigationsButtons,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbarStep6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.declarations = declarations;
    this.disclaimerCb = disclaimerCb;
    this.navigationsButtons = navigationsButtons;
    this.progressInfo = progressInfo;
    this.progressbarStep6 = progressbarStep6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardsStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardsStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it while
    // inflate still returns the root, so bind sees the layout's own view.
    View root = inflater.inflate(R.layout.debit_cards_step_6, parent, false);
    // Callers that pass attachToParent true must also pass a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardsStep6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // For example, if disclaimer_cb is absent, the lookups for back_button, confirm_button and
    // declarations succeed, id is set to disclaimer_cb, and the break skips the remaining lookups
    // and the return.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.declarations;
      TextView declarations = ViewBindings.findChildViewById(rootView, id);
      if (declarations == null) {
        break missingId;
      }

      id = R.id.disclaimer_cb;
      CheckBox disclaimerCb = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCb == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step6;
      ProgressBar progressbarStep6 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep6 == null) {
        break missingId;
      }

      return new DebitCardsStep6Binding((RelativeLayout) rootView, backButton, confirmButton,
          declarations, disclaimerCb, navigationsButtons, progressInfo, progressbarStep6);
    }
    // Only reached by a break, so id is always the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
