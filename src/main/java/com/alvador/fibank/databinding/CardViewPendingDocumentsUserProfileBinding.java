/*
 * Binds the card_view_pending_documents_user_profile layout, giving typed access to a date
 * LinearLayout and five text views for date, month and document details under a ConstraintLayout
 * root. The inflate overloads create the tree and defer to bind, which resolves the six children
 * one by one. bind throws naming the first id it cannot find, and only a complete set yields a
 * binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardViewPendingDocumentsUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvDocumentAmount;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvMonth;

  private CardViewPendingDocumentsUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDate, @NonNull TextView tvDate, @NonNull TextView tvDocument,
      @NonNull TextView tvDocumentAmount, @NonNull TextView tvDocumentName,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDocument = tvDocument;
    this.tvDocumentAmount = tvDocumentAmount;
    this.tvDocumentName = tvDocumentName;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPendingDocumentsUserProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPendingDocumentsUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null parent passed by the one-argument overload is allowed here because attachToParent
    // is then false and addView is skipped.
    View root = inflater.inflate(R.layout.card_view_pending_documents_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPendingDocumentsUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_date;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_document_amount;
      TextView tvDocumentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentAmount == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new CardViewPendingDocumentsUserProfileBinding((ConstraintLayout) rootView, llDate,
          tvDate, tvDocument, tvDocumentAmount, tvDocumentName, tvMonth);
    }
    // For example, if tv_month alone is missing, id still holds R.id.tv_month and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
