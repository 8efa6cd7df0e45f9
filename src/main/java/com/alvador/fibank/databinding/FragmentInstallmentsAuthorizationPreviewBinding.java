/*
 * Wraps the installments authorization preview layout, whose root is a ScrollView, and gives typed
 * references to its button, its graph view and four nested sub-layout bindings. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or they call bind
 * directly on a view inflated elsewhere. bind looks up each required id in a fixed order and
 * throws at the first one that is absent. So every public field is set once and is non-null for
 * the life of the object.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.GraphBarBlue;

public final class FragmentInstallmentsAuthorizationPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a binding for an included sub-layout, built by that binding's own bind rather than kept
   * as a plain View. The included layout's children are reached through that binding's fields.
   */
  @NonNull
  public final CardsOpenAuthorisationFirsContainerBinding firstContainer;

  @NonNull
  public final ItemYellowInfoRectangleBinding fourthContainer;

  @NonNull
  public final GraphBarBlue installGraphContainer;

  @NonNull
  public final Button installmentBtn;

  @NonNull
  public final CardsOpenAuthorisationSecondContainerBinding secondContainer;

  @NonNull
  public final ItemInstallmentAuthorizationStatusBinding thirdContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentInstallmentsAuthorizationPreviewBinding(@NonNull ScrollView rootView,
      @NonNull CardsOpenAuthorisationFirsContainerBinding firstContainer,
      @NonNull ItemYellowInfoRectangleBinding fourthContainer,
      @NonNull GraphBarBlue installGraphContainer, @NonNull Button installmentBtn,
      @NonNull CardsOpenAuthorisationSecondContainerBinding secondContainer,
      @NonNull ItemInstallmentAuthorizationStatusBinding thirdContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.fourthContainer = fourthContainer;
    this.installGraphContainer = installGraphContainer;
    this.installmentBtn = installmentBtn;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentsAuthorizationPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no layout params from a container, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentsAuthorizationPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout root and not the
    // parent, while the parent still supplies layout params. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_installments_authorization_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentsAuthorizationPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if fourth_container is absent, first_container has already passed and id
    // equals R.id.fourth_container when the exception is built.
    missingId: {
      id = R.id.first_container;
      View firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for a missing child before any later id
      // here is checked.
      CardsOpenAuthorisationFirsContainerBinding binding_firstContainer = CardsOpenAuthorisationFirsContainerBinding.bind(firstContainer);

      id = R.id.fourth_container;
      View fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }
      ItemYellowInfoRectangleBinding binding_fourthContainer = ItemYellowInfoRectangleBinding.bind(fourthContainer);

      id = R.id.install_graph_container;
      GraphBarBlue installGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (installGraphContainer == null) {
        break missingId;
      }

      id = R.id.installmentBtn;
      Button installmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (installmentBtn == null) {
        break missingId;
      }

      id = R.id.second_container;
      View secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }
      CardsOpenAuthorisationSecondContainerBinding binding_secondContainer = CardsOpenAuthorisationSecondContainerBinding.bind(secondContainer);

      id = R.id.third_container;
      View thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }
      ItemInstallmentAuthorizationStatusBinding binding_thirdContainer = ItemInstallmentAuthorizationStatusBinding.bind(thirdContainer);

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentInstallmentsAuthorizationPreviewBinding((ScrollView) rootView,
          binding_firstContainer, binding_fourthContainer, installGraphContainer, installmentBtn,
          binding_secondContainer, binding_thirdContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
