/*
 * Binds a box layout with a title text and a description text to typed fields. The inflate
 * overloads end in bind, which finds the two text views by id and reuses the root itself as the
 * box view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class WhiteBoxTextViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same LinearLayout object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout whiteTextBox;

  private WhiteBoxTextViewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull LinearLayout whiteTextBox) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.whiteTextBox = whiteTextBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteBoxTextViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteBoxTextViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only contributes layout params. The root is added by addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.white_box_text_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteBoxTextViewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The box view is the root, so it needs no lookup and cannot be missing; only the two text
      // views can reach the error path.
      LinearLayout whiteTextBox = (LinearLayout) rootView;

      return new WhiteBoxTextViewsBinding((LinearLayout) rootView, descriptionText, titleText,
          whiteTextBox);
    }
    // Only reached after a break, where id holds the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
