/*
 * Wraps the inflated subject-choice bottom sheet, holding typed references to its LinearLayout
 * root and twenty-two child views so callers need no lookups of their own. Either inflate overload
 * builds the view tree from R.layout.bottomsheet_messages_subject and hands it to bind. bind finds
 * each required child by ID in a fixed order and throws on the first one that is absent. Instances
 * come only through bind, so every public field is non-null and stays fixed once the binding is
 * built.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetMessagesSubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so it is the very object
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every child field below is found by ID beneath the root rather than created here; the
   * binding only keeps references, so the views live and die with the layout they came from.
   */
  @NonNull
  public final ConstraintLayout clAccDepProblem;

  @NonNull
  public final ConstraintLayout clCardIssue;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clTechProblem;

  @NonNull
  public final ConstraintLayout clTransferProblem;

  @NonNull
  public final ImageView ivAccDepProblem;

  @NonNull
  public final ImageView ivCardIssue;

  @NonNull
  public final ImageView ivChkAccDepProblem;

  @NonNull
  public final ImageView ivChkCardIssue;

  @NonNull
  public final ImageView ivChkOther;

  @NonNull
  public final ImageView ivChkTechProblem;

  @NonNull
  public final ImageView ivChkTransferProblem;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivTechProblem;

  @NonNull
  public final ImageView ivTransferProblem;

  @NonNull
  public final TextView tvAccDepProblem;

  @NonNull
  public final TextView tvAccountOptions;

  @NonNull
  public final TextView tvCardIssue;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTechProblem;

  @NonNull
  public final TextView tvTransferProblem;

  @NonNull
  public final View viewOne;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores each
   * argument as given without checking it.
   */
  private BottomsheetMessagesSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccDepProblem, @NonNull ConstraintLayout clCardIssue,
      @NonNull ConstraintLayout clOther, @NonNull ConstraintLayout clTechProblem,
      @NonNull ConstraintLayout clTransferProblem, @NonNull ImageView ivAccDepProblem,
      @NonNull ImageView ivCardIssue, @NonNull ImageView ivChkAccDepProblem,
      @NonNull ImageView ivChkCardIssue, @NonNull ImageView ivChkOther,
      @NonNull ImageView ivChkTechProblem, @NonNull ImageView ivChkTransferProblem,
      @NonNull ImageView ivOther, @NonNull ImageView ivTechProblem,
      @NonNull ImageView ivTransferProblem, @NonNull TextView tvAccDepProblem,
      @NonNull TextView tvAccountOptions, @NonNull TextView tvCardIssue, @NonNull TextView tvOther,
      @NonNull TextView tvTechProblem, @NonNull TextView tvTransferProblem,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.clAccDepProblem = clAccDepProblem;
    this.clCardIssue = clCardIssue;
    this.clOther = clOther;
    this.clTechProblem = clTechProblem;
    this.clTransferProblem = clTransferProblem;
    this.ivAccDepProblem = ivAccDepProblem;
    this.ivCardIssue = ivCardIssue;
    this.ivChkAccDepProblem = ivChkAccDepProblem;
    this.ivChkCardIssue = ivChkCardIssue;
    this.ivChkOther = ivChkOther;
    this.ivChkTechProblem = ivChkTechProblem;
    this.ivChkTransferProblem = ivChkTransferProblem;
    this.ivOther = ivOther;
    this.ivTechProblem = ivTechProblem;
    this.ivTransferProblem = ivTransferProblem;
    this.tvAccDepProblem = tvAccDepProblem;
    this.tvAccountOptions = tvAccountOptions;
    this.tvCardIssue = tvCardIssue;
    this.tvOther = tvOther;
    this.tvTechProblem = tvTechProblem;
    this.tvTransferProblem = tvTransferProblem;
    this.viewOne = viewOne;
  }

  /**
   * Satisfies ViewBinding and returns the root with its concrete LinearLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the caller
   * must place it in a view hierarchy or dialog itself.
   */
  @NonNull
  public static BottomsheetMessagesSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so the returned binding
   * wraps the layout root rather than parent; parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static BottomsheetMessagesSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives root layout parameters matching the parent's type even though it
    // is not attached yet.
    View root = inflater.inflate(R.layout.bottomsheet_messages_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the root may already sit in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Returns a binding only when all required children are present, otherwise throws a
   * NullPointerException naming the first missing ID; a root that is not a LinearLayout is cast
   * only after every lookup succeeds, so that case surfaces as a ClassCastException at the return.
   */
  @NonNull
  public static BottomsheetMessagesSubjectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is assigned before each search so that after a
    // break it still names the view that was not found.
    int id;
    // Any break leaves this labeled block and falls through to the error path below; only the
    // return inside it leaves the method normally.
    missingId: {
      // findChildViewById searches the views beneath rootView at any depth, so rootView's own ID
      // is never matched, and a root that is not a ViewGroup makes this first lookup return null.
      id = R.id.cl_acc_dep_problem;
      ConstraintLayout clAccDepProblem = ViewBindings.findChildViewById(rootView, id);
      if (clAccDepProblem == null) {
        break missingId;
      }

      id = R.id.cl_card_issue;
      ConstraintLayout clCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (clCardIssue == null) {
        break missingId;
      }

      id = R.id.cl_other;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.cl_tech_problem;
      ConstraintLayout clTechProblem = ViewBindings.findChildViewById(rootView, id);
      if (clTechProblem == null) {
        break missingId;
      }

      id = R.id.cl_transfer_problem;
      ConstraintLayout clTransferProblem = ViewBindings.findChildViewById(rootView, id);
      if (clTransferProblem == null) {
        break missingId;
      }

      id = R.id.iv_acc_dep_problem;
      ImageView ivAccDepProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivAccDepProblem == null) {
        break missingId;
      }

      id = R.id.iv_card_issue;
      ImageView ivCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIssue == null) {
        break missingId;
      }

      id = R.id.iv_chk_acc_dep_problem;
      ImageView ivChkAccDepProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivChkAccDepProblem == null) {
        break missingId;
      }

      id = R.id.iv_chk_card_issue;
      ImageView ivChkCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivChkCardIssue == null) {
        break missingId;
      }

      id = R.id.iv_chk_other;
      ImageView ivChkOther = ViewBindings.findChildViewById(rootView, id);
      if (ivChkOther == null) {
        break missingId;
      }

      id = R.id.iv_chk_tech_problem;
      ImageView ivChkTechProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivChkTechProblem == null) {
        break missingId;
      }

      id = R.id.iv_chk_transfer_problem;
      ImageView ivChkTransferProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivChkTransferProblem == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_tech_problem;
      ImageView ivTechProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivTechProblem == null) {
        break missingId;
      }

      id = R.id.iv_transfer_problem;
      ImageView ivTransferProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferProblem == null) {
        break missingId;
      }

      id = R.id.tv_acc_dep_problem;
      TextView tvAccDepProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvAccDepProblem == null) {
        break missingId;
      }

      id = R.id.tv_account_options;
      TextView tvAccountOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOptions == null) {
        break missingId;
      }

      id = R.id.tv_card_issue;
      TextView tvCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIssue == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_tech_problem;
      TextView tvTechProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTechProblem == null) {
        break missingId;
      }

      id = R.id.tv_transfer_problem;
      TextView tvTransferProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferProblem == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the cast to LinearLayout throws a
      // ClassCastException if the layout root is some other type.
      return new BottomsheetMessagesSubjectBinding((LinearLayout) rootView, clAccDepProblem,
          clCardIssue, clOther, clTechProblem, clTransferProblem, ivAccDepProblem, ivCardIssue,
          ivChkAccDepProblem, ivChkCardIssue, ivChkOther, ivChkTechProblem, ivChkTransferProblem,
          ivOther, ivTechProblem, ivTransferProblem, tvAccDepProblem, tvAccountOptions, tvCardIssue,
          tvOther, tvTechProblem, tvTransferProblem, viewOne);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if tv_other
    // is the first absent view, id still holds R.id.tv_other here and the message reads "Missing
    // required view with ID: " followed by a name of the form package:id/tv_other.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; views later in the order than
    // the missing one are never checked, so supplying one ID can reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
