/*
 * Wraps the PDF viewer layout with typed references to its PDF view and share button. Either
 * inflate overload builds the view tree and hands it to bind, which looks up both children by id
 * and throws with the missing id's resource name if one is absent. The RelativeLayout root itself
 * is what getRoot returns.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageButton shareButton;

  private FragmentPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView,
      @NonNull ImageButton shareButton) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the returned view is the layout's own
    // root, which bind needs. Attaching is done by hand below, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.pdfView;
      // findChildViewById searches the root's descendants. pdfView is checked first, so when both
      // views are missing the message names pdfView.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPdfViewBinding((RelativeLayout) rootView, pdfView, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
