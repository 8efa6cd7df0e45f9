/*
 * Binds the third_party_declaration_third_company_control layout to typed references. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by id, stops
 * at the first one missing, and otherwise hands all references to the private constructor. The
 * root must be a RelativeLayout, and it also fills details. One field is a RecyclerView, which
 * gives callers the list view without a lookup of their own.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Holds final references only, set once by the private constructor after bind has checked each
 * looked-up view against null.
 */
public final class ThirdPartyDeclarationThirdCompanyControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * The same object as the root: bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView optionsTableRecyclerView;

  private ThirdPartyDeclarationThirdCompanyControlBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull RelativeLayout details,
      @NonNull LinearLayout detailsContainer, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerText, @NonNull ImageView infoButton, @NonNull TextView messageView,
      @NonNull LinearLayout navigationsButtons, @NonNull RecyclerView optionsTableRecyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.infoButton = infoButton;
    this.messageView = messageView;
    this.navigationsButtons = navigationsButtons;
    this.optionsTableRecyclerView = optionsTableRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyDeclarationThirdCompanyControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyDeclarationThirdCompanyControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which bind needs;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.third_party_declaration_third_company_control, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyDeclarationThirdCompanyControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // Checks run in alphabetical id order, from confirm_button to options_table_recycler_view.
    // When several ids are missing, the earliest in that order is the one reported.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // No null check is needed for the root. A root of another type fails here with
      // ClassCastException rather than the missing-view error.
      RelativeLayout details = (RelativeLayout) rootView;

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.options_table_recycler_view;
      RecyclerView optionsTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTableRecyclerView == null) {
        break missingId;
      }

      // Reached only if all eight lookups found a view.
      return new ThirdPartyDeclarationThirdCompanyControlBinding((RelativeLayout) rootView,
          confirmButton, details, detailsContainer, headerLayout, headerText, infoButton,
          messageView, navigationsButtons, optionsTableRecyclerView);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
