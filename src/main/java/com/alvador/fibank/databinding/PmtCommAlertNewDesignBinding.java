/*
 * Exposes the views of the pmt_comm_alert_new_design layout, a RelativeLayout root holding two
 * alert blocks, several text lines, an image, a close button and a pay button with its wrapper.
 * bind resolves fourteen ids in field order and stops at the first one that is absent, reporting
 * it by resource name in a NullPointerException. The layout field is the root itself, cast in
 * place, so it needs no id. All fifteen views go to the private constructor only after every
 * lookup has succeeded.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtCommAlertNewDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * alert and secondAlert are separate RelativeLayout blocks, each found under its own id.
   */
  @NonNull
  public final RelativeLayout alert;

  /**
   * The fields for alert_2_line_1 and alert_2_tite follow those ids as spelled; a change to either
   * id in the layout must be matched in bind.
   */
  @NonNull
  public final TextView alert2Line1;

  @NonNull
  public final TextView alert2Tite;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertLine;

  @NonNull
  public final TextView alertLine1;

  @NonNull
  public final TextView alertLine2;

  @NonNull
  public final TextView alertLine3;

  @NonNull
  public final TextView alertLine5;

  /**
   * Maps to the alert_tite id; its spelling must match the layout exactly for the lookup to
   * succeed.
   */
  @NonNull
  public final TextView alertTite;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * The same object as rootView, cast from the root instead of looked up.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout payButtonLayout;

  @NonNull
  public final RelativeLayout secondAlert;

  /**
   * Private, so instances come only from bind, which has verified every reference.
   */
  private PmtCommAlertNewDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alert, @NonNull TextView alert2Line1, @NonNull TextView alert2Tite,
      @NonNull ImageView alertImage, @NonNull TextView alertLine, @NonNull TextView alertLine1,
      @NonNull TextView alertLine2, @NonNull TextView alertLine3, @NonNull TextView alertLine5,
      @NonNull TextView alertTite, @NonNull ImageButton closeBtn, @NonNull RelativeLayout layout,
      @NonNull Button payButton, @NonNull LinearLayout payButtonLayout,
      @NonNull RelativeLayout secondAlert) {
    this.rootView = rootView;
    this.alert = alert;
    this.alert2Line1 = alert2Line1;
    this.alert2Tite = alert2Tite;
    this.alertImage = alertImage;
    this.alertLine = alertLine;
    this.alertLine1 = alertLine1;
    this.alertLine2 = alertLine2;
    this.alertLine3 = alertLine3;
    this.alertLine5 = alertLine5;
    this.alertTite = alertTite;
    this.closeBtn = closeBtn;
    this.layout = layout;
    this.payButton = payButton;
    this.payButtonLayout = payButtonLayout;
    this.secondAlert = secondAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAlertNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not yet in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAlertNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pmt_comm_alert_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAlertNewDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and each sets id first, so a failure anywhere names the right
      // view.
      id = R.id.alert;
      RelativeLayout alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_2_line_1;
      TextView alert2Line1 = ViewBindings.findChildViewById(rootView, id);
      if (alert2Line1 == null) {
        break missingId;
      }

      id = R.id.alert_2_tite;
      TextView alert2Tite = ViewBindings.findChildViewById(rootView, id);
      if (alert2Tite == null) {
        break missingId;
      }

      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alert_line;
      TextView alertLine = ViewBindings.findChildViewById(rootView, id);
      if (alertLine == null) {
        break missingId;
      }

      id = R.id.alert_line1;
      TextView alertLine1 = ViewBindings.findChildViewById(rootView, id);
      if (alertLine1 == null) {
        break missingId;
      }

      id = R.id.alert_line2;
      TextView alertLine2 = ViewBindings.findChildViewById(rootView, id);
      if (alertLine2 == null) {
        break missingId;
      }

      id = R.id.alert_line3;
      TextView alertLine3 = ViewBindings.findChildViewById(rootView, id);
      if (alertLine3 == null) {
        break missingId;
      }

      id = R.id.alert_line5;
      TextView alertLine5 = ViewBindings.findChildViewById(rootView, id);
      if (alertLine5 == null) {
        break missingId;
      }

      id = R.id.alert_tite;
      TextView alertTite = ViewBindings.findChildViewById(rootView, id);
      if (alertTite == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This step sits in field order between the lookups but cannot break to missingId; a root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_button_layout;
      LinearLayout payButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (payButtonLayout == null) {
        break missingId;
      }

      // The last lookup; if only secondAlert is absent, all thirteen earlier views were found and
      // the message still names secondAlert.
      id = R.id.secondAlert;
      RelativeLayout secondAlert = ViewBindings.findChildViewById(rootView, id);
      if (secondAlert == null) {
        break missingId;
      }

      // The root is cast twice, here and for layout, giving the same instance in rootView and
      // layout.
      return new PmtCommAlertNewDesignBinding((RelativeLayout) rootView, alert, alert2Line1,
          alert2Tite, alertImage, alertLine, alertLine1, alertLine2, alertLine3, alertLine5,
          alertTite, closeBtn, layout, payButton, payButtonLayout, secondAlert);
    }
    // Reached only by a break; id still holds the failing lookup, for example R.id.close_btn when
    // every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
