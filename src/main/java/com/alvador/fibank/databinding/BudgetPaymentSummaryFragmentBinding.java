/*
 * Gives typed access to the views of the budget_payment_summary_fragment layout, including app
 * widgets for the source account, recipient and fees and a nested binding for an included progress
 * bar. inflate builds the tree and passes its root to bind, which looks up each required view by
 * id in a fixed order and throws at the first one missing, naming it by resource name. Every field
 * is set once in the private constructor, so a returned object always has all views present. The
 * container field holds the root itself, the same object getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.FeesInformationWidget;
import com.alvador.fibank.ui.newDesign.widgets.FromAccountWidget;
import com.alvador.fibank.ui.newDesign.widgets.SendToWidget;

public final class BudgetPaymentSummaryFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSendMoney;

  /**
   * Typed as an app widget, so the view with this id must be a FromAccountWidget or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final FromAccountWidget cardViewFromAccount;

  @NonNull
  public final CardView cardViewLiablePerson;

  @NonNull
  public final CardView cardViewPaymentFee;

  @NonNull
  public final FeesInformationWidget cardViewPaymentFeeBudg;

  @NonNull
  public final CardView cardViewSaveAsFavourite;

  @NonNull
  public final CardView cardViewSaveAsTemplate;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Not a child lookup: bind assigns the root view here, so container and getRoot refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView documentsRV;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  /**
   * Holds a binding for the included progress bar layout instead of a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  /**
   * The favourite and template switches are separate views from the cards of similar names that
   * hold them in the layout.
   */
  @NonNull
  public final SwitchCompat saveAsFavorite;

  @NonNull
  public final SwitchCompat saveAsTemplate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvExecutionDateLiablePerson;

  @NonNull
  public final TextView tvInfoLiablePerson;

  @NonNull
  public final TextView tvLbLExecutionDateLiablePerson;

  @NonNull
  public final TextView tvLbLInfoLiablePerson;

  @NonNull
  public final TextView tvLbLName;

  @NonNull
  public final TextView tvLbLPaymentSystemLiablePerson;

  @NonNull
  public final TextView tvLbLUic;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblLiablePerson;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblSendTo;

  @NonNull
  public final TextView tvNameLiablePerson;

  @NonNull
  public final TextView tvPaymentSystemLiablePerson;

  @NonNull
  public final TextView tvUic;

  @NonNull
  public final SendToWidget viewSendTo;

  /**
   * Parameters are positional and many share the type TextView or CardView, so swapping two in the
   * call from bind still compiles but wires the wrong views; keep the order aligned with the field
   * list.
   */
  private BudgetPaymentSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSendMoney,
      @NonNull FromAccountWidget cardViewFromAccount, @NonNull CardView cardViewLiablePerson,
      @NonNull CardView cardViewPaymentFee, @NonNull FeesInformationWidget cardViewPaymentFeeBudg,
      @NonNull CardView cardViewSaveAsFavourite, @NonNull CardView cardViewSaveAsTemplate,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ConstraintLayout container,
      @NonNull RecyclerView documentsRV, @NonNull LinearLayout llCompleteTransaction,
      @NonNull CustomProgressBarBinding progressBarCustom,
      @NonNull SwitchCompat saveAsFavorite, @NonNull SwitchCompat saveAsTemplate,
      @NonNull ScrollView scrollView, @NonNull TextView tvExecutionDateLiablePerson,
      @NonNull TextView tvInfoLiablePerson, @NonNull TextView tvLbLExecutionDateLiablePerson,
      @NonNull TextView tvLbLInfoLiablePerson, @NonNull TextView tvLbLName,
      @NonNull TextView tvLbLPaymentSystemLiablePerson, @NonNull TextView tvLbLUic,
      @NonNull TextView tvLblFromAccount, @NonNull TextView tvLblLiablePerson,
      @NonNull TextView tvLblPaymentDetails, @NonNull TextView tvLblSendTo,
      @NonNull TextView tvNameLiablePerson, @NonNull TextView tvPaymentSystemLiablePerson,
      @NonNull TextView tvUic, @NonNull SendToWidget viewSendTo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSendMoney = btnSendMoney;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewLiablePerson = cardViewLiablePerson;
    this.cardViewPaymentFee = cardViewPaymentFee;
    this.cardViewPaymentFeeBudg = cardViewPaymentFeeBudg;
    this.cardViewSaveAsFavourite = cardViewSaveAsFavourite;
    this.cardViewSaveAsTemplate = cardViewSaveAsTemplate;
    this.constraintLayoutOne = constraintLayoutOne;
    this.container = container;
    this.documentsRV = documentsRV;
    this.llCompleteTransaction = llCompleteTransaction;
    this.progressBarCustom = progressBarCustom;
    this.saveAsFavorite = saveAsFavorite;
    this.saveAsTemplate = saveAsTemplate;
    this.scrollView = scrollView;
    this.tvExecutionDateLiablePerson = tvExecutionDateLiablePerson;
    this.tvInfoLiablePerson = tvInfoLiablePerson;
    this.tvLbLExecutionDateLiablePerson = tvLbLExecutionDateLiablePerson;
    this.tvLbLInfoLiablePerson = tvLbLInfoLiablePerson;
    this.tvLbLName = tvLbLName;
    this.tvLbLPaymentSystemLiablePerson = tvLbLPaymentSystemLiablePerson;
    this.tvLbLUic = tvLbLUic;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblLiablePerson = tvLblLiablePerson;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblSendTo = tvLblSendTo;
    this.tvNameLiablePerson = tvNameLiablePerson;
    this.tvPaymentSystemLiablePerson = tvPaymentSystemLiablePerson;
    this.tvUic = tvUic;
    this.viewSendTo = viewSendTo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetPaymentSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetPaymentSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root rather than parent; attaching
    // by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_payment_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetPaymentSummaryFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error at the end; only when
    // every check passes is the binding built.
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

      // The lookup's generic return type is cast to the declared widget type, so a view with this
      // id of a different class throws ClassCastException instead of the missing-view error.
      id = R.id.card_view_from_account;
      FromAccountWidget cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_liable_person;
      CardView cardViewLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLiablePerson == null) {
        break missingId;
      }

      id = R.id.card_view_payment_fee;
      CardView cardViewPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentFee == null) {
        break missingId;
      }

      id = R.id.card_view_payment_fee_budg;
      FeesInformationWidget cardViewPaymentFeeBudg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentFeeBudg == null) {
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

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      // The root is used directly with no id check, so this step cannot fail and id keeps the
      // value from the previous lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.documentsRV;
      RecyclerView documentsRV = ViewBindings.findChildViewById(rootView, id);
      if (documentsRV == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Read as a plain View first because only its presence is checked here; its typed inner
      // views are resolved by the nested bind call.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The nested binding is passed to the constructor in place of the found view; id is not
      // changed here, so a failure raised inside CustomProgressBarBinding.bind does not go through
      // this method's error path.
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

      id = R.id.tv_execution_date_liable_person;
      TextView tvExecutionDateLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDateLiablePerson == null) {
        break missingId;
      }

      id = R.id.tv_info_liable_person;
      TextView tvInfoLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLiablePerson == null) {
        break missingId;
      }

      // The ids with lbL keep their exact mixed case, so renaming them in the layout means
      // changing these lookups to match.
      id = R.id.tv_lbL_execution_date_liable_person;
      TextView tvLbLExecutionDateLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLbLExecutionDateLiablePerson == null) {
        break missingId;
      }

      id = R.id.tv_lbL_info_liable_person;
      TextView tvLbLInfoLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLbLInfoLiablePerson == null) {
        break missingId;
      }

      id = R.id.tv_lbL_name;
      TextView tvLbLName = ViewBindings.findChildViewById(rootView, id);
      if (tvLbLName == null) {
        break missingId;
      }

      id = R.id.tv_lbL_payment_system_liable_person;
      TextView tvLbLPaymentSystemLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLbLPaymentSystemLiablePerson == null) {
        break missingId;
      }

      id = R.id.tv_lbL_uic;
      TextView tvLbLUic = ViewBindings.findChildViewById(rootView, id);
      if (tvLbLUic == null) {
        break missingId;
      }

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_liable_person;
      TextView tvLblLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLiablePerson == null) {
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

      id = R.id.tv_name_liable_person;
      TextView tvNameLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLiablePerson == null) {
        break missingId;
      }

      id = R.id.tv_payment_system_liable_person;
      TextView tvPaymentSystemLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSystemLiablePerson == null) {
        break missingId;
      }

      id = R.id.tv_uic;
      TextView tvUic = ViewBindings.findChildViewById(rootView, id);
      if (tvUic == null) {
        break missingId;
      }

      // Last required view; reaching past this check means all lookups in the block succeeded.
      id = R.id.view_send_to;
      SendToWidget viewSendTo = ViewBindings.findChildViewById(rootView, id);
      if (viewSendTo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and container are the same
      // object, and the nested progress bar binding is passed where its view was found.
      return new BudgetPaymentSummaryFragmentBinding((ConstraintLayout) rootView, btnSave,
          btnSendMoney, cardViewFromAccount, cardViewLiablePerson, cardViewPaymentFee,
          cardViewPaymentFeeBudg, cardViewSaveAsFavourite, cardViewSaveAsTemplate,
          constraintLayoutOne, container, documentsRV, llCompleteTransaction,
          binding_progressBarCustom, saveAsFavorite, saveAsTemplate, scrollView,
          tvExecutionDateLiablePerson, tvInfoLiablePerson, tvLbLExecutionDateLiablePerson,
          tvLbLInfoLiablePerson, tvLbLName, tvLbLPaymentSystemLiablePerson, tvLbLUic,
          tvLblFromAccount, tvLblLiablePerson, tvLblPaymentDetails, tvLblSendTo,
          tvNameLiablePerson, tvPaymentSystemLiablePerson, tvUic, viewSendTo);
    }
    // For example, if tv_uic is absent, every earlier lookup succeeds, id holds R.id.tv_uic, and
    // the message ends with the resource name in package:id/tv_uic form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind see the missing
    // view only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
