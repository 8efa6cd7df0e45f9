/*
 * Holds typed references to the child views of the obliged_personas_info_button_container layout,
 * so callers can reach them without repeated id lookups. A caller either inflates the layout
 * through inflate, which hands the new root to bind, or passes an already inflated root to bind
 * directly. bind looks up nineteen child views by id in field-name order and constructs the
 * binding only once all of them are found. The first missing id ends the search with an exception
 * naming it. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ObligedPersonasInfoButtonContainerBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * The third, fourth and fifth entries each have an outer container and an inner text container
   * besides their header and text view, while the first and second have only the header and text
   * view.
   */
  @NonNull
  public final LinearLayout fifthContainer;

  @NonNull
  public final LinearLayout fifthContainerText;

  @NonNull
  public final TextView fifthHeader;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final LinearLayout fourthContainerText;

  @NonNull
  public final TextView fourthHeader;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView secondHeader;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout thirdContainerText;

  @NonNull
  public final TextView thirdHeader;

  @NonNull
  public final TextView thirdTextView;

  private ObligedPersonasInfoButtonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsContainer, @NonNull LinearLayout fifthContainer,
      @NonNull LinearLayout fifthContainerText, @NonNull TextView fifthHeader,
      @NonNull TextView fifthTextView, @NonNull TextView firstHeader, @NonNull TextView firstTextView,
      @NonNull LinearLayout fourthContainer, @NonNull LinearLayout fourthContainerText,
      @NonNull TextView fourthHeader, @NonNull TextView fourthTextView,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerText,
      @NonNull TextView secondHeader, @NonNull TextView secondTextView,
      @NonNull LinearLayout thirdContainer, @NonNull LinearLayout thirdContainerText,
      @NonNull TextView thirdHeader, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.fifthContainer = fifthContainer;
    this.fifthContainerText = fifthContainerText;
    this.fifthHeader = fifthHeader;
    this.fifthTextView = fifthTextView;
    this.firstHeader = firstHeader;
    this.firstTextView = firstTextView;
    this.fourthContainer = fourthContainer;
    this.fourthContainerText = fourthContainerText;
    this.fourthHeader = fourthHeader;
    this.fourthTextView = fourthTextView;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.secondHeader = secondHeader;
    this.secondTextView = secondTextView;
    this.thirdContainer = thirdContainer;
    this.thirdContainerText = thirdContainerText;
    this.thirdHeader = thirdHeader;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ObligedPersonasInfoButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligedPersonasInfoButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachToRoot stays false, so inflate returns
    // the layout's own root rather than the parent; addView below does the attaching, and bind
    // receives the layout root it expects.
    View root = inflater.inflate(R.layout.obliged_personas_info_button_container, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligedPersonasInfoButtonContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below; lookups stop at the first miss.
    missingId: {
      id = R.id.details_container;
      // ViewBindings.findChildViewById searches below the root rather than matching the root
      // itself, and returns null when no view carries the id.
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.fifth_container;
      LinearLayout fifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fifthContainer == null) {
        break missingId;
      }

      id = R.id.fifth_container_text;
      LinearLayout fifthContainerText = ViewBindings.findChildViewById(rootView, id);
      if (fifthContainerText == null) {
        break missingId;
      }

      id = R.id.fifth_header;
      TextView fifthHeader = ViewBindings.findChildViewById(rootView, id);
      if (fifthHeader == null) {
        break missingId;
      }

      id = R.id.fifth_Text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.first_header;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.first_Text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.fourth_container;
      LinearLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.fourth_container_text;
      LinearLayout fourthContainerText = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainerText == null) {
        break missingId;
      }

      id = R.id.fourth_header;
      TextView fourthHeader = ViewBindings.findChildViewById(rootView, id);
      if (fourthHeader == null) {
        break missingId;
      }

      id = R.id.fourth_Text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.second_header;
      TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.second_Text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_container;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.third_container_text;
      LinearLayout thirdContainerText = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainerText == null) {
        break missingId;
      }

      id = R.id.third_header;
      TextView thirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeader == null) {
        break missingId;
      }

      id = R.id.third_Text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ObligedPersonasInfoButtonContainerBinding((ConstraintLayout) rootView,
          detailsContainer, fifthContainer, fifthContainerText, fifthHeader, fifthTextView,
          firstHeader, firstTextView, fourthContainer, fourthContainerText, fourthHeader,
          fourthTextView, headerLayout, headerText, secondHeader, secondTextView, thirdContainer,
          thirdContainerText, thirdHeader, thirdTextView);
    }
    // Example: if fifth_header is absent, the first three lookups succeed, id still holds
    // R.id.fifth_header, and the message reads Missing required view with ID:
    // com.alvador.fibank:id/fifth_header, because getResourceName returns package, type and entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
