/*
 * Binds R.layout.fragment_route_pass_preview_summary to final fields: a ScrollView root holding
 * seven PmtSummaryViewNewDesign views, a LinearLayout and a RecyclerView. inflate loads the layout
 * and hands the root to bind. bind resolves the nine children in declaration order and throws a
 * NullPointerException naming the first id it cannot find, so only a complete set reaches the
 * private constructor. The LinearLayout's id is taken from a library R class, unlike the rest.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class FragmentRoutePassPreviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PmtSummaryViewNewDesign account;

  @NonNull
  public final PmtSummaryViewNewDesign amountField;

  @NonNull
  public final PmtSummaryViewNewDesign docNumber;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final PmtSummaryViewNewDesign personalDetails;

  @NonNull
  public final PmtSummaryViewNewDesign reference;

  @NonNull
  public final PmtSummaryViewNewDesign remitter;

  /**
   * bind sets neither an adapter nor a layout manager on this list, so the caller must supply both
   * before it can show items.
   */
  @NonNull
  public final RecyclerView routePassesRv;

  @NonNull
  public final PmtSummaryViewNewDesign status;

  /**
   * Stores the views bind found; it performs no checks itself.
   */
  private FragmentRoutePassPreviewSummaryBinding(@NonNull ScrollView rootView,
      @NonNull PmtSummaryViewNewDesign account, @NonNull PmtSummaryViewNewDesign amountField,
      @NonNull PmtSummaryViewNewDesign docNumber, @NonNull LinearLayout layout,
      @NonNull PmtSummaryViewNewDesign personalDetails, @NonNull PmtSummaryViewNewDesign reference,
      @NonNull PmtSummaryViewNewDesign remitter, @NonNull RecyclerView routePassesRv,
      @NonNull PmtSummaryViewNewDesign status) {
    this.rootView = rootView;
    this.account = account;
    this.amountField = amountField;
    this.docNumber = docNumber;
    this.layout = layout;
    this.personalDetails = personalDetails;
    this.reference = reference;
    this.remitter = remitter;
    this.routePassesRv = routePassesRv;
    this.status = status;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassPreviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePassPreviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the inflated
    // root, not parent, goes to bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_route_pass_preview_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView; the ScrollView cast happens only in the return, after all nine
   * children resolve.
   */
  @NonNull
  public static FragmentRoutePassPreviewSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.account;
      // Seven of the nine lookups expect PmtSummaryViewNewDesign; a view of another class under
      // one of these ids throws ClassCastException at assignment instead of taking the missing-id
      // path.
      PmtSummaryViewNewDesign account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.amount_field;
      PmtSummaryViewNewDesign amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      id = R.id.doc_number;
      PmtSummaryViewNewDesign docNumber = ViewBindings.findChildViewById(rootView, id);
      if (docNumber == null) {
        break missingId;
      }

      // This id comes from the eu.wellevex.sdk R class rather than the app's R, so the layout
      // must use that library's id name for the LinearLayout.
      id = eu.wellevex.sdk.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.personal_details;
      PmtSummaryViewNewDesign personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }

      id = R.id.reference;
      PmtSummaryViewNewDesign reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.remitter;
      PmtSummaryViewNewDesign remitter = ViewBindings.findChildViewById(rootView, id);
      if (remitter == null) {
        break missingId;
      }

      id = R.id.route_passes_rv;
      RecyclerView routePassesRv = ViewBindings.findChildViewById(rootView, id);
      if (routePassesRv == null) {
        break missingId;
      }

      id = R.id.status;
      PmtSummaryViewNewDesign status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new FragmentRoutePassPreviewSummaryBinding((ScrollView) rootView, account, amountField,
          docNumber, layout, personalDetails, reference, remitter, routePassesRv, status);
    }
    // Reports the first missing id in lookup order, e.g. a name ending in id/doc_number when
    // account and amount_field exist but doc_number does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
