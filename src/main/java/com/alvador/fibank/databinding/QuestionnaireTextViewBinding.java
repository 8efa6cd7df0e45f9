/*
 * Binds the views of the questionnaire_text_view layout into one object of typed fields, so
 * callers reach the edit button, the PDF image, the title and the bold and grey text lines without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind finds each child by id, casts the root to RelativeLayout and passes
 * everything to the private constructor. A binding therefore exists only once all eighteen
 * children were found; otherwise bind throws before any object is made.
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
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; a freshly inflated tree needs a new binding.
 */
public final class QuestionnaireTextViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every child for null; the
   * constructor itself only stores the references.
   */
  private QuestionnaireTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEdit, @NonNull TextView eightBoldLine,
      @NonNull TextView fifthBoldLine, @NonNull TextView fifthLineGrey,
      @NonNull TextView firstBoldLine, @NonNull TextView firstLineGrey,
      @NonNull TextView forthLineGrey, @NonNull TextView fourthBoldLine,
      @NonNull ImageView imgPdf, @NonNull TextView nineBoldLine, @NonNull TextView secondBoldLine,
      @NonNull TextView secondLineGrey, @NonNull TextView seventhBoldLine,
      @NonNull TextView sixthBoldLine, @NonNull TextView sixthLineGrey,
      @NonNull TextView thirdBoldLine, @NonNull TextView thirdLineGrey, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static QuestionnaireTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it, while attachment is always
    // false here. With true, LayoutInflater would return the parent instead of the layout's own
    // root, and bind must receive that root to find the children under it.
    View root = inflater.inflate(R.layout.questionnaire_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static QuestionnaireTextViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so after a break it names the child that
      // failed; for example, if btnEdit is found but eightBoldLine is not, id is still
      // R.id.eightBoldLine when the block exits.
      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.eightBoldLine;
      TextView eightBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (eightBoldLine == null) {
        break missingId;
      }

      id = R.id.fifthBoldLine;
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

      id = R.id.fourthBoldLine;
      TextView fourthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthBoldLine == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.nineBoldLine;
      TextView nineBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (nineBoldLine == null) {
        break missingId;
      }

      id = R.id.secondBoldLine;
      TextView secondBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldLine == null) {
        break missingId;
      }

      id = R.id.second_line_grey;
      TextView secondLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (secondLineGrey == null) {
        break missingId;
      }

      id = R.id.seventhBoldLine;
      TextView seventhBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (seventhBoldLine == null) {
        break missingId;
      }

      id = R.id.sixthBoldLine;
      TextView sixthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (sixthBoldLine == null) {
        break missingId;
      }

      id = R.id.sixth_line_grey;
      TextView sixthLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (sixthLineGrey == null) {
        break missingId;
      }

      id = R.id.thirdBoldLine;
      TextView thirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdBoldLine == null) {
        break missingId;
      }

      id = R.id.third_line_grey;
      TextView thirdLineGrey = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineGrey == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a different root class
      // would raise ClassCastException here, only after all eighteen lookups succeeded.
      return new QuestionnaireTextViewBinding((RelativeLayout) rootView, btnEdit, eightBoldLine,
          fifthBoldLine, fifthLineGrey, firstBoldLine, firstLineGrey, forthLineGrey, fourthBoldLine,
          imgPdf, nineBoldLine, secondBoldLine, secondLineGrey, seventhBoldLine, sixthBoldLine,
          sixthLineGrey, thirdBoldLine, thirdLineGrey, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view readably rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as the unchecked NullPointerException, so a layout that lacks a required view fails
    // at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
