/*
 * Wraps the debit_card_politician_step_6 layout: its RelativeLayout root plus nine required child
 * views, including two RadioButtons bound to the ids yes and no. inflate builds the hierarchy and
 * forwards the root to bind. bind resolves the ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Holds no state beyond the view references, all assigned once in the private constructor.
 */
public final class DebitCardPoliticianStep6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * The two RadioButtons are bound individually; this class sets no checked state and only exposes
   * both buttons.
   */
  @NonNull
  public final RadioButton no;

  @NonNull
  public final TextView progressInfo;

  /**
   * Typed as the platform ProgressBar, unlike the custom progress bar types used in the other two
   * bindings.
   */
  @NonNull
  public final ProgressBar progressbarStep8;

  @NonNull
  public final RadioButton yes;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private DebitCardPoliticianStep6Binding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull Button confirmButton, @NonNull LinearLayout container,
      @NonNull TextView hintText, @NonNull LinearLayout navigationsButtons,
      @NonNull RadioButton no, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep8, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.hintText = hintText;
    this.navigationsButtons = navigationsButtons;
    this.no = no;
    this.progressInfo = progressInfo;
    this.progressbarStep8 = progressbarStep8;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardPoliticianStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardPoliticianStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. Attachment,
    // if requested, follows as a separate addView, which throws NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.debit_card_politician_step_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardPoliticianStep6Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; for example, if hint_text and yes are both missing, hint_text is
    // reported because the break happens there first.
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step_8;
      ProgressBar progressbarStep8 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep8 == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new DebitCardPoliticianStep6Binding((RelativeLayout) rootView, backButton,
          confirmButton, container, hintText, navigationsButtons, no, progressInfo, progressbarStep8,
          yes);
    }
    // getResourceName gives the readable id name for the exception message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
