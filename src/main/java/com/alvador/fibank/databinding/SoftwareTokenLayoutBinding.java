/*
 * Binds the software_token_layout layout, a LinearLayout root with a new-token button, an
 * empty-state text view, a RecyclerView and a header text. Either inflate overload inflates the
 * tree and passes it to bind. bind resolves the four children by id or throws naming the first
 * missing one. A successful bind stores each view in a final field that is never null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class SoftwareTokenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newTokenButton;

  @NonNull
  public final TextView noTokensView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView recyclerViewHeader;

  private SoftwareTokenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button newTokenButton, @NonNull TextView noTokensView,
      @NonNull RecyclerView recyclerView, @NonNull TextView recyclerViewHeader) {
    this.rootView = rootView;
    this.newTokenButton = newTokenButton;
    this.noTokensView = noTokensView;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is free-standing until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent with a null parent makes the addView below
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.software_token_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order newTokenButton, noTokensView, recyclerView, recyclerViewHeader.
    // If recyclerView is absent, the first two were found, the header is not searched, and id
    // holds recyclerView's id.
    missingId: {
      id = R.id.newTokenButton;
      Button newTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (newTokenButton == null) {
        break missingId;
      }

      id = R.id.noTokensView;
      TextView noTokensView = ViewBindings.findChildViewById(rootView, id);
      if (noTokensView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      TextView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      // All four lookups have succeeded here; casting the root throws ClassCastException if it is
      // not a LinearLayout.
      return new SoftwareTokenLayoutBinding((LinearLayout) rootView, newTokenButton, noTokensView,
          recyclerView, recyclerViewHeader);
    }
    // Uses the id left by the failed lookup, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
