/*
 * Binds the questionnaire_yes_no_question layout: the btnYes and btnNo text views, the
 * LinearLayout and RelativeLayout containers around them, and an info view of the app's
 * PmtSummaryViewNewDesign class. inflate builds the tree from the resource, and bind looks up all
 * seven children by id, casts the root to ConstraintLayout and hands them to the private
 * constructor. If any lookup fails, bind throws and no binding is made.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class QuestionnaireYesNoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout firstRadioBtn;

  /**
   * Typed as the custom PmtSummaryViewNewDesign view, so the layout must declare that class for
   * info_text; a different class there fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PmtSummaryViewNewDesign infoText;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayout secondRadioBtn;

  private QuestionnaireYesNoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull LinearLayout container,
      @NonNull LinearLayout firstRadioBtn, @NonNull PmtSummaryViewNewDesign infoText,
      @NonNull RelativeLayout mainContainer, @NonNull LinearLayout secondRadioBtn) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.container = container;
    this.firstRadioBtn = firstRadioBtn;
    this.infoText = infoText;
    this.mainContainer = mainContainer;
    this.secondRadioBtn = secondRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is done by hand below so that the returned view is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.questionnaire_yes_no_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireYesNoQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstRadioBtn;
      LinearLayout firstRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioBtn == null) {
        break missingId;
      }

      // The layout uses the snake-case id info_text while the field is camel case; the lookup must
      // use the resource id as it is declared.
      id = R.id.info_text;
      PmtSummaryViewNewDesign infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.secondRadioBtn;
      LinearLayout secondRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioBtn == null) {
        break missingId;
      }

      // The root is cast only after all seven children were found; a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new QuestionnaireYesNoQuestionBinding((ConstraintLayout) rootView, btnNo, btnYes,
          container, firstRadioBtn, infoText, mainContainer, secondRadioBtn);
    }
    // id still holds the failed lookup's id from the block above, so the message names exactly the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
