/*
 * Exposes a logo image and two text views from the R.layout.dropdown_item_cards layout, whose root
 * is a LinearLayout. Instances are built only by bind, reached either directly or from the inflate
 * overloads, and bind refuses to build one unless every child id resolves to a view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DropdownItemCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardLogoImageView;

  @NonNull
  public final TextView dropdownText;

  @NonNull
  public final TextView dropdownText2;

  /**
   * Only stores references; all null checks were already done by bind.
   */
  private DropdownItemCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardLogoImageView, @NonNull TextView dropdownText,
      @NonNull TextView dropdownText2) {
    this.rootView = rootView;
    this.cardLogoImageView = cardLogoImageView;
    this.dropdownText = dropdownText;
    this.dropdownText2 = dropdownText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item_cards, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers must pass a container then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in the order logo, text, text2; the first null jumps past the return
    // with id still naming it, so a missing card_logo_image_view stops the search before either
    // text view.
    missingId: {
      id = R.id.card_logo_image_view;
      ImageView cardLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoImageView == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      id = R.id.dropdown_text2;
      TextView dropdownText2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText2 == null) {
        break missingId;
      }

      return new DropdownItemCardsBinding((LinearLayout) rootView, cardLogoImageView, dropdownText,
          dropdownText2);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
