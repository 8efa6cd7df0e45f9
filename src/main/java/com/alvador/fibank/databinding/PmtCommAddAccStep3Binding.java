/*
 * Binds the older third-step layout, rooted at a RefreshLayout, with four FloatLabelEditText
 * inputs beside a hint, a button and a progress bar. Inflation and binding are split, so a caller
 * can either inflate fresh or bind a view tree it already has. Both routes end in bind, which
 * resolves each child by id and throws for the first one missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommAddAccStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot already typed as RefreshLayout, so callers need no cast.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final FloatLabelEditText pmtCommAddAccAddress;

  @NonNull
  public final FloatLabelEditText pmtCommAddAccDesc;

  @NonNull
  public final FloatLabelEditText pmtCommAddAccName;

  @NonNull
  public final FloatLabelEditText pmtCommAddAccNickname;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  /**
   * Points at the root view itself, not at a child, so it holds the same reference as rootView
   * once bind succeeds.
   */
  @NonNull
  public final RefreshLayout refreshContainer;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private PmtCommAddAccStep3Binding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView hintText, @NonNull Button next,
      @NonNull FloatLabelEditText pmtCommAddAccAddress,
      @NonNull FloatLabelEditText pmtCommAddAccDesc,
      @NonNull FloatLabelEditText pmtCommAddAccName,
      @NonNull FloatLabelEditText pmtCommAddAccNickname,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.container = container;
    this.hintText = hintText;
    this.next = next;
    this.pmtCommAddAccAddress = pmtCommAddAccAddress;
    this.pmtCommAddAccDesc = pmtCommAddAccDesc;
    this.pmtCommAddAccName = pmtCommAddAccName;
    this.pmtCommAddAccNickname = pmtCommAddAccNickname;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so root layout attributes that depend on a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater; a null parent with
    // true fails there.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order decides only which missing id gets reported. The block stops at the first null in the
    // order container, hint_text, next, the four input fields, progress_bar.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.pmt_comm_add_acc_address;
      FloatLabelEditText pmtCommAddAccAddress = ViewBindings.findChildViewById(rootView, R.id.pmt_comm_add_acc_address);
      if (pmtCommAddAccAddress == null) {
        break missingId;
      }

      id = R.id.pmt_comm_add_acc_desc;
      FloatLabelEditText pmtCommAddAccDesc = ViewBindings.findChildViewById(rootView, R.id.pmt_comm_add_acc_desc);
      if (pmtCommAddAccDesc == null) {
        break missingId;
      }

      id = R.id.pmt_comm_add_acc_name;
      FloatLabelEditText pmtCommAddAccName = ViewBindings.findChildViewById(rootView, R.id.pmt_comm_add_acc_name);
      if (pmtCommAddAccName == null) {
        break missingId;
      }

      id = R.id.pmt_comm_add_acc_nickname;
      FloatLabelEditText pmtCommAddAccNickname = ViewBindings.findChildViewById(rootView, R.id.pmt_comm_add_acc_nickname);
      if (pmtCommAddAccNickname == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; a root that is not a RefreshLayout
      // throws ClassCastException here, after all children were found.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      return new PmtCommAddAccStep3Binding((RefreshLayout) rootView, container, hintText, next,
          pmtCommAddAccAddress, pmtCommAddAccDesc, pmtCommAddAccName, pmtCommAddAccNickname,
          progressBar, refreshContainer);
    }
    // getResourceName gives the package-qualified name of the id left by the failed step, and that
    // name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
