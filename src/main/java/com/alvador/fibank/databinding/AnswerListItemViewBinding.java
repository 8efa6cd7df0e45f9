/*
 * Binds the answer list item layout, rooted at an AnswerListItemView, and exposes eight child
 * views: a RecyclerView of options, two LinearLayoutCompat sections, four text views and two
 * images. A caller inflates through one of the two inflate overloads or passes an existing view to
 * bind. Either way, bind looks up all eight children in a fixed order and builds the binding only
 * if every one is found. Holding these references lets item code update the views again and again
 * without searching the tree each time.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.answerView.AnswerListItemView;

public final class AnswerListItemViewBinding implements ViewBinding {
  @NonNull
  private final AnswerListItemView rootView;

  @NonNull
  public final RecyclerView answerOptionsView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final LinearLayoutCompat answeredView;

  /**
   * Although named button, this field is typed TextView. The view with this id may be a TextView
   * or any subclass, but only TextView members can be reached through the field.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayoutCompat questionView;

  @NonNull
  public final TextView selectedAnswerTextView;

  /**
   * Private, so the only source of instances is bind, which passes nothing until all eight lookups
   * have returned non-null.
   */
  private AnswerListItemViewBinding(@NonNull AnswerListItemView rootView,
      @NonNull RecyclerView answerOptionsView, @NonNull TextView answerTextView,
      @NonNull LinearLayoutCompat answeredView, @NonNull TextView button,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayoutCompat questionView, @NonNull TextView selectedAnswerTextView) {
    this.rootView = rootView;
    this.answerOptionsView = answerOptionsView;
    this.answerTextView = answerTextView;
    this.answeredView = answeredView;
    this.button = button;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.questionView = questionView;
    this.selectedAnswerTextView = selectedAnswerTextView;
  }

  @Override
  @NonNull
  public AnswerListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so that inflate returns
    // the item root, which bind needs.
    View root = inflater.inflate(R.layout.answer_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerListItemViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Eight lookups run in declaration order. For example, if answerOptionsView and answerTextView
    // are found but answeredView is not, the block is left with id equal to R.id.answeredView, and
    // the remaining five views are never searched for.
    missingId: {
      id = R.id.answerOptionsView;
      RecyclerView answerOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionsView == null) {
        break missingId;
      }

      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.answeredView;
      LinearLayoutCompat answeredView = ViewBindings.findChildViewById(rootView, id);
      if (answeredView == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.questionView;
      LinearLayoutCompat questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.selectedAnswerTextView;
      TextView selectedAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAnswerTextView == null) {
        break missingId;
      }

      // The root must be an AnswerListItemView, or this cast throws ClassCastException.
      return new AnswerListItemViewBinding((AnswerListItemView) rootView, answerOptionsView,
          answerTextView, answeredView, button, imageView2, imageView3, questionView,
          selectedAnswerTextView);
    }
    // The failing id is turned into its resource name, so the message ends in something like
    // "<package>:id/answeredView" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
