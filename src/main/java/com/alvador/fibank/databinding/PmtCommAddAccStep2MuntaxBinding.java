/*
 * Holds the views of a second-step layout variant that shows items in a PagingListView instead of
 * a typed number field, with a RefreshLayout at its root. The inflate overloads build the view
 * tree and pass it to bind. bind resolves every required child by id and either returns the holder
 * or throws for the first id it could not find.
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
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class PmtCommAddAccStep2MuntaxBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final PagingListView listView;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  /**
   * Reachable only through bind, which supplies every argument after its null checks.
   */
  private PmtCommAddAccStep2MuntaxBinding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView hintText, @NonNull PagingListView listView,
      @NonNull Button next, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.container = container;
    this.hintText = hintText;
    this.listView = listView;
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
  public static PmtCommAddAccStep2MuntaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep2MuntaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params; when attachToParent is true, the
    // parent must be non-null, since it is then used for addView.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step2_muntax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep2MuntaxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order container, hint_text, listView, next, progress_bar. The first one
    // that comes back null ends the block with id still set to it, and views already found are
    // dropped.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.listView;
      PagingListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // Unlike the other fields, this comes from the root itself, so refreshContainer and getRoot
      // return the same object; a root that is not a RefreshLayout throws ClassCastException.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      return new PmtCommAddAccStep2MuntaxBinding((RefreshLayout) rootView, container, hintText,
          listView, next, progressBar, refreshContainer);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
