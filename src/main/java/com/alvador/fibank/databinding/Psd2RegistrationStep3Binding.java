/*
 * Holds typed references to the views of the psd2_registration_step3 layout so callers can skip
 * repeated id lookups. Either inflate method builds the layout and hands its top view to bind.
 * bind finds each required child by id and wraps the accept_cancel, banner and five iban views in
 * their own binding classes. It then passes everything to the private constructor. The first id
 * that cannot be found stops binding with a NullPointerException, so an instance exists only when
 * all thirteen child references were found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class Psd2RegistrationStep3Binding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, kept private and reached only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a View: its buttons are reached as acceptCancel.psdButtonsAccept
   * and acceptCancel.psdButtonsCancel, and acceptCancel.getRoot() gives the included view itself.
   */
  @NonNull
  public final PsdButtonsLayoutBinding acceptCancel;

  @NonNull
  public final RelativeLayout addBtnVisibility;

  @NonNull
  public final PsdLabelLayoutBinding banner;

  @NonNull
  public final LinearLayout details;

  /**
   * iban1, iban3 and iban5 use the gray edit-text binding while iban2 and iban4 use the plain one;
   * both expose delBtn and flet, but they are distinct types and cannot be swapped for each other.
   */
  @NonNull
  public final PsdEditTextLayoutGrayBinding iban1;

  @NonNull
  public final PsdEditTextLayoutBinding iban2;

  @NonNull
  public final PsdEditTextLayoutGrayBinding iban3;

  @NonNull
  public final PsdEditTextLayoutBinding iban4;

  @NonNull
  public final PsdEditTextLayoutGrayBinding iban5;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final Button pmtAddNewAccountBt;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep1;

  /**
   * Private, so bind is the only way to build an instance, which keeps every public field
   * non-null.
   */
  private Psd2RegistrationStep3Binding(@NonNull ScrollView rootView,
      @NonNull PsdButtonsLayoutBinding acceptCancel, @NonNull RelativeLayout addBtnVisibility,
      @NonNull PsdLabelLayoutBinding banner, @NonNull LinearLayout details,
      @NonNull PsdEditTextLayoutGrayBinding iban1, @NonNull PsdEditTextLayoutBinding iban2,
      @NonNull PsdEditTextLayoutGrayBinding iban3, @NonNull PsdEditTextLayoutBinding iban4,
      @NonNull PsdEditTextLayoutGrayBinding iban5, @NonNull TextView infoMsg,
      @NonNull Button pmtAddNewAccountBt, @NonNull TextView progressInfo,
      @NonNull ProgressBar progressbarStep1) {
    this.rootView = rootView;
    this.acceptCancel = acceptCancel;
    this.addBtnVisibility = addBtnVisibility;
    this.banner = banner;
    this.details = details;
    this.iban1 = iban1;
    this.iban2 = iban2;
    this.iban3 = iban3;
    this.iban4 = iban4;
    this.iban5 = iban5;
    this.infoMsg = infoMsg;
    this.pmtAddNewAccountBt = pmtAddNewAccountBt;
    this.progressInfo = progressInfo;
    this.progressbarStep1 = progressbarStep1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Psd2RegistrationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Psd2RegistrationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout's own root, and bind must cast that root to ScrollView; parent
    // is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.psd2_registration_step3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflating fails the same way as binding when a required view
    // is absent.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be this layout's ScrollView root; otherwise the cast in the
   * return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static Psd2RegistrationStep3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both banner and details
    // are absent only banner is reported; id always holds the id that failed.
    missingId: {
      id = R.id.accept_cancel;
      View acceptCancel = ViewBindings.findChildViewById(rootView, id);
      if (acceptCancel == null) {
        break missingId;
      }
      // The include is bound at once, so a button missing inside it throws from
      // PsdButtonsLayoutBinding.bind with that button's id, not with accept_cancel.
      PsdButtonsLayoutBinding binding_acceptCancel = PsdButtonsLayoutBinding.bind(acceptCancel);

      id = R.id.add_btn_visibility;
      RelativeLayout addBtnVisibility = ViewBindings.findChildViewById(rootView, id);
      if (addBtnVisibility == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      PsdLabelLayoutBinding binding_banner = PsdLabelLayoutBinding.bind(banner);

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // Each iban include has its own del_btn and flet children; binding each one through its
      // include's own view keeps the five fields from resolving to the same inner widgets.
      id = R.id.iban1;
      View iban1 = ViewBindings.findChildViewById(rootView, id);
      if (iban1 == null) {
        break missingId;
      }
      PsdEditTextLayoutGrayBinding binding_iban1 = PsdEditTextLayoutGrayBinding.bind(iban1);

      id = R.id.iban2;
      View iban2 = ViewBindings.findChildViewById(rootView, id);
      if (iban2 == null) {
        break missingId;
      }
      PsdEditTextLayoutBinding binding_iban2 = PsdEditTextLayoutBinding.bind(iban2);

      id = R.id.iban3;
      View iban3 = ViewBindings.findChildViewById(rootView, id);
      if (iban3 == null) {
        break missingId;
      }
      PsdEditTextLayoutGrayBinding binding_iban3 = PsdEditTextLayoutGrayBinding.bind(iban3);

      id = R.id.iban4;
      View iban4 = ViewBindings.findChildViewById(rootView, id);
      if (iban4 == null) {
        break missingId;
      }
      PsdEditTextLayoutBinding binding_iban4 = PsdEditTextLayoutBinding.bind(iban4);

      id = R.id.iban5;
      View iban5 = ViewBindings.findChildViewById(rootView, id);
      if (iban5 == null) {
        break missingId;
      }
      PsdEditTextLayoutGrayBinding binding_iban5 = PsdEditTextLayoutGrayBinding.bind(iban5);

      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.pmt_add_new_account_bt;
      Button pmtAddNewAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (pmtAddNewAccountBt == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1 == null) {
        break missingId;
      }

      // The include bindings are passed rather than their raw views, and rootView is cast to
      // ScrollView here.
      return new Psd2RegistrationStep3Binding((ScrollView) rootView, binding_acceptCancel,
          addBtnVisibility, binding_banner, details, binding_iban1, binding_iban2, binding_iban3,
          binding_iban4, binding_iban5, infoMsg, pmtAddNewAccountBt, progressInfo,
          progressbarStep1);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, ending in id/details when details is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
