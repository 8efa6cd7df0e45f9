/*
 * Binds the fragment_p2p_add_contact layout, rooted in a NestedScrollView, to three children: a
 * LinearLayout, a phone-number EditText and a RelativeLayout of navigation buttons. inflate
 * delegates to bind, which finds the three ids in order and either builds the binding or throws,
 * naming the first one missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentP2pAddContactBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout newOptionNotificationLayout;

  @NonNull
  public final EditText newP2PPhoneNumberEditText;

  /**
   * A plain RelativeLayout rather than a nested binding, so any views inside it must be looked up
   * by the caller.
   */
  @NonNull
  public final RelativeLayout p2pAddContactNavigationButtons;

  private FragmentP2pAddContactBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout newOptionNotificationLayout,
      @NonNull EditText newP2PPhoneNumberEditText,
      @NonNull RelativeLayout p2pAddContactNavigationButtons) {
    this.rootView = rootView;
    this.newOptionNotificationLayout = newOptionNotificationLayout;
    this.newP2PPhoneNumberEditText = newP2PPhoneNumberEditText;
    this.p2pAddContactNavigationButtons = p2pAddContactNavigationButtons;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets this layout's own root. An attach request is
    // honoured by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_p2p_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pAddContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.new_option_notification_layout;
      LinearLayout newOptionNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newOptionNotificationLayout == null) {
        break missingId;
      }

      id = R.id.newP2PPhoneNumberEditText;
      EditText newP2PPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (newP2PPhoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.p2pAddContactNavigationButtons;
      RelativeLayout p2pAddContactNavigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (p2pAddContactNavigationButtons == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView.
      return new FragmentP2pAddContactBinding((NestedScrollView) rootView,
          newOptionNotificationLayout, newP2PPhoneNumberEditText, p2pAddContactNavigationButtons);
    }
    // Example: if newP2PPhoneNumberEditText is missing, the message names
    // package:id/newP2PPhoneNumberEditText, and p2pAddContactNavigationButtons is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
