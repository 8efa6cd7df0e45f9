/*
 * Gives typed access to the views of the fragment_new_payment_summary layout. Either inflate
 * creates the view tree and hands it to bind, or bind is called directly on a tree that is already
 * inflated. bind finds each required child by id, wraps the included progress bar and toolbar
 * views in their own binding classes, and passes everything to the private constructor, so a
 * binding exists only when every child was found. A missing child stops construction with a
 * NullPointerException that names its resource. The finished object holds the root and its
 * children in final fields that are never reassigned.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.FeesInformationWidget;
import com.alvador.fibank.ui.newDesign.widgets.FromAccountWidget;
import com.alvador.fibank.ui.newDesign.widgets.PaymentDetailsWidget;
import com.alvador.fibank.ui.newDesign.widgets.SendToWidget;

public final class FragmentNewPaymentSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the supplied view to ConstraintLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSendMoney;

  @NonNull
  public final FromAccountWidget cardViewFromAccount;

  @NonNull
  public final FeesInformationWidget cardViewPaymentFee;

  @NonNull
  public final CardView cardViewSaveAsFavourite;

  @NonNull
  public final CardView cardViewSaveAsTemplate;

  @NonNull
  public final SendToWidget cardViewSendTo;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Same object as rootView, not a nested child. bind sets it from the cast root without an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PaymentDetailsWidget details;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  /**
   * Binding wrapper over the included progress bar view, created in bind right after that view is
   * found. Its inner views are reached through this object.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final SwitchCompat saveAsFavorite;

  @NonNull
  public final SwitchCompat saveAsTemplate;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding wrapper over the included toolbar view, built in bind the same way as
   * progressBarCustom.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPaymentSummary;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblSendTo;

  /**
   * Only bind calls this constructor, and only after every lookup passed its null check. It stores
   * the references without further checks; rootView and container arrive as the same object.
   */
  private FragmentNewPaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSendMoney,
      @NonNull FromAccountWidget cardViewFromAccount,
      @NonNull FeesInformationWidget cardViewPaymentFee,
      @NonNull CardView cardViewSaveAsFavourite, @NonNull CardView cardViewSaveAsTemplate,
      @NonNull SendToWidget cardViewSendTo, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout container, @NonNull PaymentDetailsWidget details,
      @NonNull LinearLayout llCompleteTransaction, @NonNull CustomProgressBarBinding progressBarCustom,
      @NonNull SwitchCompat saveAsFavorite, @NonNull SwitchCompat saveAsTemplate,
      @NonNull ScrollView scrollView, @NonNull ToolbarMainBinding toolbarPaymentSummary,
      @NonNull TextView tvLblFromAccount, @NonNull TextView tvLblPaymentDetails,
      @NonNull TextView tvLblSendTo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSendMoney = btnSendMoney;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewPaymentFee = cardViewPaymentFee;
    this.cardViewSaveAsFavourite = cardViewSaveAsFavourite;
    this.cardViewSaveAsTemplate = cardViewSaveAsTemplate;
    this.cardViewSendTo = cardViewSendTo;
    this.constraintLayoutOne = constraintLayoutOne;
    this.container = container;
    this.details = details;
    this.llCompleteTransaction = llCompleteTransaction;
    this.progressBarCustom = progressBarCustom;
    this.saveAsFavorite = saveAsFavorite;
    this.saveAsTemplate = saveAsTemplate;
    this.scrollView = scrollView;
    this.toolbarPaymentSummary = toolbarPaymentSummary;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblSendTo = tvLblSendTo;
  }

  /**
   * Returns the exact view that bind received, typed as ConstraintLayout. The container field
   * holds this same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentNewPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentNewPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for that parent
    // without adding the view. Attaching happens separately below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_new_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, such as a fragment's existing view. Children are resolved
   * through ViewBindings.findChildViewById on rootView, in the same order as the fields.
   */
  @NonNull
  public static FragmentNewPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      AppCompatButton btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      FromAccountWidget cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_payment_fee;
      FeesInformationWidget cardViewPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentFee == null) {
        break missingId;
      }

      id = R.id.card_view_save_as_favourite;
      CardView cardViewSaveAsFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSaveAsFavourite == null) {
        break missingId;
      }

      id = R.id.card_view_save_as_template;
      CardView cardViewSaveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSaveAsTemplate == null) {
        break missingId;
      }

      id = R.id.card_view_send_to;
      SendToWidget cardViewSendTo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSendTo == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than the missing-id
      // exception, and only after the earlier children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.details;
      PaymentDetailsWidget details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Fetched as a plain View and then wrapped, so requirements on the progress bar's own
      // children are left to CustomProgressBarBinding.bind.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Runs only after the null check above. Any failure inside the included layout comes from
      // this call, not from the id reporting at the end of this method.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.saveAsFavorite;
      SwitchCompat saveAsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (saveAsFavorite == null) {
        break missingId;
      }

      id = R.id.saveAsTemplate;
      SwitchCompat saveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (saveAsTemplate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarPaymentSummary;
      View toolbarPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentSummary == null) {
        break missingId;
      }
      // Same pattern as the progress bar. The toolbar must be present, and its inner checks belong
      // to ToolbarMainBinding.bind.
      ToolbarMainBinding binding_toolbarPaymentSummary = ToolbarMainBinding.bind(toolbarPaymentSummary);

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_send_to;
      TextView tvLblSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSendTo == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. rootView is cast again here, and
      // container passes the same object a second time.
      return new FragmentNewPaymentSummaryBinding((ConstraintLayout) rootView, btnSave, btnSendMoney,
          cardViewFromAccount, cardViewPaymentFee, cardViewSaveAsFavourite, cardViewSaveAsTemplate,
          cardViewSendTo, constraintLayoutOne, container, details, llCompleteTransaction,
          binding_progressBarCustom, saveAsFavorite, saveAsTemplate, scrollView,
          binding_toolbarPaymentSummary, tvLblFromAccount, tvLblPaymentDetails, tvLblSendTo);
    }
    // id still holds the value set just before the failed lookup. For example, if btn_save and
    // btn_send_money are found but card_view_from_account is not, id equals
    // R.id.card_view_from_account and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive either a complete binding or this exception, never a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
