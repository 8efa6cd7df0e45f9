/*
 * Inflates the fib_botton_sheet_dialog_layout layout and exposes its RelativeLayout root with
 * three option TextViews and a LinearLayout. The inflate overloads hand the new root to bind. Bind
 * looks up the four children in declaration order, throws for the first one that is absent, and
 * otherwise calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FibBottonSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  /**
   * Found by R.id.third and typed as a LinearLayout, unlike the three option fields, which are
   * TextViews.
   */
  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView thirdOption;

  private FibBottonSheetDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstOption, @NonNull TextView secondOption, @NonNull LinearLayout third,
      @NonNull TextView thirdOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.third = third;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FibBottonSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FibBottonSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. When attachToParent is true, addView attaches
    // the view afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fib_botton_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FibBottonSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.first_option;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The third LinearLayout is checked before third_option. If both are missing, the message
      // names third.
      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_option;
      TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      // Arguments follow constructor order. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new FibBottonSheetDialogLayoutBinding((RelativeLayout) rootView, firstOption,
          secondOption, third, thirdOption);
    }
    // The resolved name has the form package:id/entry, for example
    // com.alvador.fibank:id/second_option, and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
