/*
 * Binds the software_token_activation_code_step layout, whose root is a LinearLayout, to typed
 * fields for an activation code field, a hint text and a next button. inflate creates the tree and
 * passes it to bind, which looks up the three children by id or throws with the missing id's name.
 * The container field is the root itself and is not looked up as a child.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class SoftwareTokenActivationCodeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelEditText activationCodeField;

  /**
   * Same object as rootView; bind casts the root into this field rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button nextButton;

  private SoftwareTokenActivationCodeStepBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText activationCodeField, @NonNull LinearLayout container,
      @NonNull TextView hintText, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.activationCodeField = activationCodeField;
    this.container = container;
    this.hintText = hintText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenActivationCodeStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenActivationCodeStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here; when attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.software_token_activation_code_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenActivationCodeStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only three ids are searched. A failed check leaves that id in id for the error message after
    // this block.
    missingId: {
      id = R.id.activation_code_field;
      FloatLabelEditText activationCodeField = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeField == null) {
        break missingId;
      }

      // No lookup and no null check here: the root doubles as container, so this step cannot fail,
      // and id keeps the activation_code_field value until the next assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView and container receive the same reference; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new SoftwareTokenActivationCodeStepBinding((LinearLayout) rootView,
          activationCodeField, container, hintText, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
