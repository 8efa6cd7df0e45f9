/*
 * Wraps the debit_card_application_layout resource in one object that holds typed references to
 * its RelativeLayout root and 21 required child views. Both inflate overloads build the hierarchy
 * from that layout and pass its root to bind. A caller that already holds an inflated root can
 * call bind directly. bind looks up every view in a fixed order and constructs the object only
 * when all of them are present; the first absent id ends the lookup with a NullPointerException
 * naming it. All fields are final, so each keeps the view found at bind time for the life of the
 * binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.CardSelectionButtonContainer;
import com.alvador.fibank.ui.widget.CurrenciesButtonContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;
import com.alvador.fibank.ui.widget.TwoButtonsContainer;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the whole form
 * through getRoot, while screen code uses the typed public fields.
 */
public final class DebitCardApplicationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast in bind, so the
   * layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the custom drop-down class: if the layout puts another view class under
   * accounts_drop_down, the assignment in bind fails with ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public final DropDownNewDesignWithBorder accountsDropDown;

  @NonNull
  public final LinearLayout accountsDropDownContainer;

  @NonNull
  public final TextView accountsDropDownLabel;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout cardSelection;

  @NonNull
  public final CardSelectionButtonContainer cardSelectionContainer;

  @NonNull
  public final LinearLayout cardTypeLayout;

  @NonNull
  public final Button confirmButton;

  /**
   * Bound to R.id.container, a view found under the root, not the root itself; the root is only
   * available through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CurrenciesButtonContainer currenciesContainer;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final FloatLabelEditTextNew keyword;

  @NonNull
  public final TextView keywordDescriptionTv;

  @NonNull
  public final LinearLayout keywordLayout;

  @NonNull
  public final TextView keywordTv;

  @NonNull
  public final LinearLayout navButtons;

  @NonNull
  public final TextView textChooseAccount;

  @NonNull
  public final TextView textChooseCard;

  @NonNull
  public final TextView textChooseCurrency;

  @NonNull
  public final TwoButtonsContainer twoButtonsContainer;

  @NonNull
  public final ProgressBarNewDesign virtualCardProgressBar;

  /**
   * Private, so bind is the only way to create an instance; it stores the references unchecked
   * because bind has already rejected every null.
   */
  private DebitCardApplicationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DropDownNewDesignWithBorder accountsDropDown,
      @NonNull LinearLayout accountsDropDownContainer, @NonNull TextView accountsDropDownLabel,
      @NonNull Button backButton, @NonNull LinearLayout cardSelection,
      @NonNull CardSelectionButtonContainer cardSelectionContainer,
      @NonNull LinearLayout cardTypeLayout, @NonNull Button confirmButton,
      @NonNull LinearLayout container, @NonNull CurrenciesButtonContainer currenciesContainer,
      @NonNull LinearLayout currencyLayout, @NonNull FloatLabelEditTextNew keyword,
      @NonNull TextView keywordDescriptionTv, @NonNull LinearLayout keywordLayout,
      @NonNull TextView keywordTv, @NonNull LinearLayout navButtons,
      @NonNull TextView textChooseAccount, @NonNull TextView textChooseCard,
      @NonNull TextView textChooseCurrency, @NonNull TwoButtonsContainer twoButtonsContainer,
      @NonNull ProgressBarNewDesign virtualCardProgressBar) {
    this.rootView = rootView;
    this.accountsDropDown = accountsDropDown;
    this.accountsDropDownContainer = accountsDropDownContainer;
    this.accountsDropDownLabel = accountsDropDownLabel;
    this.backButton = backButton;
    this.cardSelection = cardSelection;
    this.cardSelectionContainer = cardSelectionContainer;
    this.cardTypeLayout = cardTypeLayout;
    this.confirmButton = confirmButton;
    this.container = container;
    this.currenciesContainer = currenciesContainer;
    this.currencyLayout = currencyLayout;
    this.keyword = keyword;
    this.keywordDescriptionTv = keywordDescriptionTv;
    this.keywordLayout = keywordLayout;
    this.keywordTv = keywordTv;
    this.navButtons = navButtons;
    this.textChooseAccount = textChooseAccount;
    this.textChooseCard = textChooseCard;
    this.textChooseCurrency = textChooseCurrency;
    this.twoButtonsContainer = twoButtonsContainer;
    this.virtualCardProgressBar = virtualCardProgressBar;
  }

  /**
   * Returns the very view that was passed to bind, so setting it as content or adding it to a
   * parent shows the whole form these fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which is what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.debit_card_application_layout, parent, false);
    // Attachment is a separate step after inflation; with attachToParent true and a null parent,
    // the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 21 ids, so callers with an already inflated
   * hierarchy can use it instead of inflate.
   */
  @NonNull
  public static DebitCardApplicationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this labeled block, so reaching the code after it
    // always means one lookup came back null.
    missingId: {
      id = R.id.accounts_drop_down;
      // findChildViewById searches the views under rootView and yields null when the id is absent,
      // and the result is cast to the declared type. Example: if accounts_drop_down is present but
      // back_button is missing, id holds R.id.back_button at the break, and the ids after it are
      // never looked up.
      DropDownNewDesignWithBorder accountsDropDown = ViewBindings.findChildViewById(rootView, id);
      if (accountsDropDown == null) {
        break missingId;
      }

      id = R.id.accounts_drop_down_container;
      LinearLayout accountsDropDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountsDropDownContainer == null) {
        break missingId;
      }

      id = R.id.accounts_drop_down_label;
      TextView accountsDropDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountsDropDownLabel == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_selection;
      LinearLayout cardSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardSelection == null) {
        break missingId;
      }

      id = R.id.card_selection_container;
      CardSelectionButtonContainer cardSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectionContainer == null) {
        break missingId;
      }

      id = R.id.card_type_layout;
      LinearLayout cardTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currencies_container;
      CurrenciesButtonContainer currenciesContainer = ViewBindings.findChildViewById(rootView, id);
      if (currenciesContainer == null) {
        break missingId;
      }

      id = R.id.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.keyword;
      FloatLabelEditTextNew keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keyword_description_tv;
      TextView keywordDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordDescriptionTv == null) {
        break missingId;
      }

      id = R.id.keyword_layout;
      LinearLayout keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.keyword_tv;
      TextView keywordTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      LinearLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.text_choose_account;
      TextView textChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (textChooseAccount == null) {
        break missingId;
      }

      id = R.id.text_choose_card;
      TextView textChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCard == null) {
        break missingId;
      }

      id = R.id.text_choose_currency;
      TextView textChooseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCurrency == null) {
        break missingId;
      }

      id = R.id.two_buttons_container;
      TwoButtonsContainer twoButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonsContainer == null) {
        break missingId;
      }

      id = R.id.virtual_card_progress_bar;
      ProgressBarNewDesign virtualCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardProgressBar == null) {
        break missingId;
      }

      // Every local is non-null here; the cast still throws ClassCastException if the layout root
      // is not a RelativeLayout, even when all children were found.
      return new DebitCardApplicationLayoutBinding((RelativeLayout) rootView, accountsDropDown,
          accountsDropDownContainer, accountsDropDownLabel, backButton, cardSelection,
          cardSelectionContainer, cardTypeLayout, confirmButton, container, currenciesContainer,
          currencyLayout, keyword, keywordDescriptionTv, keywordLayout, keywordTv, navButtons,
          textChooseAccount, textChooseCard, textChooseCurrency, twoButtonsContainer,
          virtualCardProgressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends in id/back_button instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with missing
    // fields, which keeps the @NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
