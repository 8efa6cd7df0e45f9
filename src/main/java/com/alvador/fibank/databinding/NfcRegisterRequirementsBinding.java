/*
 * Gives typed access to the nfc_register_requirements layout: two TextViews, a CheckBox, a Button
 * and a ProgressHorizontalBar under a LinearLayout root. inflate turns the layout into a tree and
 * hands it to bind; bind searches for masterCard_link, next, progress_bar, terms_check_box and
 * terms_link in that order and returns a holder only when all five are found. The search stops at
 * the first null, and that ID's resource name goes into the thrown exception.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

/**
 * getRoot returns the LinearLayout type, so callers need no cast; bind enforces that type by
 * casting the root.
 */
public final class NfcRegisterRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView masterCardLink;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsLink;

  private NfcRegisterRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView masterCardLink, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull CheckBox termsCheckBox,
      @NonNull TextView termsLink) {
    this.rootView = rootView;
    this.masterCardLink = masterCardLink;
    this.next = next;
    this.progressBar = progressBar;
    this.termsCheckBox = termsCheckBox;
    this.termsLink = termsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcRegisterRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcRegisterRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout parameters apply to the root;
    // attachment happens below only if asked.
    View root = inflater.inflate(R.layout.nfc_register_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcRegisterRequirementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With five lookups, a tree lacking both terms_check_box and terms_link reports only
    // terms_check_box, because its check comes first and breaks out.
    missingId: {
      id = R.id.masterCard_link;
      TextView masterCardLink = ViewBindings.findChildViewById(rootView, id);
      if (masterCardLink == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      return new NfcRegisterRequirementsBinding((LinearLayout) rootView, masterCardLink, next,
          progressBar, termsCheckBox, termsLink);
    }
    // id here is the ID of the failing lookup, since each one is assigned to id just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
