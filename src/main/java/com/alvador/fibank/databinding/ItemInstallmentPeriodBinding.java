/*
 * Binds the item_installment_period layout, whose root is a LinearLayout. bind finds two child
 * views by id and takes the root itself as periodBoxWholeLayout. inflate builds the tree and hands
 * its root to bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemInstallmentPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout periodBoxLayout;

  /**
   * The same object as the root, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout periodBoxWholeLayout;

  @NonNull
  public final TextView periodTv;

  private ItemInstallmentPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout periodBoxLayout, @NonNull LinearLayout periodBoxWholeLayout,
      @NonNull TextView periodTv) {
    this.rootView = rootView;
    this.periodBoxLayout = periodBoxLayout;
    this.periodBoxWholeLayout = periodBoxWholeLayout;
    this.periodTv = periodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent below only when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_installment_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentPeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // periodBoxLayout is checked before periodTv, so if both are missing only periodBoxLayout is
      // named.
      id = R.id.periodBoxLayout;
      LinearLayout periodBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodBoxLayout == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches below rootView and would not match
      // the root. The root is reused and cast instead.
      LinearLayout periodBoxWholeLayout = (LinearLayout) rootView;

      id = R.id.periodTv;
      TextView periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      return new ItemInstallmentPeriodBinding((LinearLayout) rootView, periodBoxLayout,
          periodBoxWholeLayout, periodTv);
    }
    // The failing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
