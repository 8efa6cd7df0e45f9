/*
 * Wraps the cards_validate_code layout in typed references under a LinearLayout root. inflate
 * creates the view tree and hands it to bind, which must find container, hint_text, next,
 * progress_bar and validation_code_field before it builds the object. The views are held in public
 * final fields that never change after construction. Callers reach the whole tree through getRoot.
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

public final class CardsValidateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final FloatLabelEditText validationCodeField;

  /**
   * Reachable only from bind, which passes arguments it has already checked for null.
   */
  private CardsValidateCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView hintText, @NonNull Button next, @NonNull ProgressHorizontalBar progressBar,
      @NonNull FloatLabelEditText validationCodeField) {
    this.rootView = rootView;
    this.container = container;
    this.hintText = hintText;
    this.next = next;
    this.progressBar = progressBar;
    this.validationCodeField = validationCodeField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens separately below. This keeps root as
    // the inflated layout's root rather than the parent. That matters because bind casts it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.cards_validate_code, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsValidateCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view being searched
    // for. For example, if next is missing, checks stop there and progress_bar and
    // validation_code_field are never looked up.
    missingId: {
      // The container id is read from a different R class than the remaining ids.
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

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.validation_code_field;
      FloatLabelEditText validationCodeField = ViewBindings.findChildViewById(rootView, R.id.validation_code_field);
      if (validationCodeField == null) {
        break missingId;
      }

      // ClassCastException here if the inflated root is not a LinearLayout.
      return new CardsValidateCodeBinding((LinearLayout) rootView, container, hintText, next,
          progressBar, validationCodeField);
    }
    // Only a break reaches this line; the resource name of the first missing id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
