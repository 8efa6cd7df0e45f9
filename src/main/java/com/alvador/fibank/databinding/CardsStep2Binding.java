/*
 * Holds typed references to the required child views of the cards_step2 layout under a ScrollView
 * root. These include three FloatLabelEditText fields, three DropDownBtn fields, two radio buttons
 * in a RadioGroup, a checkbox, a next button and a progress bar. Both inflate methods inflate the
 * layout and pass the root to bind, which is the only caller of the private constructor. bind
 * checks sixteen ids in a fixed order and throws a NullPointerException naming the first one
 * missing. Otherwise it casts the root and stores every view in a final field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class CardsStep2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three FloatLabelEditText fields (address, creditLimit, postcode) and town share one type.
   * The constructor order is therefore the only thing that keeps them apart, since a swap would
   * still compile.
   */
  @NonNull
  public final FloatLabelEditText address;

  /**
   * branchDropdown, currencyDropdown and townDropdown share the DropDownBtn type as well. Each is
   * bound from its own id in bind.
   */
  @NonNull
  public final DropDownBtn branchDropdown;

  /**
   * branchRadioBtn and courierRadioBtn are bound separately from radioGroup. Each is found by its
   * own id, regardless of where it sits in the tree.
   */
  @NonNull
  public final RadioButton branchRadioBtn;

  /**
   * container, hintText, next and progressBar use the same ids as in CardsStep1Binding. Each is
   * found within this layout's own tree, so the two bindings never share views.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout courierDropdowns;

  @NonNull
  public final RadioButton courierRadioBtn;

  @NonNull
  public final FloatLabelEditText creditLimit;

  @NonNull
  public final DropDownBtn currencyDropdown;

  @NonNull
  public final CheckBox disclaimerCb;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final FloatLabelEditText postcode;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FloatLabelEditText town;

  @NonNull
  public final DropDownBtn townDropdown;

  /**
   * Private; bind passes views that are already checked, so no field is ever null. The sixteen
   * child parameters must stay in the order used by the call in bind.
   */
  private CardsStep2Binding(@NonNull ScrollView rootView, @NonNull FloatLabelEditText address,
      @NonNull DropDownBtn branchDropdown, @NonNull RadioButton branchRadioBtn,
      @NonNull LinearLayout container, @NonNull LinearLayout courierDropdowns,
      @NonNull RadioButton courierRadioBtn, @NonNull FloatLabelEditText creditLimit,
      @NonNull DropDownBtn currencyDropdown, @NonNull CheckBox disclaimerCb,
      @NonNull TextView hintText, @NonNull Button next, @NonNull FloatLabelEditText postcode,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull FloatLabelEditText town, @NonNull DropDownBtn townDropdown) {
    this.rootView = rootView;
    this.address = address;
    this.branchDropdown = branchDropdown;
    this.branchRadioBtn = branchRadioBtn;
    this.container = container;
    this.courierDropdowns = courierDropdowns;
    this.courierRadioBtn = courierRadioBtn;
    this.creditLimit = creditLimit;
    this.currencyDropdown = currencyDropdown;
    this.disclaimerCb = disclaimerCb;
    this.hintText = hintText;
    this.next = next;
    this.postcode = postcode;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.town = town;
    this.townDropdown = townDropdown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, cast once and stored.
    return rootView;
  }

  @NonNull
  public static CardsStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses the parent only for layout params here. Attaching happens below and
    // needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cards_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If it throws, an attached root stays in parent.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose subtree holds all sixteen ids. A view with the right id
   * but the wrong class throws a ClassCastException when its result is assigned, rather than being
   * reported as missing.
   */
  @NonNull
  public static CardsStep2Binding bind(@NonNull View rootView) {
    // Every child is required; the first one not found breaks out and is reported by its id.
    int id;
    // id always holds the id tried last. For example, if postcode and town are both absent, the
    // break happens at R.id.postcode, so only postcode is reported.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no descendant of rootView has the id, which leads to
      // the break.
      FloatLabelEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.branch_dropdown;
      DropDownBtn branchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (branchDropdown == null) {
        break missingId;
      }

      id = R.id.branch_radio_btn;
      RadioButton branchRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (branchRadioBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.courier_dropdowns;
      LinearLayout courierDropdowns = ViewBindings.findChildViewById(rootView, id);
      if (courierDropdowns == null) {
        break missingId;
      }

      id = R.id.courier_radio_btn;
      RadioButton courierRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (courierRadioBtn == null) {
        break missingId;
      }

      id = R.id.credit_limit;
      FloatLabelEditText creditLimit = ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = R.id.currency_dropdown;
      DropDownBtn currencyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      id = R.id.disclaimer_cb;
      CheckBox disclaimerCb = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCb == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.postcode;
      FloatLabelEditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.town;
      FloatLabelEditText town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      id = R.id.town_dropdown;
      DropDownBtn townDropdown = ViewBindings.findChildViewById(rootView, id);
      if (townDropdown == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ScrollView is the last check before
      // the constructor runs.
      return new CardsStep2Binding((ScrollView) rootView, address, branchDropdown, branchRadioBtn,
          container, courierDropdowns, courierRadioBtn, creditLimit, currencyDropdown, disclaimerCb,
          hintText, next, postcode, progressBar, radioGroup, town, townDropdown);
    }
    // Converts the id captured at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
