/*
 * Binds the psd_edit_text_layout layout, a LinearLayout with a delete ImageButton and an EditText,
 * to typed fields. inflate creates the tree and hands its root to bind. bind resolves del_btn and
 * then flet by id and throws a NullPointerException naming the first one it cannot find. Step
 * three binds iban2 and iban4 through here, each from its own included root, so their inner
 * widgets stay separate.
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

public final class PsdEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton delBtn;

  @NonNull
  public final EditText flet;

  private PsdEditTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton delBtn,
      @NonNull EditText flet) {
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
  public static PsdEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's LinearLayout root, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.psd_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdEditTextLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.del_btn;
      ImageButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      // Reached only after del_btn was found, so a layout missing both reports del_btn.
      id = R.id.flet;
      EditText flet = ViewBindings.findChildViewById(rootView, id);
      if (flet == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if both
      // children exist.
      return new PsdEditTextLayoutBinding((LinearLayout) rootView, delBtn, flet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
