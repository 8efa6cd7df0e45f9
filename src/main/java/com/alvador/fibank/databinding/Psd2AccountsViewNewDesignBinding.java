/*
 * Gives typed access to a LinearLayout-rooted layout holding one image button and a LinearLayout
 * of bank icons. The inflate overloads build the tree and defer to bind. bind finds both children
 * in order and either returns a binding holding them or throws, naming the first one that is
 * absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class Psd2AccountsViewNewDesignBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageButton bank;

  @NonNull public final LinearLayout cvBankicons;

  private Psd2AccountsViewNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bank, @NonNull LinearLayout cvBankicons) {
    this.rootView = rootView;
    this.bank = bank;
    this.cvBankicons = cvBankicons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Psd2AccountsViewNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Psd2AccountsViewNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the inflated root rather than parent; parent
    // still supplies layout params, and any attach happens explicitly next.
    View root = inflater.inflate(R.layout.psd2_accounts_view_new_design, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Psd2AccountsViewNewDesignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bank;
      ImageButton bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      // Checked after bank, so if both views are absent the exception names bank.
      id = R.id.cv_bankicons;
      LinearLayout cvBankicons = ViewBindings.findChildViewById(rootView, id);
      if (cvBankicons == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new Psd2AccountsViewNewDesignBinding((LinearLayout) rootView, bank, cvBankicons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
