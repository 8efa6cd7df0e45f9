/*
 * Wraps the cards_step6 layout in typed, non-null view references. Both inflate overloads build
 * the view tree and end in bind, which looks up six required children under a ScrollView root and
 * stores them in public final fields. A missing child stops bind with an exception, so no object
 * is ever built with only some of its views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class CardsStep6Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RadioButton yes;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling here.
   */
  private CardsStep6Binding(@NonNull ScrollView rootView, @NonNull LinearLayout container,
      @NonNull TextView hintText, @NonNull Button next, @NonNull RadioButton no,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.container = container;
    this.hintText = hintText;
    this.next = next;
    this.no = no;
    this.progressBar = progressBar;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterward, so root is always the
    // layout's own root and can be cast in bind. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cards_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsStep6Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is set before each
    // lookup, so after a break it names the first missing view in this order: if container is
    // found but hint_text is not, id is R.id.hint_text.
    missingId: {
      // This id comes from a different R class than the ones below, so the lookup matches whatever
      // value that class assigns to container.
      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, com.github.quatatia.multiswipe.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, R.id.no);
      if (no == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, R.id.yes);
      if (yes == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new CardsStep6Binding((ScrollView) rootView, container, hintText, next, no,
          progressBar, yes);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
