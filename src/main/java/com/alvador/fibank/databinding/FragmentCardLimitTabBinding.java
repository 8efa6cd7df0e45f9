/*
 * Binds the fragment_card_limit_tab layout: a ConstraintLayout root holding a toolbar, back and
 * cancel images, an exit button, a continue row, a ViewPager and a dots indicator. inflate creates
 * the tree and forwards its root to bind. bind looks up the seven children in a fixed order and
 * builds the binding only if all are present. The first absent child stops the lookups and is
 * named in a NullPointerException, so callers never receive a binding with a null field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvador.fibank.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentCardLimitTabBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  /**
   * A ConstraintLayout child with its own id, distinct from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Indicator view from the imported dots indicator library. bind retrieves it like any other
   * child, so the layout must declare it with the dotsIndicatorCardsTutorial id and this class.
   */
  @NonNull
  public final DotsIndicator dotsIndicatorCardsTutorial;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final ViewPager viewPagerCardsLimitTutorials;

  /**
   * Only bind calls this, after checking every argument, which keeps each field non-null. Both
   * ImageView parameters share a type, so swapping ivBack and ivCancel here would still compile.
   */
  private FragmentCardLimitTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExit, @NonNull ConstraintLayout clToolbar,
      @NonNull DotsIndicator dotsIndicatorCardsTutorial, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llContinue,
      @NonNull ViewPager viewPagerCardsLimitTutorials) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.clToolbar = clToolbar;
    this.dotsIndicatorCardsTutorial = dotsIndicatorCardsTutorial;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.llContinue = llContinue;
    this.viewPagerCardsLimitTutorials = viewPagerCardsLimitTutorials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardLimitTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardLimitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and leaves attachment to the next step, so the value
    // passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_card_limit_tab, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardLimitTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // On break, id still holds the lookup that failed. For example, if ivBack is found but
    // ivCancel is not, R.id.ivCancel is the id named in the exception.
    missingId: {
      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorCardsTutorial;
      // The generic result is cast to DotsIndicator here, so a view with this id but another class
      // throws ClassCastException.
      DotsIndicator dotsIndicatorCardsTutorial = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorCardsTutorial == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.viewPagerCardsLimitTutorials;
      ViewPager viewPagerCardsLimitTutorials = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCardsLimitTutorials == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and every child passed here has been checked
      // non-null.
      return new FragmentCardLimitTabBinding((ConstraintLayout) rootView, btnExit, clToolbar,
          dotsIndicatorCardsTutorial, ivBack, ivCancel, llContinue, viewPagerCardsLimitTutorials);
    }
    // Converts the failed numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
