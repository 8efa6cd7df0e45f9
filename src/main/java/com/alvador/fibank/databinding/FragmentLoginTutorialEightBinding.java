/*
 * Binds the fragment_login_tutorial_eight layout's views to final fields: one frame layout, three
 * images and four text views. The inflate methods create the view tree and pass it to bind, which
 * resolves eight ids in order and either builds the instance or throws NullPointerException naming
 * the first id that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentLoginTutorialEightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id fl_eight; every other id here is spelled exactly like its field name, for
   * example ivAccountArrow.
   */
  @NonNull
  public final FrameLayout flEight;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivLoginTutorialEight;

  @NonNull
  public final ImageView ivPrimaryAccount;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountIban;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvLoginTutorialEight;

  /**
   * Private; bind calls it only after all eight lookups have succeeded.
   */
  private FragmentLoginTutorialEightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEight, @NonNull ImageView ivAccountArrow,
      @NonNull ImageView ivLoginTutorialEight, @NonNull ImageView ivPrimaryAccount,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountIban,
      @NonNull TextView tvAccountName, @NonNull TextView tvLoginTutorialEight) {
    this.rootView = rootView;
    this.flEight = flEight;
    this.ivAccountArrow = ivAccountArrow;
    this.ivLoginTutorialEight = ivLoginTutorialEight;
    this.ivPrimaryAccount = ivPrimaryAccount;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountIban = tvAccountIban;
    this.tvAccountName = tvAccountName;
    this.tvLoginTutorialEight = tvLoginTutorialEight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialEightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root's layout_* attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; parent, when given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_eight, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root needs no lookup; it is cast only in the final constructor call, so a root that is not
   * a ConstraintLayout throws ClassCastException only after all eight views are found.
   */
  @NonNull
  public static FragmentLoginTutorialEightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_eight;
      FrameLayout flEight = ViewBindings.findChildViewById(rootView, id);
      if (flEight == null) {
        break missingId;
      }

      id = R.id.ivAccountArrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialEight;
      ImageView ivLoginTutorialEight = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialEight == null) {
        break missingId;
      }

      id = R.id.ivPrimaryAccount;
      ImageView ivPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountIban;
      TextView tvAccountIban = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIban == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialEight;
      TextView tvLoginTutorialEight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialEight == null) {
        break missingId;
      }

      return new FragmentLoginTutorialEightBinding((ConstraintLayout) rootView, flEight,
          ivAccountArrow, ivLoginTutorialEight, ivPrimaryAccount, tvAccountBalance, tvAccountIban,
          tvAccountName, tvLoginTutorialEight);
    }
    // If tvAccountIban were absent, id would still hold R.id.tvAccountIban here, and the message
    // would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
