/*
 * Binds the bar_progress layout, a LinearLayout root holding six ImageView elements and five plain
 * View dashes, to typed fields. inflate builds the layout and passes its root to bind, which
 * resolves all eleven children by id and returns a binding only when every one is found. Dashes
 * are checked before elements, each group in numeric order, and a missing id is reported by that
 * order. A root that is not a LinearLayout fails the cast with ClassCastException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BarProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so callers get only View methods on the dashes, such as visibility or
   * background.
   */
  @NonNull
  public final View progressBarDash1;

  @NonNull
  public final View progressBarDash2;

  @NonNull
  public final View progressBarDash3;

  @NonNull
  public final View progressBarDash4;

  @NonNull
  public final View progressBarDash5;

  /**
   * Element fields are ImageView; the layout must declare each progress_bar_element id on an
   * ImageView or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView progressBarElement1;

  @NonNull
  public final ImageView progressBarElement2;

  @NonNull
  public final ImageView progressBarElement3;

  @NonNull
  public final ImageView progressBarElement4;

  @NonNull
  public final ImageView progressBarElement5;

  @NonNull
  public final ImageView progressBarElement6;

  /**
   * Private; bind is the only caller, after all eleven lookups have returned non-null.
   */
  private BarProgressBinding(@NonNull LinearLayout rootView, @NonNull View progressBarDash1,
      @NonNull View progressBarDash2, @NonNull View progressBarDash3,
      @NonNull View progressBarDash4, @NonNull View progressBarDash5,
      @NonNull ImageView progressBarElement1, @NonNull ImageView progressBarElement2,
      @NonNull ImageView progressBarElement3, @NonNull ImageView progressBarElement4,
      @NonNull ImageView progressBarElement5, @NonNull ImageView progressBarElement6) {
    this.rootView = rootView;
    this.progressBarDash1 = progressBarDash1;
    this.progressBarDash2 = progressBarDash2;
    this.progressBarDash3 = progressBarDash3;
    this.progressBarDash4 = progressBarDash4;
    this.progressBarDash5 = progressBarDash5;
    this.progressBarElement1 = progressBarElement1;
    this.progressBarElement2 = progressBarElement2;
    this.progressBarElement3 = progressBarElement3;
    this.progressBarElement4 = progressBarElement4;
    this.progressBarElement5 = progressBarElement5;
    this.progressBarElement6 = progressBarElement6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is added to a parent and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as this layout's root for bind; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    // If dash 3 and element 1 are both absent, dash 3 is checked first, so its break fires and the
    // message names progress_bar_dash_3; once dash 3 is present, the next bind reports element 1.
    missingId: {
      id = R.id.progress_bar_dash_1;
      View progressBarDash1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDash1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_dash_2;
      View progressBarDash2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDash2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_dash_3;
      View progressBarDash3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDash3 == null) {
        break missingId;
      }

      id = R.id.progress_bar_dash_4;
      View progressBarDash4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDash4 == null) {
        break missingId;
      }

      id = R.id.progress_bar_dash_5;
      View progressBarDash5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDash5 == null) {
        break missingId;
      }

      id = R.id.progress_bar_element_1;
      ImageView progressBarElement1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_element_2;
      ImageView progressBarElement2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_element_3;
      ImageView progressBarElement3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement3 == null) {
        break missingId;
      }

      id = R.id.progress_bar_element_4;
      ImageView progressBarElement4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement4 == null) {
        break missingId;
      }

      id = R.id.progress_bar_element_5;
      ImageView progressBarElement5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement5 == null) {
        break missingId;
      }

      id = R.id.progress_bar_element_6;
      ImageView progressBarElement6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement6 == null) {
        break missingId;
      }

      // Arguments follow constructor order: root, five dashes, then six elements.
      return new BarProgressBinding((LinearLayout) rootView, progressBarDash1, progressBarDash2,
          progressBarDash3, progressBarDash4, progressBarDash5, progressBarElement1,
          progressBarElement2, progressBarElement3, progressBarElement4, progressBarElement5,
          progressBarElement6);
    }
    // Reached only via a break; id still holds the failing lookup's id, which getResourceName
    // gives in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
