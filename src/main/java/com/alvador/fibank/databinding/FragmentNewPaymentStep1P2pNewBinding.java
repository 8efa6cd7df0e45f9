/*
 * Binds the fragment_new_payment_step1_p2p_new layout, whose root is a P2PActivationListViewNew,
 * to a button, a card, a search EditText and two image views. Both inflate methods end in bind,
 * which checks the five ids in order and throws NullPointerException with the first missing id's
 * resource name. Only when all five are present does it cast the root and build the instance.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PActivationListViewNew;

public final class FragmentNewPaymentStep1P2pNewBinding implements ViewBinding {
  @NonNull
  private final P2PActivationListViewNew rootView;

  /**
   * Found through R.id.btnActivateP2P; the field's spelling of p2p differs from the id's, so a
   * text search for one name misses the other.
   */
  @NonNull
  public final AppCompatButton btnActivateP2p;

  @NonNull
  public final CardView cardViewP2p;

  @NonNull
  public final EditText etSearchP2p;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView8;

  /**
   * Private; bind is its only caller, after every view argument has passed its null check.
   */
  private FragmentNewPaymentStep1P2pNewBinding(@NonNull P2PActivationListViewNew rootView,
      @NonNull AppCompatButton btnActivateP2p, @NonNull CardView cardViewP2p,
      @NonNull EditText etSearchP2p, @NonNull ImageView imageView11, @NonNull ImageView imageView8) {
    this.rootView = rootView;
    this.btnActivateP2p = btnActivateP2p;
    this.cardViewP2p = cardViewP2p;
    this.etSearchP2p = etSearchP2p;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
  }

  @Override
  @NonNull
  public P2PActivationListViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentStep1P2pNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentStep1P2pNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens by hand below, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_new_payment_step1_p2p_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens last, so a root of the wrong type fails with ClassCastException only
   * after all five lookups succeed.
   */
  @NonNull
  public static FragmentNewPaymentStep1P2pNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnActivateP2P;
      AppCompatButton btnActivateP2p = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateP2p == null) {
        break missingId;
      }

      id = R.id.card_view_p2p;
      CardView cardViewP2p = ViewBindings.findChildViewById(rootView, id);
      if (cardViewP2p == null) {
        break missingId;
      }

      id = R.id.et_search_p2p;
      EditText etSearchP2p = ViewBindings.findChildViewById(rootView, id);
      if (etSearchP2p == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      return new FragmentNewPaymentStep1P2pNewBinding((P2PActivationListViewNew) rootView,
          btnActivateP2p, cardViewP2p, etSearchP2p, imageView11, imageView8);
    }
    // Example: if the layout lacks imageView8, the first four lookups pass and the message names
    // imageView8's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
