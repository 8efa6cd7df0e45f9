/*
 * Binds the doc_review_summary layout, rooted in a RefreshLayout, to public fields for its two
 * buttons, six PmtSummaryView rows, a LinearLayout, a RecyclerView and the root itself. inflate
 * creates the view tree and passes it to bind. bind looks up each required child by id in a fixed
 * order and builds the binding only if every one is found. The first missing child stops the
 * lookups and ends in a NullPointerException naming that id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class DocReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final Button auth;

  @NonNull
  public final Button cancel;

  @NonNull
  public final PmtSummaryView docDate;

  @NonNull
  public final PmtSummaryView docNumber;

  @NonNull
  public final PmtSummaryView docStatus;

  @NonNull
  public final PmtSummaryView interestedPerson;

  @NonNull
  public final PmtSummaryView pmtDate;

  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final RecyclerView recyclerViewMicroCards;

  /**
   * Refers to the same view as rootView; bind sets both from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final PmtSummaryView signingTime;

  /**
   * Private, so instances come only from bind, which supplies every view after checking it is
   * non-null.
   */
  private DocReviewSummaryBinding(@NonNull RefreshLayout rootView, @NonNull Button auth,
      @NonNull Button cancel, @NonNull PmtSummaryView docDate, @NonNull PmtSummaryView docNumber,
      @NonNull PmtSummaryView docStatus, @NonNull PmtSummaryView interestedPerson,
      @NonNull PmtSummaryView pmtDate, @NonNull LinearLayout pmtSumContainter,
      @NonNull RecyclerView recyclerViewMicroCards, @NonNull RefreshLayout refreshContainer,
      @NonNull PmtSummaryView signingTime) {
    this.rootView = rootView;
    this.auth = auth;
    this.cancel = cancel;
    this.docDate = docDate;
    this.docNumber = docNumber;
    this.docStatus = docStatus;
    this.interestedPerson = interestedPerson;
    this.pmtDate = pmtDate;
    this.pmtSumContainter = pmtSumContainter;
    this.recyclerViewMicroCards = recyclerViewMicroCards;
    this.refreshContainer = refreshContainer;
    this.signingTime = signingTime;
  }

  @NonNull
  @Override
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RefreshLayout root that bind casts; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.doc_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocReviewSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.auth;
      // A child with this id but another type throws ClassCastException at this assignment rather
      // than taking the missing-id path.
      Button auth = ViewBindings.findChildViewById(rootView, R.id.auth);
      if (auth == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doc_date;
      PmtSummaryView docDate = ViewBindings.findChildViewById(rootView, R.id.doc_date);
      if (docDate == null) {
        break missingId;
      }

      id = R.id.doc_number;
      PmtSummaryView docNumber = ViewBindings.findChildViewById(rootView, R.id.doc_number);
      if (docNumber == null) {
        break missingId;
      }

      id = R.id.doc_status;
      PmtSummaryView docStatus = ViewBindings.findChildViewById(rootView, R.id.doc_status);
      // For example, if doc_status is absent: auth, cancel, doc_date and doc_number succeed, id is
      // set to R.id.doc_status, this check breaks out, and the exception names doc_status.
      if (docStatus == null) {
        break missingId;
      }

      id = R.id.interested_person;
      PmtSummaryView interestedPerson = ViewBindings.findChildViewById(rootView, R.id.interested_person);
      if (interestedPerson == null) {
        break missingId;
      }

      id = R.id.pmt_date;
      PmtSummaryView pmtDate = ViewBindings.findChildViewById(rootView, R.id.pmt_date);
      if (pmtDate == null) {
        break missingId;
      }

      id = R.id.pmt_sum_containter;
      LinearLayout pmtSumContainter = ViewBindings.findChildViewById(rootView, R.id.pmt_sum_containter);
      if (pmtSumContainter == null) {
        break missingId;
      }

      id = R.id.recycler_view_micro_cards;
      RecyclerView recyclerViewMicroCards = ViewBindings.findChildViewById(rootView, R.id.recycler_view_micro_cards);
      if (recyclerViewMicroCards == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the refresh container, so id is not
      // updated and a wrong root type surfaces as ClassCastException, not as the missing-id
      // message.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      id = R.id.signing_time;
      PmtSummaryView signingTime = ViewBindings.findChildViewById(rootView, R.id.signing_time);
      if (signingTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast again for the rootView field.
      return new DocReviewSummaryBinding((RefreshLayout) rootView, auth, cancel, docDate, docNumber,
          docStatus, interestedPerson, pmtDate, pmtSumContainter, recyclerViewMicroCards,
          refreshContainer, signingTime);
    }
    // id still holds the id whose lookup failed, so the message names that view, for example
    // "com.alvador.fibank:id/signing_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
