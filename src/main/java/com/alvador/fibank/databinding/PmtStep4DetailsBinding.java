/*
 * Binds the pmt_step4_details layout to typed fields: four nested bindings, four PmtRadioListView
 * lists, a next button, a progress bar and the root RefreshLayout. inflate creates the layout and
 * passes it to bind. bind looks up ten child ids in order, turning each included layout into its
 * nested binding as soon as it is found, and then calls the private constructor. Any absent child
 * ends bind with an exception. The root itself serves as refresh_container, so the root must be a
 * RefreshLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.PmtRadioListView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtStep4DetailsBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final PmtExecutionDateBinding executionDateLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final PmtBasisTransferBinding pmtBasisContainer;

  @NonNull
  public final PmtRadioListView pmtChannelList;

  @NonNull
  public final PmtInfoBinding pmtInfo;

  @NonNull
  public final PmtRadioListView pmtSwiftChargeWhom;

  @NonNull
  public final PmtSwiftDetailsBinding pmtSwiftDetailsContainer;

  @NonNull
  public final PmtRadioListView pmtSwiftExecution;

  @NonNull
  public final PmtRadioListView pmtSystemList;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  /**
   * Only bind calls this constructor, once every required view and nested binding exists.
   */
  private PmtStep4DetailsBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtExecutionDateBinding executionDateLayout, @NonNull Button next,
      @NonNull PmtBasisTransferBinding pmtBasisContainer, @NonNull PmtRadioListView pmtChannelList,
      @NonNull PmtInfoBinding pmtInfo, @NonNull PmtRadioListView pmtSwiftChargeWhom,
      @NonNull PmtSwiftDetailsBinding pmtSwiftDetailsContainer,
      @NonNull PmtRadioListView pmtSwiftExecution, @NonNull PmtRadioListView pmtSystemList,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.executionDateLayout = executionDateLayout;
    this.next = next;
    this.pmtBasisContainer = pmtBasisContainer;
    this.pmtChannelList = pmtChannelList;
    this.pmtInfo = pmtInfo;
    this.pmtSwiftChargeWhom = pmtSwiftChargeWhom;
    this.pmtSwiftDetailsContainer = pmtSwiftDetailsContainer;
    this.pmtSwiftExecution = pmtSwiftExecution;
    this.pmtSystemList = pmtSystemList;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep4DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep4DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pmt_step4_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep4DetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks from this block with id still set, so the error path can name the
    // view.
    missingId: {
      id = R.id.executionDateLayout;
      // findChildViewById searches only below the root and returns null for an absent id.
      View executionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (executionDateLayout == null) {
        break missingId;
      }
      // This is the first of four nested bindings, each made right after its lookup, so an error
      // inside one appears before later ids are checked.
      PmtExecutionDateBinding binding_executionDateLayout = PmtExecutionDateBinding.bind(executionDateLayout);

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pmt_basis_container;
      View pmtBasisContainer = ViewBindings.findChildViewById(rootView, id);
      if (pmtBasisContainer == null) {
        break missingId;
      }
      PmtBasisTransferBinding binding_pmtBasisContainer = PmtBasisTransferBinding.bind(pmtBasisContainer);

      id = R.id.pmt_channel_list;
      PmtRadioListView pmtChannelList = ViewBindings.findChildViewById(rootView, id);
      if (pmtChannelList == null) {
        break missingId;
      }

      id = R.id.pmt_info;
      View pmtInfo = ViewBindings.findChildViewById(rootView, id);
      if (pmtInfo == null) {
        break missingId;
      }
      PmtInfoBinding binding_pmtInfo = PmtInfoBinding.bind(pmtInfo);

      id = R.id.pmt_swift_charge_whom;
      PmtRadioListView pmtSwiftChargeWhom = ViewBindings.findChildViewById(rootView, id);
      if (pmtSwiftChargeWhom == null) {
        break missingId;
      }

      id = R.id.pmt_swift_details_container;
      View pmtSwiftDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pmtSwiftDetailsContainer == null) {
        break missingId;
      }
      PmtSwiftDetailsBinding binding_pmtSwiftDetailsContainer = PmtSwiftDetailsBinding.bind(pmtSwiftDetailsContainer);

      id = R.id.pmt_swift_execution;
      PmtRadioListView pmtSwiftExecution = ViewBindings.findChildViewById(rootView, id);
      if (pmtSwiftExecution == null) {
        break missingId;
      }

      id = R.id.pmt_system_list;
      PmtRadioListView pmtSystemList = ViewBindings.findChildViewById(rootView, id);
      if (pmtSystemList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById would not match the root itself; the
      // root is the refresh container, and this cast throws ClassCastException for any other type.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      // It is reached only when all ten lookups succeeded; rootView and refreshContainer are the
      // same object.
      return new PmtStep4DetailsBinding((RefreshLayout) rootView, binding_executionDateLayout, next,
          binding_pmtBasisContainer, pmtChannelList, binding_pmtInfo, pmtSwiftChargeWhom,
          binding_pmtSwiftDetailsContainer, pmtSwiftExecution, pmtSystemList, progressBar,
          refreshContainer);
    }
    // The failing id is turned into its resource name, e.g. a missing system list gives a message
    // ending in "id/pmt_system_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
