/*
 * Holds typed references to the views of the fragment_bg_lg_preview layout so callers can reach
 * them without repeated findViewById lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves twelve required children and hands them, with the root, to the
 * private constructor. An instance exists only after every child was found, so each public field
 * is non-null. A missing child ends bind with a NullPointerException that names its id instead.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentBgLgPreviewBinding implements ViewBinding {

  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so callers read these views but
   * cannot replace them.
   */
  @NonNull
  public final PmtSummaryViewNewDesign bgAmountLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgCcyLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgCompanyNameLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgDocNumberLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgFileNameLayout;

  @NonNull
  public final LinearLayout bgFileNamePdfLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgIbanLayout;

  @NonNull
  public final LinearLayout bgLgContainer;

  @NonNull
  public final ImageView bgPdfImage;

  @NonNull
  public final PmtSummaryViewNewDesign bgProductTypeLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgStatusDateLayout;

  @NonNull
  public final PmtSummaryViewNewDesign bgStatusLayout;

  /**
   * Private so that bind is the only way to build a binding, which means every argument has
   * already been checked for null.
   */
  private FragmentBgLgPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PmtSummaryViewNewDesign bgAmountLayout, @NonNull PmtSummaryViewNewDesign bgCcyLayout,
      @NonNull PmtSummaryViewNewDesign bgCompanyNameLayout,
      @NonNull PmtSummaryViewNewDesign bgDocNumberLayout,
      @NonNull PmtSummaryViewNewDesign bgFileNameLayout,
      @NonNull LinearLayout bgFileNamePdfLayout, @NonNull PmtSummaryViewNewDesign bgIbanLayout,
      @NonNull LinearLayout bgLgContainer, @NonNull ImageView bgPdfImage,
      @NonNull PmtSummaryViewNewDesign bgProductTypeLayout,
      @NonNull PmtSummaryViewNewDesign bgStatusDateLayout,
      @NonNull PmtSummaryViewNewDesign bgStatusLayout) {
    this.rootView = rootView;
    this.bgAmountLayout = bgAmountLayout;
    this.bgCcyLayout = bgCcyLayout;
    this.bgCompanyNameLayout = bgCompanyNameLayout;
    this.bgDocNumberLayout = bgDocNumberLayout;
    this.bgFileNameLayout = bgFileNameLayout;
    this.bgFileNamePdfLayout = bgFileNamePdfLayout;
    this.bgIbanLayout = bgIbanLayout;
    this.bgLgContainer = bgLgContainer;
    this.bgPdfImage = bgPdfImage;
    this.bgProductTypeLayout = bgProductTypeLayout;
    this.bgStatusDateLayout = bgStatusDateLayout;
    this.bgStatusLayout = bgStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgLgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgLgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // but still return the layout's own root. With attachToRoot true it would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_bg_lg_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgLgPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw, with
    // id still holding the id that failed. For example, if bg_amount_layout is found but
    // bg_ccy_layout is not, id was last set to R.id.bg_ccy_layout and that name is reported.
    missingId: {
      id = R.id.bg_amount_layout;
      // findChildViewById searches the views beneath rootView. The result is cast to the declared
      // type at this assignment, so a view with this id but another class fails with
      // ClassCastException rather than returning null.
      PmtSummaryViewNewDesign bgAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgAmountLayout == null) {
        break missingId;
      }

      id = R.id.bg_ccy_layout;
      PmtSummaryViewNewDesign bgCcyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgCcyLayout == null) {
        break missingId;
      }

      id = R.id.bg_company_name_layout;
      PmtSummaryViewNewDesign bgCompanyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgCompanyNameLayout == null) {
        break missingId;
      }

      id = R.id.bg_doc_number_layout;
      PmtSummaryViewNewDesign bgDocNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgDocNumberLayout == null) {
        break missingId;
      }

      id = R.id.bg_file_name_layout;
      PmtSummaryViewNewDesign bgFileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgFileNameLayout == null) {
        break missingId;
      }

      id = R.id.bgFileNamePdfLayout;
      LinearLayout bgFileNamePdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgFileNamePdfLayout == null) {
        break missingId;
      }

      id = R.id.bg_iban_layout;
      PmtSummaryViewNewDesign bgIbanLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgIbanLayout == null) {
        break missingId;
      }

      id = R.id.bgLgContainer;
      LinearLayout bgLgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgLgContainer == null) {
        break missingId;
      }

      id = R.id.bg_pdf_Image;
      ImageView bgPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (bgPdfImage == null) {
        break missingId;
      }

      id = R.id.bg_product_type_layout;
      PmtSummaryViewNewDesign bgProductTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgProductTypeLayout == null) {
        break missingId;
      }

      id = R.id.bg_status_date_layout;
      PmtSummaryViewNewDesign bgStatusDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgStatusDateLayout == null) {
        break missingId;
      }

      id = R.id.bg_status_layout;
      PmtSummaryViewNewDesign bgStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgStatusLayout == null) {
        break missingId;
      }

      // All twelve children are non-null here. The cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentBgLgPreviewBinding((RelativeLayout) rootView, bgAmountLayout,
          bgCcyLayout, bgCompanyNameLayout, bgDocNumberLayout, bgFileNameLayout,
          bgFileNamePdfLayout, bgIbanLayout, bgLgContainer, bgPdfImage, bgProductTypeLayout,
          bgStatusDateLayout, bgStatusLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
