/*
 * Binds the views of a scrolling details layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_file_transaction_details and hands its root to bind. bind fetches twenty-four
 * children by ID, twenty-three TextViews and one LinearLayout, then passes them with the root to
 * the private constructor. There are no nested bindings here. The first ID that cannot be found
 * ends the lookups with a NullPointerException naming it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentFileTransactionDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the inflated view to NestedScrollView, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each fileDetails field is filled from the ID of matching name, so renaming an ID in the layout
   * means renaming the lookup in bind as well.
   */
  @NonNull
  public final TextView fileDetailsAccount;

  @NonNull
  public final TextView fileDetailsAccountAmount;

  @NonNull
  public final TextView fileDetailsAccountFromAccount;

  @NonNull
  public final TextView fileDetailsAccountWithoutCurrency;

  @NonNull
  public final TextView fileDetailsAmount;

  @NonNull
  public final TextView fileDetailsBank;

  @NonNull
  public final TextView fileDetailsBasis;

  @NonNull
  public final TextView fileDetailsBenefitier;

  @NonNull
  public final TextView fileDetailsCcy;

  @NonNull
  public final TextView fileDetailsCode;

  @NonNull
  public final TextView fileDetailsDate;

  @NonNull
  public final TextView fileDetailsInformation;

  /**
   * The only child bound as a LinearLayout rather than a TextView. The view under
   * R.id.fileDetailsLinearLayout must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout fileDetailsLinearLayout;

  @NonNull
  public final TextView fileDetailsRemitter;

  @NonNull
  public final TextView fileDetailsStatus;

  @NonNull
  public final TextView fileDetailsTypeAccount;

  /**
   * Field name is the camel-case form of the package_subtitle_item ID it is looked up by.
   */
  @NonNull
  public final TextView packageSubtitleItem;

  /**
   * The textView fields map one to one onto IDs of the same name.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so bind is the only caller. Each of the twenty-five arguments is stored unchanged in
   * the final field of the same name.
   */
  private FragmentFileTransactionDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView fileDetailsAccount, @NonNull TextView fileDetailsAccountAmount,
      @NonNull TextView fileDetailsAccountFromAccount,
      @NonNull TextView fileDetailsAccountWithoutCurrency, @NonNull TextView fileDetailsAmount,
      @NonNull TextView fileDetailsBank, @NonNull TextView fileDetailsBasis,
      @NonNull TextView fileDetailsBenefitier, @NonNull TextView fileDetailsCcy,
      @NonNull TextView fileDetailsCode, @NonNull TextView fileDetailsDate,
      @NonNull TextView fileDetailsInformation, @NonNull LinearLayout fileDetailsLinearLayout,
      @NonNull TextView fileDetailsRemitter, @NonNull TextView fileDetailsStatus,
      @NonNull TextView fileDetailsTypeAccount, @NonNull TextView packageSubtitleItem,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.fileDetailsAccount = fileDetailsAccount;
    this.fileDetailsAccountAmount = fileDetailsAccountAmount;
    this.fileDetailsAccountFromAccount = fileDetailsAccountFromAccount;
    this.fileDetailsAccountWithoutCurrency = fileDetailsAccountWithoutCurrency;
    this.fileDetailsAmount = fileDetailsAmount;
    this.fileDetailsBank = fileDetailsBank;
    this.fileDetailsBasis = fileDetailsBasis;
    this.fileDetailsBenefitier = fileDetailsBenefitier;
    this.fileDetailsCcy = fileDetailsCcy;
    this.fileDetailsCode = fileDetailsCode;
    this.fileDetailsDate = fileDetailsDate;
    this.fileDetailsInformation = fileDetailsInformation;
    this.fileDetailsLinearLayout = fileDetailsLinearLayout;
    this.fileDetailsRemitter = fileDetailsRemitter;
    this.fileDetailsStatus = fileDetailsStatus;
    this.fileDetailsTypeAccount = fileDetailsTypeAccount;
    this.packageSubtitleItem = packageSubtitleItem;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root stays detached and without
   * container layout params.
   */
  @NonNull
  public static FragmentFileTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the parent only supplies layout params
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_file_transaction_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileTransactionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first view not
    // found. For example, if the first ten views exist but fileDetailsDate does not, id is
    // R.id.fileDetailsDate, and the thirteen lookups after it never run.
    missingId: {
      id = R.id.fileDetailsAccount;
      // findChildViewById is generic, and the result is cast to the declared type on assignment. A
      // view of another class under this ID therefore throws ClassCastException instead of
      // breaking to the missing-ID message.
      TextView fileDetailsAccount = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsAccount == null) {
        break missingId;
      }
      id = R.id.fileDetailsAccountAmount;
      TextView fileDetailsAccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsAccountAmount == null) {
        break missingId;
      }
      id = R.id.fileDetailsAccountFromAccount;
      TextView fileDetailsAccountFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsAccountFromAccount == null) {
        break missingId;
      }
      id = R.id.fileDetailsAccountWithoutCurrency;
      TextView fileDetailsAccountWithoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsAccountWithoutCurrency == null) {
        break missingId;
      }
      id = R.id.fileDetailsAmount;
      TextView fileDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsAmount == null) {
        break missingId;
      }
      id = R.id.fileDetailsBank;
      TextView fileDetailsBank = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsBank == null) {
        break missingId;
      }
      id = R.id.fileDetailsBasis;
      TextView fileDetailsBasis = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsBasis == null) {
        break missingId;
      }
      id = R.id.fileDetailsBenefitier;
      TextView fileDetailsBenefitier = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsBenefitier == null) {
        break missingId;
      }
      id = R.id.fileDetailsCcy;
      TextView fileDetailsCcy = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsCcy == null) {
        break missingId;
      }
      id = R.id.fileDetailsCode;
      TextView fileDetailsCode = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsCode == null) {
        break missingId;
      }
      id = R.id.fileDetailsDate;
      TextView fileDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsDate == null) {
        break missingId;
      }
      id = R.id.fileDetailsInformation;
      TextView fileDetailsInformation = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsInformation == null) {
        break missingId;
      }
      id = R.id.fileDetailsLinearLayout;
      // Declared as LinearLayout, so here the implicit cast is to LinearLayout. A TextView under
      // this ID would fail at this point.
      LinearLayout fileDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsLinearLayout == null) {
        break missingId;
      }
      id = R.id.fileDetailsRemitter;
      TextView fileDetailsRemitter = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsRemitter == null) {
        break missingId;
      }
      id = R.id.fileDetailsStatus;
      TextView fileDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsStatus == null) {
        break missingId;
      }
      id = R.id.fileDetailsTypeAccount;
      TextView fileDetailsTypeAccount = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsTypeAccount == null) {
        break missingId;
      }
      id = R.id.package_subtitle_item;
      TextView packageSubtitleItem = ViewBindings.findChildViewById(rootView, id);
      if (packageSubtitleItem == null) {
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
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      // Reached only once all twenty-four lookups returned non-null views. The root is cast to
      // NestedScrollView here, so a layout with a different outer element fails only after every
      // child was found.
      return new FragmentFileTransactionDetailsBinding((NestedScrollView) rootView,
          fileDetailsAccount, fileDetailsAccountAmount, fileDetailsAccountFromAccount,
          fileDetailsAccountWithoutCurrency, fileDetailsAmount, fileDetailsBank, fileDetailsBasis,
          fileDetailsBenefitier, fileDetailsCcy, fileDetailsCode, fileDetailsDate,
          fileDetailsInformation, fileDetailsLinearLayout, fileDetailsRemitter, fileDetailsStatus,
          fileDetailsTypeAccount, packageSubtitleItem, textView2, textView3, textView4, textView6,
          textView7, textView8, textView9);
    }
    // Built from the ID left over from the failed step. getResourceName gives the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
