/*
 * Gives typed access to the twelve child views of the dialog_rating layout, whose root is a
 * ScrollView: a title, a text, an icon and a rating bar; positive and negative buttons with their
 * container; and a feedback text field with its own title, submit and cancel buttons and
 * container. The inflate overloads load the layout and hand the tree to bind. bind resolves every
 * child by id before the private constructor runs, so a constructed binding never holds a null
 * field. A missing child stops binding with an exception naming the absent id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogRatingButtonFeedbackCancel;

  @NonNull
  public final TextView dialogRatingButtonFeedbackSubmit;

  @NonNull
  public final TextView dialogRatingButtonNegative;

  @NonNull
  public final TextView dialogRatingButtonPositive;

  @NonNull
  public final LinearLayout dialogRatingButtons;

  @NonNull
  public final EditText dialogRatingFeedback;

  @NonNull
  public final LinearLayout dialogRatingFeedbackButtons;

  @NonNull
  public final TextView dialogRatingFeedbackTitle;

  @NonNull
  public final ImageView dialogRatingIcon;

  @NonNull
  public final RatingBar dialogRatingRatingBar;

  @NonNull
  public final TextView dialogRatingText;

  @NonNull
  public final TextView dialogRatingTitle;

  private DialogRatingBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogRatingButtonFeedbackCancel,
      @NonNull TextView dialogRatingButtonFeedbackSubmit,
      @NonNull TextView dialogRatingButtonNegative, @NonNull TextView dialogRatingButtonPositive,
      @NonNull LinearLayout dialogRatingButtons, @NonNull EditText dialogRatingFeedback,
      @NonNull LinearLayout dialogRatingFeedbackButtons,
      @NonNull TextView dialogRatingFeedbackTitle, @NonNull ImageView dialogRatingIcon,
      @NonNull RatingBar dialogRatingRatingBar, @NonNull TextView dialogRatingText,
      @NonNull TextView dialogRatingTitle) {
    this.rootView = rootView;
    this.dialogRatingButtonFeedbackCancel = dialogRatingButtonFeedbackCancel;
    this.dialogRatingButtonFeedbackSubmit = dialogRatingButtonFeedbackSubmit;
    this.dialogRatingButtonNegative = dialogRatingButtonNegative;
    this.dialogRatingButtonPositive = dialogRatingButtonPositive;
    this.dialogRatingButtons = dialogRatingButtons;
    this.dialogRatingFeedback = dialogRatingFeedback;
    this.dialogRatingFeedbackButtons = dialogRatingFeedbackButtons;
    this.dialogRatingFeedbackTitle = dialogRatingFeedbackTitle;
    this.dialogRatingIcon = dialogRatingIcon;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.dialogRatingText = dialogRatingText;
    this.dialogRatingTitle = dialogRatingTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the root comes back detached and with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind expects. When asked for, attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the error path below, and the checks run in
    // the order shown. For example, if both the feedback title and the icon are missing, the
    // message names the feedback title because its check comes first.
    missingId: {
      id = R.id.dialog_rating_button_feedback_cancel;
      // findChildViewById is generic, so this assignment casts the result to TextView. A view with
      // this id of an unrelated type throws ClassCastException here rather than breaking to the
      // error path.
      TextView dialogRatingButtonFeedbackCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonFeedbackCancel == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_feedback_submit;
      TextView dialogRatingButtonFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_negative;
      TextView dialogRatingButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_positive;
      TextView dialogRatingButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_rating_buttons;
      LinearLayout dialogRatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rating_feedback;
      EditText dialogRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedback == null) {
        break missingId;
      }

      id = R.id.dialog_rating_feedback_buttons;
      LinearLayout dialogRatingFeedbackButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedbackButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rating_feedback_title;
      TextView dialogRatingFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.dialog_rating_icon;
      ImageView dialogRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingIcon == null) {
        break missingId;
      }

      id = R.id.dialog_rating_rating_bar;
      RatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = R.id.dialog_rating_text;
      TextView dialogRatingText = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all twelve ids resolved.
      id = R.id.dialog_rating_title;
      TextView dialogRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingTitle == null) {
        break missingId;
      }

      // The root itself is not looked up. Casting it to ScrollView throws ClassCastException if
      // the tree came from a layout with a different root type.
      return new DialogRatingBinding((ScrollView) rootView, dialogRatingButtonFeedbackCancel,
          dialogRatingButtonFeedbackSubmit, dialogRatingButtonNegative, dialogRatingButtonPositive,
          dialogRatingButtons, dialogRatingFeedback, dialogRatingFeedbackButtons,
          dialogRatingFeedbackTitle, dialogRatingIcon, dialogRatingRatingBar, dialogRatingText,
          dialogRatingTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/name
    // form, so the message identifies the view, for example the rating bar id when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
