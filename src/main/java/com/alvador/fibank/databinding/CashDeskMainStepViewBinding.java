/*
 * Binds the cash_desk_main_step_view layout, a ScrollView root holding five RelativeLayout
 * containers with ids main_cash_container_1 to main_cash_container_5. bind finds the five by id in
 * numeric order and builds the binding only when all are present. inflate creates the tree from
 * the layout and passes it to bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CashDeskMainStepViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout mainCashContainer1;

  @NonNull
  public final RelativeLayout mainCashContainer2;

  @NonNull
  public final RelativeLayout mainCashContainer3;

  @NonNull
  public final RelativeLayout mainCashContainer4;

  @NonNull
  public final RelativeLayout mainCashContainer5;

  /**
   * Private, so bind is the only caller, and it calls only after all five containers were found,
   * keeping every field non-null.
   */
  private CashDeskMainStepViewBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout mainCashContainer1, @NonNull RelativeLayout mainCashContainer2,
      @NonNull RelativeLayout mainCashContainer3, @NonNull RelativeLayout mainCashContainer4,
      @NonNull RelativeLayout mainCashContainer5) {
    this.rootView = rootView;
    this.mainCashContainer1 = mainCashContainer1;
    this.mainCashContainer2 = mainCashContainer2;
    this.mainCashContainer3 = mainCashContainer3;
    this.mainCashContainer4 = mainCashContainer4;
    this.mainCashContainer5 = mainCashContainer5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDeskMainStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskMainStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back, while parent, if
    // given, supplies layout params.
    View root = inflater.inflate(R.layout.cash_desk_main_step_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static CashDeskMainStepViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Containers are checked from 1 to 5, and the block is left at the first one missing. For
    // example, if containers 3 and 5 are both absent, id still holds main_cash_container_3 when
    // the block ends.
    missingId: {
      id = R.id.main_cash_container_1;
      RelativeLayout mainCashContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mainCashContainer1 == null) {
        break missingId;
      }

      id = R.id.main_cash_container_2;
      RelativeLayout mainCashContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (mainCashContainer2 == null) {
        break missingId;
      }

      id = R.id.main_cash_container_3;
      RelativeLayout mainCashContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (mainCashContainer3 == null) {
        break missingId;
      }

      id = R.id.main_cash_container_4;
      RelativeLayout mainCashContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (mainCashContainer4 == null) {
        break missingId;
      }

      id = R.id.main_cash_container_5;
      RelativeLayout mainCashContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (mainCashContainer5 == null) {
        break missingId;
      }

      // Only reached when all five lookups returned a view.
      return new CashDeskMainStepViewBinding((ScrollView) rootView, mainCashContainer1,
          mainCashContainer2, mainCashContainer3, mainCashContainer4, mainCashContainer5);
    }
    // Converts the failing id to its resource name for the exception message; an unknown id throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
