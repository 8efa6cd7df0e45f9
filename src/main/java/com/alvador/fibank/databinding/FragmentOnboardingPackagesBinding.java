/*
 * Binds the fragment_onboarding_packages layout, with a ConstraintLayout root, to a dual-option
 * bottom button block, a heading label, a package list and a progress indicator. The inflate
 * methods create the layout and pass its root to bind, which resolves the four children in order,
 * wraps the button block in its own nested binding and either returns the finished binding or
 * throws naming the first absent ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;

@SuppressWarnings ({"all","RedundantSuppression"})


public final class FragmentOnboardingPackagesBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  // Nested binding of the included button block; the actual buttons sit behind this object's own
  // fields.
  public final BottomButtonDualOptionBinding bottomButton;

  public final TextView choosePackageTV;

  public final RecyclerView onBoardingPackagesRv;

  public final ProgressIndicatorView progressBarInfo;

  // Private, so callers obtain instances only through inflate or bind.
  private FragmentOnboardingPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton, @NonNull TextView choosePackageTV,
      @NonNull RecyclerView onBoardingPackagesRv,
      @NonNull ProgressIndicatorView progressBarInfo) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.choosePackageTV = choosePackageTV;
    this.onBoardingPackagesRv = onBoardingPackagesRv;
    this.progressBarInfo = progressBarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent; the caller must place getRoot into its container.
  @NonNull
  public static FragmentOnboardingPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflates without attaching and adds the root by hand only when asked, so bind always receives
  // the layout's own root; a true attachToParent needs a non-null parent or the addView call
  // throws a NullPointerException.
  @NonNull
  public static FragmentOnboardingPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up bottomButton, choosePackageTV, onBoardingPackagesRv and progressBarInfo in that
  // order, so the error reports the earliest one that is absent.
  @NonNull
  public static FragmentOnboardingPackagesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomButton;
      // Kept as a plain View because only the nested binding built from it is stored.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // An absent child inside the button block fails inside this nested bind, before the
      // remaining IDs of this layout are checked.
      BottomButtonDualOptionBinding binding_bottomButton =
          BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.choosePackageTV;
      TextView choosePackageTV = ViewBindings.findChildViewById(rootView, id);
      if (choosePackageTV == null) {
        break missingId;
      }

      id = R.id.onBoardingPackagesRv;
      RecyclerView onBoardingPackagesRv = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPackagesRv == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      // Casting the root last means a root of another class throws ClassCastException only after
      // every child has been found.
      return new FragmentOnboardingPackagesBinding((ConstraintLayout) rootView,
          binding_bottomButton, choosePackageTV, onBoardingPackagesRv, progressBarInfo);
    }
    // Converts the failing ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
