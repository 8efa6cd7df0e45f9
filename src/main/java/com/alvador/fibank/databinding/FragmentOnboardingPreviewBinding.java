/*
 * Binds the fragment_onboarding_preview layout, whose root is a RefreshLayout, to six
 * PmtSummaryViewNewDesign summary rows, a package-name row and its image. The inflate methods
 * inflate the layout and pass its root to bind, which finds the eight child views by ID and then
 * reuses the root itself as the refresh container. As a result getRoot and the refreshContainer
 * field hold the same object, and any failed child lookup ends in a NullPointerException naming
 * the absent ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.widget.RefreshLayout;

@SuppressWarnings ({"all","RedundantSuppression"})


public final class FragmentOnboardingPreviewBinding implements ViewBinding {

  // Same object as refreshContainer; getRoot exposes it with its RefreshLayout type.
  private final RefreshLayout rootView;

  public final PmtSummaryViewNewDesign onBoardingDateOfExecution;

  public final PmtSummaryViewNewDesign onBoardingDocDate;

  public final PmtSummaryViewNewDesign onBoardingDocNumber;

  public final PmtSummaryViewNewDesign onBoardingDocStatus;

  public final PmtSummaryViewNewDesign onBoardingRemitter;

  public final LinearLayout packageNameLayout;

  public final ImageView packageNamePdfImage;

  public final PmtSummaryViewNewDesign packageNameText;

  // Not found by ID: bind fills it with the root itself, so changes made through this field act on
  // the root.
  public final RefreshLayout refreshContainer;

  private FragmentOnboardingPreviewBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtSummaryViewNewDesign onBoardingDateOfExecution,
      @NonNull PmtSummaryViewNewDesign onBoardingDocDate,
      @NonNull PmtSummaryViewNewDesign onBoardingDocNumber,
      @NonNull PmtSummaryViewNewDesign onBoardingDocStatus,
      @NonNull PmtSummaryViewNewDesign onBoardingRemitter,
      @NonNull LinearLayout packageNameLayout, @NonNull ImageView packageNamePdfImage,
      @NonNull PmtSummaryViewNewDesign packageNameText, @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.onBoardingDateOfExecution = onBoardingDateOfExecution;
    this.onBoardingDocDate = onBoardingDocDate;
    this.onBoardingDocNumber = onBoardingDocNumber;
    this.onBoardingDocStatus = onBoardingDocStatus;
    this.onBoardingRemitter = onBoardingRemitter;
    this.packageNameLayout = packageNameLayout;
    this.packageNamePdfImage = packageNamePdfImage;
    this.packageNameText = packageNameText;
    this.refreshContainer = refreshContainer;
  }

  // Typed as RefreshLayout, so callers get the refresh features without casting.
  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, leaving the caller to add the root to a container.
  @NonNull
  public static FragmentOnboardingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Never attaches during inflation, so the value passed to bind is the RefreshLayout root; a true
  // attachToParent with a null parent throws a NullPointerException at addView.
  @NonNull
  public static FragmentOnboardingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Checks the eight children in declaration order and only then treats the root as the refresh
  // container.
  @NonNull
  public static FragmentOnboardingPreviewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.onBoardingDateOfExecution;
      // findChildViewById searches only below rootView, which is why the refresh container further
      // down is taken from the root directly and not looked up here.
      PmtSummaryViewNewDesign onBoardingDateOfExecution = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDateOfExecution == null) {
        break missingId;
      }

      id = R.id.onBoardingDocDate;
      PmtSummaryViewNewDesign onBoardingDocDate = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDocDate == null) {
        break missingId;
      }

      id = R.id.onBoardingDocNumber;
      PmtSummaryViewNewDesign onBoardingDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDocNumber == null) {
        break missingId;
      }

      id = R.id.onBoardingDocStatus;
      PmtSummaryViewNewDesign onBoardingDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDocStatus == null) {
        break missingId;
      }

      id = R.id.onBoardingRemitter;
      PmtSummaryViewNewDesign onBoardingRemitter = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingRemitter == null) {
        break missingId;
      }

      id = R.id.packageNameLayout;
      // The package-name row is a LinearLayout and its text is another summary view; each lookup's
      // generic result is cast on assignment, so a view of another class under these IDs throws
      // ClassCastException.
      LinearLayout packageNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageNameLayout == null) {
        break missingId;
      }

      id = R.id.packageNamePdfImage;
      ImageView packageNamePdfImage = ViewBindings.findChildViewById(rootView, id);
      if (packageNamePdfImage == null) {
        break missingId;
      }

      id = R.id.packageNameText;
      PmtSummaryViewNewDesign packageNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }

      // The root view itself is the refresh container.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      // Both root casts act on the same object, so one ClassCastException covers the case of a
      // root that is not a RefreshLayout.
      return new FragmentOnboardingPreviewBinding((RefreshLayout) rootView,
          onBoardingDateOfExecution, onBoardingDocDate, onBoardingDocNumber, onBoardingDocStatus,
          onBoardingRemitter, packageNameLayout, packageNamePdfImage, packageNameText,
          refreshContainer);
    }
    // id holds whichever of the eight child IDs failed last; the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
