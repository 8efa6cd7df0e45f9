/*
 * Holds typed references to the ten child views of the fragment_demo_validation layout under a
 * RelativeLayout root: seven AppCompatButtons and three EditTextWidgets. The inflate methods
 * inflate the layout and pass the root to bind. bind finds each view by ID in a fixed order and
 * throws, naming the first ID it cannot find. Otherwise it builds the object through the private
 * constructor, so no field is ever null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;

public final class FragmentDemoValidationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to RelativeLayout, so a layout with
   * a different root class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnContinue1;

  @NonNull
  public final AppCompatButton btnContinue2;

  @NonNull
  public final AppCompatButton btnContinue3;

  @NonNull
  public final AppCompatButton btnContinue4;

  @NonNull
  public final AppCompatButton btnContinue5;

  @NonNull
  public final AppCompatButton btnPrimarySuccess;

  /**
   * EditTextWidget is the app's own view class; the lookup for this ID is cast to it, so the view
   * under this ID must be that class or a subclass.
   */
  @NonNull
  public final EditTextWidget etarrow;

  @NonNull
  public final EditTextWidget keyword;

  @NonNull
  public final EditTextWidget openactionsheet;

  /**
   * Called only from bind once every lookup has returned a view, in the same argument order as
   * that call.
   */
  private FragmentDemoValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnContinue1,
      @NonNull AppCompatButton btnContinue2, @NonNull AppCompatButton btnContinue3,
      @NonNull AppCompatButton btnContinue4, @NonNull AppCompatButton btnContinue5,
      @NonNull AppCompatButton btnPrimarySuccess, @NonNull EditTextWidget etarrow,
      @NonNull EditTextWidget keyword, @NonNull EditTextWidget openactionsheet) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinue1 = btnContinue1;
    this.btnContinue2 = btnContinue2;
    this.btnContinue3 = btnContinue3;
    this.btnContinue4 = btnContinue4;
    this.btnContinue5 = btnContinue5;
    this.btnPrimarySuccess = btnPrimarySuccess;
    this.etarrow = etarrow;
    this.keyword = keyword;
    this.openactionsheet = openactionsheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are dropped, and the caller
   * attaches the root itself.
   */
  @NonNull
  public static FragmentDemoValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it; otherwise it
   * may be null.
   */
  @NonNull
  public static FragmentDemoValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params; adding to
    // parent happens below, before bind.
    View root = inflater.inflate(R.layout.fragment_demo_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoValidationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the missing view's
    // ID for the message below.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue1;
      AppCompatButton btnContinue1 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue1 == null) {
        break missingId;
      }

      id = R.id.btn_continue2;
      AppCompatButton btnContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue2 == null) {
        break missingId;
      }

      id = R.id.btn_continue3;
      AppCompatButton btnContinue3 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue3 == null) {
        break missingId;
      }

      id = R.id.btn_continue4;
      AppCompatButton btnContinue4 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue4 == null) {
        break missingId;
      }

      id = R.id.btn_continue5;
      AppCompatButton btnContinue5 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue5 == null) {
        break missingId;
      }

      id = R.id.btn_primary_success;
      AppCompatButton btnPrimarySuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimarySuccess == null) {
        break missingId;
      }

      id = R.id.etarrow;
      EditTextWidget etarrow = ViewBindings.findChildViewById(rootView, id);
      if (etarrow == null) {
        break missingId;
      }

      // Worked case: if only keyword is absent, the eight lookups before it pass and the break
      // leaves id as R.id.keyword, so the exception names that resource.
      id = R.id.keyword;
      EditTextWidget keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.openactionsheet;
      EditTextWidget openactionsheet = ViewBindings.findChildViewById(rootView, id);
      if (openactionsheet == null) {
        break missingId;
      }

      return new FragmentDemoValidationBinding((RelativeLayout) rootView, btnContinue,
          btnContinue1, btnContinue2, btnContinue3, btnContinue4, btnContinue5, btnPrimarySuccess,
          etarrow, keyword, openactionsheet);
    }
    // Only the first missing ID is named; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
