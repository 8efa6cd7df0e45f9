/*
 * Holds direct references to the views of the registration_summary layout, so callers can reach
 * them without repeated id lookups. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or they call bind on a view that is already inflated. bind looks up
 * eighteen child ids in a fixed order and stops at the first one that is absent. Every field is
 * final and set once in the private constructor, so the references never change for the life of
 * the binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RegistrationSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ScrollView only after all child lookups
   * succeed, so a layout with a different root type fails with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backButtonSumm;

  @NonNull
  public final Button editCardDetailBtn;

  @NonNull
  public final Button editPersonalDetailBtn;

  @NonNull
  public final ProgressBar progressbarStep1;

  @NonNull
  public final LinearLayout regConfirmWithCard;

  @NonNull
  public final CheckBox regTermCheckBox;

  @NonNull
  public final TextView regTermsTextView;

  @NonNull
  public final TextView regText2;

  @NonNull
  public final LinearLayout sendRegistration;

  @NonNull
  public final TextView summAddress;

  @NonNull
  public final TextView summCardNumber;

  @NonNull
  public final TextView summEgn;

  @NonNull
  public final TextView summEmail;

  @NonNull
  public final TextView summName;

  @NonNull
  public final TextView summNamesOnCard;

  @NonNull
  public final TextView summPhone;

  @NonNull
  public final TextView summUser;

  @NonNull
  public final TextView summValidity;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before storing it.
   */
  private RegistrationSummaryBinding(@NonNull ScrollView rootView, @NonNull Button backButtonSumm,
      @NonNull Button editCardDetailBtn, @NonNull Button editPersonalDetailBtn,
      @NonNull ProgressBar progressbarStep1, @NonNull LinearLayout regConfirmWithCard,
      @NonNull CheckBox regTermCheckBox, @NonNull TextView regTermsTextView,
      @NonNull TextView regText2, @NonNull LinearLayout sendRegistration,
      @NonNull TextView summAddress, @NonNull TextView summCardNumber, @NonNull TextView summEgn,
      @NonNull TextView summEmail, @NonNull TextView summName, @NonNull TextView summNamesOnCard,
      @NonNull TextView summPhone, @NonNull TextView summUser, @NonNull TextView summValidity) {
    this.rootView = rootView;
    this.backButtonSumm = backButtonSumm;
    this.editCardDetailBtn = editCardDetailBtn;
    this.editPersonalDetailBtn = editPersonalDetailBtn;
    this.progressbarStep1 = progressbarStep1;
    this.regConfirmWithCard = regConfirmWithCard;
    this.regTermCheckBox = regTermCheckBox;
    this.regTermsTextView = regTermsTextView;
    this.regText2 = regText2;
    this.sendRegistration = sendRegistration;
    this.summAddress = summAddress;
    this.summCardNumber = summCardNumber;
    this.summEgn = summEgn;
    this.summEmail = summEmail;
    this.summName = summName;
    this.summNamesOnCard = summNamesOnCard;
    this.summPhone = summPhone;
    this.summUser = summUser;
    this.summValidity = summValidity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes from
   * the XML are not resolved against a container, and nothing is attached.
   */
  @NonNull
  public static RegistrationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns parent instead
    // of the layout root, and bind would then search the wrong view. Here parent only supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.registration_summary, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if a required id is missing, and by then the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static RegistrationSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in field order and the first null ends the search. If both summ_name and
    // summ_phone were absent, only summ_name would be named in the exception.
    missingId: {
      id = R.id.back_button_summ;
      Button backButtonSumm = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSumm == null) {
        break missingId;
      }

      id = R.id.edit_cardDetail_Btn;
      Button editCardDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCardDetailBtn == null) {
        break missingId;
      }

      id = R.id.edit_personalDetail_Btn;
      Button editPersonalDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalDetailBtn == null) {
        break missingId;
      }

      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1 == null) {
        break missingId;
      }

      id = R.id.reg_confirm_with_card;
      LinearLayout regConfirmWithCard = ViewBindings.findChildViewById(rootView, id);
      if (regConfirmWithCard == null) {
        break missingId;
      }

      id = R.id.reg_term_checkBox;
      CheckBox regTermCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (regTermCheckBox == null) {
        break missingId;
      }

      id = R.id.reg_terms_textView;
      TextView regTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (regTermsTextView == null) {
        break missingId;
      }

      id = R.id.reg_text2;
      TextView regText2 = ViewBindings.findChildViewById(rootView, id);
      if (regText2 == null) {
        break missingId;
      }

      id = R.id.send_registration;
      LinearLayout sendRegistration = ViewBindings.findChildViewById(rootView, id);
      if (sendRegistration == null) {
        break missingId;
      }

      id = R.id.summ_address;
      TextView summAddress = ViewBindings.findChildViewById(rootView, id);
      if (summAddress == null) {
        break missingId;
      }

      id = R.id.summ_card_number;
      TextView summCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (summCardNumber == null) {
        break missingId;
      }

      id = R.id.summ_egn;
      TextView summEgn = ViewBindings.findChildViewById(rootView, id);
      if (summEgn == null) {
        break missingId;
      }

      id = R.id.summ_email;
      TextView summEmail = ViewBindings.findChildViewById(rootView, id);
      if (summEmail == null) {
        break missingId;
      }

      id = R.id.summ_name;
      TextView summName = ViewBindings.findChildViewById(rootView, id);
      if (summName == null) {
        break missingId;
      }

      id = R.id.summ_names_on_card;
      TextView summNamesOnCard = ViewBindings.findChildViewById(rootView, id);
      if (summNamesOnCard == null) {
        break missingId;
      }

      id = R.id.summ_phone;
      TextView summPhone = ViewBindings.findChildViewById(rootView, id);
      if (summPhone == null) {
        break missingId;
      }

      id = R.id.summ_user;
      TextView summUser = ViewBindings.findChildViewById(rootView, id);
      if (summUser == null) {
        break missingId;
      }

      id = R.id.summ_validity;
      TextView summValidity = ViewBindings.findChildViewById(rootView, id);
      if (summValidity == null) {
        break missingId;
      }

      // The ScrollView cast happens here, after all eighteen lookups.
      return new RegistrationSummaryBinding((ScrollView) rootView, backButtonSumm,
          editCardDetailBtn, editPersonalDetailBtn, progressbarStep1, regConfirmWithCard,
          regTermCheckBox, regTermsTextView, regText2, sendRegistration, summAddress, summCardNumber,
          summEgn, summEmail, summName, summNamesOnCard, summPhone, summUser, summValidity);
    }
    // Turns the numeric id into a readable name for the message, e.g.
    // "com.alvador.fibank:id/summ_egn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
