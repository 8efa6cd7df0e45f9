/*
 * Binds a deposit-account item: a ConstraintLayout root, an info image, an inner ConstraintLayout,
 * a text view and a SwivelCheckView. inflate creates the tree and passes it to bind, which
 * resolves the children by id and calls the private constructor, or throws naming the first child
 * it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView;

public final class ItemViewAccountDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final TextView standardAccountText;

  /**
   * A project view class, so the element with id titleImage in the layout must be that type or a
   * subclass of it.
   */
  @NonNull
  public final SwivelCheckView titleImage;

  private ItemViewAccountDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView infoButton,
      @NonNull ConstraintLayout listItem, @NonNull TextView standardAccountText,
      @NonNull SwivelCheckView titleImage) {
    this.rootView = rootView;
    this.container = container;
    this.infoButton = infoButton;
    this.listItem = listItem;
    this.standardAccountText = standardAccountText;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAccountDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; it is attached only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_account_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAccountDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root view itself, cast rather than looked up because findChildViewById
      // does not match the root; container and getRoot() return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // This id comes from the com.chaos.view library's R class, not the app's, so the lookup
      // matches only a view that uses that library's list_item id; if none is found, that library
      // resource's name is reported.
      id = com.chaos.view.R.id.list_item;
      ConstraintLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.standardAccountText;
      TextView standardAccountText = ViewBindings.findChildViewById(rootView, id);
      if (standardAccountText == null) {
        break missingId;
      }

      id = R.id.titleImage;
      SwivelCheckView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root is cast again here, so a top-level view other than ConstraintLayout fails with
      // ClassCastException before any child lookup runs.
      return new ItemViewAccountDepositBinding((ConstraintLayout) rootView, container,
          infoButton, listItem, standardAccountText, titleImage);
    }
    // id holds whichever of the four looked-up ids failed first, for example
    // R.id.standardAccountText when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
