/*
 * Holds typed references to the views of the fragment_kids_info layout so callers reach each view
 * through a field instead of searching for it. inflate builds the view tree and passes its root to
 * bind, which finds each required child by ID, wraps the included progress bar in its own binding,
 * and passes everything to the private constructor in one fixed order. Every field is final and
 * set once, so an instance stays tied to the one tree it was built from. A child missing from that
 * tree makes bind throw instead of returning a partly filled binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the top view through
 * getRoot.
 */
public final class FragmentKidsInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowCitizenship;

  @NonNull
  public final ImageView arrowDocIssuedBy;

  @NonNull
  public final ImageView arrowIdType;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewKidsInfo;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final AppCompatEditText etAddress;

  /**
   * etCitizenship, etDocIssuedBy and etIdType are plain TextViews, while the other et fields are
   * AppCompatEditText; each of these three also has an arrow ImageView plus small and selected
   * TextViews that share its suffix.
   */
  @NonNull
  public final TextView etCitizenship;

  @NonNull
  public final TextView etDocIssuedBy;

  @NonNull
  public final AppCompatEditText etDocumentNumber;

  @NonNull
  public final AppCompatEditText etEgn;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFullName;

  @NonNull
  public final TextView etIdType;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  /**
   * The nine EditTextWidget fields carry the etWd prefix, and each one shares its suffix with one
   * of the et fields.
   */
  @NonNull
  public final EditTextWidget etWdAddress;

  @NonNull
  public final EditTextWidget etWdCitizenship;

  @NonNull
  public final EditTextWidget etWdDocumentIssuedBy;

  @NonNull
  public final EditTextWidget etWdDocumentNumber;

  @NonNull
  public final EditTextWidget etWdEgn;

  @NonNull
  public final EditTextWidget etWdEmail;

  @NonNull
  public final EditTextWidget etWdFullName;

  @NonNull
  public final EditTextWidget etWdIdType;

  @NonNull
  public final EditTextWidget etWdPhoneNo;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Holds the binding of the included progress bar, not the raw View, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextView tvCitizenshipSmall;

  @NonNull
  public final TextView tvDocIssuedBySmall;

  @NonNull
  public final TextView tvIdTypeSmall;

  @NonNull
  public final TextView tvLblKidsInfo;

  @NonNull
  public final TextView tvSelectedCitizenship;

  @NonNull
  public final TextView tvSelectedDocIssuedBy;

  @NonNull
  public final TextView tvSelectedIdType;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, so
   * swapping two arguments in the call at the end of bind would still compile but would wire the
   * wrong views.
   */
  private FragmentKidsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowCitizenship, @NonNull ImageView arrowDocIssuedBy,
      @NonNull ImageView arrowIdType, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewKidsInfo, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull AppCompatEditText etAddress, @NonNull TextView etCitizenship,
      @NonNull TextView etDocIssuedBy, @NonNull AppCompatEditText etDocumentNumber,
      @NonNull AppCompatEditText etEgn, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etFullName, @NonNull TextView etIdType,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull EditTextWidget etWdAddress,
      @NonNull EditTextWidget etWdCitizenship, @NonNull EditTextWidget etWdDocumentIssuedBy,
      @NonNull EditTextWidget etWdDocumentNumber, @NonNull EditTextWidget etWdEgn,
      @NonNull EditTextWidget etWdEmail, @NonNull EditTextWidget etWdFullName,
      @NonNull EditTextWidget etWdIdType, @NonNull EditTextWidget etWdPhoneNo,
      @NonNull LinearLayout llContinue, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilFullName,
      @NonNull TextView tvCitizenshipSmall, @NonNull TextView tvDocIssuedBySmall,
      @NonNull TextView tvIdTypeSmall, @NonNull TextView tvLblKidsInfo,
      @NonNull TextView tvSelectedCitizenship, @NonNull TextView tvSelectedDocIssuedBy,
      @NonNull TextView tvSelectedIdType) {
    // Plain assignments with no checks, because bind calls this constructor only after every
    // lookup has returned a non-null view.
    this.rootView = rootView;
    this.arrowCitizenship = arrowCitizenship;
    this.arrowDocIssuedBy = arrowDocIssuedBy;
    this.arrowIdType = arrowIdType;
    this.btnContinue = btnContinue;
    this.cardViewKidsInfo = cardViewKidsInfo;
    this.constraintLayoutOne = constraintLayoutOne;
    this.etAddress = etAddress;
    this.etCitizenship = etCitizenship;
    this.etDocIssuedBy = etDocIssuedBy;
    this.etDocumentNumber = etDocumentNumber;
    this.etEgn = etEgn;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etIdType = etIdType;
    this.etPhoneNumber = etPhoneNumber;
    this.etWdAddress = etWdAddress;
    this.etWdCitizenship = etWdCitizenship;
    this.etWdDocumentIssuedBy = etWdDocumentIssuedBy;
    this.etWdDocumentNumber = etWdDocumentNumber;
    this.etWdEgn = etWdEgn;
    this.etWdEmail = etWdEmail;
    this.etWdFullName = etWdFullName;
    this.etWdIdType = etWdIdType;
    this.etWdPhoneNo = etWdPhoneNo;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tilFullName = tilFullName;
    this.tvCitizenshipSmall = tvCitizenshipSmall;
    this.tvDocIssuedBySmall = tvDocIssuedBySmall;
    this.tvIdTypeSmall = tvIdTypeSmall;
    this.tvLblKidsInfo = tvLblKidsInfo;
    this.tvSelectedCitizenship = tvSelectedCitizenship;
    this.tvSelectedDocIssuedBy = tvSelectedDocIssuedBy;
    this.tvSelectedIdType = tvSelectedIdType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the top of the tree that every other field lives under.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentKidsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build the root's LayoutParams
    // from the parent's type without attaching it. Attaching is done separately below, so the
    // returned view is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_kids_info, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a child is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Entry point for a view tree that already exists. rootView must be the layout's outermost
   * ConstraintLayout, not its parent or one of its children.
   */
  @NonNull
  public static FragmentKidsInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its ID is reported in the exception below.
    int id;
    // A break out of this labelled block skips everything after it, including the return, so
    // control falls through to the throw below the block.
    missingId: {
      // findChildViewById searches within rootView's subtree, so a view with the same ID elsewhere
      // in the window is not matched.
      id = R.id.arrow_citizenship;
      // The generic result is checked against the local's type when it is assigned. A view of
      // another class under this ID therefore fails with ClassCastException rather than taking the
      // missing-view path.
      ImageView arrowCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (arrowCitizenship == null) {
        break missingId;
      }

      id = R.id.arrow_doc_issued_by;
      ImageView arrowDocIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (arrowDocIssuedBy == null) {
        break missingId;
      }

      id = R.id.arrow_id_type;
      ImageView arrowIdType = ViewBindings.findChildViewById(rootView, id);
      if (arrowIdType == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_kids_info;
      CardView cardViewKidsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKidsInfo == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_citizenship;
      TextView etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

      id = R.id.et_doc_issued_by;
      TextView etDocIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (etDocIssuedBy == null) {
        break missingId;
      }

      id = R.id.et_document_number;
      AppCompatEditText etDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentNumber == null) {
        break missingId;
      }

      id = R.id.et_egn;
      AppCompatEditText etEgn = ViewBindings.findChildViewById(rootView, id);
      if (etEgn == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      AppCompatEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_id_type;
      TextView etIdType = ViewBindings.findChildViewById(rootView, id);
      if (etIdType == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_wd_address;
      EditTextWidget etWdAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWdAddress == null) {
        break missingId;
      }

      id = R.id.et_wd_citizenship;
      EditTextWidget etWdCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etWdCitizenship == null) {
        break missingId;
      }

      id = R.id.et_wd_document_issued_by;
      EditTextWidget etWdDocumentIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (etWdDocumentIssuedBy == null) {
        break missingId;
      }

      id = R.id.et_wd_document_number;
      EditTextWidget etWdDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWdDocumentNumber == null) {
        break missingId;
      }

      id = R.id.et_wd_egn;
      EditTextWidget etWdEgn = ViewBindings.findChildViewById(rootView, id);
      if (etWdEgn == null) {
        break missingId;
      }

      id = R.id.et_wd_email;
      EditTextWidget etWdEmail = ViewBindings.findChildViewById(rootView, id);
      if (etWdEmail == null) {
        break missingId;
      }

      id = R.id.et_wd_fullName;
      EditTextWidget etWdFullName = ViewBindings.findChildViewById(rootView, id);
      if (etWdFullName == null) {
        break missingId;
      }

      id = R.id.et_wd_id_type;
      EditTextWidget etWdIdType = ViewBindings.findChildViewById(rootView, id);
      if (etWdIdType == null) {
        break missingId;
      }

      id = R.id.et_wd_phone_no;
      EditTextWidget etWdPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etWdPhoneNo == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View because the included layout is bound by its own class in the
      // next step.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // An exception from this nested bind propagates directly and does not go through the
      // missingId path.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.tv_citizenship_small;
      TextView tvCitizenshipSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvCitizenshipSmall == null) {
        break missingId;
      }

      id = R.id.tv_doc_issued_by_small;
      TextView tvDocIssuedBySmall = ViewBindings.findChildViewById(rootView, id);
      if (tvDocIssuedBySmall == null) {
        break missingId;
      }

      id = R.id.tv_id_type_small;
      TextView tvIdTypeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTypeSmall == null) {
        break missingId;
      }

      id = R.id.tv_lbl_kids_info;
      TextView tvLblKidsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblKidsInfo == null) {
        break missingId;
      }

      id = R.id.tv_selected_citizenship;
      TextView tvSelectedCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCitizenship == null) {
        break missingId;
      }

      id = R.id.tv_selected_doc_issued_by;
      TextView tvSelectedDocIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDocIssuedBy == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, no break was taken and every local above is
      // non-null.
      id = R.id.tv_selected_id_type;
      TextView tvSelectedIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedIdType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentKidsInfoBinding((ConstraintLayout) rootView, arrowCitizenship,
          arrowDocIssuedBy, arrowIdType, btnContinue, cardViewKidsInfo, constraintLayoutOne,
          etAddress, etCitizenship, etDocIssuedBy, etDocumentNumber, etEgn, etEmail, etFullName,
          etIdType, etPhoneNumber, etWdAddress, etWdCitizenship, etWdDocumentIssuedBy,
          etWdDocumentNumber, etWdEgn, etWdEmail, etWdFullName, etWdIdType, etWdPhoneNo, llContinue,
          binding_progressBarCustom, scrollView, tilFullName, tvCitizenshipSmall,
          tvDocIssuedBySmall, tvIdTypeSmall, tvLblKidsInfo, tvSelectedCitizenship,
          tvSelectedDocIssuedBy, tvSelectedIdType);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName returns the
    // "package:type/entry" form, for example "com.alvador.fibank:id/et_egn".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks only tv_selected_id_type, every earlier lookup succeeds, id
    // ends as R.id.tv_selected_id_type, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
