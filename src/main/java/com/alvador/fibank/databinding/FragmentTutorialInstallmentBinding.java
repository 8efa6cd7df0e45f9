/*
 * Wraps the fragment_tutorial_installment layout in an object with one final field per id. Its
 * RelativeLayout root holds a button, a text view and an included list-item layout. inflate builds
 * the tree and defers to bind, which resolves each id in turn. bind then either returns a filled
 * instance or throws a NullPointerException naming the first id not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentTutorialInstallmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout, not a view; its own fields and getRoot() give access
   * to the views inside it.
   */
  @NonNull
  public final WhatIsNewListItemBinding installmentList;

  @NonNull
  public final Button installmentMigrationBtn;

  @NonNull
  public final TextView whatIsNewTicket;

  private FragmentTutorialInstallmentBinding(@NonNull RelativeLayout rootView,
      @NonNull WhatIsNewListItemBinding installmentList,
      @NonNull Button installmentMigrationBtn, @NonNull TextView whatIsNewTicket) {
    this.rootView = rootView;
    this.installmentList = installmentList;
    this.installmentMigrationBtn = installmentMigrationBtn;
    this.whatIsNewTicket = whatIsNewTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attaching waits for the flag check
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tutorial_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialInstallmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.installment_list;
      View installmentList = ViewBindings.findChildViewById(rootView, id);
      if (installmentList == null) {
        break missingId;
      }
      // Wrapped right after its null check, so only the nested binding, not the raw view, reaches
      // the constructor.
      WhatIsNewListItemBinding binding_installmentList = WhatIsNewListItemBinding.bind(installmentList);

      id = R.id.installment_migration_btn;
      Button installmentMigrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (installmentMigrationBtn == null) {
        break missingId;
      }

      id = R.id.what_is_new_ticket;
      TextView whatIsNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewTicket == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the type of the
      // rootView field.
      return new FragmentTutorialInstallmentBinding((RelativeLayout) rootView,
          binding_installmentList, installmentMigrationBtn, whatIsNewTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
