/*
 * Binds a ScrollView-rooted layout for a newer design of the second step: an included card
 * container, four text inputs, a menu item, a progress bar and two RelativeLayout rows. bind
 * checks each required child in turn. For the included container, it wraps the found view in its
 * own binding class, so callers reach the inner views through a nested binding field. The inflate
 * overloads only create the view tree and leave the rest to bind, which throws naming the first id
 * it cannot resolve.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextNewDesign;
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;

public final class PmtCommAddAccStep2NewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Not a view but a nested binding over the included layout, built from the view found under
   * R.id.container.
   */
  @NonNull
  public final PmtCommSearchAccCardContainerNewBinding container;

  @NonNull
  public final EditTextNewDesign editTextAddress;

  @NonNull
  public final EditTextNewDesign editTextAlias;

  @NonNull
  public final EditTextNewDesign editTextNames;

  @NonNull
  public final EditTextNewDesign editTextShortDesc;

  @NonNull
  public final MenuItemNewDesign menuItemNewDesignPmtAddAccStep3;

  @NonNull
  public final ProgressBarNewDesign progressBarPmt;

  @NonNull
  public final RelativeLayout view;

  @NonNull
  public final RelativeLayout viewFirstBoldLine;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private PmtCommAddAccStep2NewBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull PmtCommSearchAccCardContainerNewBinding container,
      @NonNull EditTextNewDesign editTextAddress, @NonNull EditTextNewDesign editTextAlias,
      @NonNull EditTextNewDesign editTextNames, @NonNull EditTextNewDesign editTextShortDesc,
      @NonNull MenuItemNewDesign menuItemNewDesignPmtAddAccStep3,
      @NonNull ProgressBarNewDesign progressBarPmt, @NonNull RelativeLayout view,
      @NonNull RelativeLayout viewFirstBoldLine) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.container = container;
    this.editTextAddress = editTextAddress;
    this.editTextAlias = editTextAlias;
    this.editTextNames = editTextNames;
    this.editTextShortDesc = editTextShortDesc;
    this.menuItemNewDesignPmtAddAccStep3 = menuItemNewDesignPmtAddAccStep3;
    this.progressBarPmt = progressBarPmt;
    this.view = view;
    this.viewFirstBoldLine = viewFirstBoldLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach; attaching is done
    // explicitly when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep2NewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first, so a break tells the code below exactly which view was
    // missing. For example, a layout with no edit_text_alias ends here with id equal to
    // R.id.edit_text_alias, after the address field was already found.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up as a plain View because its type only matters to the nested binding built from
      // it on the next line.
      View container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }
      // Sits outside the null-check pattern: any exception thrown by the nested bind leaves this
      // method directly, not through the missing-id path below.
      PmtCommSearchAccCardContainerNewBinding containerBinding = PmtCommSearchAccCardContainerNewBinding.bind(container);

      id = R.id.edit_text_address;
      EditTextNewDesign editTextAddress = ViewBindings.findChildViewById(rootView, R.id.edit_text_address);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.edit_text_alias;
      EditTextNewDesign editTextAlias = ViewBindings.findChildViewById(rootView, R.id.edit_text_alias);
      if (editTextAlias == null) {
        break missingId;
      }

      id = R.id.edit_text_names;
      EditTextNewDesign editTextNames = ViewBindings.findChildViewById(rootView, R.id.edit_text_names);
      if (editTextNames == null) {
        break missingId;
      }

      id = R.id.edit_text_short_desc;
      EditTextNewDesign editTextShortDesc = ViewBindings.findChildViewById(rootView, R.id.edit_text_short_desc);
      if (editTextShortDesc == null) {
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

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_first_bold_line;
      RelativeLayout viewFirstBoldLine = ViewBindings.findChildViewById(rootView, R.id.view_first_bold_line);
      if (viewFirstBoldLine == null) {
        break missingId;
      }

      // The cast to ScrollView is the only type check on the root; a root of another type throws
      // ClassCastException even though every child was found.
      return new PmtCommAddAccStep2NewBinding((ScrollView) rootView, constraintLayout2,
          containerBinding, editTextAddress, editTextAlias, editTextNames, editTextShortDesc,
          menuItemNewDesignPmtAddAccStep3, progressBarPmt, view, viewFirstBoldLine);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
