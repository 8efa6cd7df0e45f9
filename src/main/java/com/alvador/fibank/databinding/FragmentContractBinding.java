/*
 * Binds a LinearLayout-rooted layout holding one WebView, termsCondContent. bind resolves that
 * single id and throws a NullPointerException naming it if the WebView is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this WebView and loads no content into it.
   */
  @NonNull
  public final WebView termsCondContent;

  private FragmentContractBinding(@NonNull LinearLayout rootView,
      @NonNull WebView termsCondContent) {
    this.rootView = rootView;
    this.termsCondContent = termsCondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the root is added to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so on a break id is always R.id.terms_cond_content.
    missingId: {
      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though the WebView was found.
      return new FragmentContractBinding((LinearLayout) rootView, termsCondContent);
    }
    // Resolves the id to its full resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
