/*
 * Binds the cardview_card_limit_channel layout, a ConstraintLayout root holding a SwitchCompat and
 * a TextView. inflate creates the tree and passes it to bind. bind fails fast with a
 * NullPointerException if either child cannot be found. The returned instance therefore always
 * holds two non-null child references plus the root.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardviewCardLimitChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchPos;

  @NonNull
  public final TextView tvLblPos;

  private CardviewCardLimitChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchPos, @NonNull TextView tvLblPos) {
    this.rootView = rootView;
    this.switchPos = switchPos;
    this.tvLblPos = tvLblPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCardLimitChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCardLimitChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag, so root stays the layout's own root for the
    // cast in bind. If the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.cardview_card_limit_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCardLimitChannelBinding bind(@NonNull View rootView) {
    int id;
    // switch_pos is checked before tv_lbl_pos, so if both are absent the error names switch_pos.
    missingId: {
      id = R.id.switch_pos;
      SwitchCompat switchPos = ViewBindings.findChildViewById(rootView, R.id.switch_pos);
      if (switchPos == null) {
        break missingId;
      }

      id = R.id.tv_lbl_pos;
      TextView tvLblPos = ViewBindings.findChildViewById(rootView, R.id.tv_lbl_pos);
      if (tvLblPos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CardviewCardLimitChannelBinding((ConstraintLayout) rootView, switchPos, tvLblPos);
    }
    // Only reachable after a break, with id holding the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
