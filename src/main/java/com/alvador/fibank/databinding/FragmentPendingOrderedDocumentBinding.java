/*
 * Binds the pending ordered documents layout, holding typed references to its continue button,
 * document list, empty-state views, search field and a nested date-period block. inflate builds
 * the tree from the layout and passes it to bind, which resolves each child by id in a fixed order
 * and stops at the first one absent, turning its id into the error message. The date block is a
 * separate binding wrapped around the view found under its id, so its own children are reached
 * through customDateBlock rather than through this class. Every reference is a final field set
 * once in the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.SearchFieldWidget;

public final class FragmentPendingOrderedDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding over the included date-period layout, built by its own bind from the view found
   * under custom_date_block.
   */
  @NonNull
  public final CustomDatePeriodBlockBinding customDateBlock;

  @NonNull
  public final NestedScrollView cvDocuments;

  @NonNull
  public final ImageView ivNoDocuments;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final SearchFieldWidget svSearchDocuments;

  @NonNull
  public final TextView tvLblNoDocuments;

  private FragmentPendingOrderedDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LinearLayout container,
      @NonNull CustomDatePeriodBlockBinding customDateBlock, @NonNull NestedScrollView cvDocuments,
      @NonNull ImageView ivNoDocuments, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llEmptyData, @NonNull RecyclerView rvDocuments,
      @NonNull SearchFieldWidget svSearchDocuments, @NonNull TextView tvLblNoDocuments) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.customDateBlock = customDateBlock;
    this.cvDocuments = cvDocuments;
    this.ivNoDocuments = ivNoDocuments;
    this.llContinue = llContinue;
    this.llEmptyData = llEmptyData;
    this.rvDocuments = rvDocuments;
    this.svSearchDocuments = svSearchDocuments;
    this.tvLblNoDocuments = tvLblNoDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingOrderedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingOrderedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's root, which bind
    // needs. The addView below does the attach, and it throws NullPointerException if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pending_ordered_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingOrderedDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_date_block;
      // Looked up as a plain View because its typed wrapper comes from
      // CustomDatePeriodBlockBinding rather than from a widget class.
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given null. The field stores
      // this wrapper, not the raw view.
      CustomDatePeriodBlockBinding binding_customDateBlock = CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.cv_documents;
      NestedScrollView cvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cvDocuments == null) {
        break missingId;
      }

      id = R.id.iv_no_documents;
      ImageView ivNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDocuments == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling sv_search_Documents, and the lookup must match that
      // exact resource name.
      id = R.id.sv_search_Documents;
      SearchFieldWidget svSearchDocuments = ViewBindings.findChildViewById(rootView, id);
      if (svSearchDocuments == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_documents;
      TextView tvLblNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoDocuments == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten child lookups succeed; a root of
      // another type throws ClassCastException here.
      return new FragmentPendingOrderedDocumentBinding((ConstraintLayout) rootView, btnContinue,
          container, binding_customDateBlock, cvDocuments, ivNoDocuments, llContinue, llEmptyData,
          rvDocuments, svSearchDocuments, tvLblNoDocuments);
    }
    // id still holds the last value assigned before the break. For example, if rv_documents is
    // missing, the message ends with that id's full resource name in the form
    // package:id/rv_documents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
