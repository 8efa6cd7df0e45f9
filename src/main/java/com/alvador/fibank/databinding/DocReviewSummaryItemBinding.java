/*
 * Binds the doc_review_summary_item layout, a RelativeLayout root with an ImageButton and a
 * TextView, so callers reach those views through fields. inflate creates the tree, and bind finds
 * both children by id, throwing a NullPointerException that names the first id not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DocReviewSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPdf;

  @NonNull
  public final TextView docType;

  private DocReviewSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPdf, @NonNull TextView docType) {
    this.rootView = rootView;
    this.btnPdf = btnPdf;
    this.docType = docType;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocReviewSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocReviewSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RelativeLayout root that bind expects;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.doc_review_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocReviewSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_pdf;
      ImageButton btnPdf = ViewBindings.findChildViewById(rootView, R.id.btn_pdf);
      if (btnPdf == null) {
        break missingId;
      }

      // Checked only after btn_pdf was found; if both children are absent, the error names
      // btn_pdf, the first id in order.
      id = R.id.doc_type;
      TextView docType = ViewBindings.findChildViewById(rootView, R.id.doc_type);
      if (docType == null) {
        break missingId;
      }

      return new DocReviewSummaryItemBinding((RelativeLayout) rootView, btnPdf, docType);
    }
    // The message ends in the failing entry, for example id/doc_type when only the text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
