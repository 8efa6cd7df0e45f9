/*
 * Gives typed access to the two CardSelectionButton views inside the
 * card_selection_button_container_layout_debit layout, whose root is a LinearLayout. Both inflate
 * overloads end in bind, and bind can also take a root that was inflated elsewhere. The private
 * constructor is reached only after bind has found every view, so an instance never holds a null
 * field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CardSelectionButton;

public final class CardSelectionButtonContainerLayoutDebitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardSelectionButton masterCardSelection;

  @NonNull
  public final CardSelectionButton visaCardSelection;

  private CardSelectionButtonContainerLayoutDebitBinding(@NonNull LinearLayout rootView,
      @NonNull CardSelectionButton masterCardSelection,
      @NonNull CardSelectionButton visaCardSelection) {
    this.rootView = rootView;
    this.masterCardSelection = masterCardSelection;
    this.visaCardSelection = visaCardSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectionButtonContainerLayoutDebitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectionButtonContainerLayoutDebitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root rather than the parent;
    // without that, bind would search the parent. parent is still passed so the root's layout
    // params are built for it. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.card_selection_button_container_layout_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectionButtonContainerLayoutDebitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup stops at the first miss: if both buttons are absent, only master_card_selection is
      // named and visa_card_selection is never searched.
      id = R.id.master_card_selection;
      CardSelectionButton masterCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (masterCardSelection == null) {
        break missingId;
      }

      id = R.id.visa_card_selection;
      CardSelectionButton visaCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (visaCardSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CardSelectionButtonContainerLayoutDebitBinding((LinearLayout) rootView,
          masterCardSelection, visaCardSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
