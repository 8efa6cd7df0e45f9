/*
 * Binds the SWIFT details section layout, a LinearLayout with three FloatLabelEditText fields
 * whose ids are ben_name, ben_address_1 and ben_address_2, plus a hint TextView. inflate creates
 * the layout and passes it to bind, which looks up the four ids in order and throws naming the
 * first one not found.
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
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtSwiftDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelEditText benAddress1;

  @NonNull
  public final FloatLabelEditText benAddress2;

  @NonNull
  public final FloatLabelEditText benName;

  @NonNull
  public final TextView hintText;

  /**
   * Reached only from bind, after all four views have been found, so none of the fields is null.
   */
  private PmtSwiftDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText benAddress1, @NonNull FloatLabelEditText benAddress2,
      @NonNull FloatLabelEditText benName, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.benAddress1 = benAddress1;
    this.benAddress2 = benAddress2;
    this.benName = benName;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtSwiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching is done afterwards
   * by addView and needs a non-null parent.
   */
  @NonNull
  public static PmtSwiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_swift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtSwiftDetailsBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in a fixed order, so when several ids are absent the message names the
    // earliest one, e.g. ben_address_1 before ben_name.
    missingId: {
      id = R.id.ben_address_1;
      FloatLabelEditText benAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (benAddress1 == null) {
        break missingId;
      }

      id = R.id.ben_address_2;
      FloatLabelEditText benAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (benAddress2 == null) {
        break missingId;
      }

      id = R.id.ben_name;
      FloatLabelEditText benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PmtSwiftDetailsBinding((LinearLayout) rootView, benAddress1, benAddress2, benName,
          hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view through rootView's resources so the message identifies it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
