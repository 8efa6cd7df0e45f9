/*
 * Binds the pmt_pay_sys_radio_group layout: a LinearLayout root holding a title, a RadioGroup and
 * three radio buttons. inflate inflates without attaching, optionally adds the root to parent, and
 * defers to bind. bind resolves five ids in order and throws NullPointerException naming the first
 * one absent. The private constructor receives the views only after all five are found, so every
 * field of an instance is set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtPaySysRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioFirst;

  /**
   * The group and its buttons are held as separate fields. bind finds each button by its own id
   * under the root, independently of where radioGroup sits.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final TextView title;

  private PmtPaySysRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioFirst, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioSecond, @NonNull RadioButton radioThird, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioFirst = radioFirst;
    this.radioGroup = radioGroup;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtPaySysRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtPaySysRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_pay_sys_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtPaySysRadioGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.radio_first;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_second;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.radio_third;
      RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      // This id is taken from androidx.media's R class rather than the app's own. The lookup
      // succeeds only if the layout's title view carries that same id value.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout throws ClassCastException here, but only
      // after all five lookups pass.
      return new PmtPaySysRadioGroupBinding((LinearLayout) rootView, radioFirst, radioGroup,
          radioSecond, radioThird, title);
    }
    // Reached only through a break. For example, with radio_second and title both absent, id still
    // holds radio_second, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
