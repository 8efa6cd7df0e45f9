/*
 * Binds the pmt_step2_bnf_list layout, whose LinearLayout root holds a single required
 * ListViewWithSearch exposed as benList. inflate inflates the layout, attaches it to parent only
 * on request, and calls bind, which throws a NullPointerException naming ben_list if that child is
 * absent.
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

public final class PmtStep2BnfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewWithSearch benList;

  private PmtStep2BnfListBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithSearch benList) {
    this.rootView = rootView;
    this.benList = benList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep2BnfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep2BnfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not for attaching; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pmt_step2_bnf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep2BnfListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only hold R.id.ben_list when the block is left, so the message
    // always names that id.
    missingId: {
      id = R.id.ben_list;
      ListViewWithSearch benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      return new PmtStep2BnfListBinding((LinearLayout) rootView, benList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
