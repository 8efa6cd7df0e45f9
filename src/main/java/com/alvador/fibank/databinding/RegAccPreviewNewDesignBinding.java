/*
 * Gives typed access to the views of the reg_acc_preview_new_design layout. Both inflate overloads
 * end in bind, and a caller that already holds an inflated root can call bind directly. bind looks
 * up every required child by id in a fixed order. It either throws with the resource name of the
 * first child that is absent, or builds one instance whose fields are set once and never
 * reassigned. The binding keeps no other state, so each call to inflate produces a fresh view tree
 * and a fresh binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Because the constructor is private, every instance comes out of bind, so each public field holds
 * a view that was found under the root at bind time.
 */
public final class RegAccPreviewNewDesignBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView eightBoldLine;

  @NonNull
  public final TextView fifthBoldLine;

  @NonNull
  public final TextView firstBoldLine;

  @NonNull
  public final TextView fourthBoldLine;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final TextView nineBoldLine;

  @NonNull
  public final TextView secondBoldLine;

  @NonNull
  public final TextView seventhBoldLine;

  @NonNull
  public final TextView sixthBoldLine;

  @NonNull
  public final TextView thirdBoldLine;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View viewEightBoldLine;

  @NonNull
  public final View viewFifthBoldLine;

  @NonNull
  public final View viewFirstBoldLine;

  @NonNull
  public final View viewFourthBoldLine;

  @NonNull
  public final View viewSecondBoldLine;

  @NonNull
  public final View viewSeventhBoldLine;

  @NonNull
  public final View viewSixthBoldLine;

  @NonNull
  public final View viewSixthLineGrey;

  @NonNull
  public final View viewThirdBoldLine;

  @NonNull
  public final View viewTitle;

  /**
   * Only stores its arguments, because the null checks have already run in bind, which passes the
   * views in the same order as the fields are declared.
   */
  private RegAccPreviewNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEdit, @NonNull TextView eightBoldLine,
      @NonNull TextView fifthBoldLine, @NonNull TextView firstBoldLine,
      @NonNull TextView fourthBoldLine, @NonNull ImageView imgPdf, @NonNull TextView nineBoldLine,
      @NonNull TextView secondBoldLine, @NonNull TextView seventhBoldLine,
      @NonNull TextView sixthBoldLine, @NonNull TextView thirdBoldLine,
      @NonNull TextView titleTextView, @NonNull View viewEightBoldLine,
      @NonNull View viewFifthBoldLine, @NonNull View viewFirstBoldLine,
      @NonNull View viewFourthBoldLine, @NonNull View viewSecondBoldLine,
      @NonNull View viewSeventhBoldLine, @NonNull View viewSixthBoldLine,
      @NonNull View viewSixthLineGrey, @NonNull View viewThirdBoldLine, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.eightBoldLine = eightBoldLine;
    this.fifthBoldLine = fifthBoldLine;
    this.firstBoldLine = firstBoldLine;
    this.fourthBoldLine = fourthBoldLine;
    this.imgPdf = imgPdf;
    this.nineBoldLine = nineBoldLine;
    this.secondBoldLine = secondBoldLine;
    this.seventhBoldLine = seventhBoldLine;
    this.sixthBoldLine = sixthBoldLine;
    this.thirdBoldLine = thirdBoldLine;
    this.titleTextView = titleTextView;
    this.viewEightBoldLine = viewEightBoldLine;
    this.viewFifthBoldLine = viewFifthBoldLine;
    this.viewFirstBoldLine = viewFirstBoldLine;
    this.viewFourthBoldLine = viewFourthBoldLine;
    this.viewSecondBoldLine = viewSecondBoldLine;
    this.viewSeventhBoldLine = viewSeventhBoldLine;
    this.viewSixthBoldLine = viewSixthBoldLine;
    this.viewSixthLineGrey = viewSixthLineGrey;
    this.viewThirdBoldLine = viewThirdBoldLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static RegAccPreviewNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegAccPreviewNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // for the root. Attaching, if asked for, is done by hand on the next lines, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.reg_acc_preview_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views that now
    // sit in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids and whose root is a ConstraintLayout. A
   * missing child ends in NullPointerException, and a different root type fails the final cast
   * with ClassCastException.
   */
  @NonNull
  public static RegAccPreviewNewDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next one. A break leaves the block with id still
    // set to the lookup that failed, which skips the return at its end.
    missingId: {
      // Lookups run in alphabetical order of the field names. For example, if second_bold_line and
      // title_text_view are both absent, only second_bold_line is reported.
      id = R.id.btn_edit;
      // findChildViewById searches below rootView for this id and returns null when no view has
      // it, which is the only failure tested after each lookup.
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

      id = R.id.first_bold_line;
      TextView firstBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldLine == null) {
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

      id = R.id.third_bold_line;
      TextView thirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdBoldLine == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_eight_bold_line;
      View viewEightBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEightBoldLine == null) {
        break missingId;
      }

      id = R.id.view_fifth_bold_line;
      View viewFifthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFifthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_first_bold_line;
      View viewFirstBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstBoldLine == null) {
        break missingId;
      }

      id = R.id.view_fourth_bold_line;
      View viewFourthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFourthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_second_bold_line;
      View viewSecondBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondBoldLine == null) {
        break missingId;
      }

      id = R.id.view_seventh_bold_line;
      View viewSeventhBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeventhBoldLine == null) {
        break missingId;
      }

      id = R.id.view_sixth_bold_line;
      View viewSixthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSixthBoldLine == null) {
        break missingId;
      }

      id = R.id.view_sixth_line_grey;
      View viewSixthLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (viewSixthLineGrey == null) {
        break missingId;
      }

      id = R.id.view_third_bold_line;
      View viewThirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBoldLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new RegAccPreviewNewDesignBinding((ConstraintLayout) rootView, btnEdit, eightBoldLine,
          fifthBoldLine, firstBoldLine, fourthBoldLine, imgPdf, nineBoldLine, secondBoldLine,
          seventhBoldLine, sixthBoldLine, thirdBoldLine, titleTextView, viewEightBoldLine,
          viewFifthBoldLine, viewFirstBoldLine, viewFourthBoldLine, viewSecondBoldLine,
          viewSeventhBoldLine, viewSixthBoldLine, viewSixthLineGrey, viewThirdBoldLine, viewTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
