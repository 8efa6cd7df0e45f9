/*
 * Binds the software_token_contract_step layout, whose root is a ScrollView, to typed fields for a
 * terms checkbox, a save button, several text views, a DropDownBtn and an inner LinearLayout.
 * inflate produces the tree and delegates to bind. bind finds eight children by id in a fixed
 * order and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;

public final class SoftwareTokenContractStepBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot callers get the scroll container, not the inner layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkBoxTerms;

  /**
   * A child LinearLayout found by id under the root; unlike the activation code step, it is a
   * separate view from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView termsAndConditionsView;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView title;

  /**
   * DropDownBtn bound from id token_drop_drown; the field name follows that id.
   */
  @NonNull
  public final DropDownBtn tokenDropDrown;

  private SoftwareTokenContractStepBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBoxTerms, @NonNull LinearLayout container, @NonNull TextView content,
      @NonNull Button saveButton, @NonNull TextView termsAndConditionsView,
      @NonNull TextView termsLink, @NonNull TextView title, @NonNull DropDownBtn tokenDropDrown) {
    this.rootView = rootView;
    this.checkBoxTerms = checkBoxTerms;
    this.container = container;
    this.content = content;
    this.saveButton = saveButton;
    this.termsAndConditionsView = termsAndConditionsView;
    this.termsLink = termsLink;
    this.title = title;
    this.tokenDropDrown = tokenDropDrown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenContractStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() and supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenContractStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params; attachToRoot is false, and when
    // attachToParent is true the addView below throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.software_token_contract_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenContractStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run from checkBoxTerms to token_drop_drown. The first null breaks out with id
    // set to that view's id; for example, a missing title means the six earlier views were found
    // and token_drop_drown was never searched.
    missingId: {
      id = R.id.checkBoxTerms;
      CheckBox checkBoxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTerms == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsView;
      TextView termsAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsView == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.token_drop_drown;
      DropDownBtn tokenDropDrown = ViewBindings.findChildViewById(rootView, id);
      if (tokenDropDrown == null) {
        break missingId;
      }

      // Reached only if no break occurred; the cast throws ClassCastException when the layout root
      // is not a ScrollView.
      return new SoftwareTokenContractStepBinding((ScrollView) rootView, checkBoxTerms, container,
          content, saveButton, termsAndConditionsView, termsLink, title, tokenDropDrown);
    }
    // getResourceName expands the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
