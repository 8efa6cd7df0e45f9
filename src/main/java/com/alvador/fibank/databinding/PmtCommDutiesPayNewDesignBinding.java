/*
 * Inflates the pmt_comm_duties_pay_new_design layout, or takes a view that is already inflated,
 * and exposes its required child views as final fields so callers can reach them without repeated
 * lookups. Both inflate overloads end in bind. That method looks up fourteen children by id in a
 * fixed order and stops with a NullPointerException that names the first id it cannot find. The
 * root must be a NestedScrollView, and it is stored twice: once as the private root that getRoot
 * returns and once as scrollViewParent. A built instance holds only these references and never
 * changes them.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class PmtCommDutiesPayNewDesignBinding implements ViewBinding {
  /**
   * Root of the hierarchy, and the same object as scrollViewParent, because bind fills both from
   * the one rootView argument.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is checked first in bind, so a layout that lacks it reports awaiting_duty_preview even
   * when later ids are also absent.
   */
  @NonNull
  public final PagingListView awaitingDutyPreview;

  @NonNull
  public final View blueLine;

  @NonNull
  public final View blueLine2;

  @NonNull
  public final TextView chosenDutiesPaymentTv;

  /**
   * The view with this id must be a LinearLayout in the layout, because the typed lookup in bind
   * assigns to that type and throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout payButtonLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final PmtSummaryViewNewDesign paymentMethod;

  @NonNull
  public final TextView paymentMethodTv;

  /**
   * Filled by casting the root rather than by a lookup, so it points to the same view as
   * getRoot().
   */
  @NonNull
  public final NestedScrollView scrollViewParent;

  /**
   * Found through the platform id android.R.id.tabcontent, not through the app's own resource ids.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHostCustomNewDesign tabhost;

  @NonNull
  public final LinearLayout tabhostLayout;

  /**
   * Found through an id from another package's resource class, so the layout must use that exact
   * id.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; it
   * only stores the references.
   */
  private PmtCommDutiesPayNewDesignBinding(@NonNull NestedScrollView rootView,
      @NonNull PagingListView awaitingDutyPreview, @NonNull View blueLine,
      @NonNull View blueLine2, @NonNull TextView chosenDutiesPaymentTv,
      @NonNull LinearLayout constraintLayout, @NonNull Button payButton,
      @NonNull LinearLayout payButtonLayout, @NonNull TextView paymentAmount,
      @NonNull PmtSummaryViewNewDesign paymentMethod, @NonNull TextView paymentMethodTv,
      @NonNull NestedScrollView scrollViewParent, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHostCustomNewDesign tabhost, @NonNull LinearLayout tabhostLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.awaitingDutyPreview = awaitingDutyPreview;
    this.blueLine = blueLine;
    this.blueLine2 = blueLine2;
    this.chosenDutiesPaymentTv = chosenDutiesPaymentTv;
    this.constraintLayout = constraintLayout;
    this.payButton = payButton;
    this.payButtonLayout = payButtonLayout;
    this.paymentAmount = paymentAmount;
    this.paymentMethod = paymentMethod;
    this.paymentMethodTv = paymentMethodTv;
    this.scrollViewParent = scrollViewParent;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabhostLayout = tabhostLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root element are not applied to any
   * container.
   */
  @NonNull
  public static PmtCommDutiesPayNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; if it is true with a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static PmtCommDutiesPayNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pmt_comm_duties_pay_new_design, parent, false);
    // Adding the view by hand keeps root, not the parent, as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in the order of the fields. The local id is reassigned before
   * each lookup so that, after a break, it still holds the id that was not found. For example, if
   * payment_method is absent, the first eight lookups succeed, id holds R.id.payment_method, and
   * the exception message ends with that id's resource name.
   */
  @NonNull
  public static PmtCommDutiesPayNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this labeled block, skips the constructor call and falls through to the
    // error path after it.
    missingId: {
      id = R.id.awaiting_duty_preview;
      // The result type is inferred from the assignment, so a view of another class under this id
      // fails with ClassCastException rather than giving null.
      PagingListView awaitingDutyPreview = ViewBindings.findChildViewById(rootView, id);
      if (awaitingDutyPreview == null) {
        break missingId;
      }

      id = R.id.blue_line;
      View blueLine = ViewBindings.findChildViewById(rootView, id);
      if (blueLine == null) {
        break missingId;
      }

      id = R.id.blue_line2;
      View blueLine2 = ViewBindings.findChildViewById(rootView, id);
      if (blueLine2 == null) {
        break missingId;
      }

      id = R.id.chosen_duties_payment_tv;
      TextView chosenDutiesPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (chosenDutiesPaymentTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButtonLayout;
      LinearLayout payButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (payButtonLayout == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_method;
      PmtSummaryViewNewDesign paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      TextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      // This takes no lookup, but it throws ClassCastException if the root is not a
      // NestedScrollView, before tabcontent and the later ids are checked.
      NestedScrollView scrollViewParent = (NestedScrollView) rootView;

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      FragmentTabHostCustomNewDesign tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabhostLayout;
      LinearLayout tabhostLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabhostLayout == null) {
        break missingId;
      }

      // This id comes from another package's resource class rather than the app's R.
      id = eu.wellevex.sdk.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root is cast again for
      // the private field.
      return new PmtCommDutiesPayNewDesignBinding((NestedScrollView) rootView, awaitingDutyPreview,
          blueLine, blueLine2, chosenDutiesPaymentTv, constraintLayout, payButton, payButtonLayout,
          paymentAmount, paymentMethod, paymentMethodTv, scrollViewParent, tabcontent, tabhost,
          tabhostLayout, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
