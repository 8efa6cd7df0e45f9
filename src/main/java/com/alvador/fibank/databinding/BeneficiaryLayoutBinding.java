/*
 * Holds references to the beneficiary_layout views: the root card, which also serves as
 * cardViewFromAccount, plus the BIC code, copy icon, IBAN, name and bank-name children. The two
 * inflate overloads feed bind, which checks each required child by id in turn. It throws a
 * NullPointerException naming the first child not found. A root that is not a CardView fails the
 * casts with a ClassCastException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BeneficiaryLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView biccode;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView iban;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameofBank;

  private BeneficiaryLayoutBinding(@NonNull CardView rootView, @NonNull TextView biccode,
      @NonNull CardView cardViewFromAccount, @NonNull ImageView copyIcon, @NonNull TextView iban,
      @NonNull TextView name, @NonNull TextView nameofBank) {
    this.rootView = rootView;
    this.biccode = biccode;
    this.cardViewFromAccount = cardViewFromAccount;
    this.copyIcon = copyIcon;
    this.iban = iban;
    this.name = name;
    this.nameofBank = nameofBank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it when asked, so bind receives the same
    // root either way, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.beneficiary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.biccode;
      TextView biccode = ViewBindings.findChildViewById(rootView, id);
      if (biccode == null) {
        break missingId;
      }

      // The card is the root itself, so it needs no lookup and cannot be missing; this cast runs
      // after biccode is found, so a missing biccode is reported before a wrong root type.
      CardView cardViewFromAccount = (CardView) rootView;

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      // This id comes from the eu.wellevex.sdk R class, not the app's R. The layout's view
      // must carry that same id for the lookup to succeed.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameofBank;
      TextView nameofBank = ViewBindings.findChildViewById(rootView, id);
      if (nameofBank == null) {
        break missingId;
      }

      return new BeneficiaryLayoutBinding((CardView) rootView, biccode, cardViewFromAccount,
          copyIcon, iban, name, nameofBank);
    }
    // id holds the last id tried, the one whose lookup returned null; e.g. when iban is absent,
    // the message names the iban id and the later name and nameofBank lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
