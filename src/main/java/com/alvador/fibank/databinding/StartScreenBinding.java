/*
 * Binds the start_screen layout to typed fields: a RelativeLayout root, buttons, a scroll view, a
 * custom horizontal scroller and four included item layouts. bind looks up each child by id in a
 * fixed order. For the four includes, it passes the found view to that item's own binding class
 * and stores the resulting binding instead of the view. If any lookup returns null, it throws a
 * NullPointerException naming the resource. Otherwise it casts the root to RelativeLayout and
 * builds the instance through the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CustomScrollView;

public final class StartScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for an included item, not the view itself; the item's inner views are
   * reached through this object.
   */
  @NonNull
  public final CurrencyListItemBinding currencyListItem1;

  @NonNull
  public final CurrencyListItemBinding currencyListItem2;

  @NonNull
  public final ImageButton fabNfc;

  @NonNull
  public final ImageView firstCircle;

  @NonNull
  public final LinearLayout layoutCircles;

  @NonNull
  public final CardRequestItemBinding newsItem1;

  /**
   * Typed as CreditRequestItemBinding while newsItem1 is CardRequestItemBinding, so the two news
   * slots are bound through different classes despite their matching names.
   */
  @NonNull
  public final CreditRequestItemBinding newsItem2;

  @NonNull
  public final Button offersAll;

  @NonNull
  public final LinearLayout offersContainer;

  /**
   * Custom scroller from the app's widget package; the binding only stores the reference.
   */
  @NonNull
  public final CustomScrollView offersHorizontalScroll;

  @NonNull
  public final Button ratesAll;

  @NonNull
  public final ScrollView scrollViewHome;

  private StartScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CurrencyListItemBinding currencyListItem1,
      @NonNull CurrencyListItemBinding currencyListItem2, @NonNull ImageButton fabNfc,
      @NonNull ImageView firstCircle, @NonNull LinearLayout layoutCircles,
      @NonNull CardRequestItemBinding newsItem1, @NonNull CreditRequestItemBinding newsItem2,
      @NonNull Button offersAll, @NonNull LinearLayout offersContainer,
      @NonNull CustomScrollView offersHorizontalScroll, @NonNull Button ratesAll,
      @NonNull ScrollView scrollViewHome) {
    this.rootView = rootView;
    this.currencyListItem1 = currencyListItem1;
    this.currencyListItem2 = currencyListItem2;
    this.fabNfc = fabNfc;
    this.firstCircle = firstCircle;
    this.layoutCircles = layoutCircles;
    this.newsItem1 = newsItem1;
    this.newsItem2 = newsItem2;
    this.offersAll = offersAll;
    this.offersContainer = offersContainer;
    this.offersHorizontalScroll = offersHorizontalScroll;
    this.ratesAll = ratesAll;
    this.scrollViewHome = scrollViewHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.currency_list_item_1;
      // Kept as a plain View because it is only handed to the nested bind.
      View currencyListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (currencyListItem1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later id in this method is
      // checked.
      CurrencyListItemBinding binding_currencyListItem1 = CurrencyListItemBinding.bind(currencyListItem1);

      id = R.id.currency_list_item_2;
      View currencyListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (currencyListItem2 == null) {
        break missingId;
      }
      CurrencyListItemBinding binding_currencyListItem2 = CurrencyListItemBinding.bind(currencyListItem2);

      id = R.id.fabNfc;
      ImageButton fabNfc = ViewBindings.findChildViewById(rootView, id);
      if (fabNfc == null) {
        break missingId;
      }

      id = R.id.first_circle;
      ImageView firstCircle = ViewBindings.findChildViewById(rootView, id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.layout_circles;
      LinearLayout layoutCircles = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircles == null) {
        break missingId;
      }

      id = R.id.news_item_1;
      View newsItem1 = ViewBindings.findChildViewById(rootView, id);
      if (newsItem1 == null) {
        break missingId;
      }
      CardRequestItemBinding binding_newsItem1 = CardRequestItemBinding.bind(newsItem1);

      id = R.id.news_item_2;
      View newsItem2 = ViewBindings.findChildViewById(rootView, id);
      if (newsItem2 == null) {
        break missingId;
      }
      CreditRequestItemBinding binding_newsItem2 = CreditRequestItemBinding.bind(newsItem2);

      id = R.id.offers_all;
      Button offersAll = ViewBindings.findChildViewById(rootView, id);
      if (offersAll == null) {
        break missingId;
      }

      id = R.id.offers_container;
      LinearLayout offersContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersContainer == null) {
        break missingId;
      }

      id = R.id.offers_horizontal_scroll;
      CustomScrollView offersHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (offersHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.rates_all;
      Button ratesAll = ViewBindings.findChildViewById(rootView, id);
      if (ratesAll == null) {
        break missingId;
      }

      // The resource is spelled scrollView_home while the field is scrollViewHome; a failure
      // message shows the resource spelling.
      id = R.id.scrollView_home;
      ScrollView scrollViewHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new StartScreenBinding((RelativeLayout) rootView, binding_currencyListItem1,
          binding_currencyListItem2, fabNfc, firstCircle, layoutCircles, binding_newsItem1,
          binding_newsItem2, offersAll, offersContainer, offersHorizontalScroll, ratesAll,
          scrollViewHome);
    }
    // With news_item_2 absent, id holds R.id.news_item_2 at the break, and the message ends in
    // ":id/news_item_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
