/*
 * Holds typed references to the views of the fragment_detailed_compensatory_fees layout, whose
 * root is a RelativeLayout. The inflate methods inflate the layout and hand its root to bind. bind
 * finds six child views by ID, plus one included layout whose view it turns into a
 * DividingHorizontalLineBinding. bind stops at the first missing ID and throws with its name;
 * otherwise every field is set once through the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentDetailedCompensatoryFeesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout compensatoryDetailedLayout;

  @NonNull
  public final RecyclerView compensatoryFeesRecyclerView;

  @NonNull
  public final LinearLayout compensatoryServicesLayout;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the binding that DividingHorizontalLineBinding.bind builds from the view with this ID,
   * not the view itself.
   */
  @NonNull
  public final DividingHorizontalLineBinding dividerLineCompensatoryFees;

  @NonNull
  public final LinearLayout navigationButtons;

  /**
   * Only bind calls this, after all seven lookups have returned non-null, passing the arguments in
   * this order.
   */
  private FragmentDetailedCompensatoryFeesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull LinearLayout compensatoryDetailedLayout,
      @NonNull RecyclerView compensatoryFeesRecyclerView,
      @NonNull LinearLayout compensatoryServicesLayout, @NonNull Button confirmButton,
      @NonNull DividingHorizontalLineBinding dividerLineCompensatoryFees,
      @NonNull LinearLayout navigationButtons) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.compensatoryDetailedLayout = compensatoryDetailedLayout;
    this.compensatoryFeesRecyclerView = compensatoryFeesRecyclerView;
    this.compensatoryServicesLayout = compensatoryServicesLayout;
    this.confirmButton = confirmButton;
    this.dividerLineCompensatoryFees = dividerLineCompensatoryFees;
    this.navigationButtons = navigationButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedCompensatoryFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is also passed to the inflater, but
   * only so the root gets layout params, never for attaching there.
   */
  @NonNull
  public static FragmentDetailedCompensatoryFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detailed_compensatory_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedCompensatoryFeesBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // A null lookup breaks out past the return, with id still naming the missing view.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.compensatoryDetailedLayout;
      LinearLayout compensatoryDetailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryDetailedLayout == null) {
        break missingId;
      }

      id = R.id.compensatoryFeesRecyclerView;
      RecyclerView compensatoryFeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryFeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.compensatoryServicesLayout;
      LinearLayout compensatoryServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryServicesLayout == null) {
        break missingId;
      }

      // This ID constant comes from a library's R class, not the app's; the search uses its
      // integer value, so the layout must hold a view with that same ID.
      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dividerLineCompensatoryFees;
      // Found as a plain View because it is only handed on to the nested binding's bind.
      View dividerLineCompensatoryFees = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineCompensatoryFees == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never gets null; nothing here catches what
      // it throws, so its exceptions pass straight out of this method.
      DividingHorizontalLineBinding binding_dividerLineCompensatoryFees = DividingHorizontalLineBinding.bind(dividerLineCompensatoryFees);

      id = R.id.navigationButtons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentDetailedCompensatoryFeesBinding((RelativeLayout) rootView, backButton,
          compensatoryDetailedLayout, compensatoryFeesRecyclerView, compensatoryServicesLayout,
          confirmButton, binding_dividerLineCompensatoryFees, navigationButtons);
    }
    // id holds the first ID that was not found; for example, it is R.id.compensatoryServicesLayout
    // if the three lookups before it passed and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
