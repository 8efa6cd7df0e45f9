/*
 * Binds the views of a layout made of a confirm button, two LinearLayouts and a RecyclerView to
 * typed fields. inflate builds the view tree and passes its root to bind. bind finds each child by
 * ID and hands them, with the root cast to RelativeLayout, to the private constructor. It throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class FragmentIccQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView optionsTableRecyclerView;

  private FragmentIccQuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout detailsContainer,
      @NonNull LinearLayout navigationsButtons,
      @NonNull RecyclerView optionsTableRecyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.detailsContainer = detailsContainer;
    this.navigationsButtons = navigationsButtons;
    this.optionsTableRecyclerView = optionsTableRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIccQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIccQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so a given parent only supplies layout params. Attaching happens below and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_icc_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIccQuestionnaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the failing one. For example,
    // with confirm_button present but details_container absent, id is R.id.details_container and
    // the last two lookups do not run.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }
      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }
      id = R.id.options_table_recycler_view;
      RecyclerView optionsTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTableRecyclerView == null) {
        break missingId;
      }
      // Reached only when all four children were found. The cast fails with ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new FragmentIccQuestionnaireBinding((RelativeLayout) rootView, confirmButton,
          detailsContainer, navigationsButtons, optionsTableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
