/*
 * Binds the migrate_success_fragment layout, a ConstraintLayout root holding an image, a button
 * and two text views. inflate builds the tree and passes its root to bind. bind resolves
 * imageView4, myfibank, textView2 and textView3 in that order and returns an immutable holder with
 * all of them. If any child is missing, a NullPointerException names the first one absent, and no
 * holder is created.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MigrateSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button myfibank;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private MigrateSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull Button myfibank, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.myfibank = myfibank;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrateSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and without layout params from a container;
    // callers that need those should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrateSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always gets the
    // layout's own root rather than the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.migrate_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrateSuccessFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.myfibank;
      Button myfibank = ViewBindings.findChildViewById(rootView, id);
      if (myfibank == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new MigrateSuccessFragmentBinding((ConstraintLayout) rootView, imageView4, myfibank,
          textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
