/*
 * Binds the account_fragment layout, whose root is a ConstraintLayout, to twenty-four typed child
 * references. Among them are a CardView, a ViewPager2 with a DotsIndicator, a RadioGroup with two
 * RadioButtons, a RecyclerView, a SearchFieldWidget and many TextViews. Both inflate overloads end
 * in bind, which looks up the ids one by one in field order and throws a NullPointerException
 * naming the first one absent. Unlike the transaction container bindings, no child is wrapped in a
 * nested binding: every field holds the found view itself.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.SearchFieldWidget;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class AccountFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout only after every
   * child is found, so a wrong root type surfaces as ClassCastException at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBalanceInfo;

  /**
   * Its id is camel case, R.id.clAccountDepositCount, unlike most ids here. Renaming the id in the
   * layout changes that R field name, and bind no longer compiles until the matching lookup is
   * updated.
   */
  @NonNull
  public final ConstraintLayout clAccountDepositCount;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Type from the dotsindicator library. The lookup result is cast to DotsIndicator, so the view
   * under dots_indicator must be that class or a subclass.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout flAccountsHorizontal;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivAddAccountDeposit;

  @NonNull
  public final ImageView ivAddAccountDepositSearch;

  @NonNull
  public final ImageView ivNoAccounts;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The two RadioButtons and their RadioGroup are separate fields. bind checks each id on its own
   * and does not verify that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbAccounts;

  @NonNull
  public final RadioButton rbDeposits;

  @NonNull
  public final RadioGroup rgAccountsDeposits;

  @NonNull
  public final RecyclerView rvAccountsDetailsVertical;

  /**
   * The lookup only casts to SearchFieldWidget, so any view under sv_search_accounts must be of
   * that class.
   */
  @NonNull
  public final SearchFieldWidget svSearchAccounts;

  @NonNull
  public final TextView tvLblNoAccounts;

  @NonNull
  public final TextView tvLblNoDeposits;

  @NonNull
  public final TextView tvLblNoSearchResults;

  @NonNull
  public final TextView tvLblTotalAccounts;

  @NonNull
  public final TextView tvLblTotalDeposits;

  @NonNull
  public final TextView tvLblTotalNumberOfAccounts;

  @NonNull
  public final TextView tvLblTotalNumberOfDeposits;

  @NonNull
  public final TextView tvTotalBalance;

  /**
   * Like clAccountDepositCount, its id is camel case, so the R.id field name equals the Java field
   * name exactly.
   */
  @NonNull
  public final ViewPager2 viewPagerAccountsHorizontal;

  /**
   * Takes the root first and then every field in declaration order. bind passes them by position,
   * so swapping two parameters of the same type, such as any pair of the nine TextViews, would
   * still compile but store the wrong views.
   */
  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBalanceInfo, @NonNull ConstraintLayout clAccountDepositCount,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull DotsIndicator dotsIndicator,
      @NonNull FrameLayout flAccountsHorizontal, @NonNull FrameLayout flBackground,
      @NonNull ImageView ivAddAccountDeposit, @NonNull ImageView ivAddAccountDepositSearch,
      @NonNull ImageView ivNoAccounts, @NonNull LinearLayout llSearch,
      @NonNull RadioButton rbAccounts, @NonNull RadioButton rbDeposits,
      @NonNull RadioGroup rgAccountsDeposits, @NonNull RecyclerView rvAccountsDetailsVertical,
      @NonNull SearchFieldWidget svSearchAccounts, @NonNull TextView tvLblNoAccounts,
      @NonNull TextView tvLblNoDeposits, @NonNull TextView tvLblNoSearchResults,
      @NonNull TextView tvLblTotalAccounts, @NonNull TextView tvLblTotalDeposits,
      @NonNull TextView tvLblTotalNumberOfAccounts, @NonNull TextView tvLblTotalNumberOfDeposits,
      @NonNull TextView tvTotalBalance, @NonNull ViewPager2 viewPagerAccountsHorizontal) {
    this.rootView = rootView;
    this.cardViewBalanceInfo = cardViewBalanceInfo;
    this.clAccountDepositCount = clAccountDepositCount;
    this.constraintLayoutOne = constraintLayoutOne;
    this.dotsIndicator = dotsIndicator;
    this.flAccountsHorizontal = flAccountsHorizontal;
    this.flBackground = flBackground;
    this.ivAddAccountDeposit = ivAddAccountDeposit;
    this.ivAddAccountDepositSearch = ivAddAccountDepositSearch;
    this.ivNoAccounts = ivNoAccounts;
    this.llSearch = llSearch;
    this.rbAccounts = rbAccounts;
    this.rbDeposits = rbDeposits;
    this.rgAccountsDeposits = rgAccountsDeposits;
    this.rvAccountsDetailsVertical = rvAccountsDetailsVertical;
    this.svSearchAccounts = svSearchAccounts;
    this.tvLblNoAccounts = tvLblNoAccounts;
    this.tvLblNoDeposits = tvLblNoDeposits;
    this.tvLblNoSearchResults = tvLblNoSearchResults;
    this.tvLblTotalAccounts = tvLblTotalAccounts;
    this.tvLblTotalDeposits = tvLblTotalDeposits;
    this.tvLblTotalNumberOfAccounts = tvLblTotalNumberOfAccounts;
    this.tvLblTotalNumberOfDeposits = tvLblTotalNumberOfDeposits;
    this.tvTotalBalance = tvTotalBalance;
    this.viewPagerAccountsHorizontal = viewPagerAccountsHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not parent, then attaches by
    // hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was absent, and later ids are never checked.
    missingId: {
      id = R.id.card_view_balance_info;
      // findChildViewById searches below rootView and is generic, so its result is cast to the
      // declared type on assignment. A view of the wrong class under the id throws
      // ClassCastException instead of breaking out.
      CardView cardViewBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBalanceInfo == null) {
        break missingId;
      }

      id = R.id.clAccountDepositCount;
      ConstraintLayout clAccountDepositCount = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDepositCount == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fl_accounts_horizontal;
      FrameLayout flAccountsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flAccountsHorizontal == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.iv_add_account_deposit;
      ImageView ivAddAccountDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccountDeposit == null) {
        break missingId;
      }

      id = R.id.iv_add_account_deposit_search;
      ImageView ivAddAccountDepositSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccountDepositSearch == null) {
        break missingId;
      }

      id = R.id.iv_no_accounts;
      ImageView ivNoAccounts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAccounts == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rb_accounts;
      RadioButton rbAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rbAccounts == null) {
        break missingId;
      }

      id = R.id.rb_deposits;
      RadioButton rbDeposits = ViewBindings.findChildViewById(rootView, id);
      if (rbDeposits == null) {
        break missingId;
      }

      id = R.id.rg_accounts_deposits;
      RadioGroup rgAccountsDeposits = ViewBindings.findChildViewById(rootView, id);
      if (rgAccountsDeposits == null) {
        break missingId;
      }

      id = R.id.rv_accounts_details_vertical;
      RecyclerView rvAccountsDetailsVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountsDetailsVertical == null) {
        break missingId;
      }

      id = R.id.sv_search_accounts;
      SearchFieldWidget svSearchAccounts = ViewBindings.findChildViewById(rootView, id);
      if (svSearchAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_accounts;
      TextView tvLblNoAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_deposits;
      TextView tvLblNoDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoDeposits == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_search_results;
      TextView tvLblNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_accounts;
      TextView tvLblTotalAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTotalAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_deposits;
      TextView tvLblTotalDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTotalDeposits == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_number_of_accounts;
      TextView tvLblTotalNumberOfAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTotalNumberOfAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_number_of_deposits;
      TextView tvLblTotalNumberOfDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTotalNumberOfDeposits == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.viewPagerAccountsHorizontal;
      ViewPager2 viewPagerAccountsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAccountsHorizontal == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The arguments follow the constructor's
      // order, which matters because several share a type.
      return new AccountFragmentBinding((ConstraintLayout) rootView, cardViewBalanceInfo,
          clAccountDepositCount, constraintLayoutOne, dotsIndicator, flAccountsHorizontal,
          flBackground, ivAddAccountDeposit, ivAddAccountDepositSearch, ivNoAccounts, llSearch,
          rbAccounts, rbDeposits, rgAccountsDeposits, rvAccountsDetailsVertical, svSearchAccounts,
          tvLblNoAccounts, tvLblNoDeposits, tvLblNoSearchResults, tvLblTotalAccounts,
          tvLblTotalDeposits, tvLblTotalNumberOfAccounts, tvLblTotalNumberOfDeposits,
          tvTotalBalance, viewPagerAccountsHorizontal);
    }
    // Example: if the layout lacks tv_total_balance but every earlier id exists, twenty-two
    // lookups pass and the twenty-third breaks out. The message then ends with the resource name
    // of R.id.tv_total_balance, and viewPagerAccountsHorizontal is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
