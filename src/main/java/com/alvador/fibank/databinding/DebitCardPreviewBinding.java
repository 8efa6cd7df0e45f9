/*
 * Wraps the views inflated from R.layout.debit_card_preview in one object that holds typed,
 * non-null references to the root ScrollView and twenty named child views. Callers either call
 * inflate, which inflates the layout and passes its root to bind, or call bind directly on an
 * existing root view. bind looks up each child by ID in a fixed order. It then either builds the
 * object through the private constructor or throws on the first ID it cannot find, so a returned
 * instance always has every field set. All fields are final, so one instance keeps pointing at the
 * same views for its whole lifetime.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.widget.CardTypeView;
import com.alvador.fibank.ui.widget.DebitUserDetailsPreview;
import com.alvador.fibank.ui.widget.MicroCardTypeView;

public final class DebitCardPreviewBinding implements ViewBinding {
  /**
   * Root of the layout; it is private so callers reach it only through getRoot, which returns it
   * typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CardTypeView cardType;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final PmtSummaryViewNewDesign debitDate;

  @NonNull
  public final PmtSummaryViewNewDesign docDebitAcc;

  @NonNull
  public final PmtSummaryViewNewDesign docDebitCity;

  @NonNull
  public final PmtSummaryViewNewDesign docDebitDetails;

  @NonNull
  public final DebitUserDetailsPreview docDebitDetailsKids;

  @NonNull
  public final MicroCardTypeView docDebitMicroCard;

  @NonNull
  public final PmtSummaryViewNewDesign docDebitStatus;

  @NonNull
  public final RelativeLayout firstShadow;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final PmtSummaryViewNewDesign pmtExternalRefNumberDebit;

  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStepPreview;

  @NonNull
  public final PmtSummaryViewNewDesign remitterNameDebit;

  @NonNull
  public final RelativeLayout secondShadow;

  @NonNull
  public final RelativeLayout sixthShadow;

  @NonNull
  public final RelativeLayout thirdShadow;

  /**
   * Private, so the only way to build an instance is bind, which passes a view for every parameter
   * only after checking each lookup for null.
   */
  private DebitCardPreviewBinding(@NonNull ScrollView rootView, @NonNull Button backButton,
      @NonNull CardTypeView cardType, @NonNull Button confirmButton,
      @NonNull PmtSummaryViewNewDesign debitDate, @NonNull PmtSummaryViewNewDesign docDebitAcc,
      @NonNull PmtSummaryViewNewDesign docDebitCity, @NonNull PmtSummaryViewNewDesign docDebitDetails,
      @NonNull DebitUserDetailsPreview docDebitDetailsKids,
      @NonNull MicroCardTypeView docDebitMicroCard,
      @NonNull PmtSummaryViewNewDesign docDebitStatus, @NonNull RelativeLayout firstShadow,
      @NonNull LinearLayout navigationsButtons,
      @NonNull PmtSummaryViewNewDesign pmtExternalRefNumberDebit,
      @NonNull LinearLayout pmtSumContainter, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStepPreview,
      @NonNull PmtSummaryViewNewDesign remitterNameDebit, @NonNull RelativeLayout secondShadow,
      @NonNull RelativeLayout sixthShadow, @NonNull RelativeLayout thirdShadow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardType = cardType;
    this.confirmButton = confirmButton;
    this.debitDate = debitDate;
    this.docDebitAcc = docDebitAcc;
    this.docDebitCity = docDebitCity;
    this.docDebitDetails = docDebitDetails;
    this.docDebitDetailsKids = docDebitDetailsKids;
    this.docDebitMicroCard = docDebitMicroCard;
    this.docDebitStatus = docDebitStatus;
    this.firstShadow = firstShadow;
    this.navigationsButtons = navigationsButtons;
    this.pmtExternalRefNumberDebit = pmtExternalRefNumberDebit;
    this.pmtSumContainter = pmtSumContainter;
    this.progressInfo = progressInfo;
    this.progressbarStepPreview = progressbarStepPreview;
    this.remitterNameDebit = remitterNameDebit;
    this.secondShadow = secondShadow;
    this.sixthShadow = sixthShadow;
    this.thirdShadow = thirdShadow;
  }

  /**
   * Satisfies ViewBinding with a covariant ScrollView return type, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflater then has no parent from which to build LayoutParams for
   * the root's layout attributes, and nothing is attached.
   */
  @NonNull
  public static DebitCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still used to build the
    // root's LayoutParams, but the inflater returns the layout root itself rather than the parent,
    // and bind needs that root. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.debit_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardPreviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. When any check breaks
    // out, id still holds the ID that was not found, so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.back_button;
      // Lookups run in a fixed order and stop at the first null; if both back_button and card_type
      // were absent, only back_button would be reported.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_type;
      CardTypeView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.debit_date;
      PmtSummaryViewNewDesign debitDate = ViewBindings.findChildViewById(rootView, id);
      if (debitDate == null) {
        break missingId;
      }

      id = R.id.doc_debit_acc;
      PmtSummaryViewNewDesign docDebitAcc = ViewBindings.findChildViewById(rootView, id);
      if (docDebitAcc == null) {
        break missingId;
      }

      id = R.id.doc_debit_city;
      PmtSummaryViewNewDesign docDebitCity = ViewBindings.findChildViewById(rootView, id);
      if (docDebitCity == null) {
        break missingId;
      }

      id = R.id.doc_debit_details;
      PmtSummaryViewNewDesign docDebitDetails = ViewBindings.findChildViewById(rootView, id);
      if (docDebitDetails == null) {
        break missingId;
      }

      id = R.id.doc_debit_details_kids;
      DebitUserDetailsPreview docDebitDetailsKids = ViewBindings.findChildViewById(rootView, id);
      if (docDebitDetailsKids == null) {
        break missingId;
      }

      id = R.id.doc_debit_micro_card;
      MicroCardTypeView docDebitMicroCard = ViewBindings.findChildViewById(rootView, id);
      if (docDebitMicroCard == null) {
        break missingId;
      }

      id = R.id.doc_debit_status;
      PmtSummaryViewNewDesign docDebitStatus = ViewBindings.findChildViewById(rootView, id);
      if (docDebitStatus == null) {
        break missingId;
      }

      id = R.id.first_shadow;
      RelativeLayout firstShadow = ViewBindings.findChildViewById(rootView, id);
      if (firstShadow == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.pmt_external_ref_number_debit;
      PmtSummaryViewNewDesign pmtExternalRefNumberDebit = ViewBindings.findChildViewById(rootView, id);
      if (pmtExternalRefNumberDebit == null) {
        break missingId;
      }

      id = R.id.pmt_sum_containter;
      LinearLayout pmtSumContainter = ViewBindings.findChildViewById(rootView, id);
      if (pmtSumContainter == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step_preview;
      ProgressBar progressbarStepPreview = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStepPreview == null) {
        break missingId;
      }

      id = R.id.remitter_name_debit;
      PmtSummaryViewNewDesign remitterNameDebit = ViewBindings.findChildViewById(rootView, id);
      if (remitterNameDebit == null) {
        break missingId;
      }

      id = R.id.second_shadow;
      RelativeLayout secondShadow = ViewBindings.findChildViewById(rootView, id);
      if (secondShadow == null) {
        break missingId;
      }

      id = R.id.sixth_shadow;
      RelativeLayout sixthShadow = ViewBindings.findChildViewById(rootView, id);
      if (sixthShadow == null) {
        break missingId;
      }

      id = R.id.third_shadow;
      RelativeLayout thirdShadow = ViewBindings.findChildViewById(rootView, id);
      if (thirdShadow == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // PmtSummaryViewNewDesign and RelativeLayout ones, so swapping two would still compile but
      // bind the wrong views. The cast requires the layout root to be a ScrollView, otherwise
      // ClassCastException is thrown after all lookups pass.
      return new DebitCardPreviewBinding((ScrollView) rootView, backButton, cardType, confirmButton,
          debitDate, docDebitAcc, docDebitCity, docDebitDetails, docDebitDetailsKids,
          docDebitMicroCard, docDebitStatus, firstShadow, navigationsButtons,
          pmtExternalRefNumberDebit, pmtSumContainter, progressInfo, progressbarStepPreview,
          remitterNameDebit, secondShadow, sixthShadow, thirdShadow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing card_type gives a message ending in id/card_type
    // rather than a raw integer. It throws Resources.NotFoundException if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
