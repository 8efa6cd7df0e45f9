/*
 * Holds typed references to the views of the debit_cards_step_5_new_account layout: two buttons
 * and a LinearLayout, two text views, a progress bar and a web view. The inflate overloads build
 * that layout and pass its root to bind. Bind looks up each child by id and either returns a
 * binding with every field set or throws, naming the first missing view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Only bind creates instances, since the constructor is private, and every view reference is final
 * and non-null once bind returns.
 */
public final class DebitCardsStep5NewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep5;

  @NonNull
  public final TextView termHeader;

  @NonNull
  public final WebView termsCondContent;

  private DebitCardsStep5NewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull Button confirmButton,
      @NonNull LinearLayout navigationsButtons, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep5, @NonNull TextView termHeader,
      @NonNull WebView termsCondContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.navigationsButtons = navigationsButtons;
    this.progressInfo = progressInfo;
    this.progressbarStep5 = progressbarStep5;
    this.termHeader = termHeader;
    this.termsCondContent = termsCondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardsStep5NewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardsStep5NewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself; with attachToParent true the
    // root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.debit_cards_step_5_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardsStep5NewAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // The seven lookups run in field order and stop at the first absent view; id then holds that
    // view's id for the message below.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step5;
      ProgressBar progressbarStep5 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep5 == null) {
        break missingId;
      }

      id = R.id.term_header;
      TextView termHeader = ViewBindings.findChildViewById(rootView, id);
      if (termHeader == null) {
        break missingId;
      }

      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DebitCardsStep5NewAccountBinding((LinearLayout) rootView, backButton, confirmButton,
          navigationsButtons, progressInfo, progressbarStep5, termHeader, termsCondContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
