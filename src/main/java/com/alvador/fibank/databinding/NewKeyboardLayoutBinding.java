/*
 * Gives typed access to the views of the new_keyboard_layout layout: button0 to button9, buttonGo,
 * and the delete and biometry views. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves every child by id in a fixed order and builds the binding through the
 * private constructor. A missing id makes bind throw a NullPointerException naming it, so every
 * field is non-null on return. The root must be a LinearLayout, and it is exposed both by getRoot
 * and by the test field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Built only through bind; its final fields hold the same views for the binding's lifetime.
 */
public final class NewKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView biometryBtn;

  @NonNull
  public final LinearLayout biometryBtnLayout;

  /**
   * button0 through button9 are separate fields, each found by its own id. Nothing here groups
   * them, so code that treats them as a set must list all ten.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  /**
   * Typed as a LinearLayout rather than a Button, unlike the numbered buttons and buttonGo.
   */
  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final TextView buttonDeleteTextView;

  @NonNull
  public final Button buttonGo;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout linearViewOkBiometry;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns, not to a looked-up
   * child, so it can never be missing.
   */
  @NonNull
  public final LinearLayout test;

  private NewKeyboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView biometryBtn,
      @NonNull LinearLayout biometryBtnLayout, @NonNull Button button0, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9, @NonNull LinearLayout buttonDelete,
      @NonNull TextView buttonDeleteTextView, @NonNull Button buttonGo,
      @NonNull ImageView deleteImage, @NonNull LinearLayout linearViewOkBiometry,
      @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.biometryBtn = biometryBtn;
    this.biometryBtnLayout = biometryBtnLayout;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.buttonDeleteTextView = buttonDeleteTextView;
    this.buttonGo = buttonGo;
    this.deleteImage = deleteImage;
    this.linearViewOkBiometry = linearViewOkBiometry;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind rather than parent.
    // parent is still passed so the root's LayoutParams can be created from it.
    View root = inflater.inflate(R.layout.new_keyboard_layout, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKeyboardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the message can name the one that
    // failed.
    int id;
    // Each lookup that finds nothing breaks to the throw. Lookups run in the order below and stop
    // at the first missing id.
    missingId: {
      id = R.id.biometry_btn;
      ImageView biometryBtn = ViewBindings.findChildViewById(rootView, id);
      if (biometryBtn == null) {
        break missingId;
      }

      id = R.id.biometry_btn_layout;
      LinearLayout biometryBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometryBtnLayout == null) {
        break missingId;
      }

      id = R.id.button0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonDeleteTextView;
      TextView buttonDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteTextView == null) {
        break missingId;
      }

      id = R.id.buttonGo;
      Button buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.linear_view_ok_biometry;
      LinearLayout linearViewOkBiometry = ViewBindings.findChildViewById(rootView, id);
      if (linearViewOkBiometry == null) {
        break missingId;
      }

      // The root doubles as the test field. This cast and the one below throw ClassCastException
      // if the layout root is not a LinearLayout, and they run only after all lookups succeed.
      LinearLayout test = (LinearLayout) rootView;

      return new NewKeyboardLayoutBinding((LinearLayout) rootView, biometryBtn, biometryBtnLayout,
          button0, button1, button2, button3, button4, button5, button6, button7, button8, button9,
          buttonDelete, buttonDeleteTextView, buttonGo, deleteImage, linearViewOkBiometry, test);
    }
    // Reached only by a break. getResourceName turns the failed id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
