/*
 * Binds a list item layout whose root is an EditTextAnswerListItemView and which has one required
 * child, the input field. Both inflate overloads end in bind. bind finds input_field under the
 * root and throws, naming the id's resource, if it is absent. As a result, any binding that is
 * returned always has a non-null inputField.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.EditTextAnswerListItemView;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class AnswerEditTextListItemViewBinding implements ViewBinding {
  @NonNull
  private final EditTextAnswerListItemView rootView;

  @NonNull
  public final FloatLabelEditTextNoLines inputField;

  /**
   * Private, so only bind creates instances, and only after the single lookup has succeeded.
   */
  private AnswerEditTextListItemViewBinding(@NonNull EditTextAnswerListItemView rootView,
      @NonNull FloatLabelEditTextNoLines inputField) {
    this.rootView = rootView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public EditTextAnswerListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerEditTextListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerEditTextListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_edit_text_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerEditTextListItemViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_field;
      FloatLabelEditTextNoLines inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The layout's top element must be an EditTextAnswerListItemView or a subclass of it. Any
      // other root type throws ClassCastException at this cast.
      return new AnswerEditTextListItemViewBinding((EditTextAnswerListItemView) rootView,
          inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
