/*
 * Binds the cards_card_number layout: a LinearLayout root with a FloatLabelEditText for the card
 * number, an inner LinearLayout container, a hint TextView, a next Button and a
 * ProgressHorizontalBar. Both inflate overloads end in bind, which requires all five children.
 * bind returns a binding holding each one as a final field, or throws naming the first one
 * missing.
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
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class CardsCardNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own FloatLabelEditText, so the view with card_number_et in the layout must
   * be that class or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final FloatLabelEditText cardNumberEt;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  private CardsCardNumberBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText cardNumberEt, @NonNull LinearLayout container,
      @NonNull TextView hintText, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar) {
    this.rootView = rootView;
    this.cardNumberEt = cardNumberEt;
    this.container = container;
    this.hintText = hintText;
    this.next = next;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding afterwards means a null parent is accepted only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.cards_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCardNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_number_et;
      FloatLabelEditText cardNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEt == null) {
        break missingId;
      }

      // This container id comes from the library's R class. It must be on the inner LinearLayout,
      // not the root, because the root itself is never searched.
      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CardsCardNumberBinding((LinearLayout) rootView, cardNumberEt, container, hintText,
          next, progressBar);
    }
    // Missing views are reported in field order, from the card number first to the progress bar
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
