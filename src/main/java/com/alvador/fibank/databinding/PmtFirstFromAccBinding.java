/*
 * Binds the pmt_first_from_acc layout, a LinearLayout that contains a FragmentTabHostCustom and a
 * FrameLayout for tab content. Both children are found by the platform ids android.R.id.tabcontent
 * and android.R.id.tabhost rather than app ids, so the layout must declare them with @android:id.
 * bind checks tabcontent before tabhost and throws for the first one missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

public final class PmtFirstFromAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHostCustom tabhost;

  private PmtFirstFromAccBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHostCustom tabhost) {
    this.rootView = rootView;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtFirstFromAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtFirstFromAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_first_from_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtFirstFromAccBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Both ids are searched only among the root's descendants, so neither the tab host nor the
      // content frame may be the root view itself.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHostCustom tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      return new PmtFirstFromAccBinding((LinearLayout) rootView, tabcontent, tabhost);
    }
    // For these framework ids the name resolves in the android package, so a missing tab host is
    // reported as android:id/tabhost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
