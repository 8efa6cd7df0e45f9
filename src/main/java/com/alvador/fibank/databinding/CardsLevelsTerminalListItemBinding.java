/*
 * Binds a list-item layout of eight required children under a LinearLayout root: six TextViews, a
 * Button and a nested LinearLayout. inflate builds the tree from the layout resource and passes it
 * to bind. bind resolves each child in the order the fields are declared and stops at the first
 * one missing. The resulting object only holds references; setting texts or click handlers is left
 * to whoever owns the binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsLevelsTerminalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atmDesc;

  @NonNull
  public final TextView atmValue24;

  @NonNull
  public final TextView atmValue7;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView posDesc;

  @NonNull
  public final TextView posValue24;

  @NonNull
  public final TextView posValue7;

  private CardsLevelsTerminalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atmDesc, @NonNull TextView atmValue24, @NonNull TextView atmValue7,
      @NonNull Button button, @NonNull LinearLayout header, @NonNull TextView posDesc,
      @NonNull TextView posValue24, @NonNull TextView posValue7) {
    this.rootView = rootView;
    this.atmDesc = atmDesc;
    this.atmValue24 = atmValue24;
    this.atmValue7 = atmValue7;
    this.button = button;
    this.header = header;
    this.posDesc = posDesc;
    this.posValue24 = posValue24;
    this.posValue7 = posValue7;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsLevelsTerminalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsLevelsTerminalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_levels_terminal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsLevelsTerminalListItemBinding bind(@NonNull View rootView) {
    // Worked case: if atm_desc and atm_value_24 are found but atm_value_7 is not, the break leaves
    // id equal to R.id.atm_value_7, the later lookups never run, and the exception text is the
    // fixed prefix followed by a resource name ending in id/atm_value_7.
    int id;
    missingId: {
      id = R.id.atm_desc;
      // findChildViewById searches inside the root's children, not the root view itself, and
      // returns null when rootView is not a ViewGroup, which here ends at this first break.
      TextView atmDesc = ViewBindings.findChildViewById(rootView, id);
      if (atmDesc == null) {
        break missingId;
      }

      id = R.id.atm_value_24;
      TextView atmValue24 = ViewBindings.findChildViewById(rootView, id);
      if (atmValue24 == null) {
        break missingId;
      }

      id = R.id.atm_value_7;
      TextView atmValue7 = ViewBindings.findChildViewById(rootView, id);
      if (atmValue7 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pos_desc;
      TextView posDesc = ViewBindings.findChildViewById(rootView, id);
      if (posDesc == null) {
        break missingId;
      }

      id = R.id.pos_value_24;
      TextView posValue24 = ViewBindings.findChildViewById(rootView, id);
      if (posValue24 == null) {
        break missingId;
      }

      id = R.id.pos_value_7;
      TextView posValue7 = ViewBindings.findChildViewById(rootView, id);
      if (posValue7 == null) {
        break missingId;
      }

      return new CardsLevelsTerminalListItemBinding((LinearLayout) rootView, atmDesc, atmValue24,
          atmValue7, button, header, posDesc, posValue24, posValue7);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
