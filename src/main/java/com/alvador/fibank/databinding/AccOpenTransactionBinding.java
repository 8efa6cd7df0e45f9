/*
 * Binds the acc_open_transaction layout, whose root is a ScrollView, to typed references: a
 * GraphBarBlue and three nested container bindings. Each inflate overload inflates the layout and
 * passes the root to bind. bind looks up each child id in turn and builds a nested binding from
 * each container view it finds. If any view is missing, it throws a NullPointerException naming
 * that id's resource.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.GraphBarBlue;

public final class AccOpenTransactionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GraphBarBlue availableBal;

  @NonNull
  public final AccOpenTransactionFirsContainerBinding firstContainer;

  @NonNull
  public final AccOpenTransactionSecondContainerBinding secondContainer;

  @NonNull
  public final AccOpenTransactionThirdContainerBinding thirdContainer;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the public fields is null.
   */
  private AccOpenTransactionBinding(@NonNull ScrollView rootView,
      @NonNull GraphBarBlue availableBal,
      @NonNull AccOpenTransactionFirsContainerBinding firstContainer,
      @NonNull AccOpenTransactionSecondContainerBinding secondContainer,
      @NonNull AccOpenTransactionThirdContainerBinding thirdContainer) {
    this.rootView = rootView;
    this.availableBal = availableBal;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccOpenTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccOpenTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent still supplies layout params, and addView attaches the root afterwards
    // when asked.
    View root = inflater.inflate(R.layout.acc_open_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccOpenTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.available_bal;
      GraphBarBlue availableBal = ViewBindings.findChildViewById(rootView, id);
      if (availableBal == null) {
        break missingId;
      }

      id = R.id.first_container;
      View firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }
      // The nested bind runs its own lookups, so a missing view inside the first container throws
      // from there and names that inner id.
      AccOpenTransactionFirsContainerBinding binding_firstContainer = AccOpenTransactionFirsContainerBinding.bind(firstContainer);

      id = R.id.second_container;
      View secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }
      AccOpenTransactionSecondContainerBinding binding_secondContainer = AccOpenTransactionSecondContainerBinding.bind(secondContainer);

      id = R.id.third_container;
      View thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }
      AccOpenTransactionThirdContainerBinding binding_thirdContainer = AccOpenTransactionThirdContainerBinding.bind(thirdContainer);

      // The cast requires the bound root to be a ScrollView; binding a view of another type throws
      // ClassCastException.
      return new AccOpenTransactionBinding((ScrollView) rootView, availableBal, binding_firstContainer,
          binding_secondContainer, binding_thirdContainer);
    }
    // getResourceName turns the int id into its package:type/name form for the message, for
    // example ending in :id/third_container when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
