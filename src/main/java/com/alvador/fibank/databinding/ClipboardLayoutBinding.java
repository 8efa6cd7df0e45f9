/*
 * Wraps the LinearLayout root of R.layout.clipboard_layout without looking up any child views.
 * Both inflate overloads end in bind, so the binding only holds that root.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class ClipboardLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ClipboardLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClipboardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClipboardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params and leaves
    // attaching to the check below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.clipboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClipboardLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ClipboardLayoutBinding((LinearLayout) rootView);
  }
}
