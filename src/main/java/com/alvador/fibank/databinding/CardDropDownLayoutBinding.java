/*
 * Binds card_drop_down_layout, a RelativeLayout root holding an ImageView and a Spinner, to typed
 * fields. inflate produces the detached root and optionally adds it to a parent. bind then
 * requires both ids under that root and throws NullPointerException naming the resource of
 * whichever is absent first.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardDropDownLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropDownImg;

  @NonNull
  public final Spinner spinnerCards;

  private CardDropDownLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dropDownImg, @NonNull Spinner spinnerCards) {
    this.rootView = rootView;
    this.dropDownImg = dropDownImg;
    this.spinnerCards = spinnerCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, so the return
    // value stays the layout root.
    View root = inflater.inflate(R.layout.card_drop_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDropDownLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With both views absent, the error names dropDownImg because it is checked first.
    missingId: {
      id = R.id.dropDownImg;
      ImageView dropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImg == null) {
        break missingId;
      }

      id = R.id.spinnerCards;
      Spinner spinnerCards = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCards == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast.
      return new CardDropDownLayoutBinding((RelativeLayout) rootView, dropDownImg, spinnerCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
