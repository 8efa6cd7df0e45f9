/*
 * Gives typed access to the dialog_route_pass_start_date layout: date, hour and minute number
 * pickers, yes and no buttons, and an included dividing line wrapped in its own binding. The
 * inflate overloads load the layout and pass it to bind. bind looks up each child in turn and
 * builds the binding only once all six are found. The first missing one ends binding with an
 * exception naming its id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogRoutePassStartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final NumberPicker hourNumberPicker;

  /**
   * A nested binding rather than a View, built by bind from the included line's root.
   */
  @NonNull
  public final DividingHorizontalLineBinding line;

  @NonNull
  public final NumberPicker minuteNumberPicker;

  private DialogRoutePassStartDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull NumberPicker datePicker,
      @NonNull NumberPicker hourNumberPicker, @NonNull DividingHorizontalLineBinding line,
      @NonNull NumberPicker minuteNumberPicker) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.datePicker = datePicker;
    this.hourNumberPicker = hourNumberPicker;
    this.line = line;
    this.minuteNumberPicker = minuteNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoutePassStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoutePassStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. Attaching is done by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_route_pass_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoutePassStartDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.datePicker;
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.hourNumberPicker;
      NumberPicker hourNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourNumberPicker == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View because only its presence is checked here; the nested binding
      // created next handles the included layout.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // This is created before the minute picker lookup, so if that lookup fails this nested
      // binding is discarded along with the other found views.
      DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

      id = R.id.minuteNumberPicker;
      NumberPicker minuteNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (minuteNumberPicker == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a tree whose root is of
      // another type.
      return new DialogRoutePassStartDateBinding((LinearLayout) rootView, btnNo, btnYes, datePicker,
          hourNumberPicker, binding_line, minuteNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
