/*
 * Binds the layout R.layout.vignettes_step1 to typed fields, so callers reach its views without
 * doing their own id lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view tree they already hold. bind looks up
 * 118 child views one at a time. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id, and it calls the private constructor only when every lookup
 * has succeeded. Every field is final and set once, and getRoot returns the same root view that
 * bind received.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Only bind creates instances, because the constructor is private, so every field of a returned
 * binding refers to a view that was actually found in the tree and a partly filled binding cannot
 * exist.
 */
public final class VignettesStep1Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to RelativeLayout, so the layout's top-level element
   * must be a RelativeLayout; outside code reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Looked up by R.id.confirm_button. The field name is the camel-case form of that snake-case id,
   * so the id to search for in the layout is confirm_button, not confirmButton.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout firstRadioBtn;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgTravelTrailer;

  /**
   * Holds the view with id R.id.main_container, not R.id.mainContainer. The latter is bound to
   * mainContainer1, so these two similar names refer to two distinct views and must not be
   * swapped.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Holds R.id.mainContainer. The trailing 1 keeps it apart from mainContainer, which already has
   * the camel-case name derived from main_container.
   */
  @NonNull
  public final RelativeLayout mainContainer1;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * First of 30 option fields, option1 to option30, each a LinearLayout found under the id of the
   * same name. They are declared in name order, so option10 to option19 sit between option1 and
   * option2.
   */
  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final LinearLayout option10;

  @NonNull
  public final LinearLayout option11;

  @NonNull
  public final LinearLayout option12;

  @NonNull
  public final LinearLayout option13;

  @NonNull
  public final LinearLayout option14;

  @NonNull
  public final LinearLayout option15;

  @NonNull
  public final LinearLayout option16;

  @NonNull
  public final LinearLayout option17;

  @NonNull
  public final LinearLayout option18;

  @NonNull
  public final LinearLayout option19;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final LinearLayout option20;

  @NonNull
  public final LinearLayout option21;

  @NonNull
  public final LinearLayout option22;

  @NonNull
  public final LinearLayout option23;

  @NonNull
  public final LinearLayout option24;

  @NonNull
  public final LinearLayout option25;

  @NonNull
  public final LinearLayout option26;

  @NonNull
  public final LinearLayout option27;

  @NonNull
  public final LinearLayout option28;

  @NonNull
  public final LinearLayout option29;

  @NonNull
  public final LinearLayout option3;

  @NonNull
  public final LinearLayout option30;

  @NonNull
  public final LinearLayout option4;

  @NonNull
  public final LinearLayout option5;

  @NonNull
  public final LinearLayout option6;

  @NonNull
  public final LinearLayout option7;

  @NonNull
  public final LinearLayout option8;

  @NonNull
  public final LinearLayout option9;

  /**
   * price1 to price30 are 30 TextViews, the same count as the option fields. This class sets no
   * text on them and links none of them to an option, so within this class the shared numbers are
   * only names.
   */
  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price10;

  @NonNull
  public final TextView price11;

  @NonNull
  public final TextView price12;

  @NonNull
  public final TextView price13;

  @NonNull
  public final TextView price14;

  @NonNull
  public final TextView price15;

  @NonNull
  public final TextView price16;

  @NonNull
  public final TextView price17;

  @NonNull
  public final TextView price18;

  @NonNull
  public final TextView price19;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price20;

  @NonNull
  public final TextView price21;

  @NonNull
  public final TextView price22;

  @NonNull
  public final TextView price23;

  @NonNull
  public final TextView price24;

  @NonNull
  public final TextView price25;

  @NonNull
  public final TextView price26;

  @NonNull
  public final TextView price27;

  @NonNull
  public final TextView price28;

  @NonNull
  public final TextView price29;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView price30;

  @NonNull
  public final TextView price4;

  @NonNull
  public final TextView price5;

  @NonNull
  public final TextView price6;

  @NonNull
  public final TextView price7;

  @NonNull
  public final TextView price8;

  @NonNull
  public final TextView price9;

  @NonNull
  public final TextView progressInfo;

  /**
   * Found under R.id.progressbar_step1, whose snake-case spelling differs from the field name;
   * progressInfo above uses an id identical to its field name.
   */
  @NonNull
  public final ProgressBar progressbarStep1;

  /**
   * row1 to row15 are 15 LinearLayouts, half as many as the option, price and type fields. Like
   * the others they are ordered by name, so row10 to row15 come right after row1.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final LinearLayout row13;

  @NonNull
  public final LinearLayout row14;

  @NonNull
  public final LinearLayout row15;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  /**
   * Typed as a LinearLayout, like firstRadioBtn, so it carries no checked state of its own; the
   * binding only hands over the reference.
   */
  @NonNull
  public final LinearLayout secondRadioBtn;

  /**
   * textCar and textTravelTrailer are found under the snake-case ids text_car and
   * text_travel_trailer, not under their field names.
   */
  @NonNull
  public final TextView textCar;

  @NonNull
  public final TextView textTravelTrailer;

  /**
   * type1 to type30 are 30 TextViews. Together with the option and price fields they make three
   * groups of 30, and within this class the numbering is shared by name only.
   */
  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type10;

  @NonNull
  public final TextView type11;

  @NonNull
  public final TextView type12;

  @NonNull
  public final TextView type13;

  @NonNull
  public final TextView type14;

  @NonNull
  public final TextView type15;

  @NonNull
  public final TextView type16;

  @NonNull
  public final TextView type17;

  @NonNull
  public final TextView type18;

  @NonNull
  public final TextView type19;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type20;

  @NonNull
  public final TextView type21;

  @NonNull
  public final TextView type22;

  @NonNull
  public final TextView type23;

  @NonNull
  public final TextView type24;

  @NonNull
  public final TextView type25;

  @NonNull
  public final TextView type26;

  @NonNull
  public final TextView type27;

  @NonNull
  public final TextView type28;

  @NonNull
  public final TextView type29;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type30;

  @NonNull
  public final TextView type4;

  @NonNull
  public final TextView type5;

  @NonNull
  public final TextView type6;

  @NonNull
  public final TextView type7;

  @NonNull
  public final TextView type8;

  @NonNull
  public final TextView type9;

  /**
   * Takes the root and all 118 child views, in the same order as the field declarations and as
   * bind's lookups. The parameters are positional and most share a type, so swapping two arguments
   * of the same type would still compile and would assign views to the wrong fields. Any change
   * here must be mirrored in bind's return statement.
   */
  private VignettesStep1Binding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button confirmButton, @NonNull LinearLayout firstRadioBtn,
      @NonNull ImageView imgCar, @NonNull ImageView imgTravelTrailer,
      @NonNull RelativeLayout mainContainer, @NonNull RelativeLayout mainContainer1,
      @NonNull LinearLayout navigationsButtons, @NonNull LinearLayout option1,
      @NonNull LinearLayout option10, @NonNull LinearLayout option11,
      @NonNull LinearLayout option12, @NonNull LinearLayout option13,
      @NonNull LinearLayout option14, @NonNull LinearLayout option15,
      @NonNull LinearLayout option16, @NonNull LinearLayout option17,
      @NonNull LinearLayout option18, @NonNull LinearLayout option19,
      @NonNull LinearLayout option2, @NonNull LinearLayout option20,
      @NonNull LinearLayout option21, @NonNull LinearLayout option22,
      @NonNull LinearLayout option23, @NonNull LinearLayout option24,
      @NonNull LinearLayout option25, @NonNull LinearLayout option26,
      @NonNull LinearLayout option27, @NonNull LinearLayout option28,
      @NonNull LinearLayout option29, @NonNull LinearLayout option3,
      @NonNull LinearLayout option30, @NonNull LinearLayout option4,
      @NonNull LinearLayout option5, @NonNull LinearLayout option6,
      @NonNull LinearLayout option7, @NonNull LinearLayout option8,
      @NonNull LinearLayout option9, @NonNull TextView price1, @NonNull TextView price10,
      @NonNull TextView price11, @NonNull TextView price12, @NonNull TextView price13,
      @NonNull TextView price14, @NonNull TextView price15, @NonNull TextView price16,
      @NonNull TextView price17, @NonNull TextView price18, @NonNull TextView price19,
      @NonNull TextView price2, @NonNull TextView price20, @NonNull TextView price21,
      @NonNull TextView price22, @NonNull TextView price23, @NonNull TextView price24,
      @NonNull TextView price25, @NonNull TextView price26, @NonNull TextView price27,
      @NonNull TextView price28, @NonNull TextView price29, @NonNull TextView price3,
      @NonNull TextView price30, @NonNull TextView price4, @NonNull TextView price5,
      @NonNull TextView price6, @NonNull TextView price7, @NonNull TextView price8,
      @NonNull TextView price9, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep1, @NonNull LinearLayout row1,
      @NonNull LinearLayout row10, @NonNull LinearLayout row11, @NonNull LinearLayout row12,
      @NonNull LinearLayout row13, @NonNull LinearLayout row14, @NonNull LinearLayout row15,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9,
      @NonNull LinearLayout secondRadioBtn, @NonNull TextView textCar,
      @NonNull TextView textTravelTrailer, @NonNull TextView type1, @NonNull TextView type10,
      @NonNull TextView type11, @NonNull TextView type12, @NonNull TextView type13,
      @NonNull TextView type14, @NonNull TextView type15, @NonNull TextView type16,
      @NonNull TextView type17, @NonNull TextView type18, @NonNull TextView type19,
      @NonNull TextView type2, @NonNull TextView type20, @NonNull TextView type21,
      @NonNull TextView type22, @NonNull TextView type23, @NonNull TextView type24,
      @NonNull TextView type25, @NonNull TextView type26, @NonNull TextView type27,
      @NonNull TextView type28, @NonNull TextView type29, @NonNull TextView type3,
      @NonNull TextView type30, @NonNull TextView type4, @NonNull TextView type5,
      @NonNull TextView type6, @NonNull TextView type7, @NonNull TextView type8,
      @NonNull TextView type9) {
    // Assigns each field with no checks. The non-null guarantee comes from bind, which reaches
    // this constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.firstRadioBtn = firstRadioBtn;
    this.imgCar = imgCar;
    this.imgTravelTrailer = imgTravelTrailer;
    this.mainContainer = mainContainer;
    this.mainContainer1 = mainContainer1;
    this.navigationsButtons = navigationsButtons;
    this.option1 = option1;
    this.option10 = option10;
    this.option11 = option11;
    this.option12 = option12;
    this.option13 = option13;
    this.option14 = option14;
    this.option15 = option15;
    this.option16 = option16;
    this.option17 = option17;
    this.option18 = option18;
    this.option19 = option19;
    this.option2 = option2;
    this.option20 = option20;
    this.option21 = option21;
    this.option22 = option22;
    this.option23 = option23;
    this.option24 = option24;
    this.option25 = option25;
    this.option26 = option26;
    this.option27 = option27;
    this.option28 = option28;
    this.option29 = option29;
    this.option3 = option3;
    this.option30 = option30;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.price1 = price1;
    this.price10 = price10;
    this.price11 = price11;
    this.price12 = price12;
    this.price13 = price13;
    this.price14 = price14;
    this.price15 = price15;
    this.price16 = price16;
    this.price17 = price17;
    this.price18 = price18;
    this.price19 = price19;
    this.price2 = price2;
    this.price20 = price20;
    this.price21 = price21;
    this.price22 = price22;
    this.price23 = price23;
    this.price24 = price24;
    this.price25 = price25;
    this.price26 = price26;
    this.price27 = price27;
    this.price28 = price28;
    this.price29 = price29;
    this.price3 = price3;
    this.price30 = price30;
    this.price4 = price4;
    this.price5 = price5;
    this.price6 = price6;
    this.price7 = price7;
    this.price8 = price8;
    this.price9 = price9;
    this.progressInfo = progressInfo;
    this.progressbarStep1 = progressbarStep1;
    this.row1 = row1;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.secondRadioBtn = secondRadioBtn;
    this.textCar = textCar;
    this.textTravelTrailer = textTravelTrailer;
    this.type1 = type1;
    this.type10 = type10;
    this.type11 = type11;
    this.type12 = type12;
    this.type13 = type13;
    this.type14 = type14;
    this.type15 = type15;
    this.type16 = type16;
    this.type17 = type17;
    this.type18 = type18;
    this.type19 = type19;
    this.type2 = type2;
    this.type20 = type20;
    this.type21 = type21;
    this.type22 = type22;
    this.type23 = type23;
    this.type24 = type24;
    this.type25 = type25;
    this.type26 = type26;
    this.type27 = type27;
    this.type28 = type28;
    this.type29 = type29;
    this.type3 = type3;
    this.type30 = type30;
    this.type4 = type4;
    this.type5 = type5;
    this.type6 = type6;
    this.type7 = type7;
    this.type8 = type8;
    this.type9 = type9;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can
   * use RelativeLayout methods without a cast. The returned object is the same one that was passed
   * to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so the
   * root is not attached anywhere and the caller must add it to a container itself.
   */
  @NonNull
  public static VignettesStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and can add it to parent. When attachToParent is true, parent must not be
   * null, because the code calls parent.addView on it directly.
   */
  @NonNull
  public static VignettesStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so the inflater returns the layout's own root and
    // uses parent at most for the root's layout parameters. Attaching is done below instead. With
    // true, the inflater would return parent itself, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.vignettes_step1, parent, false);
    // The root is attached before bind runs, so if bind then throws because a view is missing, the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same missing-view
    // check as a tree passed straight to bind.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must contain every one of the 118 ids, or a
   * NullPointerException names the first one that is missing. It must also be a RelativeLayout, or
   * the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static VignettesStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs. Any failed lookup breaks out of it with id
    // still holding the id just tried, and control falls to the throw after the block. The only
    // normal way out is the return at its end.
    missingId: {
      // The order of the lookups decides only which id gets reported: the first missing id in this
      // sequence is the one named in the exception, even if later ids are missing too.
      id = R.id.backButton;
      // The view's class comes from the generic return type at this assignment. A view that has
      // this id but is not a Button throws ClassCastException here and never reaches the null
      // check.
      Button backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      // The id is confirm_button while the local variable and field are named confirmButton. A
      // failure message carries the full resource name, which ends in id/confirm_button.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.firstRadioBtn;
      LinearLayout firstRadioBtn = ViewBindings.findChildViewById(rootView, R.id.firstRadioBtn);
      if (firstRadioBtn == null) {
        break missingId;
      }

      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, R.id.imgCar);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgTravelTrailer;
      ImageView imgTravelTrailer = ViewBindings.findChildViewById(rootView,
          R.id.imgTravelTrailer);
      if (imgTravelTrailer == null) {
        break missingId;
      }

      // R.id.main_container fills mainContainer, and the next lookup, R.id.mainContainer, fills
      // mainContainer1. These are two distinct ids, and both must exist in the layout.
      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView,
          R.id.main_container);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer1 = ViewBindings.findChildViewById(rootView,
          R.id.mainContainer);
      if (mainContainer1 == null) {
        break missingId;
      }

      id = R.id.navigationsButtons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView,
          R.id.navigationsButtons);
      if (navigationsButtons == null) {
        break missingId;
      }

      // Option lookups run in name order: option1, option10 to option19, option2, option20 to
      // option29, option3, option30, then option4 to option9. For example, if option2 and option15
      // are both missing, option15 is tried first and is the one reported.
      id = R.id.option1;
      LinearLayout option1 = ViewBindings.findChildViewById(rootView, R.id.option1);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option10;
      LinearLayout option10 = ViewBindings.findChildViewById(rootView, R.id.option10);
      if (option10 == null) {
        break missingId;
      }

      id = R.id.option11;
      LinearLayout option11 = ViewBindings.findChildViewById(rootView, R.id.option11);
      if (option11 == null) {
        break missingId;
      }

      id = R.id.option12;
      LinearLayout option12 = ViewBindings.findChildViewById(rootView, R.id.option12);
      if (option12 == null) {
        break missingId;
      }

      id = R.id.option13;
      LinearLayout option13 = ViewBindings.findChildViewById(rootView, R.id.option13);
      if (option13 == null) {
        break missingId;
      }

      id = R.id.option14;
      LinearLayout option14 = ViewBindings.findChildViewById(rootView, R.id.option14);
      if (option14 == null) {
        break missingId;
      }

      id = R.id.option15;
      LinearLayout option15 = ViewBindings.findChildViewById(rootView, R.id.option15);
      if (option15 == null) {
        break missingId;
      }

      id = R.id.option16;
      LinearLayout option16 = ViewBindings.findChildViewById(rootView, R.id.option16);
      if (option16 == null) {
        break missingId;
      }

      id = R.id.option17;
      LinearLayout option17 = ViewBindings.findChildViewById(rootView, R.id.option17);
      if (option17 == null) {
        break missingId;
      }

      id = R.id.option18;
      LinearLayout option18 = ViewBindings.findChildViewById(rootView, R.id.option18);
      if (option18 == null) {
        break missingId;
      }

      id = R.id.option19;
      LinearLayout option19 = ViewBindings.findChildViewById(rootView, R.id.option19);
      if (option19 == null) {
        break missingId;
      }

      // option2 is the twelfth option lookup, coming after option1 and the ten ids option10 to
      // option19.
      id = R.id.option2;
      LinearLayout option2 = ViewBindings.findChildViewById(rootView, R.id.option2);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option20;
      LinearLayout option20 = ViewBindings.findChildViewById(rootView, R.id.option20);
      if (option20 == null) {
        break missingId;
      }

      id = R.id.option21;
      LinearLayout option21 = ViewBindings.findChildViewById(rootView, R.id.option21);
      if (option21 == null) {
        break missingId;
      }

      id = R.id.option22;
      LinearLayout option22 = ViewBindings.findChildViewById(rootView, R.id.option22);
      if (option22 == null) {
        break missingId;
      }

      id = R.id.option23;
      LinearLayout option23 = ViewBindings.findChildViewById(rootView, R.id.option23);
      if (option23 == null) {
        break missingId;
      }

      id = R.id.option24;
      LinearLayout option24 = ViewBindings.findChildViewById(rootView, R.id.option24);
      if (option24 == null) {
        break missingId;
      }

      id = R.id.option25;
      LinearLayout option25 = ViewBindings.findChildViewById(rootView, R.id.option25);
      if (option25 == null) {
        break missingId;
      }

      id = R.id.option26;
      LinearLayout option26 = ViewBindings.findChildViewById(rootView, R.id.option26);
      if (option26 == null) {
        break missingId;
      }

      id = R.id.option27;
      LinearLayout option27 = ViewBindings.findChildViewById(rootView, R.id.option27);
      if (option27 == null) {
        break missingId;
      }

      id = R.id.option28;
      LinearLayout option28 = ViewBindings.findChildViewById(rootView, R.id.option28);
      if (option28 == null) {
        break missingId;
      }

      id = R.id.option29;
      LinearLayout option29 = ViewBindings.findChildViewById(rootView, R.id.option29);
      if (option29 == null) {
        break missingId;
      }

      id = R.id.option3;
      LinearLayout option3 = ViewBindings.findChildViewById(rootView, R.id.option3);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option30;
      LinearLayout option30 = ViewBindings.findChildViewById(rootView, R.id.option30);
      if (option30 == null) {
        break missingId;
      }

      id = R.id.option4;
      LinearLayout option4 = ViewBindings.findChildViewById(rootView, R.id.option4);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      LinearLayout option5 = ViewBindings.findChildViewById(rootView, R.id.option5);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      LinearLayout option6 = ViewBindings.findChildViewById(rootView, R.id.option6);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      LinearLayout option7 = ViewBindings.findChildViewById(rootView, R.id.option7);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.option8;
      LinearLayout option8 = ViewBindings.findChildViewById(rootView, R.id.option8);
      if (option8 == null) {
        break missingId;
      }

      id = R.id.option9;
      LinearLayout option9 = ViewBindings.findChildViewById(rootView, R.id.option9);
      if (option9 == null) {
        break missingId;
      }

      // Price lookups use the same name order as the options, so price1 is followed by price10
      // rather than price2.
      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, R.id.price1);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price10;
      TextView price10 = ViewBindings.findChildViewById(rootView, R.id.price10);
      if (price10 == null) {
        break missingId;
      }

      id = R.id.price11;
      TextView price11 = ViewBindings.findChildViewById(rootView, R.id.price11);
      if (price11 == null) {
        break missingId;
      }

      id = R.id.price12;
      TextView price12 = ViewBindings.findChildViewById(rootView, R.id.price12);
      if (price12 == null) {
        break missingId;
      }

      id = R.id.price13;
      TextView price13 = ViewBindings.findChildViewById(rootView, R.id.price13);
      if (price13 == null) {
        break missingId;
      }

      id = R.id.price14;
      TextView price14 = ViewBindings.findChildViewById(rootView, R.id.price14);
      if (price14 == null) {
        break missingId;
      }

      id = R.id.price15;
      TextView price15 = ViewBindings.findChildViewById(rootView, R.id.price15);
      if (price15 == null) {
        break missingId;
      }

      id = R.id.price16;
      TextView price16 = ViewBindings.findChildViewById(rootView, R.id.price16);
      if (price16 == null) {
        break missingId;
      }

      id = R.id.price17;
      TextView price17 = ViewBindings.findChildViewById(rootView, R.id.price17);
      if (price17 == null) {
        break missingId;
      }

      id = R.id.price18;
      TextView price18 = ViewBindings.findChildViewById(rootView, R.id.price18);
      if (price18 == null) {
        break missingId;
      }

      id = R.id.price19;
      TextView price19 = ViewBindings.findChildViewById(rootView, R.id.price19);
      if (price19 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, R.id.price2);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price20;
      TextView price20 = ViewBindings.findChildViewById(rootView, R.id.price20);
      if (price20 == null) {
        break missingId;
      }

      id = R.id.price21;
      TextView price21 = ViewBindings.findChildViewById(rootView, R.id.price21);
      if (price21 == null) {
        break missingId;
      }

      id = R.id.price22;
      TextView price22 = ViewBindings.findChildViewById(rootView, R.id.price22);
      if (price22 == null) {
        break missingId;
      }

      id = R.id.price23;
      TextView price23 = ViewBindings.findChildViewById(rootView, R.id.price23);
      if (price23 == null) {
        break missingId;
      }

      id = R.id.price24;
      TextView price24 = ViewBindings.findChildViewById(rootView, R.id.price24);
      if (price24 == null) {
        break missingId;
      }

      id = R.id.price25;
      TextView price25 = ViewBindings.findChildViewById(rootView, R.id.price25);
      if (price25 == null) {
        break missingId;
      }

      id = R.id.price26;
      TextView price26 = ViewBindings.findChildViewById(rootView, R.id.price26);
      if (price26 == null) {
        break missingId;
      }

      id = R.id.price27;
      TextView price27 = ViewBindings.findChildViewById(rootView, R.id.price27);
      if (price27 == null) {
        break missingId;
      }

      id = R.id.price28;
      TextView price28 = ViewBindings.findChildViewById(rootView, R.id.price28);
      if (price28 == null) {
        break missingId;
      }

      id = R.id.price29;
      TextView price29 = ViewBindings.findChildViewById(rootView, R.id.price29);
      if (price29 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, R.id.price3);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price30;
      TextView price30 = ViewBindings.findChildViewById(rootView, R.id.price30);
      if (price30 == null) {
        break missingId;
      }

      id = R.id.price4;
      TextView price4 = ViewBindings.findChildViewById(rootView, R.id.price4);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price5;
      TextView price5 = ViewBindings.findChildViewById(rootView, R.id.price5);
      if (price5 == null) {
        break missingId;
      }

      id = R.id.price6;
      TextView price6 = ViewBindings.findChildViewById(rootView, R.id.price6);
      if (price6 == null) {
        break missingId;
      }

      id = R.id.price7;
      TextView price7 = ViewBindings.findChildViewById(rootView, R.id.price7);
      if (price7 == null) {
        break missingId;
      }

      id = R.id.price8;
      TextView price8 = ViewBindings.findChildViewById(rootView, R.id.price8);
      if (price8 == null) {
        break missingId;
      }

      id = R.id.price9;
      TextView price9 = ViewBindings.findChildViewById(rootView, R.id.price9);
      if (price9 == null) {
        break missingId;
      }

      // These two lookups sit between the price and row groups because bind keeps the name order
      // of the constructor's parameters. id is reassigned before each lookup, so a failure here
      // names progressInfo or progressbar_step1.
      id = R.id.progressInfo;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, R.id.progressInfo);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView,
          R.id.progressbar_step1);
      if (progressbarStep1 == null) {
        break missingId;
      }

      // Rows use the same name order on a shorter run: row1, row10 to row15, then row2 to row9.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, R.id.row1);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row10;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, R.id.row10);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row11;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, R.id.row11);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.row12;
      LinearLayout row12 = ViewBindings.findChildViewById(rootView, R.id.row12);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.row13;
      LinearLayout row13 = ViewBindings.findChildViewById(rootView, R.id.row13);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.row14;
      LinearLayout row14 = ViewBindings.findChildViewById(rootView, R.id.row14);
      if (row14 == null) {
        break missingId;
      }

      id = R.id.row15;
      LinearLayout row15 = ViewBindings.findChildViewById(rootView, R.id.row15);
      if (row15 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, R.id.row2);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, R.id.row3);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, R.id.row4);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, R.id.row5);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, R.id.row6);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, R.id.row7);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, R.id.row8);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, R.id.row9);
      if (row9 == null) {
        break missingId;
      }

      // secondRadioBtn is looked up here, well after firstRadioBtn, because name order puts it
      // after the rows. Both ids must belong to LinearLayouts in the layout, or the assignment
      // throws ClassCastException instead of reaching the null check.
      id = R.id.secondRadioBtn;
      LinearLayout secondRadioBtn = ViewBindings.findChildViewById(rootView,
          R.id.secondRadioBtn);
      if (secondRadioBtn == null) {
        break missingId;
      }

      // The id is text_car, so a failure message ends in id/text_car and not in the field name
      // textCar.
      id = R.id.text_car;
      TextView textCar = ViewBindings.findChildViewById(rootView, R.id.text_car);
      if (textCar == null) {
        break missingId;
      }

      id = R.id.text_travel_trailer;
      TextView textTravelTrailer = ViewBindings.findChildViewById(rootView,
          R.id.text_travel_trailer);
      if (textTravelTrailer == null) {
        break missingId;
      }

      // Type lookups follow the same name order: type1, type10 to type19, type2, type20 to type29,
      // type3, type30, then type4 to type9.
      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, R.id.type1);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type10;
      TextView type10 = ViewBindings.findChildViewById(rootView, R.id.type10);
      if (type10 == null) {
        break missingId;
      }

      id = R.id.type11;
      TextView type11 = ViewBindings.findChildViewById(rootView, R.id.type11);
      if (type11 == null) {
        break missingId;
      }

      id = R.id.type12;
      TextView type12 = ViewBindings.findChildViewById(rootView, R.id.type12);
      if (type12 == null) {
        break missingId;
      }

      id = R.id.type13;
      TextView type13 = ViewBindings.findChildViewById(rootView, R.id.type13);
      if (type13 == null) {
        break missingId;
      }

      id = R.id.type14;
      TextView type14 = ViewBindings.findChildViewById(rootView, R.id.type14);
      if (type14 == null) {
        break missingId;
      }

      id = R.id.type15;
      TextView type15 = ViewBindings.findChildViewById(rootView, R.id.type15);
      if (type15 == null) {
        break missingId;
      }

      id = R.id.type16;
      TextView type16 = ViewBindings.findChildViewById(rootView, R.id.type16);
      if (type16 == null) {
        break missingId;
      }

      id = R.id.type17;
      TextView type17 = ViewBindings.findChildViewById(rootView, R.id.type17);
      if (type17 == null) {
        break missingId;
      }

      id = R.id.type18;
      TextView type18 = ViewBindings.findChildViewById(rootView, R.id.type18);
      if (type18 == null) {
        break missingId;
      }

      id = R.id.type19;
      TextView type19 = ViewBindings.findChildViewById(rootView, R.id.type19);
      if (type19 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, R.id.type2);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type20;
      TextView type20 = ViewBindings.findChildViewById(rootView, R.id.type20);
      if (type20 == null) {
        break missingId;
      }

      id = R.id.type21;
      TextView type21 = ViewBindings.findChildViewById(rootView, R.id.type21);
      if (type21 == null) {
        break missingId;
      }

      id = R.id.type22;
      TextView type22 = ViewBindings.findChildViewById(rootView, R.id.type22);
      if (type22 == null) {
        break missingId;
      }

      id = R.id.type23;
      TextView type23 = ViewBindings.findChildViewById(rootView, R.id.type23);
      if (type23 == null) {
        break missingId;
      }

      id = R.id.type24;
      TextView type24 = ViewBindings.findChildViewById(rootView, R.id.type24);
      if (type24 == null) {
        break missingId;
      }

      id = R.id.type25;
      TextView type25 = ViewBindings.findChildViewById(rootView, R.id.type25);
      if (type25 == null) {
        break missingId;
      }

      id = R.id.type26;
      TextView type26 = ViewBindings.findChildViewById(rootView, R.id.type26);
      if (type26 == null) {
        break missingId;
      }

      id = R.id.type27;
      TextView type27 = ViewBindings.findChildViewById(rootView, R.id.type27);
      if (type27 == null) {
        break missingId;
      }

      id = R.id.type28;
      TextView type28 = ViewBindings.findChildViewById(rootView, R.id.type28);
      if (type28 == null) {
        break missingId;
      }

      id = R.id.type29;
      TextView type29 = ViewBindings.findChildViewById(rootView, R.id.type29);
      if (type29 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, R.id.type3);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type30;
      TextView type30 = ViewBindings.findChildViewById(rootView, R.id.type30);
      if (type30 == null) {
        break missingId;
      }

      id = R.id.type4;
      TextView type4 = ViewBindings.findChildViewById(rootView, R.id.type4);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type5;
      TextView type5 = ViewBindings.findChildViewById(rootView, R.id.type5);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type6;
      TextView type6 = ViewBindings.findChildViewById(rootView, R.id.type6);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.type7;
      TextView type7 = ViewBindings.findChildViewById(rootView, R.id.type7);
      if (type7 == null) {
        break missingId;
      }

      id = R.id.type8;
      TextView type8 = ViewBindings.findChildViewById(rootView, R.id.type8);
      if (type8 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all 118 child views were found.
      id = R.id.type9;
      TextView type9 = ViewBindings.findChildViewById(rootView, R.id.type9);
      if (type9 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all the lookups, so a tree that has
      // the wrong root type and also lacks an id reports the missing id first. The argument order
      // must match the constructor's parameters exactly.
      return new VignettesStep1Binding((RelativeLayout) rootView, backButton, confirmButton,
          firstRadioBtn, imgCar, imgTravelTrailer, mainContainer, mainContainer1,
          navigationsButtons, option1, option10, option11, option12, option13, option14, option15,
          option16, option17, option18, option19, option2, option20, option21, option22, option23,
          option24, option25, option26, option27, option28, option29, option3, option30, option4,
          option5, option6, option7, option8, option9, price1, price10, price11, price12, price13,
          price14, price15, price16, price17, price18, price19, price2, price20, price21, price22,
          price23, price24, price25, price26, price27, price28, price29, price3, price30, price4,
          price5, price6, price7, price8, price9, progressInfo, progressbarStep1, row1, row10,
          row11, row12, row13, row14, row15, row2, row3, row4, row5, row6, row7, row8, row9,
          secondRadioBtn, textCar, textTravelTrailer, type1, type10, type11, type12, type13, type14,
          type15, type16, type17, type18, type19, type2, type20, type21, type22, type23, type24,
          type25, type26, type27, type28, type29, type3, type30, type4, type5, type6, type7, type8,
          type9);
    }
    // Reached only by a break out of missingId, with id set to the lookup that failed.
    // getResourceName turns that integer into its full name in package:type/entry form, so the
    // message identifies the view without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a dedicated exception type. The fixed message
    // prefix followed by the resource name is what marks this case as a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
