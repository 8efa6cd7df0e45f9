/*
 * Collects the views of the dialog_bottom_country_codes layout behind typed fields. inflate builds
 * the tree and calls bind, which looks up five children by id in a fixed order and wraps two of
 * them in their own bindings. If a child cannot be found, bind throws a NullPointerException
 * naming the first id it missed.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogBottomCountryCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarSearchBinding barSearch;

  /**
   * Holds an ItemRecyclerDialogBottomGenericBinding made from the bulgarian_phone_code child,
   * instead of the child view itself.
   */
  @NonNull
  public final ItemRecyclerDialogBottomGenericBinding bulgarianPhoneCode;

  @NonNull
  public final RecyclerView countryCodesRecyclerView;

  @NonNull
  public final FrameLayout dragger;

  /**
   * Kept as a plain View; bind only checks that a child with the separator_line id exists.
   */
  @NonNull
  public final View separatorLine;

  private DialogBottomCountryCodesBinding(@NonNull LinearLayout rootView,
      @NonNull BarSearchBinding barSearch,
      @NonNull ItemRecyclerDialogBottomGenericBinding bulgarianPhoneCode,
      @NonNull RecyclerView countryCodesRecyclerView, @NonNull FrameLayout dragger,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.barSearch = barSearch;
    this.bulgarianPhoneCode = bulgarianPhoneCode;
    this.countryCodesRecyclerView = countryCodesRecyclerView;
    this.dragger = dragger;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCountryCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_country_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCountryCodesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left at the view just searched, which the code after the
    // block turns into a readable name.
    missingId: {
      id = R.id.bar_search;
      View barSearch = ViewBindings.findChildViewById(rootView, id);
      if (barSearch == null) {
        break missingId;
      }
      BarSearchBinding binding_barSearch = BarSearchBinding.bind(barSearch);

      id = R.id.bulgarian_phone_code;
      View bulgarianPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (bulgarianPhoneCode == null) {
        break missingId;
      }
      // This nested bind runs only after the null check, so it always receives a found view.
      ItemRecyclerDialogBottomGenericBinding binding_bulgarianPhoneCode = ItemRecyclerDialogBottomGenericBinding.bind(bulgarianPhoneCode);

      id = R.id.country_codes_recycler_view;
      RecyclerView countryCodesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodesRecyclerView == null) {
        break missingId;
      }

      id = R.id.dragger;
      FrameLayout dragger = ViewBindings.findChildViewById(rootView, id);
      if (dragger == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Control gets here only when all five lookups succeeded. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new DialogBottomCountryCodesBinding((LinearLayout) rootView,
          binding_barSearch, binding_bulgarianPhoneCode, countryCodesRecyclerView, dragger,
          separatorLine);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
