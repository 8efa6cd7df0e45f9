/*
 * Holds typed references to the views of the nfc_change_passcode layout: two TextViews, a Button
 * and three FloatLabelEditText fields under a LinearLayout root. inflate builds the layout and
 * passes its root to bind, which callers may also use directly on a root that was inflated
 * elsewhere. bind looks up the six children by ID and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first one absent.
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

public final class NfcChangePasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final Button next;

  @NonNull
  public final FloatLabelEditText nfcChngPasscode1;

  @NonNull
  public final FloatLabelEditText nfcChngPasscode2;

  @NonNull
  public final FloatLabelEditText nfcChngPasscode3;

  private NfcChangePasscodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cardName,
      @NonNull TextView cardNum, @NonNull Button next,
      @NonNull FloatLabelEditText nfcChngPasscode1,
      @NonNull FloatLabelEditText nfcChngPasscode2,
      @NonNull FloatLabelEditText nfcChngPasscode3) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNum = cardNum;
    this.next = next;
    this.nfcChngPasscode1 = nfcChngPasscode1;
    this.nfcChngPasscode2 = nfcChngPasscode2;
    this.nfcChngPasscode3 = nfcChngPasscode3;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcChangePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only, and the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nfc_change_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcChangePasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card_name, card_num, next, then nfc_chng_passcode1 to 3; if every passcode field
    // is absent, id stays R.id.nfc_chng_passcode1 at the break, so the message names only that
    // one.
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The three passcode fields share one type, so each is told apart only by its own ID, and
      // the constructor receives them in the order 1, 2, 3.
      id = R.id.nfc_chng_passcode1;
      FloatLabelEditText nfcChngPasscode1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcChngPasscode1 == null) {
        break missingId;
      }

      id = R.id.nfc_chng_passcode2;
      FloatLabelEditText nfcChngPasscode2 = ViewBindings.findChildViewById(rootView, id);
      if (nfcChngPasscode2 == null) {
        break missingId;
      }

      id = R.id.nfc_chng_passcode3;
      FloatLabelEditText nfcChngPasscode3 = ViewBindings.findChildViewById(rootView, id);
      if (nfcChngPasscode3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NfcChangePasscodeBinding((LinearLayout) rootView, cardName, cardNum, next,
          nfcChngPasscode1, nfcChngPasscode2, nfcChngPasscode3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
