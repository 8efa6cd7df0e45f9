/*
 * Binds the help_list_item layout, whose root is a RelativeLayout, to typed references. inflate
 * builds the tree, and bind looks up the title and description texts, the image and the button
 * under that root. The constructor stores them with the root as final fields. A missing view stops
 * binding with an exception that names it, so no field is ever left null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class HelpListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final TextView helpTxtDescr;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final Button toApplicationBtn;

  private HelpListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView helpTitle,
      @NonNull TextView helpTxtDescr, @NonNull ImageView imgView,
      @NonNull Button toApplicationBtn) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.helpTxtDescr = helpTxtDescr;
    this.imgView = imgView;
    this.toApplicationBtn = toApplicationBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root the parent's
    // layout params. addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.help_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Checks run in a fixed order. If both help_txt_descr and img_view are absent, the message
    // names help_txt_descr, the first one reached.
    missingId: {
      id = R.id.help_title;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.help_txt_descr;
      TextView helpTxtDescr = ViewBindings.findChildViewById(rootView, id);
      if (helpTxtDescr == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.to_application_btn;
      Button toApplicationBtn = ViewBindings.findChildViewById(rootView, id);
      if (toApplicationBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown.
      return new HelpListItemBinding((RelativeLayout) rootView, helpTitle, helpTxtDescr, imgView,
          toApplicationBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
