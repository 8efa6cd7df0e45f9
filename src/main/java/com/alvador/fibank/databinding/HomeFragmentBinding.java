/*
 * Binds the home screen layout to typed fields so callers reach its views without repeated id
 * lookups. Both inflate methods build the view tree from R.layout.home_fragment and pass its root
 * to bind. bind looks up each of the thirty-three required children by id in a fixed order and
 * passes them all, with the root, to the private constructor. A binding therefore either holds
 * every child view or is never created, because bind throws at the first id it cannot find. The
 * instance only keeps references: it adds no listeners and sets no view state.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvador.fibank.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Final, with a private constructor, so instances come only from bind; both inflate methods end by
 * calling bind on the freshly inflated root.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The root that bind searched, kept private and returned by getRoot; bind casts it to
   * ConstraintLayout before storing it, so it is never of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, set once in the constructor, and holds a descendant of rootView
   * found under its own layout id.
   */
  @NonNull
  public final AppCompatButton btnNewPayment;

  @NonNull
  public final CardView cardViewAccountDetails;

  @NonNull
  public final CardView cardViewLastTransactions;

  @NonNull
  public final AppCompatButton cardViewNewPaymentBtnMore;

  @NonNull
  public final CardView cardViewPendingAuthorizations;

  @NonNull
  public final AppCompatButton cardViewPendingAuthorizationsBtnMore;

  @NonNull
  public final ConstraintLayout clAccountView;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final CardView cvLasttrasns;

  @NonNull
  public final CardView cvLasttrasns1;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView emptytransaction;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivLastTransactionImage;

  @NonNull
  public final ImageView ivNotificationType;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final RecyclerView rvFrequentFeatures;

  @NonNull
  public final RecyclerView rvLastTransactions;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLastTransaction;

  @NonNull
  public final TextView tvLblFrequentFeature;

  @NonNull
  public final TextView tvLblMyAccount;

  @NonNull
  public final TextView tvMyPrimaryAccount;

  @NonNull
  public final TextView tvNoAccountsPrimaryAccount;

  @NonNull
  public final TextView tvNotificationsText;

  @NonNull
  public final TextView tvStockRate;

  @NonNull
  public final TextView tvTitleSeeMore;

  @NonNull
  public final View viewNotificationVertical;

  @NonNull
  public final ViewPager2 viewPagertotalbalance;

  /**
   * Only stores the references and does no lookup or check of its own; it relies on bind having
   * confirmed that every argument is non-null before calling it.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNewPayment, @NonNull CardView cardViewAccountDetails,
      @NonNull CardView cardViewLastTransactions,
      @NonNull AppCompatButton cardViewNewPaymentBtnMore,
      @NonNull CardView cardViewPendingAuthorizations,
      @NonNull AppCompatButton cardViewPendingAuthorizationsBtnMore,
      @NonNull ConstraintLayout clAccountView,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment, @NonNull CardView cvLasttrasns,
      @NonNull CardView cvLasttrasns1, @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView emptytransaction, @NonNull FrameLayout flBackground,
      @NonNull ImageView ivAccountArrow, @NonNull ImageView ivLastTransactionImage,
      @NonNull ImageView ivNotificationType, @NonNull ImageView ivStar,
      @NonNull LinearLayout llSeeMore, @NonNull RecyclerView rvFrequentFeatures,
      @NonNull RecyclerView rvLastTransactions, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvCompanyName,
      @NonNull TextView tvLastTransaction, @NonNull TextView tvLblFrequentFeature,
      @NonNull TextView tvLblMyAccount, @NonNull TextView tvMyPrimaryAccount,
      @NonNull TextView tvNoAccountsPrimaryAccount, @NonNull TextView tvNotificationsText,
      @NonNull TextView tvStockRate, @NonNull TextView tvTitleSeeMore,
      @NonNull View viewNotificationVertical, @NonNull ViewPager2 viewPagertotalbalance) {
    this.rootView = rootView;
    this.btnNewPayment = btnNewPayment;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.cardViewLastTransactions = cardViewLastTransactions;
    this.cardViewNewPaymentBtnMore = cardViewNewPaymentBtnMore;
    this.cardViewPendingAuthorizations = cardViewPendingAuthorizations;
    this.cardViewPendingAuthorizationsBtnMore = cardViewPendingAuthorizationsBtnMore;
    this.clAccountView = clAccountView;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.cvLasttrasns = cvLasttrasns;
    this.cvLasttrasns1 = cvLasttrasns1;
    this.dotsIndicator = dotsIndicator;
    this.emptytransaction = emptytransaction;
    this.flBackground = flBackground;
    this.ivAccountArrow = ivAccountArrow;
    this.ivLastTransactionImage = ivLastTransactionImage;
    this.ivNotificationType = ivNotificationType;
    this.ivStar = ivStar;
    this.llSeeMore = llSeeMore;
    this.rvFrequentFeatures = rvFrequentFeatures;
    this.rvLastTransactions = rvLastTransactions;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCompanyName = tvCompanyName;
    this.tvLastTransaction = tvLastTransaction;
    this.tvLblFrequentFeature = tvLblFrequentFeature;
    this.tvLblMyAccount = tvLblMyAccount;
    this.tvMyPrimaryAccount = tvMyPrimaryAccount;
    this.tvNoAccountsPrimaryAccount = tvNoAccountsPrimaryAccount;
    this.tvNotificationsText = tvNotificationsText;
    this.tvStockRate = tvStockRate;
    this.tvTitleSeeMore = tvTitleSeeMore;
    this.viewNotificationVertical = viewNotificationVertical;
    this.viewPagertotalbalance = viewPagertotalbalance;
  }

  /**
   * Returns the stored root already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is attached nowhere and gets no layout params from
   * a container.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true; with a non-null parent the
    // inflater still gives the root layout params suited to that parent, while adding it stays
    // under this method's control.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // Adding the root happens before bind, so the root is already a child of parent when the
    // lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing view tree rather than inflating one; rootView must be a ConstraintLayout
   * whose descendants carry all thirty-three ids, or the method throws.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block gives one exit for every failure: any null lookup breaks to the throw
    // after the block, and only a complete set of views reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if the first two lookups succeed and card_view_last_transactions is absent,
      // id equals R.id.card_view_last_transactions when the block is left.
      id = R.id.btn_new_payment;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // its generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException, not a break.
      AppCompatButton btnNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPayment == null) {
        break missingId;
      }

      id = R.id.card_view_account_details;
      CardView cardViewAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_last_transactions;
      CardView cardViewLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLastTransactions == null) {
        break missingId;
      }

      id = R.id.card_view_new_payment_btn_more;
      AppCompatButton cardViewNewPaymentBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNewPaymentBtnMore == null) {
        break missingId;
      }

      id = R.id.card_view_pending_authorizations;
      CardView cardViewPendingAuthorizations = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPendingAuthorizations == null) {
        break missingId;
      }

      id = R.id.card_view_pending_authorizations_btn_more;
      AppCompatButton cardViewPendingAuthorizationsBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPendingAuthorizationsBtnMore == null) {
        break missingId;
      }

      // Some R.id names here are camelCase and others snake_case; each must match the id used in
      // the layout, so renaming it there breaks this reference.
      id = R.id.clAccountView;
      ConstraintLayout clAccountView = ViewBindings.findChildViewById(rootView, id);
      if (clAccountView == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.cv_lasttrasns;
      CardView cvLasttrasns = ViewBindings.findChildViewById(rootView, id);
      if (cvLasttrasns == null) {
        break missingId;
      }

      id = R.id.cv_lasttrasns1;
      CardView cvLasttrasns1 = ViewBindings.findChildViewById(rootView, id);
      if (cvLasttrasns1 == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.emptytransaction;
      TextView emptytransaction = ViewBindings.findChildViewById(rootView, id);
      if (emptytransaction == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_last_transaction_image;
      ImageView ivLastTransactionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTransactionImage == null) {
        break missingId;
      }

      id = R.id.ivNotificationType;
      ImageView ivNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationType == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.rvFrequentFeatures;
      RecyclerView rvFrequentFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFrequentFeatures == null) {
        break missingId;
      }

      id = R.id.rv_last_transactions;
      RecyclerView rvLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvLastTransactions == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_last_transaction;
      TextView tvLastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTransaction == null) {
        break missingId;
      }

      id = R.id.tv_lbl_frequent_feature;
      TextView tvLblFrequentFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFrequentFeature == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account;
      TextView tvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_my_primary_account;
      TextView tvMyPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tvNoAccountsPrimaryAccount;
      TextView tvNoAccountsPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccountsPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tvNotificationsText;
      TextView tvNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsText == null) {
        break missingId;
      }

      id = R.id.tv_stock_rate;
      TextView tvStockRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRate == null) {
        break missingId;
      }

      id = R.id.tv_title_see_more;
      TextView tvTitleSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSeeMore == null) {
        break missingId;
      }

      id = R.id.viewNotificationVertical;
      View viewNotificationVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationVertical == null) {
        break missingId;
      }

      // The last of the thirty-three checks; only when this succeeds does control fall through to
      // the constructor call.
      id = R.id.viewPagertotalbalance;
      ViewPager2 viewPagertotalbalance = ViewBindings.findChildViewById(rootView, id);
      if (viewPagertotalbalance == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root of another class can pass
      // all the lookups and then fail here with ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, btnNewPayment,
          cardViewAccountDetails, cardViewLastTransactions, cardViewNewPaymentBtnMore,
          cardViewPendingAuthorizations, cardViewPendingAuthorizationsBtnMore, clAccountView,
          constraintLayoutCardNewPayment, cvLasttrasns, cvLasttrasns1, dotsIndicator,
          emptytransaction, flBackground, ivAccountArrow, ivLastTransactionImage, ivNotificationType,
          ivStar, llSeeMore, rvFrequentFeatures, rvLastTransactions, tvAccountBalance,
          tvAccountNumber, tvCompanyName, tvLastTransaction, tvLblFrequentFeature, tvLblMyAccount,
          tvMyPrimaryAccount, tvNoAccountsPrimaryAccount, tvNotificationsText, tvStockRate,
          tvTitleSeeMore, viewNotificationVertical, viewPagertotalbalance);
    }
    // Reached only through a break; getResourceName turns the failing id into a name of the form
    // package:type/entry, and itself throws Resources.NotFoundException if the id is not among the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name; in the case
    // traced above, the message ends in id/card_view_last_transactions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
