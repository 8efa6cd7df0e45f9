/*
 * Binds the psd_edit_text_layout_gray layout to typed fields for its delete ImageButton and
 * EditText. It uses the same del_btn and flet ids as the plain edit-text binding, but it inflates
 * a different layout and is a separate type; step three uses it for iban1, iban3 and iban5. bind
 * resolves the two ids in order under the given root and throws a NullPointerException naming the
 * first one absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PsdEditTextLayoutGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton delBtn;

  @NonNull
  public final EditText flet;

  private PsdEditTextLayoutGrayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton delBtn, @NonNull EditText flet) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.flet = flet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdEditTextLayoutGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdEditTextLayoutGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain variant; the unattached inflate keeps the
    // returned view as the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.psd_edit_text_layout_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdEditTextLayoutGrayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // del_btn is checked before flet, so a root lacking both reports del_btn.
    missingId: {
      id = R.id.del_btn;
      ImageButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.flet;
      EditText flet = ViewBindings.findChildViewById(rootView, id);
      if (flet == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; any other view type throws ClassCastException
      // here even though both children were found.
      return new PsdEditTextLayoutGrayBinding((LinearLayout) rootView, delBtn, flet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
