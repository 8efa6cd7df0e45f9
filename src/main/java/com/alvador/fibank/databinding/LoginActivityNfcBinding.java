/*
 * Binds the views of the NFC login screen layout to typed fields so screen code can use them
 * without separate lookups. A caller either inflates the layout through one of the inflate methods
 * or hands an already inflated view to bind; both paths end in bind, which looks up every required
 * child by ID and fails on the first one that is absent. On success the private constructor stores
 * each view once, and all fields stay fixed for the object's lifetime. The shadow line is held as
 * its own nested binding rather than as a plain view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class LoginActivityNfcBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind stores the same object here and in
   * the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnProducts;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button changeLanguageButton;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final ImageButton fabNfc;

  @NonNull
  public final LinearLayout familiarGeneral;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final Button forgottenPasswordBtn;

  @NonNull
  public final ImageView help;

  @NonNull
  public final DrawerLayout loginContainer;

  @NonNull
  public final Toolbar loginToolbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout migrationContainer;

  @NonNull
  public final Button myfibank;

  @NonNull
  public final FloatLabelEditText password;

  @NonNull
  public final Button requests;

  @NonNull
  public final FrameLayout rightDrawer;

  /**
   * Not a looked-up child: bind casts rootView itself and passes it in, so this is the same
   * instance as the private rootView.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds a nested binding for the included shadow layout, so callers reach its inner views
   * through this object rather than through a single view.
   */
  @NonNull
  public final LoginScreenShadowBinding shadowLine;

  @NonNull
  public final Button skip;

  @NonNull
  public final CheckBox termsCheckBoxInLogin;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final FloatLabelEditText username;

  private LoginActivityNfcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnProducts,
      @NonNull LinearLayout buttonsContainer, @NonNull Button changeLanguageButton,
      @NonNull ImageView drawerButton, @NonNull ImageButton fabNfc,
      @NonNull LinearLayout familiarGeneral, @NonNull ConstraintLayout footerContainer,
      @NonNull Button forgottenPasswordBtn, @NonNull ImageView help,
      @NonNull DrawerLayout loginContainer, @NonNull Toolbar loginToolbar,
      @NonNull ImageView logo, @NonNull FrameLayout migrationContainer, @NonNull Button myfibank,
      @NonNull FloatLabelEditText password, @NonNull Button requests,
      @NonNull FrameLayout rightDrawer, @NonNull RelativeLayout root,
      @NonNull LoginScreenShadowBinding shadowLine, @NonNull Button skip,
      @NonNull CheckBox termsCheckBoxInLogin, @NonNull TextView termsLink,
      @NonNull FloatLabelEditText username) {
    // Only assigns; all lookup and validation happen in bind before this private constructor runs,
    // so every field is non-null once an instance exists.
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnProducts = btnProducts;
    this.buttonsContainer = buttonsContainer;
    this.changeLanguageButton = changeLanguageButton;
    this.drawerButton = drawerButton;
    this.fabNfc = fabNfc;
    this.familiarGeneral = familiarGeneral;
    this.footerContainer = footerContainer;
    this.forgottenPasswordBtn = forgottenPasswordBtn;
    this.help = help;
    this.loginContainer = loginContainer;
    this.loginToolbar = loginToolbar;
    this.logo = logo;
    this.migrationContainer = migrationContainer;
    this.myfibank = myfibank;
    this.password = password;
    this.requests = requests;
    this.rightDrawer = rightDrawer;
    this.root = root;
    this.shadowLine = shadowLine;
    this.skip = skip;
    this.termsCheckBoxInLogin = termsCheckBoxInLogin;
    this.termsLink = termsLink;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the view to hand to setContentView or to add to a container; it is the layout's
    // outermost RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LoginActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and never the
    // parent; attaching is then done by hand. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.login_activity_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any inflated tree goes through the same checks as an externally supplied one.
    return bind(root);
  }

  @NonNull
  public static LoginActivityNfcBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, if the block is left early, it still holds the ID that
    // failed, which the error message then names.
    int id;
    // Each lookup leaves this labeled block on null, and only a run in which every view is found
    // reaches the return inside it. The lookup order decides which ID is reported: with several
    // views absent, the first in this sequence is named.
    missingId: {
      id = R.id.backButton;
      // Searches the views under rootView by ID and returns the result already typed as the local
      // variable's class.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_products;
      Button btnProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnProducts == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.change_language_button;
      Button changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.drawer_button;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.fabNfc;
      ImageButton fabNfc = ViewBindings.findChildViewById(rootView, id);
      if (fabNfc == null) {
        break missingId;
      }

      id = R.id.familiarGeneral;
      LinearLayout familiarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneral == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.forgotten_password_btn;
      Button forgottenPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordBtn == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.login_container;
      // The drawer container is treated as just another child here; nothing in bind depends on it
      // holding the other views.
      DrawerLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      Toolbar loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.migration_container;
      FrameLayout migrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (migrationContainer == null) {
        break missingId;
      }

      id = R.id.myfibank;
      Button myfibank = ViewBindings.findChildViewById(rootView, id);
      if (myfibank == null) {
        break missingId;
      }

      id = R.id.password;
      FloatLabelEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.requests;
      Button requests = ViewBindings.findChildViewById(rootView, id);
      if (requests == null) {
        break missingId;
      }

      id = R.id.right_drawer;
      FrameLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      // Casts the passed view directly, so a rootView that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error, even when every child before
      // this point was found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.shadow_line;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }
      // Delegates to the shadow layout's own bind, so a view missing inside that included layout
      // fails there with its own exception and not through this block's label.
      LoginScreenShadowBinding binding_shadowLine = LoginScreenShadowBinding.bind(shadowLine);

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.terms_check_box_in_login;
      CheckBox termsCheckBoxInLogin = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBoxInLogin == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.username;
      FloatLabelEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private rootView field and once via the local root,
      // and both references point to the same object.
      return new LoginActivityNfcBinding((RelativeLayout) rootView, backButton, btnProducts,
          buttonsContainer, changeLanguageButton, drawerButton, fabNfc, familiarGeneral,
          footerContainer, forgottenPasswordBtn, help, loginContainer, loginToolbar, logo,
          migrationContainer, myfibank, password, requests, rightDrawer, root,
          binding_shadowLine, skip, termsCheckBoxInLogin, termsLink, username);
    }
    // Reached only after a break; turns the numeric ID into its resource name so the message is
    // readable. For example, if skip alone is absent, id equals R.id.skip and the message ends
    // with a name of the form package:id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
