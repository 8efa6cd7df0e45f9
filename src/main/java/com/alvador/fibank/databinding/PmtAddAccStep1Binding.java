/*
 * Binds the first step of adding a payment account, pmt_add_acc_step_1, whose root is a
 * NestedScrollView. Below that root sit containers, a customer number field, category and merchant
 * dropdowns, an info icon and text, a paging list, a menu item, a progress bar, a search bar and
 * four plain views. inflate builds the tree and delegates to bind. bind resolves all seventeen
 * children in field order before building the binding, or throws on the first one missing. The
 * views are only referenced here, and whatever fills or shows them works through these public
 * fields.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextNewDesign;
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarNewDesign;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class PmtAddAccStep1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a LinearLayout whatever its name says; the lookup in bind uses the same type, so the
   * XML view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout containerMuntax;

  @NonNull
  public final RelativeLayout containerStandartSubs;

  @NonNull
  public final EditTextNewDesign custNum;

  @NonNull
  public final DropdownNewDesign dropDownBtnCategories;

  @NonNull
  public final DropdownNewDesign dropDownBtnMerchants;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PagingListView listView;

  @NonNull
  public final MenuItemNewDesign menuItemNewDesign;

  @NonNull
  public final ProgressBarNewDesign progressBarPmt;

  @NonNull
  public final SearchBarNewDesign search;

  /**
   * These four are held as plain View, so only View methods such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View viewFifthBoldLine;

  @NonNull
  public final View viewFourthBoldLine;

  @NonNull
  public final View viewThirdBoldLine;

  @NonNull
  public final View viewTitle;

  private PmtAddAccStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout containerMuntax,
      @NonNull RelativeLayout containerStandartSubs, @NonNull EditTextNewDesign custNum,
      @NonNull DropdownNewDesign dropDownBtnCategories,
      @NonNull DropdownNewDesign dropDownBtnMerchants, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull LinearLayout linearLayout,
      @NonNull PagingListView listView, @NonNull MenuItemNewDesign menuItemNewDesign,
      @NonNull ProgressBarNewDesign progressBarPmt, @NonNull SearchBarNewDesign search,
      @NonNull View viewFifthBoldLine, @NonNull View viewFourthBoldLine,
      @NonNull View viewThirdBoldLine, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.containerMuntax = containerMuntax;
    this.containerStandartSubs = containerStandartSubs;
    this.custNum = custNum;
    this.dropDownBtnCategories = dropDownBtnCategories;
    this.dropDownBtnMerchants = dropDownBtnMerchants;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.menuItemNewDesign = menuItemNewDesign;
    this.progressBarPmt = progressBarPmt;
    this.search = search;
    this.viewFifthBoldLine = viewFifthBoldLine;
    this.viewFourthBoldLine = viewFourthBoldLine;
    this.viewThirdBoldLine = viewThirdBoldLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached scroll view; the caller must place getRoot in a hierarchy.
   */
  @NonNull
  public static PmtAddAccStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtAddAccStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the NestedScrollView as the returned root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.pmt_add_acc_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtAddAccStep1Binding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this block; a missing view breaks out with id set to that view,
    // so the order below decides which absent view is reported.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches below the root, so this must be a descendant of the
      // NestedScrollView, not the root itself.
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container_muntax;
      LinearLayout containerMuntax = ViewBindings.findChildViewById(rootView, id);
      if (containerMuntax == null) {
        break missingId;
      }

      id = R.id.container_standart_subs;
      RelativeLayout containerStandartSubs = ViewBindings.findChildViewById(rootView, id);
      if (containerStandartSubs == null) {
        break missingId;
      }

      id = R.id.cust_num;
      EditTextNewDesign custNum = ViewBindings.findChildViewById(rootView, id);
      if (custNum == null) {
        break missingId;
      }

      id = R.id.dropDownBtnCategories;
      DropdownNewDesign dropDownBtnCategories = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBtnCategories == null) {
        break missingId;
      }

      id = R.id.dropDownBtnMerchants;
      DropdownNewDesign dropDownBtnMerchants = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBtnMerchants == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      // PagingListView is a custom class; a view with this id of another type throws
      // ClassCastException here rather than being reported as missing.
      PagingListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This id is an int literal rather than an R.id field; the lookup and the missing-view
      // report work on it the same way as on the named ids.
      id = 2131364391;
      MenuItemNewDesign menuItemNewDesign = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNewDesign == null) {
        break missingId;
      }

      // Same handling as above: a literal id, checked like the rest, whose resource name appears
      // in the message if the view is absent.
      id = 2131365016;
      ProgressBarNewDesign progressBarPmt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPmt == null) {
        break missingId;
      }

      id = R.id.search;
      SearchBarNewDesign search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.view_fifth_bold_line;
      View viewFifthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFifthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_fourth_bold_line;
      View viewFourthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFourthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_third_bold_line;
      View viewThirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBoldLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Last check; reaching the return below means every one of the seventeen lookups found a
      // view.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; getRoot returns that same
      // object.
      return new PmtAddAccStep1Binding((NestedScrollView) rootView, constraintLayout,
          containerMuntax, containerStandartSubs, custNum, dropDownBtnCategories,
          dropDownBtnMerchants, infoImageView, infoTextView, linearLayout, listView,
          menuItemNewDesign, progressBarPmt, search, viewFifthBoldLine, viewFourthBoldLine,
          viewThirdBoldLine, viewTitle);
    }
    // getResourceName gives the readable name of the id that failed, so the message points at the
    // exact view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
