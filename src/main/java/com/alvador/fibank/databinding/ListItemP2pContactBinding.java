/*
 * Binds R.layout.list_item_p2p_contact, whose root is a P2PContactListItem, and exposes eight
 * children found by id: a LinearLayout, four ImageViews and three TextViews. Both inflate
 * overloads hand the tree to bind, which searches the children in a fixed order and stops at the
 * first one missing. A complete set is passed to the private constructor, and otherwise a
 * NullPointerException names the missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.pmt.manual.step1.p2p.views.P2PContactListItem;

public final class ListItemP2pContactBinding implements ViewBinding {
  /**
   * Kept with the custom root type, so getRoot returns P2PContactListItem without a cast at the
   * call site.
   */
  @NonNull
  private final P2PContactListItem rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView p2pBlinkImageView;

  @NonNull
  public final ImageView p2pBlinkLogo;

  @NonNull
  public final ImageView p2pContactImageView;

  @NonNull
  public final TextView p2pContactName;

  @NonNull
  public final TextView p2pContactPhoneNumber;

  @NonNull
  public final ImageView p2pFibankLogo;

  /**
   * Bound from p2p_header_text_view, the only child whose id is written with underscores.
   */
  @NonNull
  public final TextView p2pHeaderTextView;

  /**
   * Private, reached only from bind after all eight children have been checked, and no field is
   * reassigned after this.
   */
  private ListItemP2pContactBinding(@NonNull P2PContactListItem rootView,
      @NonNull LinearLayout dataLayout, @NonNull ImageView p2pBlinkImageView,
      @NonNull ImageView p2pBlinkLogo, @NonNull ImageView p2pContactImageView,
      @NonNull TextView p2pContactName, @NonNull TextView p2pContactPhoneNumber,
      @NonNull ImageView p2pFibankLogo, @NonNull TextView p2pHeaderTextView) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.p2pBlinkImageView = p2pBlinkImageView;
    this.p2pBlinkLogo = p2pBlinkLogo;
    this.p2pContactImageView = p2pContactImageView;
    this.p2pContactName = p2pContactName;
    this.p2pContactPhoneNumber = p2pContactPhoneNumber;
    this.p2pFibankLogo = p2pFibankLogo;
    this.p2pHeaderTextView = p2pHeaderTextView;
  }

  @Override
  @NonNull
  public P2PContactListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemP2pContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemP2pContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with an optional manual addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_p2p_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemP2pContactBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // The eight lookups run in the order of the fields; for example, with p2pContactName and
    // p2pFibankLogo both absent, the break happens at p2pContactName and that is the id reported.
    missingId: {
      id = R.id.dataLayout;
      // Each result is assigned to the field's declared type, so a view of another class under the
      // id fails with ClassCastException rather than the missing-id exception.
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.p2pBlinkImageView;
      ImageView p2pBlinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (p2pBlinkImageView == null) {
        break missingId;
      }

      id = R.id.p2pBlinkLogo;
      ImageView p2pBlinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (p2pBlinkLogo == null) {
        break missingId;
      }

      id = R.id.p2pContactImageView;
      ImageView p2pContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (p2pContactImageView == null) {
        break missingId;
      }

      id = R.id.p2pContactName;
      TextView p2pContactName = ViewBindings.findChildViewById(rootView, id);
      if (p2pContactName == null) {
        break missingId;
      }

      id = R.id.p2pContactPhoneNumber;
      TextView p2pContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (p2pContactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.p2pFibankLogo;
      ImageView p2pFibankLogo = ViewBindings.findChildViewById(rootView, id);
      if (p2pFibankLogo == null) {
        break missingId;
      }

      id = R.id.p2p_header_text_view;
      TextView p2pHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (p2pHeaderTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, and the cast fails unless the root
      // is a P2PContactListItem.
      return new ListItemP2pContactBinding((P2PContactListItem) rootView, dataLayout,
          p2pBlinkImageView, p2pBlinkLogo, p2pContactImageView, p2pContactName,
          p2pContactPhoneNumber, p2pFibankLogo, p2pHeaderTextView);
    }
    // Only a break reaches this line, so id always names one of the eight children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
