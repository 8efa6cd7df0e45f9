/*
 * Binds the feedback modal layout under a ConstraintLayout root: a RelativeLayout container, an
 * EditText for typed feedback, a Guideline, two option buttons and a title. inflate creates the
 * layout and delegates to bind, and bind can also be called alone on a root inflated elsewhere.
 * All lookups happen once, in bind. A missing child stops construction with an exception naming
 * its ID, so callers never get a binding with a null field.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class NotificationFeedbackModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final EditText feedbackEdit;

  /**
   * Bound like every other child, so a layout without this guideline also makes bind throw, even
   * though callers may only need it for positioning.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button option0;

  @NonNull
  public final Button option1;

  @NonNull
  public final TextView title;

  private NotificationFeedbackModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout feedback, @NonNull EditText feedbackEdit, @NonNull Guideline guideline,
      @NonNull Button option0, @NonNull Button option1, @NonNull TextView title) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.feedbackEdit = feedbackEdit;
    this.guideline = guideline;
    this.option0 = option0;
    this.option1 = option1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFeedbackModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFeedbackModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, and adding happens separately only when
    // requested. A null parent together with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.notification_feedback_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFeedbackModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order feedback, feedback_edit, guideline, option0, option1, title. The
    // first one that returns null leaves its ID in id for the error message after the block.
    missingId: {
      id = R.id.feedback;
      RelativeLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_edit;
      EditText feedbackEdit = rootView.findViewById(id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.option0;
      Button option0 = rootView.findViewById(id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option1;
      Button option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of any other type throws
      // ClassCastException even when all six children were found.
      return new NotificationFeedbackModalBinding((ConstraintLayout) rootView, feedback,
          feedbackEdit, guideline, option0, option1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
