/*
 * Binds the views of the fragment_investment_rate layout, whose root is a ManagedFocusContainer,
 * to typed final fields. Three of the eighteen children (chosenCcyLine, chosenCcyLine2,
 * referenceLine) are found as plain Views and wrapped in nested DividingHorizontalLineBinding
 * objects. The field then stores the nested binding, not the View. The inflate overloads inflate
 * the layout and hand the root to bind, which checks each id in order and throws naming the first
 * one missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.ManagedFocusContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class FragmentInvestmentRateBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ManagedFocusContainer only after all child
   * lookups pass, so a root of another type surfaces as ClassCastException at that point.
   */
  @NonNull
  private final ManagedFocusContainer rootView;

  @NonNull
  public final FloatLabelEditText amountText;

  @NonNull
  public final Button backButton;

  /**
   * Holds a nested binding for the included line view, not the line View itself. The same applies
   * to chosenCcyLine2 and referenceLine.
   */
  @NonNull
  public final DividingHorizontalLineBinding chosenCcyLine;

  @NonNull
  public final DividingHorizontalLineBinding chosenCcyLine2;

  @NonNull
  public final TextView chosenCcyText;

  @NonNull
  public final TextView chosenCcyTitle;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final LinearLayout negotiatedRateLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView progressCompletionText;

  /**
   * The name is used exactly as given by the resource id rate_progressbar_90 that bind looks up.
   */
  @NonNull
  public final ProgressBar rateProgressbar90;

  @NonNull
  public final LinearLayout rateRefContainer;

  @NonNull
  public final ImageView referenceCodeCheckbox;

  @NonNull
  public final DividingHorizontalLineBinding referenceLine;

  @NonNull
  public final TextView referenceTv;

  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final Button selectBtn;

  /**
   * The constructor is private and invoked only from bind once every view and nested binding
   * exists. Every instance therefore has eighteen non-null fields.
   */
  private FragmentInvestmentRateBinding(@NonNull ManagedFocusContainer rootView,
      @NonNull FloatLabelEditText amountText, @NonNull Button backButton,
      @NonNull DividingHorizontalLineBinding chosenCcyLine,
      @NonNull DividingHorizontalLineBinding chosenCcyLine2, @NonNull TextView chosenCcyText,
      @NonNull TextView chosenCcyTitle, @NonNull Button clearBtn,
      @NonNull LinearLayout navigationButtons, @NonNull LinearLayout negotiatedRateLayout,
      @NonNull Button nextButton, @NonNull TextView progressCompletionText,
      @NonNull ProgressBar rateProgressbar90, @NonNull LinearLayout rateRefContainer,
      @NonNull ImageView referenceCodeCheckbox, @NonNull DividingHorizontalLineBinding referenceLine,
      @NonNull TextView referenceTv, @NonNull RefreshLayout refreshContainer,
      @NonNull Button selectBtn) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.backButton = backButton;
    this.chosenCcyLine = chosenCcyLine;
    this.chosenCcyLine2 = chosenCcyLine2;
    this.chosenCcyText = chosenCcyText;
    this.chosenCcyTitle = chosenCcyTitle;
    this.clearBtn = clearBtn;
    this.navigationButtons = navigationButtons;
    this.negotiatedRateLayout = negotiatedRateLayout;
    this.nextButton = nextButton;
    this.progressCompletionText = progressCompletionText;
    this.rateProgressbar90 = rateProgressbar90;
    this.rateRefContainer = rateRefContainer;
    this.referenceCodeCheckbox = referenceCodeCheckbox;
    this.referenceLine = referenceLine;
    this.referenceTv = referenceTv;
    this.refreshContainer = refreshContainer;
    this.selectBtn = selectBtn;
  }

  /**
   * Returns the root as ManagedFocusContainer rather than plain View, so its own methods are
   * reachable without a cast.
   */
  @Override
  @NonNull
  public ManagedFocusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and not attached, so the root's layout params are not resolved against a
    // container. The caller has to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. The optional addView
    // below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_investment_rate, parent, false);
    // Requires a non-null parent when true, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks up views under rootView and never inflates. It works on any root that already
   * contains all eighteen ids checked below.
   */
  @NonNull
  public static FragmentInvestmentRateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Before each lookup, id is set to the view being searched for. After a break, it therefore
      // names the failed view for the message built below the block.
      id = R.id.amount_text;
      FloatLabelEditText amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chosenCcyLine;
      // This lookup is typed as View because the id marks an included layout. Its binding is built
      // in the next step.
      View chosenCcyLine = ViewBindings.findChildViewById(rootView, id);
      if (chosenCcyLine == null) {
        break missingId;
      }
      // The null check runs first, so DividingHorizontalLineBinding.bind is only called with a
      // view that was found. The resulting nested binding is what the chosenCcyLine field will
      // hold.
      DividingHorizontalLineBinding binding_chosenCcyLine = DividingHorizontalLineBinding.bind(chosenCcyLine);

      id = R.id.chosenCcyLine2;
      View chosenCcyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (chosenCcyLine2 == null) {
        break missingId;
      }
      // This is a separate nested binding for the second included line. Both use the same binding
      // class but wrap different views, so they are distinct objects.
      DividingHorizontalLineBinding binding_chosenCcyLine2 = DividingHorizontalLineBinding.bind(chosenCcyLine2);

      id = R.id.chosenCcyText;
      TextView chosenCcyText = ViewBindings.findChildViewById(rootView, id);
      if (chosenCcyText == null) {
        break missingId;
      }

      id = R.id.chosenCcyTitle;
      TextView chosenCcyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chosenCcyTitle == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.navigation_buttons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.negotiated_rate_layout;
      LinearLayout negotiatedRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (negotiatedRateLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_completion_text;
      TextView progressCompletionText = ViewBindings.findChildViewById(rootView, id);
      if (progressCompletionText == null) {
        break missingId;
      }

      id = R.id.rate_progressbar_90;
      ProgressBar rateProgressbar90 = ViewBindings.findChildViewById(rootView, id);
      if (rateProgressbar90 == null) {
        break missingId;
      }

      id = R.id.rate_ref_container;
      LinearLayout rateRefContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateRefContainer == null) {
        break missingId;
      }

      id = R.id.reference_code_checkbox;
      ImageView referenceCodeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (referenceCodeCheckbox == null) {
        break missingId;
      }

      id = R.id.referenceLine;
      // This is the third and last view that is located as a plain View and then wrapped rather
      // than stored directly.
      View referenceLine = ViewBindings.findChildViewById(rootView, id);
      if (referenceLine == null) {
        break missingId;
      }
      // By this point both chosenCcyLine bindings already exist. A later failed lookup still
      // discards them, because the throw below returns nothing.
      DividingHorizontalLineBinding binding_referenceLine = DividingHorizontalLineBinding.bind(referenceLine);

      id = R.id.referenceTv;
      TextView referenceTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceTv == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.select_btn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      // Reached only if all eighteen checks passed. The cast to ManagedFocusContainer happens
      // here, after the child checks.
      return new FragmentInvestmentRateBinding((ManagedFocusContainer) rootView, amountText,
          backButton, binding_chosenCcyLine, binding_chosenCcyLine2, chosenCcyText, chosenCcyTitle,
          clearBtn, navigationButtons, negotiatedRateLayout, nextButton, progressCompletionText,
          rateProgressbar90, rateRefContainer, referenceCodeCheckbox, binding_referenceLine,
          referenceTv, refreshContainer, selectBtn);
    }
    // The nested-binding ids are reported the same way as plain views. For example, if
    // referenceLine is absent, id still holds R.id.referenceLine and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the full resource name. A
    // failed lookup therefore never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
