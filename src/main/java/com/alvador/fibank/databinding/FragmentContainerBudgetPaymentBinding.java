/*
 * Binds a layout whose only view is its FrameLayout root and exposes that root twice, as getRoot
 * and as containerBudg, with no child lookups.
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

public final class FragmentContainerBudgetPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerBudg;

  private FragmentContainerBudgetPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerBudg) {
    this.rootView = rootView;
    this.containerBudg = containerBudg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBudgetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBudgetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_budget_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBudgetPaymentBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the per-id checks used in the other bindings, since
    // nothing else is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so a root of any type other than FrameLayout throws
    // ClassCastException.
    FrameLayout containerBudg = (FrameLayout) rootView;

    return new FragmentContainerBudgetPaymentBinding((FrameLayout) rootView, containerBudg);
  }
}
