/*
 * Wraps the inflated compensatory-fees ordered-preview layout and gives typed, non-null access to
 * its container and its PmtSummaryViewNewDesign rows. The inflate overloads inflate the layout and
 * hand its root to bind. Bind looks up every child by id and builds the binding only when all are
 * present, otherwise throwing a NullPointerException that names the missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentCompensatoryFeesOrderedPreviewBinding implements ViewBinding {
  /**
   * Reached through getRoot. It holds the layout root after bind's cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryAmountAndTax;

  @NonNull
  public final LinearLayout compensatoryContainer;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryDetailed;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryEmail;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryHolderName;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryProcessStatus;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryReferNumber;

  @NonNull
  public final PmtSummaryViewNewDesign compensatoryWayOfPayment;

  /**
   * Private, so bind, which passes only views it has checked against null, is the only way to
   * create the object.
   */
  private FragmentCompensatoryFeesOrderedPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PmtSummaryViewNewDesign compensatoryAmountAndTax,
      @NonNull LinearLayout compensatoryContainer,
      @NonNull PmtSummaryViewNewDesign compensatoryDetailed,
      @NonNull PmtSummaryViewNewDesign compensatoryEmail,
      @NonNull PmtSummaryViewNewDesign compensatoryHolderName,
      @NonNull PmtSummaryViewNewDesign compensatoryProcessStatus,
      @NonNull PmtSummaryViewNewDesign compensatoryReferNumber,
      @NonNull PmtSummaryViewNewDesign compensatoryWayOfPayment) {
    this.rootView = rootView;
    this.compensatoryAmountAndTax = compensatoryAmountAndTax;
    this.compensatoryContainer = compensatoryContainer;
    this.compensatoryDetailed = compensatoryDetailed;
    this.compensatoryEmail = compensatoryEmail;
    this.compensatoryHolderName = compensatoryHolderName;
    this.compensatoryProcessStatus = compensatoryProcessStatus;
    this.compensatoryReferNumber = compensatoryReferNumber;
    this.compensatoryWayOfPayment = compensatoryWayOfPayment;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. The root's layout_ attributes then produce no
   * layout params until it is added to a parent.
   */
  @NonNull
  public static FragmentCompensatoryFeesOrderedPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompensatoryFeesOrderedPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is the layout root, with parent used only for
    // layout params. Attachment is done below when requested.
    View root = inflater.inflate(R.layout.fragment_compensatory_fees_ordered_preview, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree inflated from this layout. Each child is checked in field order and
   * the first missing one ends the search.
   */
  @NonNull
  public static FragmentCompensatoryFeesOrderedPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.compensatoryAmountAndTax;
      PmtSummaryViewNewDesign compensatoryAmountAndTax = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryAmountAndTax == null) {
        break missingId;
      }

      id = R.id.compensatoryContainer;
      LinearLayout compensatoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryContainer == null) {
        break missingId;
      }

      id = R.id.compensatoryDetailed;
      PmtSummaryViewNewDesign compensatoryDetailed = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryDetailed == null) {
        break missingId;
      }

      id = R.id.compensatoryEmail;
      PmtSummaryViewNewDesign compensatoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryEmail == null) {
        break missingId;
      }

      id = R.id.compensatoryHolderName;
      PmtSummaryViewNewDesign compensatoryHolderName = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryHolderName == null) {
        break missingId;
      }

      id = R.id.compensatoryProcessStatus;
      PmtSummaryViewNewDesign compensatoryProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryProcessStatus == null) {
        break missingId;
      }

      id = R.id.compensatoryReferNumber;
      PmtSummaryViewNewDesign compensatoryReferNumber = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryReferNumber == null) {
        break missingId;
      }

      id = R.id.compensatoryWayOfPayment;
      PmtSummaryViewNewDesign compensatoryWayOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryWayOfPayment == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentCompensatoryFeesOrderedPreviewBinding((RelativeLayout) rootView,
          compensatoryAmountAndTax, compensatoryContainer, compensatoryDetailed, compensatoryEmail,
          compensatoryHolderName, compensatoryProcessStatus, compensatoryReferNumber,
          compensatoryWayOfPayment);
    }
    // getResourceName gives the "package:id/name" form of the failing id. For example, a layout
    // without compensatoryEmail yields a message ending in ":id/compensatoryEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
