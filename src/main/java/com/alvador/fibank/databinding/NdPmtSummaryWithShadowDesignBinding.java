/*
 * Maps the nd_pmt_summary_with_shadow_design resource, whose root is a RelativeLayout, to 19 typed
 * child fields. inflate builds the tree and bind looks up every child id under the root in one
 * fixed sequence. Each lookup must succeed before the next one runs, and the binding is
 * constructed only after all 19 are found. On the first missing id bind throws, so a partly bound
 * object is never returned. The fields are final and set once in the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NdPmtSummaryWithShadowDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Of the 19 child fields, 17 are TextView; btnEdit is an ImageButton and imgPdf an ImageView.
   */
  @NonNull
  public final TextView amount;

  /**
   * Its view must be an ImageButton; a plain ImageView with id btn_edit would fail the
   * assignment's cast in bind.
   */
  @NonNull
  public final ImageButton btnEdit;

  /**
   * Bound to R.id.eight_bold_line; the field name follows that id as it stands.
   */
  @NonNull
  public final TextView eightBoldLine;

  @NonNull
  public final TextView fifthBoldLine;

  @NonNull
  public final TextView fifthLineGrey;

  @NonNull
  public final TextView firstBoldLine;

  @NonNull
  public final TextView firstLineGrey;

  /**
   * Bound to R.id.forth_line_grey, a different id from fourth_bold_line bound just below.
   */
  @NonNull
  public final TextView forthLineGrey;

  @NonNull
  public final TextView fourthBoldLine;

  /**
   * Must be an ImageView or a subclass; bind casts the lookup result to that type.
   */
  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final TextView nineBoldLine;

  @NonNull
  public final TextView secondBoldLine;

  @NonNull
  public final TextView secondLineGrey;

  @NonNull
  public final TextView seventhBoldLine;

  @NonNull
  public final TextView sixthBoldLine;

  @NonNull
  public final TextView sixthLineGrey;

  @NonNull
  public final TextView thirdBoldLine;

  @NonNull
  public final TextView thirdLineGrey;

  /**
   * Its id comes from androidx.media.R rather than the app's R class, so the layout's title view
   * must carry that id.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters follow the same order as bind's lookups; since most are TextView, swapping two
   * arguments would still compile but attach the wrong views to the fields.
   */
  private NdPmtSummaryWithShadowDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull ImageButton btnEdit, @NonNull TextView eightBoldLine,
      @NonNull TextView fifthBoldLine, @NonNull TextView fifthLineGrey,
      @NonNull TextView firstBoldLine, @NonNull TextView firstLineGrey,
      @NonNull TextView forthLineGrey, @NonNull TextView fourthBoldLine,
      @NonNull ImageView imgPdf, @NonNull TextView nineBoldLine, @NonNull TextView secondBoldLine,
      @NonNull TextView secondLineGrey, @NonNull TextView seventhBoldLine,
      @NonNull TextView sixthBoldLine, @NonNull TextView sixthLineGrey,
      @NonNull TextView thirdBoldLine, @NonNull TextView thirdLineGrey, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnEdit = btnEdit;
    this.eightBoldLine = eightBoldLine;
    this.fifthBoldLine = fifthBoldLine;
    this.fifthLineGrey = fifthLineGrey;
    this.firstBoldLine = firstBoldLine;
    this.firstLineGrey = firstLineGrey;
    this.forthLineGrey = forthLineGrey;
    this.fourthBoldLine = fourthBoldLine;
    this.imgPdf = imgPdf;
    this.nineBoldLine = nineBoldLine;
    this.secondBoldLine = secondBoldLine;
    this.secondLineGrey = secondLineGrey;
    this.seventhBoldLine = seventhBoldLine;
    this.sixthBoldLine = sixthBoldLine;
    this.sixthLineGrey = sixthLineGrey;
    this.thirdBoldLine = thirdBoldLine;
    this.thirdLineGrey = thirdLineGrey;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NdPmtSummaryWithShadowDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so it carries no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NdPmtSummaryWithShadowDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.nd_pmt_summary_with_shadow_design, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NdPmtSummaryWithShadowDesignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order written; if both img_pdf and title are absent, the img_pdf check
    // breaks out first and the exception names img_pdf.
    missingId: {
      id = R.id.amount;
      // Each lookup searches only below rootView, so a view whose id matches the root itself is
      // never returned.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.eight_bold_line;
      TextView eightBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (eightBoldLine == null) {
        break missingId;
      }

      id = R.id.fifth_bold_line;
      TextView fifthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (fifthBoldLine == null) {
        break missingId;
      }

      id = R.id.fifth_line_grey;
      TextView fifthLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (fifthLineGrey == null) {
        break missingId;
      }

      id = R.id.first_bold_line;
      TextView firstBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldLine == null) {
        break missingId;
      }

      id = R.id.first_line_grey;
      TextView firstLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (firstLineGrey == null) {
        break missingId;
      }

      id = R.id.forth_line_grey;
      TextView forthLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (forthLineGrey == null) {
        break missingId;
      }

      id = R.id.fourth_bold_line;
      TextView fourthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthBoldLine == null) {
        break missingId;
      }

      id = R.id.img_pdf;
      // Assigning to ImageView inserts a cast; a view with this id of an incompatible type throws
      // ClassCastException rather than breaking to the missing-id path.
      ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.nine_bold_line;
      TextView nineBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (nineBoldLine == null) {
        break missingId;
      }

      id = R.id.second_bold_line;
      TextView secondBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldLine == null) {
        break missingId;
      }

      id = R.id.second_line_grey;
      TextView secondLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (secondLineGrey == null) {
        break missingId;
      }

      id = R.id.seventh_bold_line;
      TextView seventhBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (seventhBoldLine == null) {
        break missingId;
      }

      id = R.id.sixth_bold_line;
      TextView sixthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (sixthBoldLine == null) {
        break missingId;
      }

      id = R.id.sixth_line_grey;
      TextView sixthLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (sixthLineGrey == null) {
        break missingId;
      }

      id = R.id.third_bold_line;
      TextView thirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdBoldLine == null) {
        break missingId;
      }

      id = R.id.third_line_grey;
      TextView thirdLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineGrey == null) {
        break missingId;
      }

      // Uses androidx.media.R.id.title; the lookup fails unless the layout assigns exactly that id
      // to its title view.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all 19 lookups succeed; a root of another type
      // throws ClassCastException here.
      return new NdPmtSummaryWithShadowDesignBinding((RelativeLayout) rootView, amount, btnEdit,
          eightBoldLine, fifthBoldLine, fifthLineGrey, firstBoldLine, firstLineGrey, forthLineGrey,
          fourthBoldLine, imgPdf, nineBoldLine, secondBoldLine, secondLineGrey, seventhBoldLine,
          sixthBoldLine, sixthLineGrey, thirdBoldLine, thirdLineGrey, title);
    }
    // Reached only by a break, so id is the one whose lookup returned null; getResourceName turns
    // it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
