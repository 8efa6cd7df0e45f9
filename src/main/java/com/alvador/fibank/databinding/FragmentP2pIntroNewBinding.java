/*
 * Binds the views of the fragment_p2p_intro_new layout, whose root is a ConstraintLayout, to typed
 * final fields so callers need no lookups of their own. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up eleven required children by ID in a fixed order,
 * then either builds the holder or throws naming the first ID it could not find. The progress bar
 * entry is kept as a nested CustomProgressBarBinding rather than a raw View.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentP2pIntroNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView firstSubtitleTv;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Holds a binding made from the included view at progress_bar_custom, not that View itself.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final TextView secondSubtitleTv;

  @NonNull
  public final TextView secondTitleTv;

  @NonNull
  public final TextView thirdSubtitleTv;

  @NonNull
  public final TextView thirdTitleTv;

  /**
   * Private, so instances come only from bind, which passes every argument after its lookup has
   * been null-checked.
   */
  private FragmentP2pIntroNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull TextView firstSubtitleTv,
      @NonNull TextView firstTitleTv, @NonNull ImageView imageView10, @NonNull ImageView imageView9,
      @NonNull LinearLayout llContinue, @NonNull CustomProgressBarBinding progressBarCustom,
      @NonNull TextView secondSubtitleTv, @NonNull TextView secondTitleTv,
      @NonNull TextView thirdSubtitleTv, @NonNull TextView thirdTitleTv) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.firstSubtitleTv = firstSubtitleTv;
    this.firstTitleTv = firstTitleTv;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.secondSubtitleTv = secondSubtitleTv;
    this.secondTitleTv = secondTitleTv;
    this.thirdSubtitleTv = thirdSubtitleTv;
    this.thirdTitleTv = thirdTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pIntroNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params,
    // so this form suits a caller that places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pIntroNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because, when true, LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root; the parent is still passed so layout params are made
    // for that container.
    View root = inflater.inflate(R.layout.fragment_p2p_intro_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pIntroNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that an early exit can report which view was absent.
    int id;
    // Every failed lookup breaks to the throw below, and the return inside runs only when all
    // eleven succeed; checking stops at the first absent view.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Only the included View is null-checked; it is wrapped in its own binding as soon as it is
      // found.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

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

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException rather than the missing-ID message.
      return new FragmentP2pIntroNewBinding((ConstraintLayout) rootView, btnContinue,
          firstSubtitleTv, firstTitleTv, imageView10, imageView9, llContinue,
          binding_progressBarCustom, secondSubtitleTv, secondTitleTv, thirdSubtitleTv,
          thirdTitleTv);
    }
    // Example: if first_title_tv is absent, id still holds R.id.first_title_tv, and the message
    // ends with its full resource name, such as com.alvador.fibank:id/first_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
