/*
 * Gives typed access to the five child views of the R.layout.dropdown_btn_cards layout under its
 * LinearLayout root. Both inflate overloads end in bind, which finds every child by id and hands
 * them to the private constructor, so a binding exists only when all five were found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DropdownBtnCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownImg;

  @NonNull
  public final ImageView dropdownImgLogo;

  @NonNull
  public final View dropdownLine;

  @NonNull
  public final TextView dropdownText;

  @NonNull
  public final TextView dropdownText2;

  private DropdownBtnCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdownImg,
      @NonNull ImageView dropdownImgLogo, @NonNull View dropdownLine,
      @NonNull TextView dropdownText, @NonNull TextView dropdownText2) {
    this.rootView = rootView;
    this.dropdownImg = dropdownImg;
    this.dropdownImgLogo = dropdownImgLogo;
    this.dropdownLine = dropdownLine;
    this.dropdownText = dropdownText;
    this.dropdownText2 = dropdownText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBtnCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBtnCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by the addView below, while parent still
    // supplies layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dropdown_btn_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBtnCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so the labelled break leaves id on the first
    // missing view: if dropdown_img_logo is absent, id is R.id.dropdown_img_logo and the three
    // later lookups never run.
    missingId: {
      id = R.id.dropdown_img;
      ImageView dropdownImg = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImg == null) {
        break missingId;
      }

      id = R.id.dropdown_img_logo;
      ImageView dropdownImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImgLogo == null) {
        break missingId;
      }

      id = R.id.dropdown_line;
      View dropdownLine = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLine == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      id = R.id.dropdown_text2;
      TextView dropdownText2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a tree with any other root type throws
      // ClassCastException here.
      return new DropdownBtnCardsBinding((LinearLayout) rootView, dropdownImg, dropdownImgLogo,
          dropdownLine, dropdownText, dropdownText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
