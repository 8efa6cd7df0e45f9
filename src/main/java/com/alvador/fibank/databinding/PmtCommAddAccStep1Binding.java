/*
 * Binds the pmt_comm_add_acc_step1 layout, whose root is a RefreshLayout holding two drop-down
 * buttons, a container, a hint label, a next button and a progress bar. Inflation ends in bind,
 * which finds six children by id in order and throws naming the first missing one. The root also
 * serves as refreshContainer, so that field needs no lookup and cannot be missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommAddAccStep1Binding implements ViewBinding {
  /**
   * Holds the same object as refreshContainer, since bind stores the cast root in both.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final DropDownBtn categoryDropDown;

  @NonNull
  public final DropDownBtn companyDropDown;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  private PmtCommAddAccStep1Binding(@NonNull RefreshLayout rootView,
      @NonNull DropDownBtn categoryDropDown, @NonNull DropDownBtn companyDropDown,
      @NonNull LinearLayout container, @NonNull TextView hintText, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.categoryDropDown = categoryDropDown;
    this.companyDropDown = companyDropDown;
    this.container = container;
    this.hintText = hintText;
    this.next = next;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_drop_down;
      DropDownBtn categoryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (categoryDropDown == null) {
        break missingId;
      }

      id = R.id.company_drop_down;
      DropDownBtn companyDropDown = ViewBindings.findChildViewById(rootView, id);
      if (companyDropDown == null) {
        break missingId;
      }

      // This id is read from another library's R class rather than the app's own, so the lookup
      // matches whatever id that class defines for container.
      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is the refresh container. findChildViewById only searches below rootView
      // and would not find it, so a cast is used instead.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      // The cast is repeated for the rootView argument; both casts fail with ClassCastException if
      // the root is not a RefreshLayout.
      return new PmtCommAddAccStep1Binding((RefreshLayout) rootView, categoryDropDown, companyDropDown,
          container, hintText, next, progressBar, refreshContainer);
    }
    // Only the six id lookups can reach here, because refreshContainer comes from the cast and
    // never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
