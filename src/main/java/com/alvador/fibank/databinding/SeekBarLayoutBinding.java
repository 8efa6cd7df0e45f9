/*
 * Binds the seek_bar_layout layout under a LinearLayout root, giving typed access to a SeekBar,
 * its min and max labels, a thumb label, a comment RelativeLayout, an image and a nested
 * LinearLayout. inflate builds the tree and passes the root to bind, or bind may be called
 * directly on an inflated view. bind resolves seven child ids in a fixed order and stops at the
 * first absent one, throwing NullPointerException with that id's resource name. A returned binding
 * therefore has every field non-null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class SeekBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  /**
   * Typed as LinearLayout, so the layout's second_radio_btn view must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout secondRadioBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView thumbTv1;

  private SeekBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull ImageView iv, @NonNull TextView maxValue,
      @NonNull TextView minValue, @NonNull LinearLayout secondRadioBtn, @NonNull SeekBar seekBar,
      @NonNull TextView thumbTv1) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.iv = iv;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.secondRadioBtn = secondRadioBtn;
    this.seekBar = seekBar;
    this.thumbTv1 = thumbTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root handed to bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.seek_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // Order affects only the error: commentLayout is checked first and thumbTv1 last, so when
    // several views are missing the message names the earliest one.
    missingId: {
      id = R.id.commentLayout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.max_value;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.min_value;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.second_radio_btn;
      LinearLayout secondRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The result is assigned to a SeekBar local, so a seek_bar view that exists but is not a
      // SeekBar throws ClassCastException instead of taking the break.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumbTv1;
      TextView thumbTv1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbTv1 == null) {
        break missingId;
      }

      return new SeekBarLayoutBinding((LinearLayout) rootView, commentLayout, iv, maxValue,
          minValue, secondRadioBtn, seekBar, thumbTv1);
    }
    // e.g. "com.alvador.fibank:id/thumbTv1" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
