/*
 * Binds the keyboard_layout view tree: a LinearLayout root with buttons button0 to button9,
 * buttonGo, delete controls and a biometry image, each exposed as a final field. Both inflate
 * overloads pass through bind. bind resolves sixteen children by id in a fixed order and reuses
 * the root itself for the test field. The first absent child stops binding with a
 * NullPointerException that carries its resource name. Otherwise the private constructor receives
 * every reference, and the instance does not change afterwards.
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

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * biometryBtn and deleteImage are ImageViews, and buttonDelete is a LinearLayout. Code that
   * wires them up must use general View methods rather than Button-specific ones.
   */
  @NonNull
  public final ImageView biometryBtn;

  /**
   * The ids are snake_case and the fields are camelCase, so button_0 is stored in button0, and so
   * on up to button_9 in button9.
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
   * test is not looked up as a child. bind assigns it the root view itself, so test and getRoot()
   * refer to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout test;

  /**
   * Only bind calls this, and it does so after every looked-up argument has been checked for null.
   */
  private KeyboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView biometryBtn,
      @NonNull Button button0, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull LinearLayout buttonDelete,
      @NonNull TextView buttonDeleteTextView, @NonNull Button buttonGo,
      @NonNull ImageView deleteImage, @NonNull LinearLayout linearViewOkBiometry,
      @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.biometryBtn = biometryBtn;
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
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below. This way bind receives the layout's
    // own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    // Example: if button_3 is absent, biometry_btn and button_0 to button_2 are found first, and
    // the break leaves id at R.id.button_3. A later missing view such as buttonGo is not reported
    // until button_3 exists.
    missingId: {
      id = R.id.biometry_btn;
      ImageView biometryBtn = ViewBindings.findChildViewById(rootView, id);
      if (biometryBtn == null) {
        break missingId;
      }

      id = R.id.button_0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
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

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.linearViewOkBiometry;
      LinearLayout linearViewOkBiometry = ViewBindings.findChildViewById(rootView, id);
      if (linearViewOkBiometry == null) {
        break missingId;
      }

      // No id lookup is done here. The root is cast to LinearLayout, and this throws
      // ClassCastException if the layout's root element is some other type.
      LinearLayout test = (LinearLayout) rootView;

      // This line is reached only when all sixteen lookups succeed. The second cast of rootView
      // yields the same object already stored in test.
      return new KeyboardLayoutBinding((LinearLayout) rootView, biometryBtn, button0, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonDelete,
          buttonDeleteTextView, buttonGo, deleteImage, linearViewOkBiometry, test);
    }
    // This runs only after a break. getResourceName turns the stored id into readable
    // package:type/entry form, such as one ending in id/button_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
