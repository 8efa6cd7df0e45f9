/*
 * Gives typed access to the fragment_messages layout's views. These include a new-message button,
 * a card, a list, a search widget, an empty-state image and label, two linear layouts, and an
 * included date-period block. inflate creates the tree from the layout resource and passes its
 * root to bind. bind checks nine ids in a fixed order and returns a binding only if all of them
 * resolve; otherwise it throws with the first missing id's name. The included block is not a plain
 * view field but its own binding, created from the included root during the lookup.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.SearchFieldWidget;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNewMessage;

  /**
   * Holds the nested binding for the included layout, not a View. Its views are reached through
   * this object's own fields.
   */
  @NonNull
  public final CustomDatePeriodBlockBinding customDateBlock;

  @NonNull
  public final androidx.cardview.widget.CardView cvMessages;

  @NonNull
  public final ImageView ivNoDocuments;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView rvNewMessagesList;

  @NonNull
  public final SearchFieldWidget svSearchMessages;

  @NonNull
  public final TextView tvLblNoDocuments;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNewMessage, @NonNull CustomDatePeriodBlockBinding customDateBlock,
      @NonNull androidx.cardview.widget.CardView cvMessages, @NonNull ImageView ivNoDocuments,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llEmptyData,
      @NonNull RecyclerView rvNewMessagesList, @NonNull SearchFieldWidget svSearchMessages,
      @NonNull TextView tvLblNoDocuments) {
    this.rootView = rootView;
    this.btnNewMessage = btnNewMessage;
    this.customDateBlock = customDateBlock;
    this.cvMessages = cvMessages;
    this.ivNoDocuments = ivNoDocuments;
    this.llContinue = llContinue;
    this.llEmptyData = llEmptyData;
    this.rvNewMessagesList = rvNewMessagesList;
    this.svSearchMessages = svSearchMessages;
    this.tvLblNoDocuments = tvLblNoDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and uses the parent only for
    // layout params. When attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnNewMessage;
      AppCompatButton btnNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMessage == null) {
        break missingId;
      }

      id = R.id.custom_date_block;
      // The include is found as a plain View because its type is fixed by the included layout. Its
      // children are resolved by CustomDatePeriodBlockBinding.bind on the next line.
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      CustomDatePeriodBlockBinding binding_customDateBlock = CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.cvMessages;
      androidx.cardview.widget.CardView cvMessages = ViewBindings.findChildViewById(rootView, id);
      if (cvMessages == null) {
        break missingId;
      }

      id = R.id.iv_no_documents;
      ImageView ivNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDocuments == null) {
        break missingId;
      }

      id = R.id.llContinue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_new_messages_list;
      RecyclerView rvNewMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMessagesList == null) {
        break missingId;
      }

      id = R.id.sv_search_messages;
      // The lookup's generic return type is inferred as SearchFieldWidget. A view with this id but
      // of a different class therefore throws ClassCastException at this assignment instead of
      // producing null.
      SearchFieldWidget svSearchMessages = ViewBindings.findChildViewById(rootView, id);
      if (svSearchMessages == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_documents;
      TextView tvLblNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoDocuments == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, btnNewMessage,
          binding_customDateBlock, cvMessages, ivNoDocuments, llContinue, llEmptyData,
          rvNewMessagesList, svSearchMessages, tvLblNoDocuments);
    }
    // Example: if btnNewMessage and custom_date_block exist but cvMessages does not, id holds
    // R.id.cvMessages. The message ends with its resource name, of the form package:id/cvMessages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
