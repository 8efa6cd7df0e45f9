/*
 * Holds typed references to the views of the nfc_change_nickname layout: two TextViews, a Button
 * and one FloatLabelEditText under a LinearLayout root. inflate builds the layout and forwards the
 * root to bind, and bind also accepts a root that was inflated elsewhere. bind resolves the four
 * children by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class NfcChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final Button next;

  @NonNull
  public final FloatLabelEditText nfcChngNickname;

  private NfcChangeNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView cardName,
      @NonNull TextView cardNum, @NonNull Button next,
      @NonNull FloatLabelEditText nfcChngNickname) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNum = cardNum;
    this.next = next;
    this.nfcChngNickname = nfcChngNickname;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout parameters; with attachToParent true the
    // view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nfc_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcChangeNicknameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it names the first absent child; a
    // layout missing both next and nfc_chng_nickname reports only next, since next is checked
    // first.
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

      id = R.id.nfc_chng_nickname;
      FloatLabelEditText nfcChngNickname = ViewBindings.findChildViewById(rootView, id);
      if (nfcChngNickname == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NfcChangeNicknameBinding((LinearLayout) rootView, cardName, cardNum, next,
          nfcChngNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
