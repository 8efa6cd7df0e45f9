/*
 * Gives typed access to the views of the installments period-choice layout. Its RelativeLayout
 * root holds back and confirm buttons, a details button, a period list, a progress bar with
 * completion text, and an InstallmentsTableMenu inside a details LinearLayout. inflate builds the
 * layout and passes its root to bind, and bind can also be used on a view inflated elsewhere. bind
 * checks nine required ids one after another and throws, naming the first one missing, so a
 * returned binding never holds a null field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTableMenu;

public final class FragmentInstallmentsChoosePeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  /**
   * A custom view type. The generic lookup result is assigned to it with no check in bind, so a
   * view of another class under detail_table fails with ClassCastException at that assignment.
   */
  @NonNull
  public final InstallmentsTableMenu detailTable;

  @NonNull
  public final Button detailsBtn;

  @NonNull
  public final LinearLayout detailsTableLayout;

  @NonNull
  public final RecyclerView installmentsChoosePeriodRecyclerView;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final ProgressBar progressBarLine;

  @NonNull
  public final TextView progressCompletionText;

  /**
   * Private, so it is reached only from bind, once all nine views have been found.
   */
  private FragmentInstallmentsChoosePeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull Button confirmButton,
      @NonNull InstallmentsTableMenu detailTable, @NonNull Button detailsBtn,
      @NonNull LinearLayout detailsTableLayout,
      @NonNull RecyclerView installmentsChoosePeriodRecyclerView,
      @NonNull LinearLayout navigationButtons, @NonNull ProgressBar progressBarLine,
      @NonNull TextView progressCompletionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.detailTable = detailTable;
    this.detailsBtn = detailsBtn;
    this.detailsTableLayout = detailsTableLayout;
    this.installmentsChoosePeriodRecyclerView = installmentsChoosePeriodRecyclerView;
    this.navigationButtons = navigationButtons;
    this.progressBarLine = progressBarLine;
    this.progressCompletionText = progressCompletionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentsChoosePeriodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The short form, for callers that add the returned root to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentsChoosePeriodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same three steps as the other bindings: inflate detached, add by hand if asked,
    // then bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_installments_choose_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentsChoosePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in field order, and only the first missing id reaches the message. If
    // both detailsBtn and progressBarLine are absent, the error names detailsBtn alone.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This id constant comes from the multiswipe library's R class, not the app's R, so the
      // layout's confirm button must carry that id for the lookup to succeed.
      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.detail_table;
      InstallmentsTableMenu detailTable = ViewBindings.findChildViewById(rootView, id);
      if (detailTable == null) {
        break missingId;
      }

      id = R.id.detailsBtn;
      Button detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.details_table_layout;
      LinearLayout detailsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsTableLayout == null) {
        break missingId;
      }

      id = R.id.installments_choose_period_recycler_view;
      // Found as a plain RecyclerView; bind attaches no adapter or layout manager.
      RecyclerView installmentsChoosePeriodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentsChoosePeriodRecyclerView == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.progressBarLine;
      ProgressBar progressBarLine = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLine == null) {
        break missingId;
      }

      id = R.id.progressCompletionText;
      TextView progressCompletionText = ViewBindings.findChildViewById(rootView, id);
      if (progressCompletionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is of another type.
      return new FragmentInstallmentsChoosePeriodBinding((RelativeLayout) rootView, backButton,
          confirmButton, detailTable, detailsBtn, detailsTableLayout,
          installmentsChoosePeriodRecyclerView, navigationButtons, progressBarLine,
          progressCompletionText);
    }
    // id still holds the value set by the failed step, since every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
