/*
 * Binds card_date_picker_layout: cancel and OK Buttons, a DatePicker, a LinearLayout container,
 * and an included line whose views are reached through a nested DividingHorizontalLineBinding.
 * bind finds each child under the root in order and throws on the first missing one. The line is
 * found as a plain View and wrapped by its own binding's bind before the outer constructor runs.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final DatePicker cardDatePicker;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds a nested binding, not a view, so code that needs the line's views goes through this
   * object.
   */
  @NonNull
  public final DividingHorizontalLineBinding line;

  @NonNull
  public final Button okBtn;

  private CardDatePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull DatePicker cardDatePicker, @NonNull LinearLayout container,
      @NonNull DividingHorizontalLineBinding line, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardDatePicker = cardDatePicker;
    this.container = container;
    this.line = line;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.card_date_picker;
      DatePicker cardDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cardDatePicker == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the app's, so the lookup works only if
      // that id is the one the layout assigns to the container.
      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line;
      // Found as a plain View because only the nested binding needs its concrete type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs before ok_btn is looked up, so the nested bind is executed even when ok_btn later
      // turns out to be missing.
      DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CardDatePickerLayoutBinding((ConstraintLayout) rootView, cancelBtn, cardDatePicker,
          container, binding_line, okBtn);
    }
    // Ids are reported in lookup order: cancel_btn, card_date_picker, container, line, ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
