/*
 * Binds the cards_levels_channels_list_item layout, a LinearLayout row holding a Switch and a
 * title TextView. bind finds both by id and builds the binding, throwing a NullPointerException
 * named after the first missing one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsLevelsChannelsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a Switch, so callers get its checked-state methods, not just those of a plain button.
   */
  @NonNull
  public final Switch button;

  @NonNull
  public final TextView title;

  private CardsLevelsChannelsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Switch button, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsLevelsChannelsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsLevelsChannelsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_levels_channels_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsLevelsChannelsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Switch button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The title id comes from androidx.media's R class, so the row's TextView must use the title
      // id defined there.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each inflated row gets its own binding object, because bind creates a new instance on
      // every call.
      return new CardsLevelsChannelsListItemBinding((LinearLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
