/*
 * Wraps the inflated product selection layout in one object that holds the root and a typed,
 * non-null reference for each required view, so fragment code can reach those views without
 * repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes it to bind, or by calling bind directly on a view that is already inflated.
 * bind looks up every required id below the root in a fixed order and wraps the bottom button
 * include in its own binding. Only then does it call the private constructor. The first id it
 * cannot find ends the process with a NullPointerException that names that id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

/**
 * Instances are immutable: every field is final and set once by the private constructor. The only
 * way to build one is through bind, which null-checks each reference before construction.
 */
public final class FragmentProductSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   * bind produces it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountSelectionTV;

  /**
   * Not a view but the binding of the included bottom button layout, built by
   * BottomButtonDualOptionBinding.bind on the view found under R.id.bottomButtons. Reach the inner
   * views of that include through this object.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButtons;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final FloatLabelEditTextNoLines cardHolderInputField;

  @NonNull
  public final AppCompatButton existingMoneyAccountButton;

  @NonNull
  public final FloatLabelEditTextNoLines ibanInputField;

  @NonNull
  public final FrameLayout ibanInputFieldWrapper;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ConstraintLayout infoSection;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FloatLabelEditTextNoLines keywordInputField;

  @NonNull
  public final LinearLayout masterCardButton;

  @NonNull
  public final ImageView masterCardButtonImage;

  @NonNull
  public final TextView masterCardButtonText;

  @NonNull
  public final AppCompatButton moneyAccountBgnButton;

  @NonNull
  public final AppCompatButton moneyAccountEurButton;

  @NonNull
  public final LinearLayout moneyAccountTypeLayout;

  @NonNull
  public final LinearLayout newAndExistingAccountLayout;

  @NonNull
  public final AppCompatButton newMoneyAccountButton;

  @NonNull
  public final AppCompatButton plasticCardButton;

  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatButton virtualCardButton;

  @NonNull
  public final LinearLayout visaCardButton;

  @NonNull
  public final ImageView visaCardButtonImage;

  @NonNull
  public final TextView visaCardButtonText;

  /**
   * Private, and does no checking of its own. It relies on bind having already resolved and
   * null-checked each argument, passed in exactly this parameter order.
   */
  private FragmentProductSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountSelectionTV, @NonNull BottomButtonDualOptionBinding bottomButtons,
      @NonNull LinearLayout bottomButtonsLayout,
      @NonNull FloatLabelEditTextNoLines cardHolderInputField,
      @NonNull AppCompatButton existingMoneyAccountButton,
      @NonNull FloatLabelEditTextNoLines ibanInputField,
      @NonNull FrameLayout ibanInputFieldWrapper, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout infoSection, @NonNull TextView infoText,
      @NonNull FloatLabelEditTextNoLines keywordInputField, @NonNull LinearLayout masterCardButton,
      @NonNull ImageView masterCardButtonImage, @NonNull TextView masterCardButtonText,
      @NonNull AppCompatButton moneyAccountBgnButton,
      @NonNull AppCompatButton moneyAccountEurButton,
      @NonNull LinearLayout moneyAccountTypeLayout,
      @NonNull LinearLayout newAndExistingAccountLayout,
      @NonNull AppCompatButton newMoneyAccountButton, @NonNull AppCompatButton plasticCardButton,
      @NonNull ProgressIndicatorView progressBarInfo, @NonNull ScrollView scrollView,
      @NonNull AppCompatButton virtualCardButton, @NonNull LinearLayout visaCardButton,
      @NonNull ImageView visaCardButtonImage, @NonNull TextView visaCardButtonText) {
    this.rootView = rootView;
    this.accountSelectionTV = accountSelectionTV;
    this.bottomButtons = bottomButtons;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.cardHolderInputField = cardHolderInputField;
    this.existingMoneyAccountButton = existingMoneyAccountButton;
    this.ibanInputField = ibanInputField;
    this.ibanInputFieldWrapper = ibanInputFieldWrapper;
    this.infoImage = infoImage;
    this.infoSection = infoSection;
    this.infoText = infoText;
    this.keywordInputField = keywordInputField;
    this.masterCardButton = masterCardButton;
    this.masterCardButtonImage = masterCardButtonImage;
    this.masterCardButtonText = masterCardButtonText;
    this.moneyAccountBgnButton = moneyAccountBgnButton;
    this.moneyAccountEurButton = moneyAccountEurButton;
    this.moneyAccountTypeLayout = moneyAccountTypeLayout;
    this.newAndExistingAccountLayout = newAndExistingAccountLayout;
    this.newMoneyAccountButton = newMoneyAccountButton;
    this.plasticCardButton = plasticCardButton;
    this.progressBarInfo = progressBarInfo;
    this.scrollView = scrollView;
    this.virtualCardButton = virtualCardButton;
    this.visaCardButton = visaCardButton;
    this.visaCardButtonImage = visaCardButtonImage;
    this.visaCardButtonText = visaCardButtonText;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind cast from its argument,
   * which is the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to produce LayoutParams from,
   * and the result stays detached for the caller to attach.
   */
  @NonNull
  public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater returns the new layout root rather than
    // the parent, and bind runs on that root. The parent is still passed so that layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.fragment_product_selection, parent, false);
    // Here parent must be non-null; with a null parent this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout. It throws ClassCastException if
   * rootView is not a ConstraintLayout, but that cast is applied only at the end, after all
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentProductSelectionBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw with id still holding the id that failed. For example, if only
    // ibanInputField is absent, the five lookups before it succeed, id equals R.id.ibanInputField
    // at the break, and that name is reported.
    missingId: {
      id = R.id.accountSelectionTV;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // return is assigned straight to the declared widget type, so a view of the wrong class
      // under a matching id fails with ClassCastException rather than returning null.
      TextView accountSelectionTV = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionTV == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The include is bound right after its null check and before the later lookups. Any failure
      // inside BottomButtonDualOptionBinding.bind therefore surfaces before the remaining ids are
      // checked.
      BottomButtonDualOptionBinding bindingBottomButtons = BottomButtonDualOptionBinding.bind(bottomButtons);

      // Ids mix camelCase and snake_case names from the layout, while the Java fields are all
      // camelCase. When views are renamed, the R.id name, not the field name, is what must match
      // the layout.
      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.cardHolderInputField;
      FloatLabelEditTextNoLines cardHolderInputField = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderInputField == null) {
        break missingId;
      }

      id = R.id.existingMoneyAccountButton;
      AppCompatButton existingMoneyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (existingMoneyAccountButton == null) {
        break missingId;
      }

      id = R.id.ibanInputField;
      FloatLabelEditTextNoLines ibanInputField = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputField == null) {
        break missingId;
      }

      id = R.id.ibanInputFieldWrapper;
      FrameLayout ibanInputFieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputFieldWrapper == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_section;
      ConstraintLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.keywordInputField;
      FloatLabelEditTextNoLines keywordInputField = ViewBindings.findChildViewById(rootView, id);
      if (keywordInputField == null) {
        break missingId;
      }

      id = R.id.master_card_button;
      LinearLayout masterCardButton = ViewBindings.findChildViewById(rootView, id);
      if (masterCardButton == null) {
        break missingId;
      }

      id = R.id.master_card_button_image;
      ImageView masterCardButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (masterCardButtonImage == null) {
        break missingId;
      }

      id = R.id.master_card_button_text;
      TextView masterCardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (masterCardButtonText == null) {
        break missingId;
      }

      id = R.id.moneyAccountBgnButton;
      AppCompatButton moneyAccountBgnButton = ViewBindings.findChildViewById(rootView, id);
      if (moneyAccountBgnButton == null) {
        break missingId;
      }

      id = R.id.moneyAccountEurButton;
      AppCompatButton moneyAccountEurButton = ViewBindings.findChildViewById(rootView, id);
      if (moneyAccountEurButton == null) {
        break missingId;
      }

      id = R.id.moneyAccountTypeLayout;
      LinearLayout moneyAccountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyAccountTypeLayout == null) {
        break missingId;
      }

      id = R.id.newAndExistingAccountLayout;
      LinearLayout newAndExistingAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAndExistingAccountLayout == null) {
        break missingId;
      }

      id = R.id.newMoneyAccountButton;
      AppCompatButton newMoneyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (newMoneyAccountButton == null) {
        break missingId;
      }

      id = R.id.plasticCardButton;
      AppCompatButton plasticCardButton = ViewBindings.findChildViewById(rootView, id);
      if (plasticCardButton == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      // Resolved through com.chaos.view.R rather than the app's R class, so this lookup depends on
      // that library's id constant.
      id = com.chaos.view.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.virtualCardButton;
      AppCompatButton virtualCardButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardButton == null) {
        break missingId;
      }

      id = R.id.visaCardButton;
      LinearLayout visaCardButton = ViewBindings.findChildViewById(rootView, id);
      if (visaCardButton == null) {
        break missingId;
      }

      id = R.id.visa_card_button_image;
      ImageView visaCardButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (visaCardButtonImage == null) {
        break missingId;
      }

      id = R.id.visa_card_button_text;
      TextView visaCardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (visaCardButtonText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly, since many share a type and a swap would still compile.
      return new FragmentProductSelectionBinding((ConstraintLayout) rootView, accountSelectionTV,
          bindingBottomButtons, bottomButtonsLayout, cardHolderInputField,
          existingMoneyAccountButton, ibanInputField, ibanInputFieldWrapper, infoImage, infoSection,
          infoText, keywordInputField, masterCardButton, masterCardButtonImage, masterCardButtonText,
          moneyAccountBgnButton, moneyAccountEurButton, moneyAccountTypeLayout,
          newAndExistingAccountLayout, newMoneyAccountButton, plasticCardButton, progressBarInfo,
          scrollView, virtualCardButton, visaCardButton, visaCardButtonImage, visaCardButtonText);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
