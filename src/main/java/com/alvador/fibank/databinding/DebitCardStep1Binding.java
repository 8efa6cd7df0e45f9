/*
 * Binds R.layout.debit_card_step_1 to a ScrollView root and eight named children, including a
 * RecyclerView. inflate inflates the layout without attaching it, optionally adds it to a parent,
 * and passes the root to bind. bind looks up back_button, confirm_button, container, hint_text,
 * navigations_buttons, progress_info, progressbar_step1 and recycler_view_debit in that order. The
 * first null lookup stops the process and throws with that ID's resource name; otherwise the
 * private constructor stores all eight views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DebitCardStep1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep1;

  @NonNull
  public final RecyclerView recyclerViewDebit;

  private DebitCardStep1Binding(@NonNull ScrollView rootView, @NonNull Button backButton,
      @NonNull Button confirmButton, @NonNull LinearLayout container, @NonNull TextView hintText,
      @NonNull LinearLayout navigationsButtons, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep1, @NonNull RecyclerView recyclerViewDebit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.hintText = hintText;
    this.navigationsButtons = navigationsButtons;
    this.progressInfo = progressInfo;
    this.progressbarStep1 = progressbarStep1;
    this.recyclerViewDebit = recyclerViewDebit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes get no
   * LayoutParams and the view is not attached anywhere.
   */
  @NonNull
  public static DebitCardStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. A true attachToParent then adds that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.debit_card_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardStep1Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_debit;
      RecyclerView recyclerViewDebit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDebit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two Buttons, two LinearLayouts and
      // two TextViews share types, so swapping a pair would compile yet bind the wrong views. The
      // cast requires a ScrollView root.
      return new DebitCardStep1Binding((ScrollView) rootView, backButton, confirmButton, container,
          hintText, navigationsButtons, progressInfo, progressbarStep1, recyclerViewDebit);
    }
    // Reached only on a break; a missing recycler_view_debit, for example, yields a message ending
    // in id/recycler_view_debit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
