/*
 * Wraps the card_settings_change_alias layout, a LinearLayout root holding a FloatLabelEditText, a
 * DropDownBtn and a save Button, and exposes each as a final field. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds the three views by id and throws
 * when one is absent, which is what lets every field be marked non-null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class CardSettingsChangeAliasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelEditText changeAlias;

  @NonNull
  public final DropDownBtn changeAliasDropdown;

  @NonNull
  public final Button save;

  private CardSettingsChangeAliasBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText changeAlias, @NonNull DropDownBtn changeAliasDropdown,
      @NonNull Button save) {
    this.rootView = rootView;
    this.changeAlias = changeAlias;
    this.changeAliasDropdown = changeAliasDropdown;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsChangeAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsChangeAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root rather than parent; parent only
    // shapes the layout params. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.card_settings_change_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsChangeAliasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are searched in the order changeAlias, changeAliasDropdown, save, and only the first
      // missing one is reported.
      id = R.id.changeAlias;
      FloatLabelEditText changeAlias = ViewBindings.findChildViewById(rootView, id);
      if (changeAlias == null) {
        break missingId;
      }

      id = R.id.changeAliasDropdown;
      DropDownBtn changeAliasDropdown = ViewBindings.findChildViewById(rootView, id);
      if (changeAliasDropdown == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new CardSettingsChangeAliasBinding((LinearLayout) rootView, changeAlias,
          changeAliasDropdown, save);
    }
    // The message carries the resource name, such as one ending in id/save when only the button is
    // absent, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
