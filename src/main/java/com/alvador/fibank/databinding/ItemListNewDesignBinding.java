/*
 * Binds the views of the item_list_new_design layout under a ConstraintLayout root to typed final
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind resolves 18
 * child ids in field order and stops at the first one missing, throwing a NullPointerException
 * with its resource name; otherwise it casts the root and calls the private constructor. Callers
 * then use the fields and getRoot. The field set overlaps the preview item binding, but the title
 * TextViews are absent and a front_option_button ImageView is added.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemListNewDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top view must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageDelete;

  @NonNull
  public final ImageView backImageEdit;

  @NonNull
  public final ImageView backImageRefresh;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Only the subtitle of the fifth ordinal is bound. There is no fifth container or fifth title
   * field, while first to fourth each have a LinearLayout and a subtitle.
   */
  @NonNull
  public final TextView fifthSubtitle;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final TextView fourthSubtitle;

  /**
   * Found by the front_option_button id. It sits in field order between fourthSubtitle and
   * frontView, and bind checks it in that position.
   */
  @NonNull
  public final ImageView frontOptionButton;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView thirdSubtitle;

  @NonNull
  public final ImageView titleImage;

  /**
   * The constructor takes the 18 views in alphabetical field order. Same-typed neighbours, such as
   * several TextViews or LinearLayouts, would compile if swapped, so the call in bind must keep
   * this exact order.
   */
  private ItemListNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageDelete, @NonNull ImageView backImageEdit,
      @NonNull ImageView backImageRefresh, @NonNull ConstraintLayout backView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView fifthSubtitle, @NonNull LinearLayout first,
      @NonNull TextView firstSubtitle, @NonNull LinearLayout fourth,
      @NonNull TextView fourthSubtitle, @NonNull ImageView frontOptionButton,
      @NonNull ConstraintLayout frontView, @NonNull LinearLayout second,
      @NonNull TextView secondSubtitle, @NonNull LinearLayout third,
      @NonNull TextView thirdSubtitle, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.backImageDelete = backImageDelete;
    this.backImageEdit = backImageEdit;
    this.backImageRefresh = backImageRefresh;
    this.backView = backView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.fifthSubtitle = fifthSubtitle;
    this.first = first;
    this.firstSubtitle = firstSubtitle;
    this.fourth = fourth;
    this.fourthSubtitle = fourthSubtitle;
    this.frontOptionButton = frontOptionButton;
    this.frontView = frontView;
    this.second = second;
    this.secondSubtitle = secondSubtitle;
    this.third = third;
    this.thirdSubtitle = thirdSubtitle;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. false makes inflate return the item view itself, which
    // is what bind must receive, and addView attaches it when asked. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_list_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNewDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block with id naming that view. If
    // front_option_button and title_image are both missing, the message names front_option_button
    // because it is checked first.
    missingId: {
      id = R.id.back_image_delete;
      ImageView backImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (backImageDelete == null) {
        break missingId;
      }

      id = R.id.back_image_edit;
      ImageView backImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (backImageEdit == null) {
        break missingId;
      }

      id = R.id.back_image_refresh;
      ImageView backImageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (backImageRefresh == null) {
        break missingId;
      }

      id = R.id.back_view;
      ConstraintLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Looked up directly after constraintLayout3 and before first, since there is no fifth
      // container id to check ahead of it.
      id = R.id.fifth_subtitle;
      TextView fifthSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthSubtitle == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_subtitle;
      TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = R.id.fourth;
      LinearLayout fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourth_subtitle;
      TextView fourthSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthSubtitle == null) {
        break missingId;
      }

      id = R.id.front_option_button;
      ImageView frontOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (frontOptionButton == null) {
        break missingId;
      }

      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_subtitle;
      TextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_subtitle;
      TextView thirdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubtitle == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root cast happens only after all 18 children were found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemListNewDesignBinding((ConstraintLayout) rootView, backImageDelete, backImageEdit,
          backImageRefresh, backView, constraintLayout2, constraintLayout3, fifthSubtitle, first,
          firstSubtitle, fourth, fourthSubtitle, frontOptionButton, frontView, second,
          secondSubtitle, third, thirdSubtitle, titleImage);
    }
    // Runs only after a break. getResourceName maps the failed id to its full name, such as
    // package:id/title_image, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
