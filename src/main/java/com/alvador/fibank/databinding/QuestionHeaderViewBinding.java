/*
 * Binds the question_header_view layout to typed fields for an expand image, a hint text view and
 * a question text view. The layout's root is the custom QuestionHeaderView. inflate creates the
 * tree and passes its root to bind, which looks up expand_image, hint_text_view and
 * question_text_view in that order. The binding is built only when all three exist; a missing id
 * produces a NullPointerException naming it. getRoot returns the root already typed as
 * QuestionHeaderView, so callers need no cast.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.QuestionHeaderView;

public final class QuestionHeaderViewBinding implements ViewBinding {
  /**
   * Typed as QuestionHeaderView rather than a platform layout, so the layout's root element must
   * be that class.
   */
  @NonNull
  private final QuestionHeaderView rootView;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView questionTextView;

  private QuestionHeaderViewBinding(@NonNull QuestionHeaderView rootView,
      @NonNull ImageView expandImage, @NonNull TextView hintTextView,
      @NonNull TextView questionTextView) {
    this.rootView = rootView;
    this.expandImage = expandImage;
    this.hintTextView = hintTextView;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public QuestionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated QuestionHeaderView so bind can cast it;
    // attaching, when requested, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.question_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // Lookups stop at the first miss, so a root lacking both text views reports hint_text_view.
    missingId: {
      id = R.id.expand_image;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is any view other than a
      // QuestionHeaderView, even when all three children were found.
      return new QuestionHeaderViewBinding((QuestionHeaderView) rootView, expandImage, hintTextView,
          questionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
