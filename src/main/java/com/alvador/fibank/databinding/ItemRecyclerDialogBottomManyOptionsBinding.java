/*
 * Binds a ConstraintLayout option row with a FrameLayout answer area, an option image, an option
 * name and an image for the selected state. The inflate methods create the layout and delegate to
 * bind. bind resolves the four children by ID in a fixed order and throws naming the first one it
 * cannot find, so callers only receive a binding with every view present.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemRecyclerDialogBottomManyOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a FrameLayout, so it can hold child views; bind looks it up with that type.
   */
  @NonNull
  public final FrameLayout answerImage;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView optionName;

  /**
   * Shares the ID name selected with the generic row binding, but each lookup searches only under
   * its own root.
   */
  @NonNull
  public final ImageView selected;

  private ItemRecyclerDialogBottomManyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout answerImage, @NonNull ImageView optionImage,
      @NonNull TextView optionName, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.optionImage = optionImage;
    this.optionName = optionName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogBottomManyOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogBottomManyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_dialog_bottom_many_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogBottomManyOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // The order is answer_image, option_image, option_name, selected. If option_image and selected
    // are both absent, the error names option_image.
    missingId: {
      id = R.id.answer_image;
      FrameLayout answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException.
      return new ItemRecyclerDialogBottomManyOptionsBinding((ConstraintLayout) rootView,
          answerImage, optionImage, optionName, selected);
    }
    // The ID becomes a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
