/*
 * Binds the pmt_comm_add_acc_step6_summary layout to typed fields. bind finds the next button, the
 * summary container and the progress bar, in that order, beneath a RefreshLayout root, and throws
 * a NullPointerException naming the first one missing. The root itself is stored twice, as
 * rootView and as refreshContainer.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommAddAccStep6SummaryBinding implements ViewBinding {
  /**
   * Shared with refreshContainer; both name the layout's root.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final Button next;

  /**
   * The field name follows the id pmt_sum_containter as spelled, so the layout id and this lookup
   * must keep the same spelling.
   */
  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  private PmtCommAddAccStep6SummaryBinding(@NonNull RefreshLayout rootView, @NonNull Button next,
      @NonNull LinearLayout pmtSumContainter, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.next = next;
    this.pmtSumContainter = pmtSumContainter;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep6SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; attach getRoot() to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep6SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; addView below does the attaching and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step6_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep6SummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the one reported is the
      // earliest in this sequence.
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pmt_sum_containter;
      LinearLayout pmtSumContainter = ViewBindings.findChildViewById(rootView, id);
      if (pmtSumContainter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast replaces a lookup because the root is the refresh container.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      return new PmtCommAddAccStep6SummaryBinding((RefreshLayout) rootView, next, pmtSumContainter,
          progressBar, refreshContainer);
    }
    // id holds the lookup that failed, for example R.id.progressBar when next and the summary
    // container were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
