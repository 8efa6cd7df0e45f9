/*
 * Binds the views of the item_list_compensatory_preview layout under a ConstraintLayout root:
 * three back_image_* icons, the back_view and front_view containers, two further
 * ConstraintLayouts, a title image and five ordinal groups, each made of a LinearLayout with a
 * title and a subtitle TextView. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the 23 child ids one by one and throws a NullPointerException naming the
 * first id it cannot find. When all are present, it casts the root and passes everything to the
 * private constructor. Callers reach the views through the public fields, which are all non-null
 * once a binding exists.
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

public final class ItemListCompensatoryPreviewBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it. A different top-level view class in
   * the layout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the next two are plain ImageViews found under the back_image_delete,
   * back_image_edit and back_image_refresh ids. bind gives them no listeners or content; callers
   * set those.
   */
  @NonNull
  public final ImageView backImageDelete;

  @NonNull
  public final ImageView backImageEdit;

  @NonNull
  public final ImageView backImageRefresh;

  @NonNull
  public final ConstraintLayout backView;

  /**
   * Bound from the ids constraintLayout2 and constraintLayout3 as they stand. Removing those ids
   * from the layout makes bind throw even if nothing reads these fields.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Fields are declared alphabetically, so the ordinal groups appear as fifth, first, fourth,
   * second, third rather than in counting order. The constructor and the call in bind use the same
   * order.
   */
  @NonNull
  public final LinearLayout fifth;

  @NonNull
  public final TextView fifthSubtitle;

  @NonNull
  public final TextView fifthTitle;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final TextView fourthSubtitle;

  @NonNull
  public final TextView fourthTitle;

  /**
   * Found by the front_view id. Like every field here, it is looked up among the views under the
   * root, not taken to be the root itself.
   */
  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView thirdSubtitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final ImageView titleImage;

  /**
   * Parameters follow the alphabetical field order. Many share a type, so two swapped TextView or
   * LinearLayout arguments would still compile and silently bind views to the wrong fields.
   */
  private ItemListCompensatoryPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageDelete, @NonNull ImageView backImageEdit,
      @NonNull ImageView backImageRefresh, @NonNull ConstraintLayout backView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout fifth, @NonNull TextView fifthSubtitle, @NonNull TextView fifthTitle,
      @NonNull LinearLayout first, @NonNull TextView firstSubtitle, @NonNull TextView firstTitle,
      @NonNull LinearLayout fourth, @NonNull TextView fourthSubtitle,
      @NonNull TextView fourthTitle, @NonNull ConstraintLayout frontView,
      @NonNull LinearLayout second, @NonNull TextView secondSubtitle,
      @NonNull TextView secondTitle, @NonNull LinearLayout third,
      @NonNull TextView thirdSubtitle, @NonNull TextView thirdTitle,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.backImageDelete = backImageDelete;
    this.backImageEdit = backImageEdit;
    this.backImageRefresh = backImageRefresh;
    this.backView = backView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.fifth = fifth;
    this.fifthSubtitle = fifthSubtitle;
    this.fifthTitle = fifthTitle;
    this.first = first;
    this.firstSubtitle = firstSubtitle;
    this.firstTitle = firstTitle;
    this.fourth = fourth;
    this.fourthSubtitle = fourthSubtitle;
    this.fourthTitle = fourthTitle;
    this.frontView = frontView;
    this.second = second;
    this.secondSubtitle = secondSubtitle;
    this.secondTitle = secondTitle;
    this.third = third;
    this.thirdSubtitle = thirdSubtitle;
    this.thirdTitle = thirdTitle;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompensatoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompensatoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params, and the view is attached by hand
    // afterwards so that bind receives the item root, not parent. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_list_compensatory_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompensatoryPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // Reaching the return means all 23 lookups succeeded.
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

      // Each ordinal group is checked container first, then subtitle, then title, matching the
      // alphabetical order of the fields. If fifth exists but fifth_subtitle does not, the error
      // names fifth_subtitle.
      id = R.id.fifth;
      LinearLayout fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.fifth_subtitle;
      TextView fifthSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthSubtitle == null) {
        break missingId;
      }

      id = R.id.fifth_title;
      TextView fifthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthTitle == null) {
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

      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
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

      id = R.id.fourth_title;
      TextView fourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitle == null) {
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

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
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

      id = R.id.third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // Last lookup. A layout missing only title_image gets through all 22 earlier checks and then
      // fails here.
      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found. A root of the wrong class
      // therefore surfaces as ClassCastException, not as the missing-view error.
      return new ItemListCompensatoryPreviewBinding((ConstraintLayout) rootView, backImageDelete,
          backImageEdit, backImageRefresh, backView, constraintLayout2, constraintLayout3, fifth,
          fifthSubtitle, fifthTitle, first, firstSubtitle, firstTitle, fourth, fourthSubtitle,
          fourthTitle, frontView, second, secondSubtitle, secondTitle, third, thirdSubtitle,
          thirdTitle, titleImage);
    }
    // getResourceName turns the failed numeric id into its full name, such as
    // package:id/third_title, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
