/*
 * Gives typed access to the views of a payment summary row layout that keeps the same
 * RelativeLayout shape as the first summary binding but has eleven bold text lines and a single
 * imgPdf image in place of the two logos. An instance comes either from inflate, which inflates
 * this layout and passes the root on, or from bind called on a root inflated elsewhere. bind
 * checks twenty-one child ids in a fixed order and constructs only when all are present. At the
 * first absent id it throws instead, naming that id.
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
 * Every public field is final and non-null, because the private constructor is reached only after
 * bind has found all of the views.
 */
public final class PmtSummaryListItemNewDesignBinding implements ViewBinding {
  /**
   * The root exactly as it was passed to bind; getRoot returns this reference unchanged.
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
  public final TextView elevenBoldLine;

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
  public final TextView tenBoldLine;

  @NonNull
  public final TextView thirdBoldLine;

  @NonNull
  public final TextView thirdLineGrey;

  @NonNull
  public final TextView title;

  /**
   * Only assigns its arguments; the order of the positional arguments in the call from bind must
   * line up with this list, since most of them are TextViews and a swap would not be caught by the
   * compiler.
   */
  private PmtSummaryListItemNewDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull ImageButton btnEdit, @NonNull TextView eightBoldLine,
      @NonNull TextView elevenBoldLine, @NonNull TextView fifthBoldLine,
      @NonNull TextView fifthLineGrey, @NonNull TextView firstBoldLine,
      @NonNull TextView firstLineGrey, @NonNull TextView forthLineGrey,
      @NonNull TextView fourthBoldLine, @NonNull ImageView imgPdf, @NonNull TextView nineBoldLine,
      @NonNull TextView secondBoldLine, @NonNull TextView secondLineGrey,
      @NonNull TextView seventhBoldLine, @NonNull TextView sixthBoldLine,
      @NonNull TextView sixthLineGrey, @NonNull TextView tenBoldLine,
      @NonNull TextView thirdBoldLine, @NonNull TextView thirdLineGrey, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnEdit = btnEdit;
    this.eightBoldLine = eightBoldLine;
    this.elevenBoldLine = elevenBoldLine;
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
    this.tenBoldLine = tenBoldLine;
    this.thirdBoldLine = thirdBoldLine;
    this.thirdLineGrey = thirdLineGrey;
    this.title = title;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the row detached and without container layout params, because no parent is involved.
   */
  @NonNull
  public static PmtSummaryListItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so bind always receives the
   * row itself. The parent, when given, still provides layout params for the root. attachToParent
   * true with a null parent ends in a NullPointerException from parent.addView.
   */
  @NonNull
  public static PmtSummaryListItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_summary_list_item_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id is overwritten before every lookup, so after a break it names the first view in
   * lookup order that was not found. For example, a layout missing only img_pdf passes the first
   * ten checks and reports img_pdf.
   */
  @NonNull
  public static PmtSummaryListItemNewDesignBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving the block by falling off its end is impossible, since it closes with a return; the
    // throw below is reached only through a break.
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

      // eleven_bold_line is the one text line this layout has beyond the ten shared with the other
      // summary row; a layout lacking it fails here.
      id = R.id.eleven_bold_line;
      TextView elevenBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (elevenBoldLine == null) {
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

      // Casting to RelativeLayout means a root of any other type fails with ClassCastException
      // here even when every child lookup succeeded.
      return new PmtSummaryListItemNewDesignBinding((RelativeLayout) rootView, amount, btnEdit,
          eightBoldLine, elevenBoldLine, fifthBoldLine, fifthLineGrey, firstBoldLine,
          firstLineGrey, forthLineGrey, fourthBoldLine, imgPdf, nineBoldLine, secondBoldLine,
          secondLineGrey, seventhBoldLine, sixthBoldLine, sixthLineGrey, tenBoldLine, thirdBoldLine,
          thirdLineGrey, title);
    }
    // The name has the form package:id/entry, e.g. com.alvador.fibank:id/img_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind, with the resource name in the message, makes a layout that lacks a
    // bound view fail at binding time rather than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
