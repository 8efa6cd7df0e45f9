/*
 * Holds typed references to the views of the pmt_comm_add_acc_step4 layout. The inflate methods
 * build the view tree and pass it to bind. bind looks up the container, the next button and the
 * progress bar under the root, and throws on the first one it cannot find. The container is
 * wrapped in its own nested binding, and the root also serves as the refresh container, so two
 * references point at one RefreshLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommAddAccStep4Binding implements ViewBinding {
  /**
   * The same object as refreshContainer; callers reach it through getRoot.
   */
  @NonNull
  private final RefreshLayout rootView;

  /**
   * A nested binding built from the view found under the container id, not the raw view.
   */
  @NonNull
  public final PmtCommSearchAccCardContainerBinding container;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  private PmtCommAddAccStep4Binding(@NonNull RefreshLayout rootView,
      @NonNull PmtCommSearchAccCardContainerBinding container, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.container = container;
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
  public static PmtCommAddAccStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params for that parent without
    // attaching the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // This id is read from the multiswipe library's R class rather than the app's, so the
      // layout's container view must carry that id value.
      id = com.github.quatatia.multiswipe.R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      PmtCommSearchAccCardContainerBinding containerBinding = PmtCommSearchAccCardContainerBinding.bind(container);

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh container; a root of any other type
      // makes this cast throw ClassCastException.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      return new PmtCommAddAccStep4Binding((RefreshLayout) rootView, containerBinding, next,
          progressBar, refreshContainer);
    }
    // Reached only through a break, with id holding the first lookup that returned null, for
    // example R.id.next when the container was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
