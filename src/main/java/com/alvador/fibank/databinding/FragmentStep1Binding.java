/*
 * Wraps one inflated view tree in typed references, with one public final field for each child
 * view that screen code reads or changes. Callers get an instance from either inflate overload,
 * which inflates the fragment_step1 layout and passes its root to bind, or by calling bind
 * directly on a root they already inflated. bind looks up every child by resource id in a fixed
 * order. It either returns an instance with every field filled, or throws an exception naming the
 * first id it could not find, so a returned binding never holds a null view. The root must be a
 * ConstraintLayout, because bind casts it to that type and getRoot returns it as that type. An
 * instance holds nothing but these view references, and none of them is reassigned after
 * construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentStep1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and already checked for null by bind, so screen code can
   * attach listeners or set text without its own null checks.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Each card field points to a distinct id in the layout, and the field type is the class the
   * lookup result is cast to in bind, so the XML element for that id must be a CardView or a
   * subclass.
   */
  @NonNull
  public final CardView cardViewAmountCurrency;

  @NonNull
  public final CardView cardViewBranchEdText;

  @NonNull
  public final CardView cardViewFromAccountDetails;

  @NonNull
  public final CardView cardViewHistory;

  @NonNull
  public final CardView cardViewNew;

  @NonNull
  public final CardView cardViewPurchase;

  @NonNull
  public final CardView cardViewSale;

  @NonNull
  public final CardView cardViewTimePeriod;

  /**
   * The layout fields are typed by their declared container class; code that changes their
   * children or constraints depends on the matching XML element being that class.
   */
  @NonNull
  public final ConstraintLayout clAccountView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  /**
   * Typed AppCompatEditText, so AppCompat-specific methods are available directly; if the XML
   * element for et_amount were another class, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etAmount;

  /**
   * Declared as a plain TextView, so only TextView methods are available on it without a further
   * cast, whatever its name suggests.
   */
  @NonNull
  public final TextView etBandColour;

  /**
   * The from-prefixed fields come from ids that start with from_, and the to-prefixed ones further
   * down come from ids that start with to_, so the two groups are separate views and updating one
   * leaves the other untouched.
   */
  @NonNull
  public final ImageView fromIvAccountArrow;

  @NonNull
  public final ImageView fromIvStar;

  @NonNull
  public final TextView fromTvAccountBalance;

  @NonNull
  public final TextView fromTvAccountNumber;

  @NonNull
  public final TextView fromTvLblMyAccount;

  @NonNull
  public final TextView fromTvNoAccountsPrimaryAccount;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView ivNoDocuments;

  @NonNull
  public final ImageView ivTimePeriod;

  /**
   * The ll-prefixed fields are mostly LinearLayouts; two of them below are ConstraintLayouts, and
   * bind casts each one to the declared type, not to what the prefix implies.
   */
  @NonNull
  public final LinearLayout llAliasType;

  @NonNull
  public final LinearLayout llAmountCurrency;

  @NonNull
  public final LinearLayout llCardChooseAccount;

  @NonNull
  public final LinearLayout llCardChoosePurchaseSale;

  @NonNull
  public final LinearLayout llCityp;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llDateSelected;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Declared as ConstraintLayout although its name shares the ll prefix; changing this type
   * requires the XML element for ll_main_history to change with it.
   */
  @NonNull
  public final ConstraintLayout llMainHistory;

  @NonNull
  public final ConstraintLayout llMainNew;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llSale;

  /**
   * The binding only stores the RecyclerView reference; any adapter or layout manager has to be
   * attached by the code that uses this field.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is the platform android.widget.SearchView, not an AppCompat one, so only the platform
   * SearchView methods apply.
   */
  @NonNull
  public final SearchView svSearch;

  /**
   * Holds the Material text input wrapper; the edit text inside it is bound separately as etAmount
   * through its own id.
   */
  @NonNull
  public final TextInputLayout tilAmount;

  /**
   * Mirrors cardViewFromAccountDetails but is bound from a different id, so the two cards can show
   * different accounts at once.
   */
  @NonNull
  public final CardView toCardViewFromAccountDetails;

  @NonNull
  public final ConstraintLayout toClAccountView;

  @NonNull
  public final ConstraintLayout toConstraintLayoutCardNewPayment;

  @NonNull
  public final ImageView toIvAccountArrow;

  @NonNull
  public final ImageView toIvStar;

  @NonNull
  public final TextView toTvAccountBalance;

  @NonNull
  public final TextView toTvAccountNumber;

  @NonNull
  public final TextView toTvLblChooseAccount;

  @NonNull
  public final TextView toTvLblMyAccount;

  @NonNull
  public final TextView toTvNoAccountsPrimaryAccount;

  /**
   * The tv-prefixed fields are TextViews bound by their own ids; setting text on one affects only
   * that view.
   */
  @NonNull
  public final TextView tvBandColourSmall;

  @NonNull
  public final TextView tvLblAll;

  @NonNull
  public final TextView tvLblChooseAccount;

  @NonNull
  public final TextView tvLblDetails;

  @NonNull
  public final TextView tvLblHistoryg;

  @NonNull
  public final TextView tvLblNew;

  @NonNull
  public final TextView tvLblNoDocuments;

  @NonNull
  public final TextView tvLblPurchase;

  @NonNull
  public final TextView tvLblSale;

  @NonNull
  public final TextView tvLblTimePeriod;

  @NonNull
  public final TextView tvNegotiateRate;

  @NonNull
  public final TextView tvSelectedCityname;

  /**
   * Private, so bind is the only place that builds an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private FragmentStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewAmountCurrency, @NonNull CardView cardViewBranchEdText,
      @NonNull CardView cardViewFromAccountDetails, @NonNull CardView cardViewHistory,
      @NonNull CardView cardViewNew, @NonNull CardView cardViewPurchase,
      @NonNull CardView cardViewSale, @NonNull CardView cardViewTimePeriod,
      @NonNull ConstraintLayout clAccountView, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment, @NonNull AppCompatEditText etAmount,
      @NonNull TextView etBandColour, @NonNull ImageView fromIvAccountArrow,
      @NonNull ImageView fromIvStar, @NonNull TextView fromTvAccountBalance,
      @NonNull TextView fromTvAccountNumber, @NonNull TextView fromTvLblMyAccount,
      @NonNull TextView fromTvNoAccountsPrimaryAccount, @NonNull ImageView imgRightArrow,
      @NonNull ImageView ivNoDocuments, @NonNull ImageView ivTimePeriod,
      @NonNull LinearLayout llAliasType, @NonNull LinearLayout llAmountCurrency,
      @NonNull LinearLayout llCardChooseAccount, @NonNull LinearLayout llCardChoosePurchaseSale,
      @NonNull LinearLayout llCityp, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llDateSelected, @NonNull LinearLayout llEmptyData,
      @NonNull LinearLayout llHistory, @NonNull ConstraintLayout llMainHistory,
      @NonNull ConstraintLayout llMainNew, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llPurchase, @NonNull LinearLayout llSale,
      @NonNull RecyclerView rvHistory, @NonNull ScrollView scrollView, @NonNull SearchView svSearch,
      @NonNull TextInputLayout tilAmount, @NonNull CardView toCardViewFromAccountDetails,
      @NonNull ConstraintLayout toClAccountView,
      @NonNull ConstraintLayout toConstraintLayoutCardNewPayment,
      @NonNull ImageView toIvAccountArrow, @NonNull ImageView toIvStar,
      @NonNull TextView toTvAccountBalance, @NonNull TextView toTvAccountNumber,
      @NonNull TextView toTvLblChooseAccount, @NonNull TextView toTvLblMyAccount,
      @NonNull TextView toTvNoAccountsPrimaryAccount, @NonNull TextView tvBandColourSmall,
      @NonNull TextView tvLblAll, @NonNull TextView tvLblChooseAccount,
      @NonNull TextView tvLblDetails, @NonNull TextView tvLblHistoryg, @NonNull TextView tvLblNew,
      @NonNull TextView tvLblNoDocuments, @NonNull TextView tvLblPurchase,
      @NonNull TextView tvLblSale, @NonNull TextView tvLblTimePeriod,
      @NonNull TextView tvNegotiateRate, @NonNull TextView tvSelectedCityname) {
    // Each parameter is stored as the same view object found in the tree, so any change made
    // through a field shows on the screen that this root belongs to.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cardViewAmountCurrency = cardViewAmountCurrency;
    this.cardViewBranchEdText = cardViewBranchEdText;
    this.cardViewFromAccountDetails = cardViewFromAccountDetails;
    this.cardViewHistory = cardViewHistory;
    this.cardViewNew = cardViewNew;
    this.cardViewPurchase = cardViewPurchase;
    this.cardViewSale = cardViewSale;
    this.cardViewTimePeriod = cardViewTimePeriod;
    this.clAccountView = clAccountView;
    this.clMain = clMain;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.etAmount = etAmount;
    this.etBandColour = etBandColour;
    this.fromIvAccountArrow = fromIvAccountArrow;
    this.fromIvStar = fromIvStar;
    this.fromTvAccountBalance = fromTvAccountBalance;
    this.fromTvAccountNumber = fromTvAccountNumber;
    this.fromTvLblMyAccount = fromTvLblMyAccount;
    this.fromTvNoAccountsPrimaryAccount = fromTvNoAccountsPrimaryAccount;
    this.imgRightArrow = imgRightArrow;
    this.ivNoDocuments = ivNoDocuments;
    this.ivTimePeriod = ivTimePeriod;
    this.llAliasType = llAliasType;
    this.llAmountCurrency = llAmountCurrency;
    this.llCardChooseAccount = llCardChooseAccount;
    this.llCardChoosePurchaseSale = llCardChoosePurchaseSale;
    this.llCityp = llCityp;
    this.llContinue = llContinue;
    this.llDateSelected = llDateSelected;
    this.llEmptyData = llEmptyData;
    this.llHistory = llHistory;
    this.llMainHistory = llMainHistory;
    this.llMainNew = llMainNew;
    this.llNew = llNew;
    this.llPurchase = llPurchase;
    this.llSale = llSale;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.svSearch = svSearch;
    this.tilAmount = tilAmount;
    this.toCardViewFromAccountDetails = toCardViewFromAccountDetails;
    this.toClAccountView = toClAccountView;
    this.toConstraintLayoutCardNewPayment = toConstraintLayoutCardNewPayment;
    this.toIvAccountArrow = toIvAccountArrow;
    this.toIvStar = toIvStar;
    this.toTvAccountBalance = toTvAccountBalance;
    this.toTvAccountNumber = toTvAccountNumber;
    this.toTvLblChooseAccount = toTvLblChooseAccount;
    this.toTvLblMyAccount = toTvLblMyAccount;
    this.toTvNoAccountsPrimaryAccount = toTvNoAccountsPrimaryAccount;
    this.tvBandColourSmall = tvBandColourSmall;
    this.tvLblAll = tvLblAll;
    this.tvLblChooseAccount = tvLblChooseAccount;
    this.tvLblDetails = tvLblDetails;
    this.tvLblHistoryg = tvLblHistoryg;
    this.tvLblNew = tvLblNew;
    this.tvLblNoDocuments = tvLblNoDocuments;
    this.tvLblPurchase = tvLblPurchase;
    this.tvLblSale = tvLblSale;
    this.tvLblTimePeriod = tvLblTimePeriod;
    this.tvNegotiateRate = tvNegotiateRate;
    this.tvSelectedCityname = tvSelectedCityname;
  }

  /**
   * Returns the same root object on every call, the one bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached and no parent is
   * involved in inflating it.
   */
  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because that branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate returns the parent instead of the layout
    // root when it attaches; bind needs the layout root, so attaching is done by hand below. The
    // parent, when given, still lets the inflater generate layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_step1, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required child is missing, the root has already been
    // added to the parent when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose type is ConstraintLayout and whose descendants carry every required
   * id, including roots inflated elsewhere; it throws if any id is absent or if the root is
   * another class.
   */
  @NonNull
  public static FragmentStep1Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup failed. For example, if et_amount is absent, the lookups
    // from btn_cancel through constraint_layout_card_new_payment succeed, id is set to
    // R.id.et_amount, the lookup returns null, and the message names et_amount.
    missingId: {
      // Lookups follow the field names in alphabetical order; when several ids are missing, this
      // order decides which one is reported, because only the first failure is reached.
      id = R.id.btn_cancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; if two descendants share an id, the first match in child order is the one bound.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The generic result is cast to the declared local type at this assignment, so a view of the
      // wrong class fails here with ClassCastException, not with the missing-view message.
      id = R.id.card_view_amount_currency;
      CardView cardViewAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAmountCurrency == null) {
        break missingId;
      }

      id = R.id.card_view_branch_ed_text;
      CardView cardViewBranchEdText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBranchEdText == null) {
        break missingId;
      }

      id = R.id.card_view_from_account_details;
      CardView cardViewFromAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_history;
      CardView cardViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHistory == null) {
        break missingId;
      }

      id = R.id.card_view_new;
      CardView cardViewNew = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNew == null) {
        break missingId;
      }

      id = R.id.card_view_purchase;
      CardView cardViewPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPurchase == null) {
        break missingId;
      }

      id = R.id.card_view_sale;
      CardView cardViewSale = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSale == null) {
        break missingId;
      }

      id = R.id.card_view_time_period;
      CardView cardViewTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimePeriod == null) {
        break missingId;
      }

      // The id name here keeps the camel case used in the layout, and the lookup must match that
      // resource name exactly.
      id = R.id.clAccountView;
      ConstraintLayout clAccountView = ViewBindings.findChildViewById(rootView, id);
      if (clAccountView == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      // An EditText of a class other than AppCompatEditText under this id would fail the cast at
      // this assignment.
      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_band_colour;
      TextView etBandColour = ViewBindings.findChildViewById(rootView, id);
      if (etBandColour == null) {
        break missingId;
      }

      id = R.id.from_iv_account_arrow;
      ImageView fromIvAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromIvAccountArrow == null) {
        break missingId;
      }

      id = R.id.from_iv_star;
      ImageView fromIvStar = ViewBindings.findChildViewById(rootView, id);
      if (fromIvStar == null) {
        break missingId;
      }

      id = R.id.from_tv_account_balance;
      TextView fromTvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromTvAccountBalance == null) {
        break missingId;
      }

      id = R.id.from_tv_account_number;
      TextView fromTvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromTvAccountNumber == null) {
        break missingId;
      }

      id = R.id.from_tv_lbl_my_account;
      TextView fromTvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromTvLblMyAccount == null) {
        break missingId;
      }

      // This id mixes underscores with camel case, and the to_ counterpart further down follows
      // the same pattern; both must match the layout resources exactly.
      id = R.id.from_tvNoAccountsPrimaryAccount;
      TextView fromTvNoAccountsPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromTvNoAccountsPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_no_documents;
      ImageView ivNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDocuments == null) {
        break missingId;
      }

      id = R.id.iv_time_period;
      ImageView ivTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePeriod == null) {
        break missingId;
      }

      id = R.id.ll_alias_type;
      LinearLayout llAliasType = ViewBindings.findChildViewById(rootView, id);
      if (llAliasType == null) {
        break missingId;
      }

      id = R.id.ll_amount_currency;
      LinearLayout llAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llAmountCurrency == null) {
        break missingId;
      }

      id = R.id.ll_card_choose_account;
      LinearLayout llCardChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCardChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_card_choose_purchase_sale;
      LinearLayout llCardChoosePurchaseSale = ViewBindings.findChildViewById(rootView, id);
      if (llCardChoosePurchaseSale == null) {
        break missingId;
      }

      id = R.id.ll_cityp;
      LinearLayout llCityp = ViewBindings.findChildViewById(rootView, id);
      if (llCityp == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_date_selected;
      LinearLayout llDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelected == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // Cast to ConstraintLayout at this assignment, so the XML element for ll_main_history must
      // be a ConstraintLayout or a subclass of it.
      id = R.id.ll_main_history;
      ConstraintLayout llMainHistory = ViewBindings.findChildViewById(rootView, id);
      if (llMainHistory == null) {
        break missingId;
      }

      id = R.id.ll_main_new;
      ConstraintLayout llMainNew = ViewBindings.findChildViewById(rootView, id);
      if (llMainNew == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      // Only the view reference is resolved here; nothing in bind configures the list.
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      // Resolved independently of et_amount; finding this wrapper does not depend on finding its
      // inner edit text, and the reverse holds too.
      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      // Starts the to_ group, which repeats the from-side lookups with their own ids, so a layout
      // that drops the to_ views fails here even when every from_ view exists.
      id = R.id.to_card_view_from_account_details;
      CardView toCardViewFromAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (toCardViewFromAccountDetails == null) {
        break missingId;
      }

      id = R.id.to_clAccountView;
      ConstraintLayout toClAccountView = ViewBindings.findChildViewById(rootView, id);
      if (toClAccountView == null) {
        break missingId;
      }

      id = R.id.to_constraint_layout_card_new_payment;
      ConstraintLayout toConstraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (toConstraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.to_iv_account_arrow;
      ImageView toIvAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (toIvAccountArrow == null) {
        break missingId;
      }

      id = R.id.to_iv_star;
      ImageView toIvStar = ViewBindings.findChildViewById(rootView, id);
      if (toIvStar == null) {
        break missingId;
      }

      id = R.id.to_tv_account_balance;
      TextView toTvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (toTvAccountBalance == null) {
        break missingId;
      }

      id = R.id.to_tv_account_number;
      TextView toTvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (toTvAccountNumber == null) {
        break missingId;
      }

      id = R.id.to_tv_lbl_choose_account;
      TextView toTvLblChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (toTvLblChooseAccount == null) {
        break missingId;
      }

      id = R.id.to_tv_lbl_my_account;
      TextView toTvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (toTvLblMyAccount == null) {
        break missingId;
      }

      // Like its from_ counterpart, this id is looked up by its exact mixed-case resource name.
      id = R.id.to_tvNoAccountsPrimaryAccount;
      TextView toTvNoAccountsPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (toTvNoAccountsPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tv_band_colour_small;
      TextView tvBandColourSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBandColourSmall == null) {
        break missingId;
      }

      id = R.id.tv_lbl_all;
      TextView tvLblAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAll == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_account;
      TextView tvLblChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_details;
      TextView tvLblDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_historyg;
      TextView tvLblHistoryg = ViewBindings.findChildViewById(rootView, id);
      if (tvLblHistoryg == null) {
        break missingId;
      }

      id = R.id.tv_lbl_new;
      TextView tvLblNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNew == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_documents;
      TextView tvLblNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoDocuments == null) {
        break missingId;
      }

      id = R.id.tv_lbl_purchase;
      TextView tvLblPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPurchase == null) {
        break missingId;
      }

      id = R.id.tv_lbl_sale;
      TextView tvLblSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSale == null) {
        break missingId;
      }

      id = R.id.tv_lbl_time_period;
      TextView tvLblTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_negotiate_rate;
      TextView tvNegotiateRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiateRate == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required child was found
      // and cast.
      id = R.id.tv_selected_cityname;
      TextView tvSelectedCityname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCityname == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException. The arguments must follow the constructor's parameter order exactly:
      // many share a type, so swapping two TextViews would still compile but bind the wrong views
      // to the fields.
      return new FragmentStep1Binding((ConstraintLayout) rootView, btnCancel, btnContinue,
          cardViewAmountCurrency, cardViewBranchEdText, cardViewFromAccountDetails, cardViewHistory,
          cardViewNew, cardViewPurchase, cardViewSale, cardViewTimePeriod, clAccountView, clMain,
          constraintLayoutCardNewPayment, etAmount, etBandColour, fromIvAccountArrow, fromIvStar,
          fromTvAccountBalance, fromTvAccountNumber, fromTvLblMyAccount,
          fromTvNoAccountsPrimaryAccount, imgRightArrow, ivNoDocuments, ivTimePeriod, llAliasType,
          llAmountCurrency, llCardChooseAccount, llCardChoosePurchaseSale, llCityp, llContinue,
          llDateSelected, llEmptyData, llHistory, llMainHistory, llMainNew, llNew, llPurchase,
          llSale, rvHistory, scrollView, svSearch, tilAmount, toCardViewFromAccountDetails,
          toClAccountView, toConstraintLayoutCardNewPayment, toIvAccountArrow, toIvStar,
          toTvAccountBalance, toTvAccountNumber, toTvLblChooseAccount, toTvLblMyAccount,
          toTvNoAccountsPrimaryAccount, tvBandColourSmall, tvLblAll, tvLblChooseAccount,
          tvLblDetails, tvLblHistoryg, tvLblNew, tvLblNoDocuments, tvLblPurchase, tvLblSale,
          tvLblTimePeriod, tvNegotiateRate, tvSelectedCityname);
    }
    // getResourceName turns the int id into its package:type/name string, so the message shows a
    // readable id name; an id unknown to these resources would make this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it travels through either inflate overload to whoever called
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
