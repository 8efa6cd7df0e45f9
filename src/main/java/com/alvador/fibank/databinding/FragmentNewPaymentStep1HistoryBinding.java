/*
 * Binds the step-one history layout, whose root is a HistoryContainer, to typed fields for its
 * SearchWidget, RecyclerView, title text and the noSearchResult image and text views. Both inflate
 * methods end in bind, which looks up five children in order and throws NullPointerException
 * naming the first one it cannot find. After all five are found, the root is cast to
 * HistoryContainer and the instance is built.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.payment.step1.HistoryContainer;
import com.alvador.fibank.ui.widget.SearchWidget;

public final class FragmentNewPaymentStep1HistoryBinding implements ViewBinding {
  /**
   * Typed as HistoryContainer rather than a framework view, so getRoot returns that type without a
   * cast at the call site.
   */
  @NonNull
  private final HistoryContainer rootView;

  @NonNull
  public final SearchWidget etSearchHistory;

  /**
   * Only found by id here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView noSearchResultIV;

  @NonNull
  public final TextView noSearchResultsTV;

  /**
   * Private; only bind calls it, once all five lookups are non-null.
   */
  private FragmentNewPaymentStep1HistoryBinding(@NonNull HistoryContainer rootView,
      @NonNull SearchWidget etSearchHistory, @NonNull RecyclerView historyRV,
      @NonNull TextView historyTitle, @NonNull ImageView noSearchResultIV,
      @NonNull TextView noSearchResultsTV) {
    this.rootView = rootView;
    this.etSearchHistory = etSearchHistory;
    this.historyRV = historyRV;
    this.historyTitle = historyTitle;
    this.noSearchResultIV = noSearchResultIV;
    this.noSearchResultsTV = noSearchResultsTV;
  }

  @Override
  @NonNull
  public HistoryContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentStep1HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentStep1HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so parent only supplies layout params; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_payment_step1_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaymentStep1HistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_search_history;
      SearchWidget etSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHistory == null) {
        break missingId;
      }

      id = R.id.history_RV;
      RecyclerView historyRV = ViewBindings.findChildViewById(rootView, id);
      if (historyRV == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.noSearchResultIV;
      ImageView noSearchResultIV = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultIV == null) {
        break missingId;
      }

      id = R.id.noSearchResultsTV;
      TextView noSearchResultsTV = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTV == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a HistoryContainer; otherwise
      // ClassCastException comes after all five lookups passed.
      return new FragmentNewPaymentStep1HistoryBinding((HistoryContainer) rootView, etSearchHistory,
          historyRV, historyTitle, noSearchResultIV, noSearchResultsTV);
    }
    // Example: when noSearchResultIV is missing, the lookups for et_search_history, history_RV and
    // history_title have already passed, and the message names noSearchResultIV's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
