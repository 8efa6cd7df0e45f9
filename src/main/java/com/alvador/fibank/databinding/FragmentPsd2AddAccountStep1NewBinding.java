/*
 * Binds the first-step PSD2 add-account layout to typed references for a RecyclerView and a
 * RelativeLayout status view. Its LinearLayout root is also exposed as psd2Account. Either inflate
 * overload ends in bind, which resolves the two child ids in order and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentPsd2AddAccountStep1NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout psd2Account;

  @NonNull
  public final RecyclerView psd2AccountsRecyclerView;

  @NonNull
  public final RelativeLayout statusPsd2;

  private FragmentPsd2AddAccountStep1NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout psd2Account, @NonNull RecyclerView psd2AccountsRecyclerView,
      @NonNull RelativeLayout statusPsd2) {
    this.rootView = rootView;
    this.psd2Account = psd2Account;
    this.psd2AccountsRecyclerView = psd2AccountsRecyclerView;
    this.statusPsd2 = statusPsd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPsd2AddAccountStep1NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPsd2AddAccountStep1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated LinearLayout rather than the parent.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_psd2_add_account_step1_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPsd2AddAccountStep1NewBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    missingId: {
      // Taken by casting the root, since findChildViewById does not match the root itself. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout psd2Account = (LinearLayout) rootView;

      id = R.id.psd2AccountsRecyclerView;
      RecyclerView psd2AccountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (psd2AccountsRecyclerView == null) {
        break missingId;
      }

      // status_psd2 is checked only after the RecyclerView lookup succeeds, so if both are
      // missing, psd2AccountsRecyclerView is the id reported.
      id = R.id.status_psd2;
      RelativeLayout statusPsd2 = ViewBindings.findChildViewById(rootView, id);
      if (statusPsd2 == null) {
        break missingId;
      }

      return new FragmentPsd2AddAccountStep1NewBinding((LinearLayout) rootView, psd2Account,
          psd2AccountsRecyclerView, statusPsd2);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
