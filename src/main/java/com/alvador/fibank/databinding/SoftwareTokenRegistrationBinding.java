/*
 * Binds the software_token_registration layout, rooted in a ScrollView, to typed fields. These are
 * four PmtSummaryView summaries, a register button, a LinearLayout and a terms text view. inflate
 * builds the tree and calls bind, which searches seven ids in order. It either builds the instance
 * via the private constructor or throws NullPointerException naming the first absent id. Every
 * field of a returned binding refers to a view that was found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.PmtSummaryView;

public final class SoftwareTokenRegistrationBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PmtSummaryView clientsSummery;

  @NonNull
  public final PmtSummaryView documentSummery;

  @NonNull
  public final Button registerButton;

  /**
   * A child LinearLayout found by id under the root, a separate object from the ScrollView in
   * rootView.
   */
  @NonNull
  public final LinearLayout summeryContainer;

  @NonNull
  public final TextView termsAndConditionsTv;

  @NonNull
  public final PmtSummaryView tokenSummery;

  @NonNull
  public final PmtSummaryView userSummery;

  /**
   * Private, so each instance comes from bind after all seven children passed their null checks.
   */
  private SoftwareTokenRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull PmtSummaryView clientsSummery, @NonNull PmtSummaryView documentSummery,
      @NonNull Button registerButton, @NonNull LinearLayout summeryContainer,
      @NonNull TextView termsAndConditionsTv, @NonNull PmtSummaryView tokenSummery,
      @NonNull PmtSummaryView userSummery) {
    this.rootView = rootView;
    this.clientsSummery = clientsSummery;
    this.documentSummery = documentSummery;
    this.registerButton = registerButton;
    this.summeryContainer = summeryContainer;
    this.termsAndConditionsTv = termsAndConditionsTv;
    this.tokenSummery = tokenSummery;
    this.userSummery = userSummery;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is detached after this call; addView below performs the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.software_token_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is clientsSummery, documentSummery, register_button, summeryContainer,
    // termsAndConditionsTv, tokenSummery, userSummery. For example, a missing summeryContainer
    // means three views were found, three are never searched, and id holds summeryContainer's id.
    missingId: {
      id = R.id.clientsSummery;
      PmtSummaryView clientsSummery = ViewBindings.findChildViewById(rootView, id);
      if (clientsSummery == null) {
        break missingId;
      }

      id = R.id.documentSummery;
      PmtSummaryView documentSummery = ViewBindings.findChildViewById(rootView, id);
      if (documentSummery == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.summeryContainer;
      LinearLayout summeryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summeryContainer == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTv;
      TextView termsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.tokenSummery;
      PmtSummaryView tokenSummery = ViewBindings.findChildViewById(rootView, id);
      if (tokenSummery == null) {
        break missingId;
      }

      id = R.id.userSummery;
      PmtSummaryView userSummery = ViewBindings.findChildViewById(rootView, id);
      if (userSummery == null) {
        break missingId;
      }

      // Runs only without a break; the cast throws ClassCastException if the root is not a
      // ScrollView.
      return new SoftwareTokenRegistrationBinding((ScrollView) rootView, clientsSummery,
          documentSummery, registerButton, summeryContainer, termsAndConditionsTv, tokenSummery,
          userSummery);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
