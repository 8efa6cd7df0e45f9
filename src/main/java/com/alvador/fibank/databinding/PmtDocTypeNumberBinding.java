/*
 * Binds the pmt_doc_type_number layout, which has a LinearLayout root, to four required children:
 * an ImageButton, a DropDownBtn, a FloatLabelEditText and a Spinner. inflate creates the tree and
 * passes its root to bind, which finds each child by id. bind either returns a complete binding or
 * throws a NullPointerException that names the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtDocTypeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearDocDateBtn;

  @NonNull
  public final DropDownBtn docDate;

  @NonNull
  public final FloatLabelEditText docNumber;

  @NonNull
  public final Spinner docType;

  private PmtDocTypeNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearDocDateBtn, @NonNull DropDownBtn docDate,
      @NonNull FloatLabelEditText docNumber, @NonNull Spinner docType) {
    this.rootView = rootView;
    this.clearDocDateBtn = clearDocDateBtn;
    this.docDate = docDate;
    this.docNumber = docNumber;
    this.docType = docType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtDocTypeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtDocTypeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; when attachToParent is true the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.pmt_doc_type_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtDocTypeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is clear_doc_date_btn, doc_date, doc_number, doc_type; for example, with only
    // doc_type missing, the first three lookups succeed and the message names doc_type.
    missingId: {
      id = R.id.clear_doc_date_btn;
      ImageButton clearDocDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearDocDateBtn == null) {
        break missingId;
      }

      id = R.id.doc_date;
      DropDownBtn docDate = ViewBindings.findChildViewById(rootView, id);
      if (docDate == null) {
        break missingId;
      }

      id = R.id.doc_number;
      FloatLabelEditText docNumber = ViewBindings.findChildViewById(rootView, id);
      if (docNumber == null) {
        break missingId;
      }

      id = R.id.doc_type;
      Spinner docType = ViewBindings.findChildViewById(rootView, id);
      if (docType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PmtDocTypeNumberBinding((LinearLayout) rootView, clearDocDateBtn, docDate,
          docNumber, docType);
    }
    // getResourceName converts the int id into its package:type/entry name so the message can show
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
