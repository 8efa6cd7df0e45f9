/*
 * Wraps the pmt_step2_container layout so callers reach its content frame, next button and
 * progress bar through typed fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and stops at the
 * first one absent with a NullPointerException naming it; otherwise it hands every view to the
 * private constructor. The root LinearLayout also serves as pmtContainer, so the two fields hold
 * the same view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class PmtStep2ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout pmtContainer;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  private PmtStep2ContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull Button next, @NonNull LinearLayout pmtContainer,
      @NonNull ProgressHorizontalBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.next = next;
    this.pmtContainer = pmtContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep2ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep2ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params; the
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pmt_step2_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep2ContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is pmtContainer; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout pmtContainer = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PmtStep2ContainerBinding((LinearLayout) rootView, content, next, pmtContainer,
          progressBar);
    }
    // Reached only through a break, so id still holds the failed lookup, e.g. R.id.next when
    // content was found but next was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
