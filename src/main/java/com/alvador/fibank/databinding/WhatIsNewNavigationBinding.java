/*
 * Binds a navigation bar layout holding a back button, a language text, a dots container and a
 * ticket text to typed fields. Callers go through inflate, whose overloads end in bind, or pass an
 * existing root to bind. bind checks all four views in a fixed order and stops at the first one
 * that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class WhatIsNewNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView chooseLanguage;

  @NonNull
  public final LinearLayout dotsContainerWhatIsNew;

  @NonNull
  public final TextView whatIsNewTicket;

  /**
   * Only bind calls this constructor, so every field is non-null by construction.
   */
  private WhatIsNewNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView chooseLanguage,
      @NonNull LinearLayout dotsContainerWhatIsNew, @NonNull TextView whatIsNewTicket) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chooseLanguage = chooseLanguage;
    this.dotsContainerWhatIsNew = dotsContainerWhatIsNew;
    this.whatIsNewTicket = whatIsNewTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatIsNewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatIsNewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it build the root's layout params. Attaching
    // happens only through the explicit addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.what_is_new_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatIsNewNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.choose_language;
      TextView chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }

      id = R.id.dots_container_what_is_new;
      LinearLayout dotsContainerWhatIsNew = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainerWhatIsNew == null) {
        break missingId;
      }

      id = R.id.what_is_new_ticket;
      TextView whatIsNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewTicket == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must be a RelativeLayout for
      // the cast to pass.
      return new WhatIsNewNavigationBinding((RelativeLayout) rootView, backBtn, chooseLanguage,
          dotsContainerWhatIsNew, whatIsNewTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
