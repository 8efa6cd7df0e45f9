/*
 * Gives typed access to the views of the payment summary row layout: a RelativeLayout holding an
 * amount, a title, an edit button, two logo images, ten bold text lines and six grey text lines.
 * Callers get an instance either through inflate, which inflates the row layout and passes the new
 * root to bind, or by handing an already inflated root straight to bind. bind looks up all
 * twenty-one child ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first id that could not be found.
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

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * because bind never constructs when a lookup fails.
 */
public final class PmtSummaryListItemBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, cast to RelativeLayout; getRoot hands it back so callers
   * can place or reuse the row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageButton btnEdit;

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

  @NonNull
  public final TextView forthLineGrey;

  @NonNull
  public final TextView fourthBoldLine;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView imgLogo;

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
  public final TextView tenBoldLine;

  @NonNull
  public final TextView thirdBoldLine;

  @NonNull
  public final TextView thirdLineGrey;

  @NonNull
  public final TextView title;

  /**
   * Only stores its arguments, since bind has already checked each one for null; the parameter
   * order must match the constructor call at the end of bind, because many arguments share the
   * TextView type and a swap would still compile.
   */
  private PmtSummaryListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageButton btnEdit, @NonNull TextView eightBoldLine,
      @NonNull TextView fifthBoldLine, @NonNull TextView fifthLineGrey,
      @NonNull TextView firstBoldLine, @NonNull TextView firstLineGrey,
      @NonNull TextView forthLineGrey, @NonNull TextView fourthBoldLine,
      @NonNull ImageView imgBankLogo, @NonNull ImageView imgLogo, @NonNull TextView nineBoldLine,
      @NonNull TextView secondBoldLine, @NonNull TextView secondLineGrey,
      @NonNull TextView seventhBoldLine, @NonNull TextView sixthBoldLine,
      @NonNull TextView sixthLineGrey, @NonNull TextView tenBoldLine,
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
    this.imgBankLogo = imgBankLogo;
    this.imgLogo = imgLogo;
    this.nineBoldLine = nineBoldLine;
    this.secondBoldLine = secondBoldLine;
    this.secondLineGrey = secondLineGrey;
    this.seventhBoldLine = seventhBoldLine;
    this.sixthBoldLine = sixthBoldLine;
    this.sixthLineGrey = sixthLineGrey;
    this.tenBoldLine = tenBoldLine;
    this.thirdBoldLine = thirdBoldLine;
    this.thirdLineGrey = thirdLineGrey;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static PmtSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false and the view is added by hand afterwards; a non-null parent
   * still supplies the root's layout params. Passing attachToParent true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static PmtSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_summary_list_item, parent, false);
    // Attaching here rather than in the inflate call keeps root as the view handed to bind,
    // because LayoutInflater returns the parent instead of the inflated view when asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so when a lookup returns null the break leaves id
   * holding exactly that step's id. For example, a layout without btn_edit stops at the second
   * step and reports btn_edit, and the later ids are never searched.
   */
  @NonNull
  public static PmtSummaryListItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The block ends in a return, so control leaves it without returning only through a break, and
    // the code after it runs only when a view is missing.
    missingId: {
      id = R.id.amount;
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

      id = R.id.img_bank_logo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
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

      id = R.id.ten_bold_line;
      TextView tenBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (tenBoldLine == null) {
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

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the passed root is a RelativeLayout; a root of another type whose
      // children all match throws ClassCastException here instead of the missing-view error.
      return new PmtSummaryListItemBinding((RelativeLayout) rootView, amount, btnEdit, eightBoldLine,
          fifthBoldLine, fifthLineGrey, firstBoldLine, firstLineGrey, forthLineGrey, fourthBoldLine,
          imgBankLogo, imgLogo, nineBoldLine, secondBoldLine, secondLineGrey, seventhBoldLine,
          sixthBoldLine, sixthLineGrey, tenBoldLine, thirdBoldLine, thirdLineGrey, title);
    }
    // Resolved through rootView's resources, giving a name in the form package:id/entry, e.g.
    // com.alvador.fibank:id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and the fields shows up when bind runs, with the full resource
    // name in the message, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
