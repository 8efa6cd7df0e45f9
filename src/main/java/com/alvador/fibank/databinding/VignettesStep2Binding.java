/*
 * Holds typed references to the views of a layout rooted at a RelativeLayout: two buttons, two
 * drop-downs, an info image, a button row, a progress bar with its text, and a labelled edit
 * field. Instances come from inflate, which inflates vignettes_step2 and passes the result to
 * bind, or from calling bind on an existing tree. Bind resolves each child in turn and throws,
 * naming the first id it cannot find.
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
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

public final class VignettesStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Unlike the other fields, this one is not looked up. Bind assigns the root view itself, so
   * details and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final DropDownNewDesignWithBorder dropDownCountry;

  @NonNull
  public final DropDownNewDesignWithBorder dropDownDate;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep2;

  @NonNull
  public final FloatLabelEditTextNew registrationNumber;

  /**
   * Parameter order must match the arguments in bind's return statement. The two drop-downs, for
   * example, share a type, so swapping them would compile but confuse country and date.
   */
  private VignettesStep2Binding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button confirmButton, @NonNull RelativeLayout details,
      @NonNull LinearLayout detailsContainer,
      @NonNull DropDownNewDesignWithBorder dropDownCountry,
      @NonNull DropDownNewDesignWithBorder dropDownDate, @NonNull ImageView infoButton,
      @NonNull LinearLayout navigationsButtons, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep2,
      @NonNull FloatLabelEditTextNew registrationNumber) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.dropDownCountry = dropDownCountry;
    this.dropDownDate = dropDownDate;
    this.infoButton = infoButton;
    this.navigationsButtons = navigationsButtons;
    this.progressInfo = progressInfo;
    this.progressbarStep2 = progressbarStep2;
    this.registrationNumber = registrationNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VignettesStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VignettesStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent only supplies layout parameters, and the root
    // is added by hand below when asked.
    View root = inflater.inflate(R.layout.vignettes_step2, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VignettesStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This id is read from the com.github.quatatia.multiswipe R class, not the app's R. The lookup
      // succeeds only if that constant equals the id the layout gives the button.
      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast and used directly.
      // This step cannot break out of the block, but it throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout details = (RelativeLayout) rootView;

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.drop_down_country;
      DropDownNewDesignWithBorder dropDownCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCountry == null) {
        break missingId;
      }

      id = R.id.drop_down_date;
      DropDownNewDesignWithBorder dropDownDate = ViewBindings.findChildViewById(rootView, id);
      if (dropDownDate == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.navigationsButtons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.progressInfo;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbarStep2;
      ProgressBar progressbarStep2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep2 == null) {
        break missingId;
      }

      id = R.id.registrationNumber;
      FloatLabelEditTextNew registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same rootView is passed both as the root and
      // as details.
      return new VignettesStep2Binding((RelativeLayout) rootView, backButton, confirmButton, details,
          detailsContainer, dropDownCountry, dropDownDate, infoButton, navigationsButtons,
          progressInfo, progressbarStep2, registrationNumber);
    }
    // The message has a fixed prefix followed by the id's full resource name, the same format the
    // other layout's bind uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
