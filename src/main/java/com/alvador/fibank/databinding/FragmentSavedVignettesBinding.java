/*
 * Binds the saved-vignettes layout to a typed field so callers can reach its list without their
 * own lookups. Both inflate overloads build the view tree and pass it to bind. Bind looks up the
 * single required RecyclerView by ID and either returns an instance holding the root and that list
 * or throws when the list is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentSavedVignettesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView savedLPNsRv;

  private FragmentSavedVignettesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView savedLPNsRv) {
    this.rootView = rootView;
    this.savedLPNsRv = savedLPNsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedVignettesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedVignettesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attaching happens
    // next when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_saved_vignettes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedVignettesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.savedLPNsRv;
      RecyclerView savedLPNsRv = ViewBindings.findChildViewById(rootView, id);
      if (savedLPNsRv == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSavedVignettesBinding((FrameLayout) rootView, savedLPNsRv);
    }
    // Runs only after a break, so id still holds the ID of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
