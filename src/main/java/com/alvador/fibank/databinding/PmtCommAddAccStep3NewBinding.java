/*
 * Binds a newer third-step layout: a ScrollView holding a checkbox, a day dropdown, an amount
 * input, an attention hint, a menu item, a progress bar and four plain views. The inflate
 * overloads build the tree and hand it to bind. bind resolves each of the ten required children by
 * id and either constructs the holder, whose fields are all final, or throws for the first id it
 * cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextNewDesign;
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.CheckBoxNewDesign;
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;

public final class PmtCommAddAccStep3NewBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as ScrollView; bind sets it by casting the view
   * it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBoxNewDesign checkBox;

  @NonNull
  public final DropdownNewDesign dropDownBtnDays;

  @NonNull
  public final TextView hintTextAttention;

  @NonNull
  public final EditTextNewDesign maxSumEt;

  @NonNull
  public final MenuItemNewDesign menuItemNewDesignPmtAddAccStep3;

  @NonNull
  public final ProgressBarNewDesign progressBarPmt;

  /**
   * The four bold-line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewFifthBoldLine;

  @NonNull
  public final View viewFourthBoldLine;

  @NonNull
  public final View viewSecondBoldLine;

  @NonNull
  public final View viewThirdBoldLine;

  /**
   * Private constructor; the only caller is bind, which passes every argument non-null.
   */
  private PmtCommAddAccStep3NewBinding(@NonNull ScrollView rootView,
      @NonNull CheckBoxNewDesign checkBox, @NonNull DropdownNewDesign dropDownBtnDays,
      @NonNull TextView hintTextAttention, @NonNull EditTextNewDesign maxSumEt,
      @NonNull MenuItemNewDesign menuItemNewDesignPmtAddAccStep3,
      @NonNull ProgressBarNewDesign progressBarPmt, @NonNull View viewFifthBoldLine,
      @NonNull View viewFourthBoldLine, @NonNull View viewSecondBoldLine,
      @NonNull View viewThirdBoldLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dropDownBtnDays = dropDownBtnDays;
    this.hintTextAttention = hintTextAttention;
    this.maxSumEt = maxSumEt;
    this.menuItemNewDesignPmtAddAccStep3 = menuItemNewDesignPmtAddAccStep3;
    this.progressBarPmt = progressBarPmt;
    this.viewFifthBoldLine = viewFifthBoldLine;
    this.viewFourthBoldLine = viewFourthBoldLine;
    this.viewSecondBoldLine = viewSecondBoldLine;
    this.viewThirdBoldLine = viewThirdBoldLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep3NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep3NewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before looking it up, so when a lookup returns null the break leaves
    // id naming that view. With no max_sum_et, for instance, check_box, drop_down_btn_days and
    // hint_text_attention are found, and then id is R.id.max_sum_et.
    missingId: {
      id = R.id.check_box;
      CheckBoxNewDesign checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.drop_down_btn_days;
      DropdownNewDesign dropDownBtnDays = ViewBindings.findChildViewById(rootView, R.id.drop_down_btn_days);
      if (dropDownBtnDays == null) {
        break missingId;
      }

      id = R.id.hint_text_attention;
      TextView hintTextAttention = ViewBindings.findChildViewById(rootView, R.id.hint_text_attention);
      if (hintTextAttention == null) {
        break missingId;
      }

      id = R.id.max_sum_et;
      EditTextNewDesign maxSumEt = ViewBindings.findChildViewById(rootView, R.id.max_sum_et);
      if (maxSumEt == null) {
        break missingId;
      }

      id = R.id.menu_item_new_design_pmt_add_acc_step3;
      MenuItemNewDesign menuItemNewDesignPmtAddAccStep3 = ViewBindings.findChildViewById(rootView, R.id.menu_item_new_design_pmt_add_acc_step3);
      if (menuItemNewDesignPmtAddAccStep3 == null) {
        break missingId;
      }

      id = R.id.progress_bar_pmt;
      ProgressBarNewDesign progressBarPmt = ViewBindings.findChildViewById(rootView, R.id.progress_bar_pmt);
      if (progressBarPmt == null) {
        break missingId;
      }

      id = R.id.view_fifth_bold_line;
      View viewFifthBoldLine = ViewBindings.findChildViewById(rootView, R.id.view_fifth_bold_line);
      if (viewFifthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_fourth_bold_line;
      View viewFourthBoldLine = ViewBindings.findChildViewById(rootView, R.id.view_fourth_bold_line);
      if (viewFourthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_second_bold_line;
      View viewSecondBoldLine = ViewBindings.findChildViewById(rootView, R.id.view_second_bold_line);
      if (viewSecondBoldLine == null) {
        break missingId;
      }

      id = R.id.view_third_bold_line;
      View viewThirdBoldLine = ViewBindings.findChildViewById(rootView, R.id.view_third_bold_line);
      if (viewThirdBoldLine == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another type throws ClassCastException only
      // after all ten lookups succeed.
      return new PmtCommAddAccStep3NewBinding((ScrollView) rootView, checkBox, dropDownBtnDays,
          hintTextAttention, maxSumEt, menuItemNewDesignPmtAddAccStep3, progressBarPmt,
          viewFifthBoldLine, viewFourthBoldLine, viewSecondBoldLine, viewThirdBoldLine);
    }
    // Reached only by a break, with id set to the first missing view; its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
