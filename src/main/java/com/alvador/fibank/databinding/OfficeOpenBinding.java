/*
 * Binds the office_open layout, a ScrollView page of text views, images, grouping layouts and
 * divider lines, so callers reach each part through fields. inflate inflates the page and calls
 * bind, which resolves each child by id in field-name order. Three divider lines are included
 * layouts. bind finds each divider's root by id and wraps it in its own
 * DividingHorizontalLineBinding, so those fields hold a nested binding rather than a plain view.
 * The first missing id stops binding with a NullPointerException naming it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class OfficeOpenBinding implements ViewBinding {
  /**
   * The scrollable root, returned by getRoot; bind requires the given view to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView fax;

  @NonNull
  public final ImageView faxImage;

  @NonNull
  public final TextView faxTitle;

  /**
   * A nested binding built from the included divider view found by id, rather than the view
   * itself; secondLine and thirdLine work the same way.
   */
  @NonNull
  public final DividingHorizontalLineBinding firstLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutAddress;

  /**
   * The grouping layouts use mixed types: the address, phone number and time groups are
   * RelativeLayouts, while the distance and weekend-time groups are LinearLayouts; a view of
   * another type in the layout fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final RelativeLayout layoutPhonenum;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTimeWeekend;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phonenum;

  @NonNull
  public final DividingHorizontalLineBinding secondLine;

  @NonNull
  public final TextView state;

  @NonNull
  public final DividingHorizontalLineBinding thirdLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeWeekend;

  @NonNull
  public final TextView weekendDays;

  /**
   * Private; bind calls it only after every lookup and every nested divider binding has succeeded.
   */
  private OfficeOpenBinding(@NonNull ScrollView rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull TextView fax, @NonNull ImageView faxImage,
      @NonNull TextView faxTitle, @NonNull DividingHorizontalLineBinding firstLine,
      @NonNull ImageView imageView, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutDistance, @NonNull RelativeLayout layoutPhonenum,
      @NonNull RelativeLayout layoutTime, @NonNull LinearLayout layoutTimeWeekend,
      @NonNull TextView name, @NonNull TextView phonenum,
      @NonNull DividingHorizontalLineBinding secondLine, @NonNull TextView state,
      @NonNull DividingHorizontalLineBinding thirdLine, @NonNull TextView time,
      @NonNull TextView timeWeekend, @NonNull TextView weekendDays) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.fax = fax;
    this.faxImage = faxImage;
    this.faxTitle = faxTitle;
    this.firstLine = firstLine;
    this.imageView = imageView;
    this.layoutAddress = layoutAddress;
    this.layoutDistance = layoutDistance;
    this.layoutPhonenum = layoutPhonenum;
    this.layoutTime = layoutTime;
    this.layoutTimeWeekend = layoutTimeWeekend;
    this.name = name;
    this.phonenum = phonenum;
    this.secondLine = secondLine;
    this.state = state;
    this.thirdLine = thirdLine;
    this.time = time;
    this.timeWeekend = timeWeekend;
    this.weekendDays = weekendDays;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches afterwards, so bind receives
    // the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.office_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeOpenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.fax;
      TextView fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.faxImage;
      ImageView faxImage = ViewBindings.findChildViewById(rootView, id);
      if (faxImage == null) {
        break missingId;
      }

      id = R.id.faxTitle;
      TextView faxTitle = ViewBindings.findChildViewById(rootView, id);
      if (faxTitle == null) {
        break missingId;
      }

      id = R.id.first_line;
      // Looked up as a plain View because only the included root's id is known here; the nested
      // bind call below turns it into a DividingHorizontalLineBinding.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }
      // Wrapped right away, before the next lookup; if the nested bind throws, that exception
      // comes from DividingHorizontalLineBinding and the remaining lookups here never run.
      DividingHorizontalLineBinding binding_firstLine = DividingHorizontalLineBinding.bind(firstLine);

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_phonenum;
      RelativeLayout layoutPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhonenum == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_time_weekend;
      LinearLayout layoutTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeWeekend == null) {
        break missingId;
      }

      // name uses eu.wellevex.sdk.R, not the app's R, so the TextView in office_open must
      // carry that id value for the lookup to succeed.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phonenum;
      TextView phonenum = ViewBindings.findChildViewById(rootView, id);
      if (phonenum == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }
      // Same two steps as first_line: find the included root, then bind it.
      DividingHorizontalLineBinding binding_secondLine = DividingHorizontalLineBinding.bind(secondLine);

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }
      // The last of the three dividers; each is wrapped as soon as its view is found.
      DividingHorizontalLineBinding binding_thirdLine = DividingHorizontalLineBinding.bind(thirdLine);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_weekend;
      TextView timeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekend == null) {
        break missingId;
      }

      id = R.id.weekendDays;
      TextView weekendDays = ViewBindings.findChildViewById(rootView, id);
      if (weekendDays == null) {
        break missingId;
      }

      // Passes the nested divider bindings, not the raw views, in the constructor's parameter
      // order; the ScrollView cast fails with ClassCastException for any other root type.
      return new OfficeOpenBinding((ScrollView) rootView, address, distance, fax, faxImage,
          faxTitle, binding_firstLine, imageView, layoutAddress, layoutDistance, layoutPhonenum,
          layoutTime, layoutTimeWeekend, name, phonenum, binding_secondLine, state,
          binding_thirdLine, time, timeWeekend, weekendDays);
    }
    // Example: if layout_time is missing, the lookups from address through layout_phonenum
    // succeed, including first_line's nested binding; id holds R.id.layout_time and the message
    // names it, and second_line and third_line are never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
