package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;

import com.alvador.fibank.R;

/**
 * Holds typed references to the views of R.layout.activity_card_limits. Instances come only from bind,
 * which rejects a tree missing any of the 10 looked-up views.
 */
public final class ActivityCardLimitsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGoOn;

  @NonNull
  public final EditTextWidget etWdRegion;

  @NonNull
  public final LinearLayout llCardChannel;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvLimit;

  @NonNull
  public final TextView tvLblRegionName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionSmall;

  private ActivityCardLimitsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGoOn,
      @NonNull EditTextWidget etWdRegion,
      @NonNull LinearLayout llCardChannel,
      @NonNull LinearLayout llRegion,
      @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvChannel,
      @NonNull RecyclerView rvLimit,
      @NonNull TextView tvLblRegionName,
      @NonNull TextView tvRegion,
      @NonNull TextView tvRegionSmall) {
    this.rootView = rootView;
    this.btnGoOn = btnGoOn;
    this.etWdRegion = etWdRegion;
    this.llCardChannel = llCardChannel;
    this.llRegion = llRegion;
    this.mainLayout = mainLayout;
    this.rvChannel = rvChannel;
    this.rvLimit = rvLimit;
    this.tvLblRegionName = tvLblRegionName;
    this.tvRegion = tvRegion;
    this.tvRegionSmall = tvRegionSmall;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first absent ID.
   */
  @NonNull
  public static ActivityCardLimitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_on;
      Button btnGoOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = R.id.et_wd_region;
      EditTextWidget etWdRegion = ViewBindings.findChildViewById(rootView, id);
      if (etWdRegion == null) {
        break missingId;
      }

      id = R.id.ll_card_channel;
      LinearLayout llCardChannel = ViewBindings.findChildViewById(rootView, id);
      if (llCardChannel == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rv_limit;
      RecyclerView rvLimit = ViewBindings.findChildViewById(rootView, id);
      if (rvLimit == null) {
        break missingId;
      }

      id = R.id.tv_lbl_region_name;
      TextView tvLblRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRegionName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_small;
      TextView tvRegionSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionSmall == null) {
        break missingId;
      }

      return new ActivityCardLimitsBinding((ScrollView) rootView, btnGoOn, etWdRegion, llCardChannel, llRegion, mainLayout, rvChannel, rvLimit, tvLblRegionName, tvRegion, tvRegionSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
