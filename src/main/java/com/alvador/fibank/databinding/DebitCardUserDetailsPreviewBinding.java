/*
 * Turns an inflated debit_card_user_details_preview layout into one object with typed final fields
 * for 15 child views under a RelativeLayout root. These are an edit ImageButton, a title TextView
 * and 13 TextViews named by ordinal BoldLine. The inflate overloads build the tree and pass it to
 * bind, which checks every id in a fixed order. bind either returns a fully populated instance or
 * throws naming the first missing view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * An immutable set of references to one view tree, with no listeners or state of its own.
 */
public final class DebitCardUserDetailsPreviewBinding implements ViewBinding {
  /**
   * The root RelativeLayout that bind received, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEditChild;

  /**
   * Fields are declared in alphabetical order rather than ordinal order, so eightBoldLine precedes
   * firstBoldLine; eightBoldLine and twelveBoldLine keep these exact spellings, unlike the other
   * -th names.
   */
  @NonNull
  public final TextView eightBoldLine;

  @NonNull
  public final TextView eleventhBoldLine;

  @NonNull
  public final TextView fifthBoldLine;

  @NonNull
  public final TextView firstBoldLine;

  @NonNull
  public final TextView fourthBoldLine;

  @NonNull
  public final TextView ninthBoldLine;

  @NonNull
  public final TextView secondBoldLine;

  @NonNull
  public final TextView seventhBoldLine;

  @NonNull
  public final TextView sixthBoldLine;

  @NonNull
  public final TextView tenthBoldLine;

  @NonNull
  public final TextView thirdBoldLine;

  @NonNull
  public final TextView thirteenthBoldLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView twelveBoldLine;

  /**
   * Private, so every instance comes from bind with all 15 references checked; the parameter order
   * is fixed and must match the call in bind because most share the TextView type.
   */
  private DebitCardUserDetailsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEditChild, @NonNull TextView eightBoldLine,
      @NonNull TextView eleventhBoldLine, @NonNull TextView fifthBoldLine,
      @NonNull TextView firstBoldLine, @NonNull TextView fourthBoldLine,
      @NonNull TextView ninthBoldLine, @NonNull TextView secondBoldLine,
      @NonNull TextView seventhBoldLine, @NonNull TextView sixthBoldLine,
      @NonNull TextView tenthBoldLine, @NonNull TextView thirdBoldLine,
      @NonNull TextView thirteenthBoldLine, @NonNull TextView title,
      @NonNull TextView twelveBoldLine) {
    this.rootView = rootView;
    this.btnEditChild = btnEditChild;
    this.eightBoldLine = eightBoldLine;
    this.eleventhBoldLine = eleventhBoldLine;
    this.fifthBoldLine = fifthBoldLine;
    this.firstBoldLine = firstBoldLine;
    this.fourthBoldLine = fourthBoldLine;
    this.ninthBoldLine = ninthBoldLine;
    this.secondBoldLine = secondBoldLine;
    this.seventhBoldLine = seventhBoldLine;
    this.sixthBoldLine = sixthBoldLine;
    this.tenthBoldLine = tenthBoldLine;
    this.thirdBoldLine = thirdBoldLine;
    this.thirteenthBoldLine = thirteenthBoldLine;
    this.title = title;
    this.twelveBoldLine = twelveBoldLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no container-derived LayoutParams and is left unattached.
   */
  @NonNull
  public static DebitCardUserDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardUserDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes LayoutParams, and if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.debit_card_user_details_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 15 ids; the first absent one ends the method with an
   * exception.
   */
  @NonNull
  public static DebitCardUserDetailsPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // id is reassigned before each search so the error path knows which view failed; a match of
      // the wrong class throws ClassCastException at this assignment instead.
      id = R.id.btn_edit_child;
      ImageButton btnEditChild = ViewBindings.findChildViewById(rootView, id);
      if (btnEditChild == null) {
        break missingId;
      }

      id = R.id.eightBoldLine;
      TextView eightBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (eightBoldLine == null) {
        break missingId;
      }

      id = R.id.eleventhBoldLine;
      TextView eleventhBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (eleventhBoldLine == null) {
        break missingId;
      }

      id = R.id.fifthBoldLine;
      TextView fifthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (fifthBoldLine == null) {
        break missingId;
      }

      id = R.id.firstBoldLine;
      TextView firstBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldLine == null) {
        break missingId;
      }

      id = R.id.fourthBoldLine;
      TextView fourthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthBoldLine == null) {
        break missingId;
      }

      id = R.id.ninthBoldLine;
      TextView ninthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (ninthBoldLine == null) {
        break missingId;
      }

      id = R.id.secondBoldLine;
      TextView secondBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldLine == null) {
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

      id = R.id.tenthBoldLine;
      TextView tenthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (tenthBoldLine == null) {
        break missingId;
      }

      id = R.id.thirdBoldLine;
      TextView thirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdBoldLine == null) {
        break missingId;
      }

      id = R.id.thirteenthBoldLine;
      TextView thirteenthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthBoldLine == null) {
        break missingId;
      }

      // title is checked after thirteenthBoldLine because the lookups follow alphabetical order,
      // which sets which missing id is reported first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twelveBoldLine;
      TextView twelveBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (twelveBoldLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new DebitCardUserDetailsPreviewBinding((RelativeLayout) rootView, btnEditChild,
          eightBoldLine, eleventhBoldLine, fifthBoldLine, firstBoldLine, fourthBoldLine, ninthBoldLine,
          secondBoldLine, seventhBoldLine, sixthBoldLine, tenthBoldLine, thirdBoldLine,
          thirteenthBoldLine, title, twelveBoldLine);
    }
    // For example, a missing title yields a message ending in ":id/title", because getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
