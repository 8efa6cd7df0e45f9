/*
 * Binds a container layout under a LinearLayout root: four TextViews plus an included row that is
 * wrapped in its own AccOpenTransactionItem2RowBinding. inflate creates the tree and hands it to
 * bind. bind resolves the include first, then the four text views, and either returns a binding
 * holding all five or throws naming the first id it could not find. CardsOpenAuthorizationBinding
 * calls this bind on the view it finds under second_container.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsOpenAuthorisationSecondContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the included row's root and children are reached through
   * the AccOpenTransactionItem2RowBinding object.
   */
  @NonNull
  public final AccOpenTransactionItem2RowBinding description;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnTime;

  @NonNull
  public final TextView valueDate;

  @NonNull
  public final TextView valueTime;

  private CardsOpenAuthorisationSecondContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AccOpenTransactionItem2RowBinding description, @NonNull TextView trnDate,
      @NonNull TextView trnTime, @NonNull TextView valueDate, @NonNull TextView valueTime) {
    this.rootView = rootView;
    this.description = description;
    this.trnDate = trnDate;
    this.trnTime = trnTime;
    this.valueDate = valueDate;
    this.valueTime = valueTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsOpenAuthorisationSecondContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsOpenAuthorisationSecondContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_open_authorisation_second_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsOpenAuthorisationSecondContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      // Looked up as a plain View because only the included layout fixes its root type; checking
      // for null here reports the description id before the nested bind runs.
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and leaves this method before trn_date
      // is checked.
      AccOpenTransactionItem2RowBinding _description = AccOpenTransactionItem2RowBinding.bind(description);

      id = R.id.trn_date;
      TextView trnDate = ViewBindings.findChildViewById(rootView, id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.trn_time;
      TextView trnTime = ViewBindings.findChildViewById(rootView, id);
      if (trnTime == null) {
        break missingId;
      }

      id = R.id.value_date;
      TextView valueDate = ViewBindings.findChildViewById(rootView, id);
      if (valueDate == null) {
        break missingId;
      }

      id = R.id.value_time;
      TextView valueTime = ViewBindings.findChildViewById(rootView, id);
      if (valueTime == null) {
        break missingId;
      }

      return new CardsOpenAuthorisationSecondContainerBinding((LinearLayout) rootView, _description,
          trnDate, trnTime, valueDate, valueTime);
    }
    // With trn_time absent but description and trn_date present, id was last set to R.id.trn_time,
    // so the message ends in id/trn_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
