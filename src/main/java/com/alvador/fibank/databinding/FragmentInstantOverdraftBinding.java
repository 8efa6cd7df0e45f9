/*
 * Binds the views of the fragment_instant_overdraft layout to typed final fields so callers can
 * reach them without repeated lookups. A caller either uses inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root inflated elsewhere. bind resolves
 * thirteen child views by resource id in a fixed order and builds an instance only when all of
 * them are found. Otherwise it throws, naming the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.NavigationButtons;
import com.alvador.fibank.ui.widget.SeekBar;

public final class FragmentInstantOverdraftBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the incoming root to ScrollView,
   * so a root of another type fails with ClassCastException, and only after all thirteen child
   * lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView biggerLimitTv;

  @NonNull
  public final TextView ibanTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ProgressBarNewDesign instantOverdraftProgressBar;

  @NonNull
  public final TextView limitTitleTv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout minimalLimitShadow;

  @NonNull
  public final TextView minimumLimitTv;

  @NonNull
  public final NavigationButtons navButtons;

  @NonNull
  public final SeekBar newCardLimitSeekbar;

  @NonNull
  public final TextView overdraftMessage;

  private FragmentInstantOverdraftBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountTv, @NonNull TextView biggerLimitTv, @NonNull TextView ibanTv,
      @NonNull ImageView imageView, @NonNull ImageView infoButton,
      @NonNull ProgressBarNewDesign instantOverdraftProgressBar, @NonNull TextView limitTitleTv,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout minimalLimitShadow,
      @NonNull TextView minimumLimitTv, @NonNull NavigationButtons navButtons,
      @NonNull SeekBar newCardLimitSeekbar, @NonNull TextView overdraftMessage) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.biggerLimitTv = biggerLimitTv;
    this.ibanTv = ibanTv;
    this.imageView = imageView;
    this.infoButton = infoButton;
    this.instantOverdraftProgressBar = instantOverdraftProgressBar;
    this.limitTitleTv = limitTitleTv;
    this.linearLayout2 = linearLayout2;
    this.minimalLimitShadow = minimalLimitShadow;
    this.minimumLimitTv = minimumLimitTv;
    this.navButtons = navButtons;
    this.newCardLimitSeekbar = newCardLimitSeekbar;
    this.overdraftMessage = overdraftMessage;
  }

  /**
   * Returns the root as a ScrollView, a narrower type than the View the ViewBinding interface
   * declares, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantOverdraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout params are not resolved against any container,
    // and the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantOverdraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Any add happens in the next step.
    View root = inflater.inflate(R.layout.fragment_instant_overdraft, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantOverdraftBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails and the block is left, id
      // still holds the id of that failed view. The code after the block reads it.
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.biggerLimitTv;
      TextView biggerLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (biggerLimitTv == null) {
        break missingId;
      }

      id = R.id.ibanTv;
      TextView ibanTv = ViewBindings.findChildViewById(rootView, id);
      if (ibanTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.instant_overdraft_progress_bar;
      ProgressBarNewDesign instantOverdraftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (instantOverdraftProgressBar == null) {
        break missingId;
      }

      id = R.id.limitTitleTv;
      TextView limitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTitleTv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.minimal_limit_shadow;
      RelativeLayout minimalLimitShadow = ViewBindings.findChildViewById(rootView, id);
      if (minimalLimitShadow == null) {
        break missingId;
      }

      id = R.id.minimumLimitTv;
      TextView minimumLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (minimumLimitTv == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.new_card_limit_seekbar;
      SeekBar newCardLimitSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (newCardLimitSeekbar == null) {
        break missingId;
      }

      id = R.id.overdraftMessage;
      TextView overdraftMessage = ViewBindings.findChildViewById(rootView, id);
      if (overdraftMessage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. This is also the point where rootView is
      // cast.
      return new FragmentInstantOverdraftBinding((ScrollView) rootView, accountTv, biggerLimitTv,
          ibanTv, imageView, infoButton, instantOverdraftProgressBar, limitTitleTv, linearLayout2,
          minimalLimitShadow, minimumLimitTv, navButtons, newCardLimitSeekbar, overdraftMessage);
    }
    // Runs only after a break. For example, if accountTv is found but biggerLimitTv is not, id
    // still holds R.id.biggerLimitTv. getResourceName then gives a name of the form
    // <package>:id/biggerLimitTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
