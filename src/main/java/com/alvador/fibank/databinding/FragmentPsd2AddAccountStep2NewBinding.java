/*
 * Binds the second-step PSD2 add-account layout, which has a RelativeLayout root, to typed
 * references for its buttons, containers, RecyclerView and message text. It also holds nested
 * bindings for two included layouts, the banner and the toolbar. inflate creates the layout
 * detached and passes it to bind. bind resolves each id in order, wraps each include in its own
 * binding class as soon as it is found, and only then constructs the object. The first absent id
 * ends binding with a NullPointerException naming it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentPsd2AddAccountStep2NewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addMoreAccountsLayout;

  @NonNull
  public final AppCompatButton authorizePsd2ConsentBtn;

  /**
   * A nested binding, built by PsdLabelLayoutBinding.bind on the view found under R.id.banner. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final PsdLabelLayoutBinding banner;

  @NonNull
  public final AppCompatButton cancelPsd2ConsentBtn;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final RecyclerView ibanFieldsRecyclerView;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final LinearLayout llBtnview;

  /**
   * Also a nested binding, built by ToolbarMainBinding.bind on the included toolbar view. The
   * field name follows the include's id in this layout.
   */
  @NonNull
  public final ToolbarMainBinding toolbarAccountTransactionHistoryFragment;

  /**
   * No validation here. bind passes fully resolved, non-null arguments in this exact order, and
   * several share a type, so a misordered call would still compile.
   */
  private FragmentPsd2AddAccountStep2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addMoreAccountsLayout,
      @NonNull AppCompatButton authorizePsd2ConsentBtn, @NonNull PsdLabelLayoutBinding banner,
      @NonNull AppCompatButton cancelPsd2ConsentBtn, @NonNull LinearLayout details,
      @NonNull RecyclerView ibanFieldsRecyclerView, @NonNull TextView infoMsg,
      @NonNull LinearLayout llBtnview,
      @NonNull ToolbarMainBinding toolbarAccountTransactionHistoryFragment) {
    this.rootView = rootView;
    this.addMoreAccountsLayout = addMoreAccountsLayout;
    this.authorizePsd2ConsentBtn = authorizePsd2ConsentBtn;
    this.banner = banner;
    this.cancelPsd2ConsentBtn = cancelPsd2ConsentBtn;
    this.details = details;
    this.ibanFieldsRecyclerView = ibanFieldsRecyclerView;
    this.infoMsg = infoMsg;
    this.llBtnview = llBtnview;
    this.toolbarAccountTransactionHistoryFragment = toolbarAccountTransactionHistoryFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPsd2AddAccountStep2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPsd2AddAccountStep2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the new root rather than the parent, so bind sees the
    // RelativeLayout. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_psd2_add_account_step2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPsd2AddAccountStep2NewBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // A break from any null check lands after this block with id set to the failed lookup. For
    // example, if ll_btnview is missing, the seven lookups before it succeed, id equals
    // R.id.ll_btnview, and its resource name goes into the message.
    missingId: {
      id = R.id.addMoreAccountsLayout;
      LinearLayout addMoreAccountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoreAccountsLayout == null) {
        break missingId;
      }

      id = R.id.authorizePsd2ConsentBtn;
      AppCompatButton authorizePsd2ConsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizePsd2ConsentBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      // Looked up as a plain View because only the include's root is needed here. Its own typed
      // views are resolved by PsdLabelLayoutBinding.bind.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Bound immediately, before cancelPsd2ConsentBtn is checked, so the banner's own binding
      // runs even if a later id in this layout turns out to be missing.
      PsdLabelLayoutBinding bindingBanner = PsdLabelLayoutBinding.bind(banner);

      id = R.id.cancelPsd2ConsentBtn;
      AppCompatButton cancelPsd2ConsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelPsd2ConsentBtn == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.ibanFieldsRecyclerView;
      RecyclerView ibanFieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ibanFieldsRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.ll_btnview;
      LinearLayout llBtnview = ViewBindings.findChildViewById(rootView, id);
      if (llBtnview == null) {
        break missingId;
      }

      id = R.id.toolbar_account_transaction_history_fragment;
      View toolbarAccountTransactionHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountTransactionHistoryFragment == null) {
        break missingId;
      }
      // The toolbar include is bound last, after every plain view has been found, just before
      // construction.
      ToolbarMainBinding bindingToolbarAccountTransactionHistoryFragment = ToolbarMainBinding.bind(toolbarAccountTransactionHistoryFragment);

      // The cast of the root to RelativeLayout happens only here, after all lookups. A different
      // root type throws ClassCastException instead of the missing-id message.
      return new FragmentPsd2AddAccountStep2NewBinding((RelativeLayout) rootView,
          addMoreAccountsLayout, authorizePsd2ConsentBtn, bindingBanner, cancelPsd2ConsentBtn,
          details, ibanFieldsRecyclerView, infoMsg, llBtnview,
          bindingToolbarAccountTransactionHistoryFragment);
    }
    // getResourceName gives the full package:type/entry name of the failed id. If the id has no
    // name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
