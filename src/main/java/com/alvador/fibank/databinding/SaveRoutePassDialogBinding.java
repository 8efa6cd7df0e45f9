/*
 * Binds the save_route_pass_dialog layout, giving typed access to its title TextView and the
 * EditText for a template name under a LinearLayout root. inflate creates the view tree and passes
 * its root to bind. bind looks up the two child ids and throws NullPointerException naming the
 * first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class SaveRoutePassDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final EditText templateName;

  private SaveRoutePassDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView authTitle,
      @NonNull EditText templateName) {
    this.rootView = rootView;
    this.authTitle = authTitle;
    this.templateName = templateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveRoutePassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveRoutePassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching,
    // when asked for, is done by the addView that follows.
    View root = inflater.inflate(R.layout.save_route_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveRoutePassDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // auth_title is checked before template_name, so if both are missing the message names
    // auth_title.
    missingId: {
      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.template_name;
      EditText templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      return new SaveRoutePassDialogBinding((LinearLayout) rootView, authTitle, templateName);
    }
    // Reached only through a break, with id still holding the constant of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
