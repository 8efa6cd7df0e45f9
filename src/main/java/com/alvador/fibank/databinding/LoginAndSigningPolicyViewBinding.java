/*
 * Binds the views of the login_and_signing_policy_view layout to typed final fields, so callers
 * can reach every policy row, checkbox and info button without their own lookups. A caller either
 * inflates the layout through one of the inflate methods, both of which end in bind, or passes an
 * already inflated root straight to bind. bind looks up 34 child views by id in a fixed order and
 * throws with the resource name of the first one absent; otherwise it hands all of them to the
 * private constructor, so a returned instance never holds a null field. The root is exposed twice,
 * through getRoot and through scrollView.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class LoginAndSigningPolicyViewBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and returned by getRoot; bind passes the same
   * object for scrollView, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each auth-policy row is held as a checkbox, its ConstraintLayout container and an icon; the
   * fingerprint and token rows also carry a TextView, while the pass and without-pass rows have
   * none.
   */
  @NonNull
  public final CheckBox authPolicyWithFingerprintCb;

  @NonNull
  public final ConstraintLayout authPolicyWithFingerprintContainer;

  @NonNull
  public final ImageView authPolicyWithFingerprintIv;

  @NonNull
  public final TextView authPolicyWithFingerprintTv;

  @NonNull
  public final CheckBox authPolicyWithPassCb;

  @NonNull
  public final ConstraintLayout authPolicyWithPassContainer;

  @NonNull
  public final ImageView authPolicyWithPassIv;

  @NonNull
  public final CheckBox authPolicyWithTokenCb;

  @NonNull
  public final ConstraintLayout authPolicyWithTokenContainer;

  @NonNull
  public final ImageView authPolicyWithTokenIv;

  @NonNull
  public final TextView authPolicyWithTokenTv;

  @NonNull
  public final CheckBox authPolicyWithoutPassCb;

  @NonNull
  public final ConstraintLayout authPolicyWithoutPassContainer;

  @NonNull
  public final ImageView authPolicyWithoutPassIv;

  /**
   * Card security has only a fingerprint row, with the same four views (checkbox, container, icon,
   * text) as the fingerprint rows of the other groups.
   */
  @NonNull
  public final CheckBox cardSecurityPolicyWithFingerprintCb;

  @NonNull
  public final ConstraintLayout cardSecurityPolicyWithFingerprintContainer;

  @NonNull
  public final ImageView cardSecurityPolicyWithFingerprintIv;

  @NonNull
  public final TextView cardSecurityPolicyWithFingerprintTv;

  /**
   * Three info buttons, one each for auth, card security and login going by their ids; all three
   * are required by bind like every other field.
   */
  @NonNull
  public final Button fingerAuthInfoBtn;

  @NonNull
  public final Button fingerCardSecurityInfoBtn;

  @NonNull
  public final Button fingerLoginInfoBtn;

  /**
   * Held as LinearLayout, so the view found under this id in bind must be a LinearLayout or the
   * typed assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout loginPolicy;

  /**
   * Login-policy rows mirror the auth rows for fingerprint, pass and token, with text views only
   * on the fingerprint and token rows; there is no without-pass row in this group.
   */
  @NonNull
  public final CheckBox loginPolicyWithFingerprintCb;

  @NonNull
  public final ConstraintLayout loginPolicyWithFingerprintContainer;

  @NonNull
  public final ImageView loginPolicyWithFingerprintIv;

  @NonNull
  public final TextView loginPolicyWithFingerprintTv;

  @NonNull
  public final CheckBox loginPolicyWithPassCb;

  @NonNull
  public final ConstraintLayout loginPolicyWithPassContainer;

  @NonNull
  public final ImageView loginPolicyWithPassIv;

  @NonNull
  public final CheckBox loginPolicyWithTokenCb;

  @NonNull
  public final ConstraintLayout loginPolicyWithTokenContainer;

  @NonNull
  public final ImageView loginPolicyWithTokenIv;

  @NonNull
  public final TextView loginPolicyWithTokenTv;

  /**
   * Not looked up by id: bind fills it with the root cast to ConstraintLayout, so it and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  private LoginAndSigningPolicyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox authPolicyWithFingerprintCb,
      @NonNull ConstraintLayout authPolicyWithFingerprintContainer,
      @NonNull ImageView authPolicyWithFingerprintIv,
      @NonNull TextView authPolicyWithFingerprintTv, @NonNull CheckBox authPolicyWithPassCb,
      @NonNull ConstraintLayout authPolicyWithPassContainer,
      @NonNull ImageView authPolicyWithPassIv, @NonNull CheckBox authPolicyWithTokenCb,
      @NonNull ConstraintLayout authPolicyWithTokenContainer,
      @NonNull ImageView authPolicyWithTokenIv, @NonNull TextView authPolicyWithTokenTv,
      @NonNull CheckBox authPolicyWithoutPassCb,
      @NonNull ConstraintLayout authPolicyWithoutPassContainer,
      @NonNull ImageView authPolicyWithoutPassIv,
      @NonNull CheckBox cardSecurityPolicyWithFingerprintCb,
      @NonNull ConstraintLayout cardSecurityPolicyWithFingerprintContainer,
      @NonNull ImageView cardSecurityPolicyWithFingerprintIv,
      @NonNull TextView cardSecurityPolicyWithFingerprintTv, @NonNull Button fingerAuthInfoBtn,
      @NonNull Button fingerCardSecurityInfoBtn, @NonNull Button fingerLoginInfoBtn,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout loginPolicy,
      @NonNull CheckBox loginPolicyWithFingerprintCb,
      @NonNull ConstraintLayout loginPolicyWithFingerprintContainer,
      @NonNull ImageView loginPolicyWithFingerprintIv,
      @NonNull TextView loginPolicyWithFingerprintTv, @NonNull CheckBox loginPolicyWithPassCb,
      @NonNull ConstraintLayout loginPolicyWithPassContainer,
      @NonNull ImageView loginPolicyWithPassIv, @NonNull CheckBox loginPolicyWithTokenCb,
      @NonNull ConstraintLayout loginPolicyWithTokenContainer,
      @NonNull ImageView loginPolicyWithTokenIv, @NonNull TextView loginPolicyWithTokenTv,
      @NonNull ConstraintLayout scrollView) {
    this.rootView = rootView;
    this.authPolicyWithFingerprintCb = authPolicyWithFingerprintCb;
    this.authPolicyWithFingerprintContainer = authPolicyWithFingerprintContainer;
    this.authPolicyWithFingerprintIv = authPolicyWithFingerprintIv;
    this.authPolicyWithFingerprintTv = authPolicyWithFingerprintTv;
    this.authPolicyWithPassCb = authPolicyWithPassCb;
    this.authPolicyWithPassContainer = authPolicyWithPassContainer;
    this.authPolicyWithPassIv = authPolicyWithPassIv;
    this.authPolicyWithTokenCb = authPolicyWithTokenCb;
    this.authPolicyWithTokenContainer = authPolicyWithTokenContainer;
    this.authPolicyWithTokenIv = authPolicyWithTokenIv;
    this.authPolicyWithTokenTv = authPolicyWithTokenTv;
    this.authPolicyWithoutPassCb = authPolicyWithoutPassCb;
    this.authPolicyWithoutPassContainer = authPolicyWithoutPassContainer;
    this.authPolicyWithoutPassIv = authPolicyWithoutPassIv;
    this.cardSecurityPolicyWithFingerprintCb = cardSecurityPolicyWithFingerprintCb;
    this.cardSecurityPolicyWithFingerprintContainer = cardSecurityPolicyWithFingerprintContainer;
    this.cardSecurityPolicyWithFingerprintIv = cardSecurityPolicyWithFingerprintIv;
    this.cardSecurityPolicyWithFingerprintTv = cardSecurityPolicyWithFingerprintTv;
    this.fingerAuthInfoBtn = fingerAuthInfoBtn;
    this.fingerCardSecurityInfoBtn = fingerCardSecurityInfoBtn;
    this.fingerLoginInfoBtn = fingerLoginInfoBtn;
    this.linearLayout3 = linearLayout3;
    this.loginPolicy = loginPolicy;
    this.loginPolicyWithFingerprintCb = loginPolicyWithFingerprintCb;
    this.loginPolicyWithFingerprintContainer = loginPolicyWithFingerprintContainer;
    this.loginPolicyWithFingerprintIv = loginPolicyWithFingerprintIv;
    this.loginPolicyWithFingerprintTv = loginPolicyWithFingerprintTv;
    this.loginPolicyWithPassCb = loginPolicyWithPassCb;
    this.loginPolicyWithPassContainer = loginPolicyWithPassContainer;
    this.loginPolicyWithPassIv = loginPolicyWithPassIv;
    this.loginPolicyWithTokenCb = loginPolicyWithTokenCb;
    this.loginPolicyWithTokenContainer = loginPolicyWithTokenContainer;
    this.loginPolicyWithTokenIv = loginPolicyWithTokenIv;
    this.loginPolicyWithTokenTv = loginPolicyWithTokenTv;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the typed root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static LoginAndSigningPolicyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAndSigningPolicyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is what bind needs; passing parent still lets the inflater build layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.login_and_signing_policy_view, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent for addView
    // to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout; each required view must be a descendant of
   * rootView and the root must be a ConstraintLayout, or the cast near the end throws
   * ClassCastException.
   */
  @NonNull
  public static LoginAndSigningPolicyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found;
    // e.g. if auth_policy_with_token_iv is absent, id is R.id.auth_policy_with_token_iv and none
    // of the later lookups run.
    missingId: {
      id = R.id.auth_policy_with_fingerprint_cb;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException instead of yielding null.
      CheckBox authPolicyWithFingerprintCb = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithFingerprintCb == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_fingerprint_container;
      ConstraintLayout authPolicyWithFingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_fingerprint_iv;
      ImageView authPolicyWithFingerprintIv = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithFingerprintIv == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_fingerprint_tv;
      TextView authPolicyWithFingerprintTv = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithFingerprintTv == null) {
        break missingId;
      }

      // The pass row is checked after all four fingerprint views, so if both rows are incomplete
      // the message names a fingerprint id.
      id = R.id.auth_policy_with_pass_cb;
      CheckBox authPolicyWithPassCb = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithPassCb == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_pass_container;
      ConstraintLayout authPolicyWithPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithPassContainer == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_pass_iv;
      ImageView authPolicyWithPassIv = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithPassIv == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_token_cb;
      CheckBox authPolicyWithTokenCb = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithTokenCb == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_token_container;
      ConstraintLayout authPolicyWithTokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithTokenContainer == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_token_iv;
      ImageView authPolicyWithTokenIv = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithTokenIv == null) {
        break missingId;
      }

      id = R.id.auth_policy_with_token_tv;
      TextView authPolicyWithTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithTokenTv == null) {
        break missingId;
      }

      // The without-pass row is looked up even though login policy has no matching row, so this
      // layout must always contain it for bind to succeed.
      id = R.id.auth_policy_without_pass_cb;
      CheckBox authPolicyWithoutPassCb = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithoutPassCb == null) {
        break missingId;
      }

      id = R.id.auth_policy_without_pass_container;
      ConstraintLayout authPolicyWithoutPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithoutPassContainer == null) {
        break missingId;
      }

      id = R.id.auth_policy_without_pass_iv;
      ImageView authPolicyWithoutPassIv = ViewBindings.findChildViewById(rootView, id);
      if (authPolicyWithoutPassIv == null) {
        break missingId;
      }

      // Card security lookups follow all auth-policy ones, so if views from both groups are
      // missing the reported id is from the auth group.
      id = R.id.card_security_policy_with_fingerprint_cb;
      CheckBox cardSecurityPolicyWithFingerprintCb = ViewBindings.findChildViewById(rootView, id);
      if (cardSecurityPolicyWithFingerprintCb == null) {
        break missingId;
      }

      id = R.id.card_security_policy_with_fingerprint_container;
      ConstraintLayout cardSecurityPolicyWithFingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSecurityPolicyWithFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.card_security_policy_with_fingerprint_iv;
      ImageView cardSecurityPolicyWithFingerprintIv = ViewBindings.findChildViewById(rootView, id);
      if (cardSecurityPolicyWithFingerprintIv == null) {
        break missingId;
      }

      id = R.id.card_security_policy_with_fingerprint_tv;
      TextView cardSecurityPolicyWithFingerprintTv = ViewBindings.findChildViewById(rootView, id);
      if (cardSecurityPolicyWithFingerprintTv == null) {
        break missingId;
      }

      // Each button is required; a layout without any one of them makes bind throw rather than
      // return a binding with a null button.
      id = R.id.finger_auth_info_btn;
      Button fingerAuthInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerAuthInfoBtn == null) {
        break missingId;
      }

      id = R.id.finger_card_security_info_btn;
      Button fingerCardSecurityInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerCardSecurityInfoBtn == null) {
        break missingId;
      }

      id = R.id.finger_login_info_btn;
      Button fingerLoginInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (fingerLoginInfoBtn == null) {
        break missingId;
      }

      // The order of these checks decides only which id is reported when several are absent;
      // reordering them changes the message, not whether a given layout binds.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.login_policy;
      LinearLayout loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      // Login-policy rows are checked last, so a missing login view is reported only when every
      // auth, card security, button and LinearLayout lookup has passed.
      id = R.id.login_policy_with_fingerprint_cb;
      CheckBox loginPolicyWithFingerprintCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithFingerprintCb == null) {
        break missingId;
      }

      id = R.id.login_policy_with_fingerprint_container;
      ConstraintLayout loginPolicyWithFingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.login_policy_with_fingerprint_iv;
      ImageView loginPolicyWithFingerprintIv = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithFingerprintIv == null) {
        break missingId;
      }

      id = R.id.login_policy_with_fingerprint_tv;
      TextView loginPolicyWithFingerprintTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithFingerprintTv == null) {
        break missingId;
      }

      id = R.id.login_policy_with_pass_cb;
      CheckBox loginPolicyWithPassCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithPassCb == null) {
        break missingId;
      }

      id = R.id.login_policy_with_pass_container;
      ConstraintLayout loginPolicyWithPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithPassContainer == null) {
        break missingId;
      }

      id = R.id.login_policy_with_pass_iv;
      ImageView loginPolicyWithPassIv = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithPassIv == null) {
        break missingId;
      }

      id = R.id.login_policy_with_token_cb;
      CheckBox loginPolicyWithTokenCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithTokenCb == null) {
        break missingId;
      }

      id = R.id.login_policy_with_token_container;
      ConstraintLayout loginPolicyWithTokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithTokenContainer == null) {
        break missingId;
      }

      id = R.id.login_policy_with_token_iv;
      ImageView loginPolicyWithTokenIv = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithTokenIv == null) {
        break missingId;
      }

      id = R.id.login_policy_with_token_tv;
      TextView loginPolicyWithTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyWithTokenTv == null) {
        break missingId;
      }

      // The root is not searched by id, since findChildViewById only looks below it; it is cast
      // directly, so scrollView is the same object passed as the root below.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      // Reached only when every lookup returned a view, so no argument here is null and the root
      // cast has already succeeded.
      return new LoginAndSigningPolicyViewBinding((ConstraintLayout) rootView,
          authPolicyWithFingerprintCb, authPolicyWithFingerprintContainer,
          authPolicyWithFingerprintIv, authPolicyWithFingerprintTv, authPolicyWithPassCb,
          authPolicyWithPassContainer, authPolicyWithPassIv, authPolicyWithTokenCb,
          authPolicyWithTokenContainer, authPolicyWithTokenIv, authPolicyWithTokenTv,
          authPolicyWithoutPassCb, authPolicyWithoutPassContainer, authPolicyWithoutPassIv,
          cardSecurityPolicyWithFingerprintCb, cardSecurityPolicyWithFingerprintContainer,
          cardSecurityPolicyWithFingerprintIv, cardSecurityPolicyWithFingerprintTv,
          fingerAuthInfoBtn, fingerCardSecurityInfoBtn, fingerLoginInfoBtn, linearLayout3,
          loginPolicy, loginPolicyWithFingerprintCb, loginPolicyWithFingerprintContainer,
          loginPolicyWithFingerprintIv, loginPolicyWithFingerprintTv, loginPolicyWithPassCb,
          loginPolicyWithPassContainer, loginPolicyWithPassIv, loginPolicyWithTokenCb,
          loginPolicyWithTokenContainer, loginPolicyWithTokenIv, loginPolicyWithTokenTv,
          scrollView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name, e.g. a missing login_policy
    // view gives a message ending in id/login_policy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
