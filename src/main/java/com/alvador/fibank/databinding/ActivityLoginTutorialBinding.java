/*
 * Binds the login tutorial layout to typed final fields with the same flow. inflate loads
 * R.layout.activity_login_tutorial, attaches it only when asked, and passes the root to bind. bind
 * checks eight required children in order and either builds the binding or throws, naming the
 * first missing id. Besides platform widgets it holds a ViewPager and a DotsIndicator from an
 * indicator library.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvador.fibank.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityLoginTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * The indicator is looked up like any other View subclass, so the layout must declare this exact
   * class or a subclass under the id.
   */
  @NonNull
  public final DotsIndicator dotsIndicatorLoginTutorial;

  @NonNull
  public final FrameLayout flLoginFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final TextView tvLanguageChange;

  @NonNull
  public final ViewPager viewPagerLoginTutorials;

  /**
   * Private and reached only from bind once all eight lookups succeed; argument order must match
   * that call.
   */
  private ActivityLoginTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clToolbar,
      @NonNull DotsIndicator dotsIndicatorLoginTutorial, @NonNull FrameLayout flLoginFragment,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContinue, @NonNull TextView tvLanguageChange,
      @NonNull ViewPager viewPagerLoginTutorials) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clToolbar = clToolbar;
    this.dotsIndicatorLoginTutorial = dotsIndicatorLoginTutorial;
    this.flLoginFragment = flLoginFragment;
    this.ivBack = ivBack;
    this.llContinue = llContinue;
    this.tvLanguageChange = tvLanguageChange;
    this.viewPagerLoginTutorials = viewPagerLoginTutorials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound; a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the lookup that failed. With btnConfirm, clToolbar and
    // dotsIndicatorLoginTutorial present but flLoginFragment absent, the message names
    // flLoginFragment.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorLoginTutorial;
      DotsIndicator dotsIndicatorLoginTutorial = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorLoginTutorial == null) {
        break missingId;
      }

      id = R.id.flLoginFragment;
      FrameLayout flLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (flLoginFragment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.tvLanguageChange;
      TextView tvLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageChange == null) {
        break missingId;
      }

      id = R.id.viewPagerLoginTutorials;
      ViewPager viewPagerLoginTutorials = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLoginTutorials == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a different root
      // class fails here with ClassCastException.
      return new ActivityLoginTutorialBinding((ConstraintLayout) rootView, btnConfirm, clToolbar,
          dotsIndicatorLoginTutorial, flLoginFragment, ivBack, llContinue, tvLanguageChange,
          viewPagerLoginTutorials);
    }
    // Produces a name such as com.alvador.fibank:id/ll_continue, so the message points at the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves both inflate overloads without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
