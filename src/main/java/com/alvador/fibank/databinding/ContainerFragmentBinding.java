/*
 * Wraps the FrameLayout root of R.layout.container_fragment. bind does no child lookups and
 * exposes that one root twice, through getRoot() and as containerFramelayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class ContainerFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerFramelayout;

  private ContainerFragmentBinding(FrameLayout rootView, FrameLayout containerFramelayout) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContainerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContainerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContainerFragmentBinding bind(View rootView) {
    // A null root fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerFramelayout is the root itself, so both fields hold one object. A root that is not
    // a FrameLayout throws ClassCastException here.
    FrameLayout containerFramelayout = (FrameLayout) rootView;

    return new ContainerFragmentBinding((FrameLayout) rootView, containerFramelayout);
  }
}
