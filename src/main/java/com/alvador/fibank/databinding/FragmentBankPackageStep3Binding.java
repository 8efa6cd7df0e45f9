/*
 * Holds typed references to the views of the fragment_bank_package_step3 layout, whose root is a
 * LinearLayout. inflate inflates the layout without attaching it, optionally adds it to a parent,
 * and then calls bind. bind looks up fifteen child ids in a fixed order and hands them to the
 * private constructor, so a returned binding has no null fields. The first id whose lookup returns
 * null is turned into its resource name and thrown as a NullPointerException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Instances never change after creation: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentBankPackageStep3Binding implements ViewBinding {
  /**
   * The top-level view of the bound tree, returned by getRoot; bind casts the view it receives to
   * LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButtonBankPackageStep3;

  @NonNull
  public final Button confirmButtonBankPackageStep3;

  @NonNull
  public final TextView headerTermBankPackageStep3;

  @NonNull
  public final LinearLayout navigationsButtonsBankPackageStep3;

  @NonNull
  public final TextView notAPoliticalTVBankPackageStep3;

  @NonNull
  public final LinearLayout notAPoliticianBankPackageStep3;

  @NonNull
  public final CheckBox notAPoliticianCbBankPackageStep3;

  @NonNull
  public final ImageView notAPoliticianIvBankPackageStep3;

  @NonNull
  public final TextView progressInfoBankPackageStep3;

  @NonNull
  public final ProgressBar progressbarBankPackageStep3;

  @NonNull
  public final LinearLayout termsAndConditionsBankPackageStep3;

  @NonNull
  public final CheckBox termsAndConditionsCbBankPackageStep3;

  @NonNull
  public final ImageView termsAndConditionsIvBankPackageStep3;

  @NonNull
  public final TextView termsAndConditionsTvBankPackageStep3;

  @NonNull
  public final WebView termsCondContentBankPackageStep3;

  /**
   * Only stores the references and checks nothing; it relies on bind having already rejected every
   * null lookup. Adding a view means adding a field, a parameter, an assignment, and a matching
   * lookup and argument in bind.
   */
  private FragmentBankPackageStep3Binding(@NonNull LinearLayout rootView,
      @NonNull Button backButtonBankPackageStep3,
      @NonNull Button confirmButtonBankPackageStep3,
      @NonNull TextView headerTermBankPackageStep3,
      @NonNull LinearLayout navigationsButtonsBankPackageStep3,
      @NonNull TextView notAPoliticalTVBankPackageStep3,
      @NonNull LinearLayout notAPoliticianBankPackageStep3,
      @NonNull CheckBox notAPoliticianCbBankPackageStep3,
      @NonNull ImageView notAPoliticianIvBankPackageStep3,
      @NonNull TextView progressInfoBankPackageStep3,
      @NonNull ProgressBar progressbarBankPackageStep3,
      @NonNull LinearLayout termsAndConditionsBankPackageStep3,
      @NonNull CheckBox termsAndConditionsCbBankPackageStep3,
      @NonNull ImageView termsAndConditionsIvBankPackageStep3,
      @NonNull TextView termsAndConditionsTvBankPackageStep3,
      @NonNull WebView termsCondContentBankPackageStep3) {
    this.rootView = rootView;
    this.backButtonBankPackageStep3 = backButtonBankPackageStep3;
    this.confirmButtonBankPackageStep3 = confirmButtonBankPackageStep3;
    this.headerTermBankPackageStep3 = headerTermBankPackageStep3;
    this.navigationsButtonsBankPackageStep3 = navigationsButtonsBankPackageStep3;
    this.notAPoliticalTVBankPackageStep3 = notAPoliticalTVBankPackageStep3;
    this.notAPoliticianBankPackageStep3 = notAPoliticianBankPackageStep3;
    this.notAPoliticianCbBankPackageStep3 = notAPoliticianCbBankPackageStep3;
    this.notAPoliticianIvBankPackageStep3 = notAPoliticianIvBankPackageStep3;
    this.progressInfoBankPackageStep3 = progressInfoBankPackageStep3;
    this.progressbarBankPackageStep3 = progressbarBankPackageStep3;
    this.termsAndConditionsBankPackageStep3 = termsAndConditionsBankPackageStep3;
    this.termsAndConditionsCbBankPackageStep3 = termsAndConditionsCbBankPackageStep3;
    this.termsAndConditionsIvBankPackageStep3 = termsAndConditionsIvBankPackageStep3;
    this.termsAndConditionsTvBankPackageStep3 = termsAndConditionsTvBankPackageStep3;
    this.termsCondContentBankPackageStep3 = termsCondContentBankPackageStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentBankPackageStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPackageStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view afterwards, so a given parent supplies layout
    // parameters while inflate still returns the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_bank_package_step3, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so a missing view throws only after the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids; a root that is not a LinearLayout passes
   * every lookup and then fails at the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentBankPackageStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block is the single exit for failures: a null result breaks out with id still
    // holding the failing lookup, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.back_button_bank_package_step3;
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns null instead of throwing when the id is absent.
      Button backButtonBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (backButtonBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.confirm_button_bank_package_step3;
      Button confirmButtonBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.header_term_bank_package_step3;
      TextView headerTermBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (headerTermBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.navigations_buttons_bank_package_step3;
      LinearLayout navigationsButtonsBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtonsBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.not_a_political_t_v_bank_package_step3;
      TextView notAPoliticalTVBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (notAPoliticalTVBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.not_a_politician_bank_package_step3;
      LinearLayout notAPoliticianBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (notAPoliticianBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.not_a_politician_cb_bank_package_step3;
      CheckBox notAPoliticianCbBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (notAPoliticianCbBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.not_a_politician_iv_bank_package_step3;
      ImageView notAPoliticianIvBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (notAPoliticianIvBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.progress_info_bank_package_step3;
      TextView progressInfoBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.progressbar_bank_package_step3;
      ProgressBar progressbarBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_bank_package_step3;
      LinearLayout termsAndConditionsBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_cb_bank_package_step3;
      CheckBox termsAndConditionsCbBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCbBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_iv_bank_package_step3;
      ImageView termsAndConditionsIvBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsIvBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_tv_bank_package_step3;
      TextView termsAndConditionsTvBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTvBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.terms_cond_content_bank_package_step3;
      WebView termsCondContentBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContentBankPackageStep3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Arguments must follow the constructor's
      // order; swapping two views of the same type, such as the two check boxes, still compiles
      // but puts each in the other's field.
      return new FragmentBankPackageStep3Binding((LinearLayout) rootView,
          backButtonBankPackageStep3, confirmButtonBankPackageStep3, headerTermBankPackageStep3,
          navigationsButtonsBankPackageStep3, notAPoliticalTVBankPackageStep3,
          notAPoliticianBankPackageStep3, notAPoliticianCbBankPackageStep3,
          notAPoliticianIvBankPackageStep3, progressInfoBankPackageStep3,
          progressbarBankPackageStep3, termsAndConditionsBankPackageStep3,
          termsAndConditionsCbBankPackageStep3, termsAndConditionsIvBankPackageStep3,
          termsAndConditionsTvBankPackageStep3, termsCondContentBankPackageStep3);
    }
    // Only the first missing id in lookup order is reported. Example: if
    // header_term_bank_package_step3 is absent, the two buttons have already passed, id holds that
    // header's constant, and the message ends with its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
