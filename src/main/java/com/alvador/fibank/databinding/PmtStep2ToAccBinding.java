/*
 * Wraps pmt_step2_to_acc, a LinearLayout holding a hint text, a next button, a progress bar and a
 * tab host with its content frame. inflate builds the tree and passes it to bind, which resolves
 * five children by id in order. It stops at the first one absent with a NullPointerException
 * naming it. The root itself fills pmtContainer, and two of the ids come from the platform's
 * android.R rather than the app's R.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class PmtStep2ToAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout pmtContainer;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHostCustom tabhost;

  private PmtStep2ToAccBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
      @NonNull Button next, @NonNull LinearLayout pmtContainer,
      @NonNull ProgressHorizontalBar progressBar, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHostCustom tabhost) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.next = next;
    this.pmtContainer = pmtContainer;
    this.progressBar = progressBar;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep2ToAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep2ToAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pmt_step2_to_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep2ToAccBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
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

      // Taken from the root with no lookup, so it cannot trigger the missing-view error, but the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout pmtContainer = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Uses the platform ids android.R.id.tabcontent and android.R.id.tabhost, so the layout must
      // declare these views with the android id namespace; an app-local id with the same name is a
      // different value and would not be found.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      // Assigned as FragmentTabHostCustom, so the view with this id must be that class or a
      // subclass, or a ClassCastException replaces the missing-view error.
      FragmentTabHostCustom tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      return new PmtStep2ToAccBinding((LinearLayout) rootView, hintText, next, pmtContainer,
          progressBar, tabcontent, tabhost);
    }
    // id names whichever lookup broke out, which may be an android: id for the last two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
