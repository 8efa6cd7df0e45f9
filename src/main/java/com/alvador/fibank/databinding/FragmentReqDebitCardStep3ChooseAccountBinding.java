/*
 * Connects the views of the fragment_req_debit_card_step3_choose_account layout to typed, final
 * fields, so callers can reach them without repeated findViewById calls. A caller either inflates
 * the layout through one of the inflate methods, which passes the new tree to bind, or hands an
 * already inflated tree straight to bind. bind looks up each required id under the root in a fixed
 * order and wraps the progress_bar_custom view in its own binding. It builds an instance only when
 * every lookup has found a view. If an id is absent it stops at the first one and throws a
 * NullPointerException naming it, so a returned instance never holds a null field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReqDebitCardStep3ChooseAccountBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the view it is
   * given to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWidget bandcolour;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardBandColour;

  @NonNull
  public final CardView cardViewCourierEdText;

  @NonNull
  public final CardView cardViewExciting;

  @NonNull
  public final CardView cardViewKidsTeen;

  @NonNull
  public final CardView cardViewNew;

  /**
   * Typed as LinearLayout despite its name, because bind looks up constraint_layout_one as a
   * LinearLayout. The field type must match the view class in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayoutOne;

  /**
   * Held as a plain TextView, unlike etKeyword and etNameOfCardHolder, which bind reads as
   * EditText; the field name alone does not tell which of these a view is.
   */
  @NonNull
  public final TextView etBandColour;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etNameOfCardHolder;

  @NonNull
  public final EditTextWidget etaccount;

  @NonNull
  public final EditTextWidget etaccounthooldername;

  @NonNull
  public final ImageView imgRightArrowBand;

  @NonNull
  public final ImageView ivAccountarroe;

  @NonNull
  public final ImageView ivBand;

  @NonNull
  public final ImageView ivMicrocardInfoButton;

  @NonNull
  public final EditTextWidget keyword;

  @NonNull
  public final LinearLayout llBand;

  @NonNull
  public final LinearLayout llBandColor;

  @NonNull
  public final LinearLayout llCardChooseAccount;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llExciting;

  @NonNull
  public final LinearLayout llExcitingAccount;

  /**
   * A CardView, while most of the neighbouring ll fields are LinearLayout. The prefix does not fix
   * the type; the lookup in bind does.
   */
  @NonNull
  public final CardView llExcitingAccountType;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final CardView llNewAccountType;

  /**
   * Not a view but the binding that bind builds around the view found under progress_bar_custom.
   * That view's children are reached through this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchPos;

  @NonNull
  public final TextInputLayout tilCardholder;

  @NonNull
  public final TextInputLayout tlKeyword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountnameSmall;

  @NonNull
  public final TextView tvBandColourSmall;

  @NonNull
  public final TextView tvLblChooseAccount;

  @NonNull
  public final TextView tvLblDetails;

  @NonNull
  public final TextView tvLblExciting;

  @NonNull
  public final TextView tvLblMicrocard;

  @NonNull
  public final TextView tvLblNew;

  @NonNull
  public final TextView tvLblStandartCurrentAccount;

  @NonNull
  public final TextView tvSelectedAccountName;

  @NonNull
  public final TextView tvSelectedBandColor;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it for
   * null. The argument order must match the call in bind: many neighbouring parameters share a
   * type, so a swapped pair would compile without complaint.
   */
  private FragmentReqDebitCardStep3ChooseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWidget bandcolour, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardBandColour, @NonNull CardView cardViewCourierEdText,
      @NonNull CardView cardViewExciting, @NonNull CardView cardViewKidsTeen,
      @NonNull CardView cardViewNew, @NonNull LinearLayout constraintLayoutOne,
      @NonNull TextView etBandColour, @NonNull EditText etKeyword, @NonNull EditText etNameOfCardHolder,
      @NonNull EditTextWidget etaccount, @NonNull EditTextWidget etaccounthooldername,
      @NonNull ImageView imgRightArrowBand, @NonNull ImageView ivAccountarroe,
      @NonNull ImageView ivBand, @NonNull ImageView ivMicrocardInfoButton,
      @NonNull EditTextWidget keyword, @NonNull LinearLayout llBand,
      @NonNull LinearLayout llBandColor, @NonNull LinearLayout llCardChooseAccount,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llCurrency,
      @NonNull LinearLayout llExciting, @NonNull LinearLayout llExcitingAccount,
      @NonNull CardView llExcitingAccountType, @NonNull LinearLayout llNew,
      @NonNull CardView llNewAccountType, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull RecyclerView rvCurrency, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchPos, @NonNull TextInputLayout tilCardholder,
      @NonNull TextInputLayout tlKeyword, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountnameSmall, @NonNull TextView tvBandColourSmall,
      @NonNull TextView tvLblChooseAccount, @NonNull TextView tvLblDetails,
      @NonNull TextView tvLblExciting, @NonNull TextView tvLblMicrocard,
      @NonNull TextView tvLblNew, @NonNull TextView tvLblStandartCurrentAccount,
      @NonNull TextView tvSelectedAccountName, @NonNull TextView tvSelectedBandColor) {
    this.rootView = rootView;
    this.bandcolour = bandcolour;
    this.btnContinue = btnContinue;
    this.cardBandColour = cardBandColour;
    this.cardViewCourierEdText = cardViewCourierEdText;
    this.cardViewExciting = cardViewExciting;
    this.cardViewKidsTeen = cardViewKidsTeen;
    this.cardViewNew = cardViewNew;
    this.constraintLayoutOne = constraintLayoutOne;
    this.etBandColour = etBandColour;
    this.etKeyword = etKeyword;
    this.etNameOfCardHolder = etNameOfCardHolder;
    this.etaccount = etaccount;
    this.etaccounthooldername = etaccounthooldername;
    this.imgRightArrowBand = imgRightArrowBand;
    this.ivAccountarroe = ivAccountarroe;
    this.ivBand = ivBand;
    this.ivMicrocardInfoButton = ivMicrocardInfoButton;
    this.keyword = keyword;
    this.llBand = llBand;
    this.llBandColor = llBandColor;
    this.llCardChooseAccount = llCardChooseAccount;
    this.llContinue = llContinue;
    this.llCurrency = llCurrency;
    this.llExciting = llExciting;
    this.llExcitingAccount = llExcitingAccount;
    this.llExcitingAccountType = llExcitingAccountType;
    this.llNew = llNew;
    this.llNewAccountType = llNewAccountType;
    // Stores the nested binding built in bind, not the raw progress_bar_custom view.
    this.progressBarCustom = progressBarCustom;
    this.rvCurrency = rvCurrency;
    this.scrollView = scrollView;
    this.switchPos = switchPos;
    this.tilCardholder = tilCardholder;
    this.tlKeyword = tlKeyword;
    this.tvAccount = tvAccount;
    this.tvAccountnameSmall = tvAccountnameSmall;
    this.tvBandColourSmall = tvBandColourSmall;
    this.tvLblChooseAccount = tvLblChooseAccount;
    this.tvLblDetails = tvLblDetails;
    this.tvLblExciting = tvLblExciting;
    this.tvLblMicrocard = tvLblMicrocard;
    this.tvLblNew = tvLblNew;
    this.tvLblStandartCurrentAccount = tvLblStandartCurrentAccount;
    this.tvSelectedAccountName = tvSelectedAccountName;
    this.tvSelectedBandColor = tvSelectedBandColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself. Layout parameters declared on the root are not applied here, because the inflater has
   * no parent to generate them from.
   */
  @NonNull
  public static FragmentReqDebitCardStep3ChooseAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh view tree and binds it. Each call creates new views, so a second call yields
   * a separate set, not the views of an earlier binding.
   */
  @NonNull
  public static FragmentReqDebitCardStep3ChooseAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so inflate returns
    // the layout's own root rather than the parent. Passing parent still lets the inflater build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_req_debit_card_step3_choose_account, parent, false);
    // Attaching by hand after inflating keeps root as the layout's root view. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an existing tree go through the same lookups, so both share one
    // failure path.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be the ConstraintLayout root of this
   * layout and must contain every id looked up below; otherwise an exception is thrown and nothing
   * is returned.
   */
  @NonNull
  public static FragmentReqDebitCardStep3ChooseAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code,
    // with id still holding the id that failed. The return inside the block is the only way out
    // that does not throw.
    missingId: {
      // Lookups run in this fixed order, and the first missing id ends the search. For example, if
      // card_view_new and tv_selected_band_color were both absent, only card_view_new would be
      // reported, because the block is left before the later lookup runs.
      id = R.id.bandcolour;
      // findChildViewById is generic, so the cast to EditTextWidget happens at this assignment. A
      // view of another class under this id throws ClassCastException here instead of breaking out
      // to the missing-view message.
      EditTextWidget bandcolour = ViewBindings.findChildViewById(rootView, id);
      if (bandcolour == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_Band_colour;
      CardView cardBandColour = ViewBindings.findChildViewById(rootView, id);
      if (cardBandColour == null) {
        break missingId;
      }

      id = R.id.card_view_courier_ed_text;
      CardView cardViewCourierEdText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCourierEdText == null) {
        break missingId;
      }

      id = R.id.card_view_exciting;
      CardView cardViewExciting = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExciting == null) {
        break missingId;
      }

      id = R.id.card_view_kids_teen;
      CardView cardViewKidsTeen = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKidsTeen == null) {
        break missingId;
      }

      id = R.id.card_view_new;
      CardView cardViewNew = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNew == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      LinearLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.et_band_colour;
      TextView etBandColour = ViewBindings.findChildViewById(rootView, id);
      if (etBandColour == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.et_name_of_card_holder;
      EditText etNameOfCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfCardHolder == null) {
        break missingId;
      }

      id = R.id.etaccount;
      EditTextWidget etaccount = ViewBindings.findChildViewById(rootView, id);
      if (etaccount == null) {
        break missingId;
      }

      id = R.id.etaccounthooldername;
      EditTextWidget etaccounthooldername = ViewBindings.findChildViewById(rootView, id);
      if (etaccounthooldername == null) {
        break missingId;
      }

      id = R.id.img_right_arrow_band;
      ImageView imgRightArrowBand = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowBand == null) {
        break missingId;
      }

      id = R.id.iv_accountarroe;
      ImageView ivAccountarroe = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountarroe == null) {
        break missingId;
      }

      id = R.id.iv_band;
      ImageView ivBand = ViewBindings.findChildViewById(rootView, id);
      if (ivBand == null) {
        break missingId;
      }

      id = R.id.iv_microcard_info_button;
      ImageView ivMicrocardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrocardInfoButton == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditTextWidget keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.ll_band;
      LinearLayout llBand = ViewBindings.findChildViewById(rootView, id);
      if (llBand == null) {
        break missingId;
      }

      id = R.id.ll_band_color;
      LinearLayout llBandColor = ViewBindings.findChildViewById(rootView, id);
      if (llBandColor == null) {
        break missingId;
      }

      id = R.id.ll_card_choose_account;
      LinearLayout llCardChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCardChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_exciting;
      LinearLayout llExciting = ViewBindings.findChildViewById(rootView, id);
      if (llExciting == null) {
        break missingId;
      }

      id = R.id.ll_exciting_account;
      LinearLayout llExcitingAccount = ViewBindings.findChildViewById(rootView, id);
      if (llExcitingAccount == null) {
        break missingId;
      }

      id = R.id.ll_exciting_account_type;
      CardView llExcitingAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llExcitingAccountType == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_new_account_type;
      CardView llNewAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llNewAccountType == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View, since CustomProgressBarFiveBinding.bind below takes a View
      // rather than a concrete widget type.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing progress_bar_custom is reported
      // by this method's own message. Anything the nested bind throws is not caught here and
      // passes straight out of this method.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.rv_currency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_pos;
      SwitchCompat switchPos = ViewBindings.findChildViewById(rootView, id);
      if (switchPos == null) {
        break missingId;
      }

      id = R.id.til_cardholder;
      TextInputLayout tilCardholder = ViewBindings.findChildViewById(rootView, id);
      if (tilCardholder == null) {
        break missingId;
      }

      id = R.id.tl_keyword;
      TextInputLayout tlKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tlKeyword == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_accountname_small;
      TextView tvAccountnameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountnameSmall == null) {
        break missingId;
      }

      id = R.id.tv_band_colour_small;
      TextView tvBandColourSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBandColourSmall == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_account;
      TextView tvLblChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_details;
      TextView tvLblDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_exciting;
      TextView tvLblExciting = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExciting == null) {
        break missingId;
      }

      id = R.id.tv_lbl_microcard;
      TextView tvLblMicrocard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMicrocard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_new;
      TextView tvLblNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNew == null) {
        break missingId;
      }

      id = R.id.tv_lbl_standart_current_account;
      TextView tvLblStandartCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblStandartCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_selected_account_name;
      TextView tvSelectedAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAccountName == null) {
        break missingId;
      }

      // Last lookup in the order. If tv_selected_band_color is the only missing id, every earlier
      // search still runs before the failure is reported.
      id = R.id.tv_selected_band_color;
      TextView tvSelectedBandColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBandColor == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast assumes rootView is a
      // ConstraintLayout and throws ClassCastException otherwise, after all the searches have
      // already run.
      return new FragmentReqDebitCardStep3ChooseAccountBinding((ConstraintLayout) rootView,
          bandcolour, btnContinue, cardBandColour, cardViewCourierEdText, cardViewExciting,
          cardViewKidsTeen, cardViewNew, constraintLayoutOne, etBandColour, etKeyword,
          etNameOfCardHolder, etaccount, etaccounthooldername, imgRightArrowBand, ivAccountarroe,
          ivBand, ivMicrocardInfoButton, keyword, llBand, llBandColor, llCardChooseAccount,
          llContinue, llCurrency, llExciting, llExcitingAccount, llExcitingAccountType, llNew,
          llNewAccountType, binding_progressBarCustom, rvCurrency, scrollView, switchPos,
          tilCardholder, tlKeyword, tvAccount, tvAccountnameSmall, tvBandColourSmall,
          tvLblChooseAccount, tvLblDetails, tvLblExciting, tvLblMicrocard, tvLblNew,
          tvLblStandartCurrentAccount, tvSelectedAccountName, tvSelectedBandColor);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.alvador.fibank:id/btn_continue". That makes the message name the exact id that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException whose message ends with the resource name from the line
    // above, so the missing id can be read from a crash log without mapping the integer back by
    // hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
