/*
 * Binds the item_services_offer layout, which has an image, two LinearLayouts and two text views
 * under a ConstraintLayout root. bind finds the five views in turn and throws on the first missing
 * one. The inflate overloads only create the tree, optionally attach it, and delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemServicesOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTitleSeeMore;

  private ItemServicesOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNews,
      @NonNull LinearLayout llCardView, @NonNull LinearLayout llSeeMore,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvTitleSeeMore) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.llCardView = llCardView;
    this.llSeeMore = llSeeMore;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTitleSeeMore = tvTitleSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose, so the inflater returns the layout's own root rather
    // than the parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_services_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesOfferBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for five nested ifs. Any failed lookup jumps past the return to
    // the exception code, and id is left naming the failing view.
    missingId: {
      id = R.id.img_news;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      // llCardView and llSeeMore share a type, so swapping their ids would still compile and fill
      // the wrong fields without any error.
      id = R.id.ll_card_view;
      LinearLayout llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_see_more;
      TextView tvTitleSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSeeMore == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter order. Neighbouring arguments of
      // the same type, such as the two LinearLayouts or the two TextViews, would not be caught by
      // the compiler if swapped.
      return new ItemServicesOfferBinding((ConstraintLayout) rootView, imgNews, llCardView,
          llSeeMore, tvNewsTitle, tvTitleSeeMore);
    }
    // For example, if tv_news_title is missing, the first three lookups succeed and id is set to
    // that view's id before the break. The thrown message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
