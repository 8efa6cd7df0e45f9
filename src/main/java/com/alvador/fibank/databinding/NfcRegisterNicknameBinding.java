/*
 * Binds the nfc_register_nickname layout to fields for a TextView, a Button, a FloatLabelEditText
 * and a ProgressHorizontalBar, all under a LinearLayout root. inflate builds the tree from the
 * layout, adds it to the parent on request and forwards the root to bind. bind looks up hint_text,
 * next, nfc_pmt_nickname and progress_bar in that order and returns the holder only after all four
 * are found; the first gap throws an exception naming its ID.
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
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class NfcRegisterNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final FloatLabelEditText nfcPmtNickname;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  private NfcRegisterNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
      @NonNull Button next, @NonNull FloatLabelEditText nfcPmtNickname,
      @NonNull ProgressHorizontalBar progressBar) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.next = next;
    this.nfcPmtNickname = nfcPmtNickname;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment; the caller places
   * getRoot into a container.
   */
  @NonNull
  public static NfcRegisterNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcRegisterNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_register_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcRegisterNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view is kept only in a local, so nothing is stored when a later lookup fails and
    // the method throws.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nfc_pmt_nickname;
      FloatLabelEditText nfcPmtNickname = ViewBindings.findChildViewById(rootView, id);
      if (nfcPmtNickname == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new NfcRegisterNicknameBinding((LinearLayout) rootView, hintText, next, nfcPmtNickname,
          progressBar);
    }
    // getResourceName turns the int ID into its resource name for the message, so a missing
    // progress_bar is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
