/*
 * Maps the pmt_comm_add_acc_step5 layout to typed fields: a checkbox, a container, a drop-down
 * button, a hint text, a next button, an edit field and a progress bar, all under a RefreshLayout
 * root. bind checks these seven ids in field order and throws on the first one not found, so a
 * layout edit that removes or renames any of them fails at bind time, not later on first use. The
 * root is reused as refreshContainer without a lookup, so that field and getRoot() return the same
 * view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommAddAccStep5Binding implements ViewBinding {
  /**
   * The same object as refreshContainer.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Found through the multiswipe library's container id but typed here as a LinearLayout, so the
   * view under that id in this layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DropDownBtn dropDownBtn;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  /**
   * The field for the pmt_comm_add_acc_info2 id; its name is derived from the id, not from what
   * the field holds.
   */
  @NonNull
  public final FloatLabelEditText pmtCommAddAccInfo2;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  private PmtCommAddAccStep5Binding(@NonNull RefreshLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout container, @NonNull DropDownBtn dropDownBtn,
      @NonNull TextView hintText, @NonNull Button next,
      @NonNull FloatLabelEditText pmtCommAddAccInfo2, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.dropDownBtn = dropDownBtn;
    this.hintText = hintText;
    this.next = next;
    this.pmtCommAddAccInfo2 = pmtCommAddAccInfo2;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true, a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The id comes from the multiswipe library's R class, not com.alvador.fibank.R, so it must
      // match the id value the layout's container carries.
      id = com.github.quatatia.multiswipe.R.id.container;
      // The assignment casts to LinearLayout unchecked, so a view of another type under this id
      // throws ClassCastException instead of taking the missingId path.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drop_down_btn;
      DropDownBtn dropDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBtn == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pmt_comm_add_acc_info2;
      FloatLabelEditText pmtCommAddAccInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (pmtCommAddAccInfo2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up; a root that is not a RefreshLayout throws ClassCastException
      // here.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      return new PmtCommAddAccStep5Binding((RefreshLayout) rootView, checkBox, container,
          dropDownBtn, hintText, next, pmtCommAddAccInfo2, progressBar, refreshContainer);
    }
    // Resolves the id that failed, for example R.id.hint_text when the checkbox, container and
    // drop-down were all found, into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
