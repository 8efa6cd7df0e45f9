/*
 * Binds the pmt_progress_bar layout under a RelativeLayout root. It exposes three plain View
 * pieces of the bar, plus two TextViews and a LinearLayout that hold the text. Creation goes
 * through inflate and then bind, or straight to bind for an existing view; bind checks the six ids
 * in field order and throws a NullPointerException naming the first missing one. The class only
 * collects references and never sizes or colours the bar views.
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

public final class PmtProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * prbarrBckgr, prbarrRateBottom and prbarrRateTop are typed as bare View, so any view class
   * under those ids is accepted and no cast can fail for them.
   */
  @NonNull
  public final View prbarrBckgr;

  @NonNull
  public final View prbarrRateBottom;

  @NonNull
  public final View prbarrRateTop;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rate;

  /**
   * Found under R.id.text; it is a LinearLayout container, unlike progressText and rate, which are
   * TextViews.
   */
  @NonNull
  public final LinearLayout text;

  private PmtProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull View prbarrBckgr,
      @NonNull View prbarrRateBottom, @NonNull View prbarrRateTop, @NonNull TextView progressText,
      @NonNull TextView rate, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.prbarrBckgr = prbarrBckgr;
    this.prbarrRateBottom = prbarrRateBottom;
    this.prbarrRateTop = prbarrRateTop;
    this.progressText = progressText;
    this.rate = rate;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root layout params that match the
    // parent; addView then attaches it only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.pmt_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run prbarr_bckgr, prbarr_rate_bottom, prbarr_rate_top, progress_text, rate, text; if
    // both rate and text were missing, the message would name only rate, because the block exits
    // on the first null.
    missingId: {
      id = R.id.prbarr_bckgr;
      View prbarrBckgr = ViewBindings.findChildViewById(rootView, id);
      if (prbarrBckgr == null) {
        break missingId;
      }

      id = R.id.prbarr_rate_bottom;
      View prbarrRateBottom = ViewBindings.findChildViewById(rootView, id);
      if (prbarrRateBottom == null) {
        break missingId;
      }

      id = R.id.prbarr_rate_top;
      View prbarrRateTop = ViewBindings.findChildViewById(rootView, id);
      if (prbarrRateTop == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PmtProgressBarBinding((RelativeLayout) rootView, prbarrBckgr, prbarrRateBottom,
          prbarrRateTop, progressText, rate, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
