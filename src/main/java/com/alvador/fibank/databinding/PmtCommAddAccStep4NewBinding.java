/*
 * Gives typed access to the pmt_comm_add_acc_step4_new layout, whose root is a ScrollView. inflate
 * builds the tree and hands it to bind. bind looks up eleven required children in a fixed order:
 * the buttons include, the content view, the preview, the menu item, two payment summaries, the
 * progress bar and four shadow lines. The first lookup that returns null stops the search and
 * becomes a NullPointerException naming that id. Otherwise every reference goes to the private
 * constructor, and the buttons entry is wrapped in a nested NavigationsButtonsBinding instead of
 * being kept as a raw view.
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
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.views.NewDesign.RegAccPreviewNewDesign.RegAccPreviewNewDesign;

public final class PmtCommAddAccStep4NewBinding implements ViewBinding {
  /**
   * Private, and unlike the RefreshLayout screens no public field repeats it, so getRoot is the
   * only way to reach the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding for the included navigation buttons; views inside that include are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final NavigationsButtonsBinding buttons;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RegAccPreviewNewDesign details;

  @NonNull
  public final MenuItemNewDesign menuItemNewDesignPmtAddAccStep3;

  /**
   * Both summary fields share the PmtSummaryViewNewDesign type and are told apart only by their
   * ids, paymentAutoDetails and paymentFromDetails.
   */
  @NonNull
  public final PmtSummaryViewNewDesign paymentAutoDetails;

  @NonNull
  public final PmtSummaryViewNewDesign paymentFromDetails;

  @NonNull
  public final ProgressBarNewDesign progressBarPmt;

  /**
   * Field names drop the underscores of the ids, so shadow_line_2 becomes shadowLine2 and
   * shadow_line0 becomes shadowLine0. All four views must exist in the layout or bind throws.
   */
  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final RelativeLayout shadowLine0;

  @NonNull
  public final RelativeLayout shadowLine2;

  @NonNull
  public final RelativeLayout shadowLine3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PmtCommAddAccStep4NewBinding(@NonNull ScrollView rootView,
      @NonNull NavigationsButtonsBinding buttons, @NonNull ConstraintLayout contentView,
      @NonNull RegAccPreviewNewDesign details,
      @NonNull MenuItemNewDesign menuItemNewDesignPmtAddAccStep3,
      @NonNull PmtSummaryViewNewDesign paymentAutoDetails,
      @NonNull PmtSummaryViewNewDesign paymentFromDetails,
      @NonNull ProgressBarNewDesign progressBarPmt, @NonNull RelativeLayout shadowLine,
      @NonNull RelativeLayout shadowLine0, @NonNull RelativeLayout shadowLine2,
      @NonNull RelativeLayout shadowLine3) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.contentView = contentView;
    this.details = details;
    this.menuItemNewDesignPmtAddAccStep3 = menuItemNewDesignPmtAddAccStep3;
    this.paymentAutoDetails = paymentAutoDetails;
    this.paymentFromDetails = paymentFromDetails;
    this.progressBarPmt = progressBarPmt;
    this.shadowLine = shadowLine;
    this.shadowLine0 = shadowLine0;
    this.shadowLine2 = shadowLine2;
    this.shadowLine3 = shadowLine3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep4NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller attaches through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep4NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step4_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep4NewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttons;
      // findChildViewById searches the views beneath the root, so an id set on the root itself
      // would not satisfy this lookup.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before any later id is checked.
      NavigationsButtonsBinding binding_buttons = NavigationsButtonsBinding.bind(buttons);

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.details;
      RegAccPreviewNewDesign details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.menuItemNewDesignPmtAddAccStep3;
      MenuItemNewDesign menuItemNewDesignPmtAddAccStep3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNewDesignPmtAddAccStep3 == null) {
        break missingId;
      }

      id = R.id.paymentAutoDetails;
      PmtSummaryViewNewDesign paymentAutoDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentAutoDetails == null) {
        break missingId;
      }

      id = R.id.paymentFromDetails;
      PmtSummaryViewNewDesign paymentFromDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentFromDetails == null) {
        break missingId;
      }

      id = R.id.progressBarPmt;
      ProgressBarNewDesign progressBarPmt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPmt == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.shadow_line0;
      RelativeLayout shadowLine0 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine0 == null) {
        break missingId;
      }

      id = R.id.shadow_line_2;
      RelativeLayout shadowLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine2 == null) {
        break missingId;
      }

      id = R.id.shadow_line_3;
      RelativeLayout shadowLine3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine3 == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type; a different root throws
      // ClassCastException here, even after all eleven lookups have succeeded.
      return new PmtCommAddAccStep4NewBinding((ScrollView) rootView, binding_buttons, contentView,
          details, menuItemNewDesignPmtAddAccStep3, paymentAutoDetails, paymentFromDetails,
          progressBarPmt, shadowLine, shadowLine0, shadowLine2, shadowLine3);
    }
    // id still holds the failed lookup. For example, if only shadow_line0 is absent, the message
    // is "Missing required view with ID: " followed by its full package:id/shadow_line0 resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
