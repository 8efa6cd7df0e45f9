/*
 * Holds typed references to the views of the nfc_register_terms_cond layout: two buttons, a
 * progress bar and a WebView under a LinearLayout root. Both inflate overloads build the layout
 * and hand its root to bind. bind resolves each child by id in a fixed order and creates an
 * instance only when all four are found; otherwise it throws with the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class NfcRegisterTermsCondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final WebView termsCondContent;

  private NfcRegisterTermsCondBinding(@NonNull LinearLayout rootView, @NonNull Button acceptBtn,
      @NonNull Button cancelBtn, @NonNull ProgressHorizontalBar progressBar,
      @NonNull WebView termsCondContent) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.progressBar = progressBar;
    this.termsCondContent = termsCondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcRegisterTermsCondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcRegisterTermsCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated, and attaching is left to the next
    // step; attachToParent true with a null parent therefore ends in a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.nfc_register_terms_cond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcRegisterTermsCondBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Trace: if accept_btn is found but cancel_btn is not, id still holds R.id.cancel_btn at the
    // break, so the message names cancel_btn.
    missingId: {
      id = R.id.accept_btn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException even when all
      // four children exist.
      return new NfcRegisterTermsCondBinding((LinearLayout) rootView, acceptBtn, cancelBtn,
          progressBar, termsCondContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
