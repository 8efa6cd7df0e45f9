/*
 * Inflates pmt_comm_main_container, or binds a view that already exists, and exposes its
 * RelativeLayout root twice plus one TextView. bind casts the root before any lookup, then finds
 * text_option and throws NullPointerException with its resource name if it is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtCommMainContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, filled by casting in bind, not by a lookup.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView textOption;

  private PmtCommMainContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull TextView textOption) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, so a root that is not a RelativeLayout fails with ClassCastException
   * before text_option is searched.
   */
  @NonNull
  public static PmtCommMainContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout mainContainer = (RelativeLayout) rootView;

    // Only the text_option lookup can reach the error path, so id is set just once.
    int id;
    missingId: {
      id = R.id.text_option;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      // The cast is repeated for the private root field, so rootView and mainContainer hold the
      // same view.
      return new PmtCommMainContainerBinding((RelativeLayout) rootView, mainContainer, textOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
