/*
 * Binds the cards_activation_dialog layout, whose RelativeLayout root holds an EditText named
 * lastDigits, a nested RelativeLayout r and three text views for title, body text and first
 * digits. inflate feeds the created tree into bind, which resolves these five children by id. bind
 * then constructs the binding, or throws naming the first id it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsActivationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An EditText, so unlike the other fields it accepts user input.
   */
  @NonNull
  public final EditText lastDigits;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final TextView tvFirstDigits;

  @NonNull
  public final TextView tvTextDialog;

  @NonNull
  public final TextView tvTitle;

  private CardsActivationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText lastDigits, @NonNull RelativeLayout r, @NonNull TextView tvFirstDigits,
      @NonNull TextView tvTextDialog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lastDigits = lastDigits;
    this.r = r;
    this.tvFirstDigits = tvFirstDigits;
    this.tvTextDialog = tvTextDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsActivationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsActivationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so when requested the root is appended
    // as the parent's last child.
    View root = inflater.inflate(R.layout.cards_activation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsActivationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastDigits;
      EditText lastDigits = ViewBindings.findChildViewById(rootView, id);
      if (lastDigits == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tvFirstDigits;
      TextView tvFirstDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDigits == null) {
        break missingId;
      }

      id = R.id.tvTextDialog;
      TextView tvTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and r are RelativeLayouts, but the root comes from this cast, while r must
      // be a descendant carrying the r id.
      return new CardsActivationDialogBinding((RelativeLayout) rootView, lastDigits, r,
          tvFirstDigits, tvTextDialog, tvTitle);
    }
    // A missing child is reported as a NullPointerException whose message gives the resource name,
    // for example ending in id/tvTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
