/*
 * Gives typed access to the three required views of the virtual_card_set_pin_layout resource: two
 * DigitInputFieldView fields and one NavigationButtons. The inflate overloads build the layout and
 * delegate to bind. bind finds each view by id under the root and either returns a binding holding
 * all three or throws when one is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DigitInputFieldView;
import com.alvador.fibank.ui.widget.NavigationButtons;

public final class VirtualCardSetPinLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DigitInputFieldView confirmNewPin;

  @NonNull
  public final NavigationButtons navButtons;

  @NonNull
  public final DigitInputFieldView newPin;

  private VirtualCardSetPinLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DigitInputFieldView confirmNewPin, @NonNull NavigationButtons navButtons,
      @NonNull DigitInputFieldView newPin) {
    this.rootView = rootView;
    this.confirmNewPin = confirmNewPin;
    this.navButtons = navButtons;
    this.newPin = newPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCardSetPinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCardSetPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, as in the one-argument overload, the root is
    // returned unattached and without layout parameters from a container.
    View root = inflater.inflate(R.layout.virtual_card_set_pin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualCardSetPinLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run confirm_new_pin, nav_buttons, new_pin. If confirm_new_pin and new_pin were both
    // absent, id would still hold R.id.confirm_new_pin when the block is left, so that id is the
    // one named.
    missingId: {
      id = R.id.confirm_new_pin;
      DigitInputFieldView confirmNewPin = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPin == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.new_pin;
      DigitInputFieldView newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }

      return new VirtualCardSetPinLayoutBinding((RelativeLayout) rootView, confirmNewPin, navButtons,
          newPin);
    }
    // getResourceName turns the int id back into a resource name for the exception message, for
    // example one ending in id/new_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
