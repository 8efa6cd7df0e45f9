/*
 * Wraps the views of the fragment_p2p_intro layout, whose root is a RelativeLayout, in one object
 * with typed final fields. inflate creates that tree and passes it to bind, which can also bind a
 * tree that already exists. bind looks up each required child in order and turns the layout
 * included under p2p_into_button into its own NavigationsButtonsBinding. If a view cannot be
 * found, it throws with the resource name of the first one missing; otherwise it calls the private
 * constructor with all of them.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;

public final class FragmentP2pIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstSubtitleTv;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final LinearLayout p2pButtonsLayout;

  /**
   * Nested binding for the included layout found under id p2p_into_button; that layout's views are
   * reached through this object.
   */
  @NonNull
  public final NavigationsButtonsBinding p2pIntoButton;

  /**
   * Typed as the custom progress bar class, so the view under p2p_progress_bar must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBarNewDesign p2pProgressBar;

  @NonNull
  public final TextView secondSubtitleTv;

  @NonNull
  public final TextView secondTitleTv;

  @NonNull
  public final TextView thirdSubtitleTv;

  @NonNull
  public final TextView thirdTitleTv;

  /**
   * Only bind calls this; six parameters are TextView, so the argument order in that call is what
   * keeps each field tied to the right view.
   */
  private FragmentP2pIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstSubtitleTv, @NonNull TextView firstTitleTv,
      @NonNull LinearLayout p2pButtonsLayout, @NonNull NavigationsButtonsBinding p2pIntoButton,
      @NonNull ProgressBarNewDesign p2pProgressBar, @NonNull TextView secondSubtitleTv,
      @NonNull TextView secondTitleTv, @NonNull TextView thirdSubtitleTv,
      @NonNull TextView thirdTitleTv) {
    this.rootView = rootView;
    this.firstSubtitleTv = firstSubtitleTv;
    this.firstTitleTv = firstTitleTv;
    this.p2pButtonsLayout = p2pButtonsLayout;
    this.p2pIntoButton = p2pIntoButton;
    this.p2pProgressBar = p2pProgressBar;
    this.secondSubtitleTv = secondSubtitleTv;
    this.secondTitleTv = secondTitleTv;
    this.thirdSubtitleTv = thirdSubtitleTv;
    this.thirdTitleTv = thirdTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the root is added only once, by the
    // addView below; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_p2p_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pIntroBinding bind(@NonNull View rootView) {
    // Updated before each search, so it names the missing view when the block is left early.
    int id;
    missingId: {
      id = R.id.first_subtitle_tv;
      TextView firstSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitleTv == null) {
        break missingId;
      }

      id = R.id.first_title_tv;
      TextView firstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTv == null) {
        break missingId;
      }

      id = R.id.p2pButtonsLayout;
      LinearLayout p2pButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (p2pButtonsLayout == null) {
        break missingId;
      }

      id = R.id.p2p_into_button;
      View p2pIntoButton = ViewBindings.findChildViewById(rootView, id);
      if (p2pIntoButton == null) {
        break missingId;
      }
      // Found as a plain View and then bound by NavigationsButtonsBinding.bind, which checks the
      // included layout's own children and can throw for one of them.
      NavigationsButtonsBinding binding_p2pIntoButton = NavigationsButtonsBinding.bind(p2pIntoButton);

      id = R.id.p2p_progress_bar;
      ProgressBarNewDesign p2pProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (p2pProgressBar == null) {
        break missingId;
      }

      id = R.id.second_subtitle_tv;
      TextView secondSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitleTv == null) {
        break missingId;
      }

      id = R.id.second_title_tv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      id = R.id.third_subtitle_tv;
      TextView thirdSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubtitleTv == null) {
        break missingId;
      }

      id = R.id.third_title_tv;
      TextView thirdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleTv == null) {
        break missingId;
      }

      // Assumes rootView is the RelativeLayout root of this layout; otherwise the cast throws
      // ClassCastException.
      return new FragmentP2pIntroBinding((RelativeLayout) rootView, firstSubtitleTv, firstTitleTv,
          p2pButtonsLayout, binding_p2pIntoButton, p2pProgressBar, secondSubtitleTv, secondTitleTv,
          thirdSubtitleTv, thirdTitleTv);
    }
    // Reports the earliest missing id in lookup order as a full resource name, for example
    // package:id/first_subtitle_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
