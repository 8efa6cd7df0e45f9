/*
 * Holds typed references to the views of the user profile screen layout, so callers reach them as
 * fields instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.user_profile_activity and pass its root to bind. bind looks up 36 child ids in a fixed
 * order and, only when all are found, hands them and the root to the private constructor. The
 * first id that cannot be found stops the search and is reported in a NullPointerException naming
 * that resource. The toolbar child is wrapped in its own ToolbarMainBinding instead of being
 * stored as a plain view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * final and set once from views that bind has already checked for null.
 */
public final class UserProfileActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, which returns
   * this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignOut;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final CardView cardViewMessages;

  @NonNull
  public final CardView cardViewOrderedDocuments;

  @NonNull
  public final CardView cardViewPendingAuthorizations;

  @NonNull
  public final CardView cardViewUserDetails;

  @NonNull
  public final ConstraintLayout clMessages;

  @NonNull
  public final ConstraintLayout clOrderDoc;

  @NonNull
  public final ConstraintLayout clPendingAuth;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageArrow;

  /**
   * Typed as TextView despite the iv prefix, as are ivOrderDocCount, ivPendingDocCount and
   * ivUsername, so text is set on these rather than an image.
   */
  @NonNull
  public final TextView ivMessageCount;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrderDoc;

  @NonNull
  public final ImageView ivOrderDocArrow;

  @NonNull
  public final TextView ivOrderDocCount;

  @NonNull
  public final ImageView ivPendingArrow;

  @NonNull
  public final ImageView ivPendingDoc;

  @NonNull
  public final TextView ivPendingDocCount;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView ivUsername;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvSettingsMenu;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final ScrollView svMain;

  /**
   * Holds a binding object rather than a View, so the toolbar's own child views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarUserProfile;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvLblCustomerNumber;

  @NonNull
  public final TextView tvLblMobilePhone;

  @NonNull
  public final TextView tvLblSettings;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final TextView tvOrderedDocuments;

  @NonNull
  public final TextView tvPendingDocuments;

  @NonNull
  public final TextView tvUsername;

  /**
   * Performs no checks of its own and relies on bind having rejected every null. The parameter
   * order must match the argument list in bind exactly, so adding a view means changing the field,
   * this signature, the lookup and the call together.
   */
  private UserProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignOut, @NonNull CardView cardList,
      @NonNull CardView cardViewMessages, @NonNull CardView cardViewOrderedDocuments,
      @NonNull CardView cardViewPendingAuthorizations, @NonNull CardView cardViewUserDetails,
      @NonNull ConstraintLayout clMessages, @NonNull ConstraintLayout clOrderDoc,
      @NonNull ConstraintLayout clPendingAuth, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessageArrow,
      @NonNull TextView ivMessageCount, @NonNull ImageView ivMore, @NonNull ImageView ivOrderDoc,
      @NonNull ImageView ivOrderDocArrow, @NonNull TextView ivOrderDocCount,
      @NonNull ImageView ivPendingArrow, @NonNull ImageView ivPendingDoc,
      @NonNull TextView ivPendingDocCount, @NonNull ImageView ivProfile,
      @NonNull TextView ivUsername, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvSettingsMenu, @NonNull LinearLayout signOut, @NonNull ScrollView svMain,
      @NonNull ToolbarMainBinding toolbarUserProfile, @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvLblCustomerNumber, @NonNull TextView tvLblMobilePhone,
      @NonNull TextView tvLblSettings, @NonNull TextView tvMessages, @NonNull TextView tvMobilePhone,
      @NonNull TextView tvOrderedDocuments, @NonNull TextView tvPendingDocuments,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.cardList = cardList;
    this.cardViewMessages = cardViewMessages;
    this.cardViewOrderedDocuments = cardViewOrderedDocuments;
    this.cardViewPendingAuthorizations = cardViewPendingAuthorizations;
    this.cardViewUserDetails = cardViewUserDetails;
    this.clMessages = clMessages;
    this.clOrderDoc = clOrderDoc;
    this.clPendingAuth = clPendingAuth;
    this.constraintLayoutOne = constraintLayoutOne;
    this.ivMessage = ivMessage;
    this.ivMessageArrow = ivMessageArrow;
    this.ivMessageCount = ivMessageCount;
    this.ivMore = ivMore;
    this.ivOrderDoc = ivOrderDoc;
    this.ivOrderDocArrow = ivOrderDocArrow;
    this.ivOrderDocCount = ivOrderDocCount;
    this.ivPendingArrow = ivPendingArrow;
    this.ivPendingDoc = ivPendingDoc;
    this.ivPendingDocCount = ivPendingDocCount;
    this.ivProfile = ivProfile;
    this.ivUsername = ivUsername;
    this.llMore = llMore;
    this.rvSettingsMenu = rvSettingsMenu;
    this.signOut = signOut;
    this.svMain = svMain;
    this.toolbarUserProfile = toolbarUserProfile;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvLblCustomerNumber = tvLblCustomerNumber;
    this.tvLblMobilePhone = tvLblMobilePhone;
    this.tvLblSettings = tvLblSettings;
    this.tvMessages = tvMessages;
    this.tvMobilePhone = tvMobilePhone;
    this.tvOrderedDocuments = tvOrderedDocuments;
    this.tvPendingDocuments = tvPendingDocuments;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, after the cast to ConstraintLayout made
    // there.
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until the caller attaches the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams that match its type.
    // attachToRoot stays false so that attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.user_profile_activity, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation can succeed and this call can still throw, if the layout lacks one of the required
    // ids.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be a ConstraintLayout containing every id
   * looked up below, or the method throws instead of returning.
   */
  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null check breaks to the throw after this block, so reaching the return means all
    // views were found. Only the first missing id is reported: if both card_list and sv_main were
    // absent, the message names card_list, because the search stops there.
    missingId: {
      id = R.id.btn_sign_out;
      // The generic result is cast to the declared type. A view that has the right id but a
      // different class throws ClassCastException here, not the missing-view message.
      AppCompatButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.card_list;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.card_view_messages;
      CardView cardViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessages == null) {
        break missingId;
      }

      id = R.id.card_view_ordered_documents;
      CardView cardViewOrderedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrderedDocuments == null) {
        break missingId;
      }

      id = R.id.card_view_pending_authorizations;
      CardView cardViewPendingAuthorizations = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPendingAuthorizations == null) {
        break missingId;
      }

      id = R.id.card_view_user_details;
      CardView cardViewUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserDetails == null) {
        break missingId;
      }

      id = R.id.cl_messages;
      ConstraintLayout clMessages = ViewBindings.findChildViewById(rootView, id);
      if (clMessages == null) {
        break missingId;
      }

      id = R.id.cl_order_doc;
      ConstraintLayout clOrderDoc = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDoc == null) {
        break missingId;
      }

      id = R.id.cl_pending_auth;
      ConstraintLayout clPendingAuth = ViewBindings.findChildViewById(rootView, id);
      if (clPendingAuth == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_arrow;
      ImageView ivMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageArrow == null) {
        break missingId;
      }

      id = R.id.iv_message_count;
      TextView ivMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCount == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_order_doc;
      ImageView ivOrderDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDoc == null) {
        break missingId;
      }

      id = R.id.iv_order_doc_arrow;
      ImageView ivOrderDocArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDocArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_doc_count;
      TextView ivOrderDocCount = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDocCount == null) {
        break missingId;
      }

      id = R.id.iv_pending_arrow;
      ImageView ivPendingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingArrow == null) {
        break missingId;
      }

      id = R.id.iv_pending_doc;
      ImageView ivPendingDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingDoc == null) {
        break missingId;
      }

      id = R.id.iv_pending_doc_count;
      TextView ivPendingDocCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingDocCount == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_username;
      TextView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_settings_menu;
      RecyclerView rvSettingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingsMenu == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.toolbar_user_profile;
      // Fetched as a plain View because it is only passed on to ToolbarMainBinding.bind, not
      // stored directly.
      View toolbarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserProfile == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarMainBinding.bind propagates directly and skips the
      // missing-id message built below.
      ToolbarMainBinding binding_toolbarUserProfile = ToolbarMainBinding.bind(toolbarUserProfile);

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_customer_number;
      TextView tvLblCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_mobile_phone;
      TextView tvLblMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_lbl_settings;
      TextView tvLblSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSettings == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_ordered_documents;
      TextView tvOrderedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedDocuments == null) {
        break missingId;
      }

      id = R.id.tv_pending_documents;
      TextView tvPendingDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDocuments == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout fails
      // with ClassCastException at this point.
      return new UserProfileActivityBinding((ConstraintLayout) rootView, btnSignOut, cardList,
          cardViewMessages, cardViewOrderedDocuments, cardViewPendingAuthorizations,
          cardViewUserDetails, clMessages, clOrderDoc, clPendingAuth, constraintLayoutOne,
          ivMessage, ivMessageArrow, ivMessageCount, ivMore, ivOrderDoc, ivOrderDocArrow,
          ivOrderDocCount, ivPendingArrow, ivPendingDoc, ivPendingDocCount, ivProfile, ivUsername,
          llMore, rvSettingsMenu, signOut, svMain, binding_toolbarUserProfile, tvCustomerNumber,
          tvLblCustomerNumber, tvLblMobilePhone, tvLblSettings, tvMessages, tvMobilePhone,
          tvOrderedDocuments, tvPendingDocuments, tvUsername);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // returns package:type/entry, so a missing tv_username yields a name ending in
    // :id/tv_username. It throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a null field, so no
    // binding with a missing view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
