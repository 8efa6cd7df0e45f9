/*
 * Binds the registration_user_details layout to typed references for its progress text, its
 * progress bar and three FloatLabelEditText inputs. Its LinearLayout root also serves as the
 * details field. inflate builds the layout and hands the root to bind, and bind may also be called
 * on a view that is already inflated. bind resolves five child ids in order and throws on the
 * first one missing, so a returned binding has every field set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class RegistrationUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child: bind passes the same cast root for both rootView and
   * details, so getRoot() and details are one object.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep1;

  @NonNull
  public final FloatLabelEditText regConfirmPassword;

  @NonNull
  public final FloatLabelEditText regPassword;

  @NonNull
  public final FloatLabelEditText regUsername;

  private RegistrationUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout details, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep1, @NonNull FloatLabelEditText regConfirmPassword,
      @NonNull FloatLabelEditText regPassword, @NonNull FloatLabelEditText regUsername) {
    this.rootView = rootView;
    this.details = details;
    this.progressInfo = progressInfo;
    this.progressbarStep1 = progressbarStep1;
    this.regConfirmPassword = regConfirmPassword;
    this.regPassword = regPassword;
    this.regUsername = regUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own LinearLayout and not
    // parent. When parent is given, it only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.registration_user_details, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationUserDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    LinearLayout details = (LinearLayout) rootView;

    // details was cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing id can be reported.
    int id;
    missingId: {
      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1 == null) {
        break missingId;
      }

      id = R.id.reg_confirm_password;
      FloatLabelEditText regConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (regConfirmPassword == null) {
        break missingId;
      }

      id = R.id.reg_password;
      FloatLabelEditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.reg_username;
      FloatLabelEditText regUsername = ViewBindings.findChildViewById(rootView, id);
      if (regUsername == null) {
        break missingId;
      }

      // The first two arguments are the same root view, cast twice.
      return new RegistrationUserDetailsBinding((LinearLayout) rootView, details, progressInfo,
          progressbarStep1, regConfirmPassword, regPassword, regUsername);
    }
    // e.g. "com.alvador.fibank:id/reg_password" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
