/*
 * Binds the views of the software_token_user_step layout to typed fields, so callers reach its
 * text fields, two radio options and next button without their own findViewById calls. Both
 * inflate overloads end in bind. bind looks up every required child by id and throws a
 * NullPointerException naming the first one that is absent. Otherwise it builds the binding with
 * the root cast to ScrollView. Fields are final and set once in the private constructor, so a
 * binding always refers to a single inflated tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class SoftwareTokenUserStepBinding implements ViewBinding {
  /**
   * The root of the inflated tree. getRoot returns it typed as ScrollView, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressField;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton createNewOption;

  @NonNull
  public final TextView egnField;

  @NonNull
  public final TextView emailAddressField;

  @NonNull
  public final TextView fullNameField;

  @NonNull
  public final TextView identIssuedByField;

  @NonNull
  public final TextView identNoField;

  @NonNull
  public final TextView identStartDateField;

  @NonNull
  public final TextView mobileNumberField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RadioButton userExistingOption;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private SoftwareTokenUserStepBinding(@NonNull ScrollView rootView, @NonNull TextView addressField,
      @NonNull LinearLayout container, @NonNull RadioButton createNewOption,
      @NonNull TextView egnField, @NonNull TextView emailAddressField,
      @NonNull TextView fullNameField, @NonNull TextView identIssuedByField,
      @NonNull TextView identNoField, @NonNull TextView identStartDateField,
      @NonNull TextView mobileNumberField, @NonNull Button nextButton,
      @NonNull RadioButton userExistingOption) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.container = container;
    this.createNewOption = createNewOption;
    this.egnField = egnField;
    this.emailAddressField = emailAddressField;
    this.fullNameField = fullNameField;
    this.identIssuedByField = identIssuedByField;
    this.identNoField = identNoField;
    this.identStartDateField = identStartDateField;
    this.mobileNumberField = mobileNumberField;
    this.nextButton = nextButton;
    this.userExistingOption = userExistingOption;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenUserStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no LayoutParams from a parent and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenUserStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.software_token_user_step, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenUserStepBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any break leaves this labelled block, skipping the return, and id still holds the id of the
    // lookup that failed.
    missingId: {
      // Lookup order decides which view is reported. If both addressField and nextButton are
      // absent, id is R.id.addressField at the break, and only that name appears in the message.
      id = R.id.addressField;
      TextView addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createNewOption;
      RadioButton createNewOption = ViewBindings.findChildViewById(rootView, id);
      if (createNewOption == null) {
        break missingId;
      }

      id = R.id.egnField;
      TextView egnField = ViewBindings.findChildViewById(rootView, id);
      if (egnField == null) {
        break missingId;
      }

      id = R.id.emailAddressField;
      TextView emailAddressField = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressField == null) {
        break missingId;
      }

      id = R.id.fullNameField;
      TextView fullNameField = ViewBindings.findChildViewById(rootView, id);
      if (fullNameField == null) {
        break missingId;
      }

      id = R.id.identIssuedByField;
      TextView identIssuedByField = ViewBindings.findChildViewById(rootView, id);
      if (identIssuedByField == null) {
        break missingId;
      }

      id = R.id.identNoField;
      TextView identNoField = ViewBindings.findChildViewById(rootView, id);
      if (identNoField == null) {
        break missingId;
      }

      id = R.id.identStartDateField;
      TextView identStartDateField = ViewBindings.findChildViewById(rootView, id);
      if (identStartDateField == null) {
        break missingId;
      }

      id = R.id.mobileNumberField;
      TextView mobileNumberField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberField == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.userExistingOption;
      RadioButton userExistingOption = ViewBindings.findChildViewById(rootView, id);
      if (userExistingOption == null) {
        break missingId;
      }

      // All twelve children were found. The cast assumes the layout root is a ScrollView and
      // throws ClassCastException otherwise.
      return new SoftwareTokenUserStepBinding((ScrollView) rootView, addressField, container,
          createNewOption, egnField, emailAddressField, fullNameField, identIssuedByField,
          identNoField, identStartDateField, mobileNumberField, nextButton, userExistingOption);
    }
    // getResourceName returns the package:type/entry form, so a missing nextButton yields a
    // message ending in ":id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
