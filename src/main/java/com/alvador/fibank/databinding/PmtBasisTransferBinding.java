/*
 * Binds the views of the pmt_basis_transfer layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be given a root
 * inflated elsewhere. bind finds each required child by id and throws on the first one that is
 * absent. As a result the private constructor only ever receives non-null views, and every field
 * is set once.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtBasisTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addMoreBlinkNotes;

  @NonNull
  public final CheckBox additionalInfoCheckbox;

  @NonNull
  public final FloatLabelEditText category;

  @NonNull
  public final Button deleteRow;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button pmtAddNewRowBt;

  @NonNull
  public final FloatLabelEditText pmtDetail1;

  @NonNull
  public final FloatLabelEditText pmtDetail2;

  @NonNull
  public final FloatLabelEditText pmtDetail3;

  @NonNull
  public final FloatLabelEditText pmtDetail4;

  @NonNull
  public final FloatLabelEditText purpose;

  @NonNull
  public final RelativeLayout removeMoreBlinkNotes;

  private PmtBasisTransferBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addMoreBlinkNotes, @NonNull CheckBox additionalInfoCheckbox,
      @NonNull FloatLabelEditText category, @NonNull Button deleteRow,
      @NonNull LinearLayout firstContainer, @NonNull TextView hintText,
      @NonNull Button pmtAddNewRowBt, @NonNull FloatLabelEditText pmtDetail1,
      @NonNull FloatLabelEditText pmtDetail2, @NonNull FloatLabelEditText pmtDetail3,
      @NonNull FloatLabelEditText pmtDetail4, @NonNull FloatLabelEditText purpose,
      @NonNull RelativeLayout removeMoreBlinkNotes) {
    this.rootView = rootView;
    this.addMoreBlinkNotes = addMoreBlinkNotes;
    this.additionalInfoCheckbox = additionalInfoCheckbox;
    this.category = category;
    this.deleteRow = deleteRow;
    this.firstContainer = firstContainer;
    this.hintText = hintText;
    this.pmtAddNewRowBt = pmtAddNewRowBt;
    this.pmtDetail1 = pmtDetail1;
    this.pmtDetail2 = pmtDetail2;
    this.pmtDetail3 = pmtDetail3;
    this.pmtDetail4 = pmtDetail4;
    this.purpose = purpose;
    this.removeMoreBlinkNotes = removeMoreBlinkNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtBasisTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unapplied and attaches
    // nothing; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtBasisTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from it, while attaching is left to the addView call below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.pmt_basis_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtBasisTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Lookups run in field order, and each null breaks out of the block, skipping the return, so
    // only the first missing view is reported. For example, if category is absent, the two lookups
    // before it succeed, id is set to R.id.category, and control reaches the throw.
    missingId: {
      id = R.id.add_more_blink_notes;
      // findChildViewById searches the children of rootView, not rootView itself. A view with this
      // id but another type fails with ClassCastException at the assignment.
      RelativeLayout addMoreBlinkNotes = ViewBindings.findChildViewById(rootView, id);
      if (addMoreBlinkNotes == null) {
        break missingId;
      }

      id = R.id.additional_info_checkbox;
      CheckBox additionalInfoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoCheckbox == null) {
        break missingId;
      }

      id = R.id.category;
      FloatLabelEditText category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.delete_row;
      Button deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pmt_add_new_row_bt;
      Button pmtAddNewRowBt = ViewBindings.findChildViewById(rootView, id);
      if (pmtAddNewRowBt == null) {
        break missingId;
      }

      id = R.id.pmt_detail1;
      FloatLabelEditText pmtDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (pmtDetail1 == null) {
        break missingId;
      }

      id = R.id.pmt_detail2;
      FloatLabelEditText pmtDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (pmtDetail2 == null) {
        break missingId;
      }

      id = R.id.pmt_detail3;
      FloatLabelEditText pmtDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (pmtDetail3 == null) {
        break missingId;
      }

      id = R.id.pmt_detail4;
      FloatLabelEditText pmtDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (pmtDetail4 == null) {
        break missingId;
      }

      id = R.id.purpose;
      FloatLabelEditText purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.remove_more_blink_notes;
      RelativeLayout removeMoreBlinkNotes = ViewBindings.findChildViewById(rootView, id);
      if (removeMoreBlinkNotes == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have returned views.
      return new PmtBasisTransferBinding((LinearLayout) rootView, addMoreBlinkNotes,
          additionalInfoCheckbox, category, deleteRow, firstContainer, hintText, pmtAddNewRowBt,
          pmtDetail1, pmtDetail2, pmtDetail3, pmtDetail4, purpose, removeMoreBlinkNotes);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing category
    // shows the entry name category in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
