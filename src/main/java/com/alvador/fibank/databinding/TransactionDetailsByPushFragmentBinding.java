/*
 * Binds the transaction_details_by_push_fragment layout, whose root is a NestedScrollView. The
 * layout contains an app bar, a toolbar, a title image, a message text, a key text, a divider
 * line, two containers, and cancel, confirm and close controls. inflate builds the tree, and bind
 * resolves eleven children by ID in declaration order. The IDs come from this app's R class and
 * from two library R classes. Any absent child aborts binding with a NullPointerException naming
 * it. The root is exposed both through getRoot and as nestedScrollInWebPush.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.appbar.AppBarLayout;

public final class TransactionDetailsByPushFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout7;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed as a plain View, so whatever widget class the layout uses for the line binds without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout navButtons;

  /**
   * Same instance as the root returned by getRoot; bind casts rootView instead of searching for
   * it.
   */
  @NonNull
  public final NestedScrollView nestedScrollInWebPush;

  @NonNull
  public final TextView pushAuthorizeVerifyTransactionMsg;

  @NonNull
  public final TextView pushKey1;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final Toolbar toolbar;

  private TransactionDetailsByPushFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout7, @NonNull Button cancelButton,
      @NonNull ImageView closeButton, @NonNull Button confirmButton, @NonNull View line,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout navButtons,
      @NonNull NestedScrollView nestedScrollInWebPush,
      @NonNull TextView pushAuthorizeVerifyTransactionMsg, @NonNull TextView pushKey1,
      @NonNull ImageView titleImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout7 = appBarLayout7;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.line = line;
    this.linearLayout4 = linearLayout4;
    this.navButtons = navButtons;
    this.nestedScrollInWebPush = nestedScrollInWebPush;
    this.pushAuthorizeVerifyTransactionMsg = pushAuthorizeVerifyTransactionMsg;
    this.pushKey1 = pushKey1;
    this.titleImageView = titleImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsByPushFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and its root layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsByPushFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned View is the layout's own root, which bind requires. With
    // attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.transaction_details_by_push_fragment, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsByPushFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, it still holds the ID that was not
      // found.
      id = R.id.appBarLayout7;
      AppBarLayout appBarLayout7 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout7);
      if (appBarLayout7 == null) {
        break missingId;
      }

      // The cancel and confirm button IDs are read through the com.github.quatatia.multiswipe R
      // class. The layout's buttons must use those same IDs.
      id = com.github.quatatia.multiswipe.R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView,
          com.github.quatatia.multiswipe.R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      // The close button ID is read through the eu.wellevex.sdk R class, so the layout's
      // ImageView must carry that ID.
      id = eu.wellevex.sdk.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView,
          eu.wellevex.sdk.R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView,
          com.github.quatatia.multiswipe.R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      LinearLayout navButtons = ViewBindings.findChildViewById(rootView, R.id.nav_buttons);
      if (navButtons == null) {
        break missingId;
      }

      // findChildViewById only looks below rootView, so the scroll view that is the root is cast
      // directly. A root of another type throws ClassCastException.
      NestedScrollView nestedScrollInWebPush = (NestedScrollView) rootView;

      id = R.id.push_authorize_verify_transaction_msg;
      TextView pushAuthorizeVerifyTransactionMsg = ViewBindings.findChildViewById(rootView,
          R.id.push_authorize_verify_transaction_msg);
      if (pushAuthorizeVerifyTransactionMsg == null) {
        break missingId;
      }

      id = R.id.pushKey1;
      TextView pushKey1 = ViewBindings.findChildViewById(rootView, R.id.pushKey1);
      if (pushKey1 == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, R.id.titleImageView);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView is passed twice, once as the root
      // and once as nestedScrollInWebPush.
      return new TransactionDetailsByPushFragmentBinding((NestedScrollView) rootView, appBarLayout7,
          cancelButton, closeButton, confirmButton, line, linearLayout4, navButtons,
          nestedScrollInWebPush, pushAuthorizeVerifyTransactionMsg, pushKey1, titleImageView,
          toolbar);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; for
    // example, an absent toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
