/*
 * Gives typed access to the nfc_register_choose_account layout: a ListViewWithSearch, a TextView,
 * a Button and a ProgressHorizontalBar under a LinearLayout root. Both inflate overloads end in
 * bind, which can also be used on a tree inflated elsewhere. bind fetches acc_list, from_acc, next
 * and progress_bar in that order, each through ViewBindings.findChildViewById, and builds the
 * holder once all four are non-null. Any absent child ends the search and raises an exception
 * naming it.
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
import com.alvador.fibank.ui.widget.ListViewWithSearch;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

/**
 * All fields are final and set once in the private constructor, so a holder always refers to the
 * views found at bind time.
 */
public final class NfcRegisterChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewWithSearch accList;

  @NonNull
  public final TextView fromAcc;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  private NfcRegisterChooseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithSearch accList, @NonNull TextView fromAcc, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar) {
    this.rootView = rootView;
    this.accList = accList;
    this.fromAcc = fromAcc;
    this.next = next;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcRegisterChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcRegisterChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_register_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcRegisterChooseAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.acc_list;
      // The result is cast to the declared ListViewWithSearch type on assignment, so a view with
      // this ID but of another class fails with ClassCastException rather than yielding null.
      ListViewWithSearch accList = ViewBindings.findChildViewById(rootView, id);
      if (accList == null) {
        break missingId;
      }

      id = R.id.from_acc;
      TextView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new NfcRegisterChooseAccountBinding((LinearLayout) rootView, accList, fromAcc, next,
          progressBar);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
