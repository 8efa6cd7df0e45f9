/*
 * Wraps the fragment_p2p_step3_summary layout, whose root is a FrameLayout, in a holder that
 * exposes only that root. The inflate overloads build the tree and pass its root to bind, and no
 * child views are looked up.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class FragmentP2pStep3SummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentP2pStep3SummaryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pStep3SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pStep3SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not the parent; attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_p2p_step3_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pStep3SummaryBinding bind(@NonNull View rootView) {
    // A null root fails with a message naming the argument. Any other root is cast straight to
    // FrameLayout, so a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentP2pStep3SummaryBinding((FrameLayout) rootView);
  }
}
