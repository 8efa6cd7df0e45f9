/*
 * Binds the fragment_kyc_questionnaire layout, whose root is a LinearLayout holding a dual-option
 * bottom button, a progress indicator and a questionnaire view. inflate creates the tree and hands
 * its root to bind, which looks up the three children, wraps the bottom button in its own binding
 * and builds the instance. A missing child ends in a NullPointerException naming its ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireView;

public final class FragmentKycQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  @NonNull
  public final QuestionnaireView questionnaireView;

  /**
   * Always the same object as rootView, since bind fills both from one cast, so root and getRoot()
   * return the same view.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentKycQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull ProgressIndicatorView progressBarInfo,
      @NonNull QuestionnaireView questionnaireView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.progressBarInfo = progressBarInfo;
    this.questionnaireView = questionnaireView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, the attach flag is false so the result is the layout root; passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kyc_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycQuestionnaireBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottom_button;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // bottomButton is held as a nested binding, and an exception from its bind propagates
      // directly rather than through missingId.
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.progress_bar_info;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.questionnaire_view;
      QuestionnaireView questionnaireView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireView == null) {
        break missingId;
      }

      // No lookup is needed because root is rootView itself. A root that is not a LinearLayout
      // throws ClassCastException here, after all three lookups have passed.
      LinearLayout root = (LinearLayout) rootView;

      return new FragmentKycQuestionnaireBinding((LinearLayout) rootView, binding_bottomButton,
          progressBarInfo, questionnaireView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only questionnaire_view is absent, the first two lookups pass, id is left at
    // R.id.questionnaire_view, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
