/*
 * Binds the pmt_documents layout, a LinearLayout whose single required child is a
 * ListViewWithSearch under the ben_list_serch id. inflate creates the view tree and passes it to
 * bind, which looks the child up and either returns a binding or throws with the missing id's
 * name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ListViewWithSearch;

public final class PmtDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewWithSearch benListSerch;

  private PmtDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithSearch benListSerch) {
    this.rootView = rootView;
    this.benListSerch = benListSerch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pmt_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ben_list_serch;
      ListViewWithSearch benListSerch = ViewBindings.findChildViewById(rootView, id);
      if (benListSerch == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // the child was found.
      return new PmtDocumentsBinding((LinearLayout) rootView, benListSerch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
