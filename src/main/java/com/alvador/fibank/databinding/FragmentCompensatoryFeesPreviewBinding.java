/*
 * Binds the compensatory fees preview layout, whose root is a RelativeLayout, to typed fields for
 * its list, buttons, terms row and progress views. The inflate overloads inflate the layout
 * without attaching it through the inflater, optionally add it to the parent by hand, and then
 * call bind. bind checks twelve child ids in a fixed order inside a labeled block. It returns a
 * fully filled instance only if all of them resolve. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Each field refers to a view inside the inflated tree; the binding holds references and does not
 * configure any view.
 */
public final class FragmentCompensatoryFeesPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adultCardShadow;

  @NonNull
  public final Button compensatoryBackButton;

  @NonNull
  public final Button compensatoryConfirmButton;

  /**
   * bind only finds this list; no adapter or layout manager is set here, so the caller has to
   * supply them before items show.
   */
  @NonNull
  public final RecyclerView compensatoryPreviewRecyclerView;

  /**
   * The container that holds the checkbox, icon and text fields below, each looked up on its own
   * id.
   */
  @NonNull
  public final LinearLayout compensatoryTermsAndConditions;

  @NonNull
  public final CheckBox compensatoryTermsAndConditionsCb;

  @NonNull
  public final ImageView compensatoryTermsAndConditionsIv;

  @NonNull
  public final TextView compensatoryTermsAndConditionsTv;

  /**
   * Unlike the details field of the payment binding, this one is a LinearLayout child found by id,
   * not the root.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * R.id.progress_info is also used in the payment layout; the lookup is scoped to this root, so
   * only this layout's view is returned.
   */
  @NonNull
  public final TextView progressInfo;

  /**
   * Must be a ProgressBar in the layout, since the typed lookup result is stored without any other
   * check.
   */
  @NonNull
  public final ProgressBar progressbarStep3;

  private FragmentCompensatoryFeesPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adultCardShadow, @NonNull Button compensatoryBackButton,
      @NonNull Button compensatoryConfirmButton,
      @NonNull RecyclerView compensatoryPreviewRecyclerView,
      @NonNull LinearLayout compensatoryTermsAndConditions,
      @NonNull CheckBox compensatoryTermsAndConditionsCb,
      @NonNull ImageView compensatoryTermsAndConditionsIv,
      @NonNull TextView compensatoryTermsAndConditionsTv, @NonNull LinearLayout details,
      @NonNull LinearLayout navigationsButtons, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep3) {
    this.rootView = rootView;
    this.adultCardShadow = adultCardShadow;
    this.compensatoryBackButton = compensatoryBackButton;
    this.compensatoryConfirmButton = compensatoryConfirmButton;
    this.compensatoryPreviewRecyclerView = compensatoryPreviewRecyclerView;
    this.compensatoryTermsAndConditions = compensatoryTermsAndConditions;
    this.compensatoryTermsAndConditionsCb = compensatoryTermsAndConditionsCb;
    this.compensatoryTermsAndConditionsIv = compensatoryTermsAndConditionsIv;
    this.compensatoryTermsAndConditionsTv = compensatoryTermsAndConditionsTv;
    this.details = details;
    this.navigationsButtons = navigationsButtons;
    this.progressInfo = progressInfo;
    this.progressbarStep3 = progressbarStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompensatoryFeesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so layout params that need a container are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompensatoryFeesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_compensatory_fees_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompensatoryFeesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failure path below can name the view that was not
    // found; the order decides which view is reported when several are absent.
    missingId: {
      id = R.id.adult_card_shadow;
      RelativeLayout adultCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (adultCardShadow == null) {
        break missingId;
      }

      id = R.id.compensatory_back_button;
      Button compensatoryBackButton = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryBackButton == null) {
        break missingId;
      }

      id = R.id.compensatory_confirm_button;
      Button compensatoryConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryConfirmButton == null) {
        break missingId;
      }

      id = R.id.compensatory_preview_recycler_view;
      // The stored type must match the view's real class in the layout, or a ClassCastException
      // results here.
      RecyclerView compensatoryPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.compensatory_terms_and_conditions;
      LinearLayout compensatoryTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.compensatory_terms_and_conditions_cb;
      CheckBox compensatoryTermsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryTermsAndConditionsCb == null) {
        break missingId;
      }

      id = R.id.compensatory_terms_and_conditions_iv;
      ImageView compensatoryTermsAndConditionsIv = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryTermsAndConditionsIv == null) {
        break missingId;
      }

      id = R.id.compensatory_terms_and_conditions_tv;
      TextView compensatoryTermsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryTermsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step_3;
      ProgressBar progressbarStep3 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep3 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root throws
      // here even after every child was found.
      return new FragmentCompensatoryFeesPreviewBinding((RelativeLayout) rootView, adultCardShadow,
          compensatoryBackButton, compensatoryConfirmButton, compensatoryPreviewRecyclerView,
          compensatoryTermsAndConditions, compensatoryTermsAndConditionsCb,
          compensatoryTermsAndConditionsIv, compensatoryTermsAndConditionsTv, details,
          navigationsButtons, progressInfo, progressbarStep3);
    }
    // Runs only after a break; for example, a layout without compensatory_confirm_button leaves id
    // at that value and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
