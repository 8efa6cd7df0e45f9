/*
 * Binds the seven required views of the cards_step5 layout, rooted at a ScrollView, into one
 * immutable object. Both inflate overloads end in bind, which can also be given a tree built
 * elsewhere. bind resolves the ids in alphabetical order and throws at the first missing one;
 * otherwise it builds the binding, exposed through getRoot and the public fields.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class CardsStep5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DropDownBtn addCopyBackButton;

  @NonNull
  public final DropDownBtn addCopyFrontButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final CheckBox trueToTheOriginal;

  /**
   * Private, so only bind creates instances. addCopyBackButton and addCopyFrontButton share a
   * type, so swapping them in bind's call would compile and bind each to the other's view.
   */
  private CardsStep5Binding(@NonNull ScrollView rootView,
      @NonNull DropDownBtn addCopyBackButton, @NonNull DropDownBtn addCopyFrontButton,
      @NonNull LinearLayout container, @NonNull TextView hintText, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull CheckBox trueToTheOriginal) {
    this.rootView = rootView;
    this.addCopyBackButton = addCopyBackButton;
    this.addCopyFrontButton = addCopyFrontButton;
    this.container = container;
    this.hintText = hintText;
    this.next = next;
    this.progressBar = progressBar;
    this.trueToTheOriginal = trueToTheOriginal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back. When attachToParent
    // is true the next line adds the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cards_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsStep5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that lookup, so the first absent view in
    // this order is the one named. Example: without true_to_the_original, every other lookup
    // passes and the message names that id.
    missingId: {
      id = R.id.add_copy_back_button;
      DropDownBtn addCopyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addCopyBackButton == null) {
        break missingId;
      }

      id = R.id.add_copy_front_button;
      DropDownBtn addCopyFrontButton = ViewBindings.findChildViewById(rootView, id);
      if (addCopyFrontButton == null) {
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

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.true_to_the_original;
      CheckBox trueToTheOriginal = ViewBindings.findChildViewById(rootView, id);
      if (trueToTheOriginal == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException here.
      return new CardsStep5Binding((ScrollView) rootView, addCopyBackButton, addCopyFrontButton,
          container, hintText, next, progressBar, trueToTheOriginal);
    }
    // getResourceName supplies the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
