/*
 * Binds the custom_message_view layout, a LinearLayout root holding a single text view under
 * fee_message_text. Both inflate overloads create the tree and then call bind, which fails with a
 * NullPointerException naming the ID if the text view is absent.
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

public final class CustomMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feeMessageText;

  private CustomMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feeMessageText) {
    this.rootView = rootView;
    this.feeMessageText = feeMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // so that addView can attach it.
    View root = inflater.inflate(R.layout.custom_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always leaves id equal to R.id.fee_message_text.
    missingId: {
      id = R.id.fee_message_text;
      TextView feeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (feeMessageText == null) {
        break missingId;
      }

      // This fails with a ClassCastException if the layout root is not a LinearLayout.
      return new CustomMessageViewBinding((LinearLayout) rootView, feeMessageText);
    }
    // The resource name of the missing ID forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
