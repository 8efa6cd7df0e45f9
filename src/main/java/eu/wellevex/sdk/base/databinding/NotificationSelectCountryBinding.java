/*
 * Holds the views of the country selection layout: a LinearLayout root with a close image, an
 * AppCompat SearchView and a ListView. inflate creates the layout, and bind resolves the three
 * children by id, throwing a NullPointerException that names the first missing one.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class NotificationSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SearchView filterText;

  @NonNull
  public final ListView listCountries;

  private NotificationSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull SearchView filterText, @NonNull ListView listCountries) {
    this.rootView = rootView;
    this.close = close;
    this.filterText = filterText;
    this.listCountries = listCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path after the block reports the id that
    // failed.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_text;
      // The result is assigned to the AppCompat SearchView type, so a platform SearchView under
      // this id would fail with ClassCastException.
      SearchView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.list_countries;
      ListView listCountries = rootView.findViewById(id);
      if (listCountries == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new NotificationSelectCountryBinding((LinearLayout) rootView, close, filterText,
          listCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
