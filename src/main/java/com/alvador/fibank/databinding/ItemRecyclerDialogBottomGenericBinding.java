/*
 * Binds a ConstraintLayout list row holding text views for a city's full, short and abbreviated
 * name, an office image, a one-letter FrameLayout and an image for the selected state. The inflate
 * methods create the layout and pass it to bind. bind resolves all six children by ID and throws
 * naming the first one absent. A binding is returned only when every child is found, and its
 * fields do not change after construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemRecyclerDialogBottomGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityAbbreviation;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView officeImage;

  /**
   * A FrameLayout rather than an ImageView, so it is a container that can hold child views; bind
   * looks it up with that type.
   */
  @NonNull
  public final FrameLayout oneLetterImage;

  /**
   * Found under the ID name selected, the same name the many-options row uses for its own selected
   * image; each lookup is limited to its own root.
   */
  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView shortCityName;

  private ItemRecyclerDialogBottomGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityAbbreviation, @NonNull TextView cityName,
      @NonNull ImageView officeImage, @NonNull FrameLayout oneLetterImage,
      @NonNull ImageView selected, @NonNull TextView shortCityName) {
    this.rootView = rootView;
    this.cityAbbreviation = cityAbbreviation;
    this.cityName = cityName;
    this.officeImage = officeImage;
    this.oneLetterImage = oneLetterImage;
    this.selected = selected;
    this.shortCityName = shortCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogBottomGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogBottomGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_dialog_bottom_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogBottomGenericBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Children are checked in field order, abbreviation first and short name last. With
    // office_image and selected both absent, the reported name is office_image.
    missingId: {
      id = R.id.city_abbreviation;
      TextView cityAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (cityAbbreviation == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.office_image;
      ImageView officeImage = ViewBindings.findChildViewById(rootView, id);
      if (officeImage == null) {
        break missingId;
      }

      id = R.id.one_letter_image;
      FrameLayout oneLetterImage = ViewBindings.findChildViewById(rootView, id);
      if (oneLetterImage == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.short_city_name;
      TextView shortCityName = ViewBindings.findChildViewById(rootView, id);
      if (shortCityName == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException at this cast.
      return new ItemRecyclerDialogBottomGenericBinding((ConstraintLayout) rootView, cityAbbreviation,
          cityName, officeImage, oneLetterImage, selected, shortCityName);
    }
    // Converts the ID into a package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
