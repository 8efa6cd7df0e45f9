/*
 * Holds direct references to the views of the phone-number request layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands it to bind. bind looks up each required
 * child by id in a fixed order and builds the holder only if every one is found. The holder has no
 * binding logic of its own, and callers read and write the views through its public fields.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class NotificationPhoneRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cont;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final RelativeLayout countryView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText numberPhone;

  @NonNull
  public final RelativeLayout phone;

  @NonNull
  public final ImageView spinnerPrefix;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same object as the root; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout view;

  private NotificationPhoneRequestBinding(@NonNull RelativeLayout rootView, @NonNull Button cont,
      @NonNull TextView country, @NonNull ImageView countryFlag,
      @NonNull RelativeLayout countryView, @NonNull TextView description,
      @NonNull EditText numberPhone, @NonNull RelativeLayout phone,
      @NonNull ImageView spinnerPrefix, @NonNull TextView title, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.cont = cont;
    this.country = country;
    this.countryFlag = countryFlag;
    this.countryView = countryView;
    this.description = description;
    this.numberPhone = numberPhone;
    this.phone = phone;
    this.spinnerPrefix = spinnerPrefix;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPhoneRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPhoneRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is done
    // separately below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.notification_phone_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPhoneRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break, id names the first view that was
    // not found.
    missingId: {
      id = R.id.cont;
      // findViewById searches the whole tree under rootView, so the view need not be a direct
      // child.
      Button cont = rootView.findViewById(id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_view;
      RelativeLayout countryView = rootView.findViewById(id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.number_phone;
      EditText numberPhone = rootView.findViewById(id);
      if (numberPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      RelativeLayout phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.spinnerPrefix;
      ImageView spinnerPrefix = rootView.findViewById(id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so once all children are found, a root of another type
      // throws ClassCastException.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationPhoneRequestBinding((RelativeLayout) rootView, cont, country,
          countryFlag, countryView, description, numberPhone, phone, spinnerPrefix, title, view);
    }
    // The resource name of the missing id goes into the exception message, so a layout missing any
    // of the nine ids fails here instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
