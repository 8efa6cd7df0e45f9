/*
 * Binds the ten-digit code layout, exposing the code input field, its label, a container of
 * navigation buttons and a notification layout. inflate hands the inflated tree to bind, which
 * finds the four children in order. bind then either returns a binding whose getRoot is the
 * NestedScrollView root or throws with the name of the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentPmt10DigitCodeNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText codeInputEditText;

  /**
   * Only the container is typed here; views inside it are not separate fields and must be found
   * through it.
   */
  @NonNull
  public final RelativeLayout digitalCodeNavigationButtons;

  @NonNull
  public final LinearLayout newOptionNotificationLayout;

  @NonNull
  public final TextView tenDigitCodeLabel;

  private FragmentPmt10DigitCodeNewBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText codeInputEditText,
      @NonNull RelativeLayout digitalCodeNavigationButtons,
      @NonNull LinearLayout newOptionNotificationLayout, @NonNull TextView tenDigitCodeLabel) {
    this.rootView = rootView;
    this.codeInputEditText = codeInputEditText;
    this.digitalCodeNavigationButtons = digitalCodeNavigationButtons;
    this.newOptionNotificationLayout = newOptionNotificationLayout;
    this.tenDigitCodeLabel = tenDigitCodeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmt10DigitCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmt10DigitCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the returned view. The optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pmt10_digit_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmt10DigitCodeNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so if both code_input_edit_text and tenDigitCodeLabel are
      // missing, the error names code_input_edit_text.
      id = R.id.code_input_edit_text;
      EditText codeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeInputEditText == null) {
        break missingId;
      }

      id = R.id.digitalCodeNavigationButtons;
      RelativeLayout digitalCodeNavigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (digitalCodeNavigationButtons == null) {
        break missingId;
      }

      id = R.id.new_option_notification_layout;
      LinearLayout newOptionNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newOptionNotificationLayout == null) {
        break missingId;
      }

      id = R.id.tenDigitCodeLabel;
      TextView tenDigitCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenDigitCodeLabel == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException, not the missing-view
      // error, when the layout's root is another type.
      return new FragmentPmt10DigitCodeNewBinding((NestedScrollView) rootView, codeInputEditText,
          digitalCodeNavigationButtons, newOptionNotificationLayout, tenDigitCodeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
