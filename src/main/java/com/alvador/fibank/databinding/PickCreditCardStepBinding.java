/*
 * Inflates or binds the card-picking step layout and keeps typed references to its seven child
 * views plus its ScrollView root. Callers get an instance either from inflate, which builds the
 * view tree and then hands it to bind, or by calling bind directly on a tree that is already
 * inflated. bind looks up each child by id in a fixed order and constructs the object only after
 * every child is found, so each public field is final and non-null from construction on.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class PickCreditCardStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatLabelEditText cardDigits;

  @NonNull
  public final LinearLayout cardPick;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout manualInput;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances only come out of bind, which has already checked every view for null.
   */
  private PickCreditCardStepBinding(@NonNull ScrollView rootView,
      @NonNull FloatLabelEditText cardDigits, @NonNull LinearLayout cardPick,
      @NonNull TextView hintText, @NonNull LinearLayout manualInput, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardDigits = cardDigits;
    this.cardPick = cardPick;
    this.hintText = hintText;
    this.manualInput = manualInput;
    this.next = next;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PickCreditCardStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCreditCardStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // expects, rather than the parent. A non-null parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.pick_credit_card_step, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCreditCardStepBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.card_digits;
      FloatLabelEditText cardDigits = ViewBindings.findChildViewById(rootView, id);
      if (cardDigits == null) {
        break missingId;
      }

      id = R.id.card_pick;
      LinearLayout cardPick = ViewBindings.findChildViewById(rootView, id);
      if (cardPick == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.manual_input;
      LinearLayout manualInput = ViewBindings.findChildViewById(rootView, id);
      if (manualInput == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView, for example
      // when bind is handed some other view.
      return new PickCreditCardStepBinding((ScrollView) rootView, cardDigits, cardPick, hintText,
          manualInput, next, progressBar, recyclerView);
    }
    // Reached only through a break, so id holds the first id that was not found; e.g. if
    // card_digits exists but card_pick does not, the message ends with the full resource name of
    // card_pick in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
