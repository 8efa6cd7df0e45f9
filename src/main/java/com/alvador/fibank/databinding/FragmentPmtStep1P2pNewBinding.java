/*
 * Binds the fragment_pmt_step1_p2p_new layout, with typed access to a search field, a frequent
 * card with its list, a main list inside a swipe-refresh container, and a no-results block.
 * inflate produces the tree, and bind resolves each required child by id in field order, throwing
 * with the resource name of the first one missing. The root LinearLayout is also exposed as
 * p2pStep1FragmentLayout, the same instance getRoot returns. All references are final and set once
 * by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.SearchWidget;

public final class FragmentPmtStep1P2pNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewFrequent;

  @NonNull
  public final ConstraintLayout constraintLayoutContainerNoResults;

  @NonNull
  public final ImageView contactsImg;

  @NonNull
  public final SearchWidget etSearchP2p;

  @NonNull
  public final RecyclerView frequentRV;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final NestedScrollView nestedscrollView;

  @NonNull
  public final ImageView noSearchResultIV2;

  @NonNull
  public final TextView noSearchResultsTV2;

  @NonNull
  public final RecyclerView p2pRecyclerview;

  /**
   * Refresh container around the list; this binding sets no listener or refresh state on it.
   */
  @NonNull
  public final SwipeRefreshLayout p2pRefreshContainer;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout p2pStep1FragmentLayout;

  @NonNull
  public final TextView tVFrequent;

  private FragmentPmtStep1P2pNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewFrequent, @NonNull ConstraintLayout constraintLayoutContainerNoResults,
      @NonNull ImageView contactsImg, @NonNull SearchWidget etSearchP2p,
      @NonNull RecyclerView frequentRV, @NonNull LinearLayout linearLayout6,
      @NonNull NestedScrollView nestedscrollView, @NonNull ImageView noSearchResultIV2,
      @NonNull TextView noSearchResultsTV2, @NonNull RecyclerView p2pRecyclerview,
      @NonNull SwipeRefreshLayout p2pRefreshContainer, @NonNull LinearLayout p2pStep1FragmentLayout,
      @NonNull TextView tVFrequent) {
    this.rootView = rootView;
    this.cardViewFrequent = cardViewFrequent;
    this.constraintLayoutContainerNoResults = constraintLayoutContainerNoResults;
    this.contactsImg = contactsImg;
    this.etSearchP2p = etSearchP2p;
    this.frequentRV = frequentRV;
    this.linearLayout6 = linearLayout6;
    this.nestedscrollView = nestedscrollView;
    this.noSearchResultIV2 = noSearchResultIV2;
    this.noSearchResultsTV2 = noSearchResultsTV2;
    this.p2pRecyclerview = p2pRecyclerview;
    this.p2pRefreshContainer = p2pRefreshContainer;
    this.p2pStep1FragmentLayout = p2pStep1FragmentLayout;
    this.tVFrequent = tVFrequent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmtStep1P2pNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmtStep1P2pNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view so bind receives it. The attach
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pmt_step1_p2p_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmtStep1P2pNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. When several views are absent, only the first one reached,
      // starting here with cardViewFrequent, appears in the message.
      id = R.id.cardViewFrequent;
      CardView cardViewFrequent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFrequent == null) {
        break missingId;
      }

      id = R.id.constraintLayoutContainerNoResults;
      ConstraintLayout constraintLayoutContainerNoResults = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainerNoResults == null) {
        break missingId;
      }

      id = R.id.contacts_img;
      ImageView contactsImg = ViewBindings.findChildViewById(rootView, id);
      if (contactsImg == null) {
        break missingId;
      }

      id = R.id.et_search_p2p;
      // findChildViewById returns a generic view type that is assigned to SearchWidget, so an id
      // bound to a different view type would throw ClassCastException at this assignment.
      SearchWidget etSearchP2p = ViewBindings.findChildViewById(rootView, id);
      if (etSearchP2p == null) {
        break missingId;
      }

      id = R.id.frequentRV;
      RecyclerView frequentRV = ViewBindings.findChildViewById(rootView, id);
      if (frequentRV == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.nestedscrollView;
      NestedScrollView nestedscrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollView == null) {
        break missingId;
      }

      id = R.id.noSearchResultIV2;
      ImageView noSearchResultIV2 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultIV2 == null) {
        break missingId;
      }

      id = R.id.noSearchResultsTV2;
      TextView noSearchResultsTV2 = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTV2 == null) {
        break missingId;
      }

      id = R.id.p2p_recyclerview;
      RecyclerView p2pRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecyclerview == null) {
        break missingId;
      }

      id = R.id.p2p_refresh_container;
      SwipeRefreshLayout p2pRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (p2pRefreshContainer == null) {
        break missingId;
      }

      // The root cast happens partway through the sequence, so a root that is not a LinearLayout
      // throws ClassCastException before tVFrequent is even checked.
      LinearLayout p2pStep1FragmentLayout = (LinearLayout) rootView;

      id = R.id.tVFrequent;
      TextView tVFrequent = ViewBindings.findChildViewById(rootView, id);
      if (tVFrequent == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so getRoot and p2pStep1FragmentLayout
      // return the same instance.
      return new FragmentPmtStep1P2pNewBinding((LinearLayout) rootView, cardViewFrequent,
          constraintLayoutContainerNoResults, contactsImg, etSearchP2p, frequentRV, linearLayout6,
          nestedscrollView, noSearchResultIV2, noSearchResultsTV2, p2pRecyclerview,
          p2pRefreshContainer, p2pStep1FragmentLayout, tVFrequent);
    }
    // For example, when only tVFrequent is missing, every earlier check passes, id is
    // R.id.tVFrequent at the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
