/*
 * Gives typed, non-null access to the views of the services_fragment layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up fourteen child views by
 * id and hands them, with the root, to the private constructor, which stores them in final fields.
 * Callers get the tree back through getRoot. Any id that cannot be found stops binding with an
 * exception that names it, so a returned instance never holds a null view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvador.fibank.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ServicesFragmentBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, narrowed to ConstraintLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutOne2;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final RecyclerView rvBankProducts;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvTransport;

  @NonNull
  public final ScrollView svMain;

  /**
   * Bound to id sv_main2 and typed as ConstraintLayout, so it is a different view and type from
   * the ScrollView held in svMain.
   */
  @NonNull
  public final ConstraintLayout svMain2;

  @NonNull
  public final TextView tvBankProducts;

  @NonNull
  public final TextView tvLblServices;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvTransport;

  @NonNull
  public final ViewPager2 viewPagerforoffer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ServicesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout constraintLayoutOne2, @NonNull DotsIndicator dotsIndicator,
      @NonNull FrameLayout flBackground, @NonNull RecyclerView rvBankProducts,
      @NonNull RecyclerView rvServices, @NonNull RecyclerView rvTransport,
      @NonNull ScrollView svMain, @NonNull ConstraintLayout svMain2,
      @NonNull TextView tvBankProducts, @NonNull TextView tvLblServices,
      @NonNull TextView tvServices, @NonNull TextView tvTransport,
      @NonNull ViewPager2 viewPagerforoffer) {
    this.rootView = rootView;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutOne2 = constraintLayoutOne2;
    this.dotsIndicator = dotsIndicator;
    this.flBackground = flBackground;
    this.rvBankProducts = rvBankProducts;
    this.rvServices = rvServices;
    this.rvTransport = rvTransport;
    this.svMain = svMain;
    this.svMain2 = svMain2;
    this.tvBankProducts = tvBankProducts;
    this.tvLblServices = tvLblServices;
    this.tvServices = tvServices;
    this.tvTransport = tvTransport;
    this.viewPagerforoffer = viewPagerforoffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params from it; attachToRoot is
    // always false here, and any attaching is done by the next lines. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ServicesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
    // naming the view that was not found. Lookups run in a fixed order and stop at the first
    // absent view. For example, if fl_background is missing, the three views before it were found
    // and the ten after it are never searched.
    missingId: {
      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one2;
      ConstraintLayout constraintLayoutOne2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne2 == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.rv_bank_products;
      RecyclerView rvBankProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvBankProducts == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_transport;
      RecyclerView rvTransport = ViewBindings.findChildViewById(rootView, id);
      if (rvTransport == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.sv_main2;
      ConstraintLayout svMain2 = ViewBindings.findChildViewById(rootView, id);
      if (svMain2 == null) {
        break missingId;
      }

      id = R.id.tv_bank_products;
      TextView tvBankProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvBankProducts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_services;
      TextView tvLblServices = ViewBindings.findChildViewById(rootView, id);
      if (tvLblServices == null) {
        break missingId;
      }

      id = R.id.tv_services;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tv_transport;
      TextView tvTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvTransport == null) {
        break missingId;
      }

      id = R.id.viewPagerforoffer;
      ViewPager2 viewPagerforoffer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerforoffer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ServicesFragmentBinding((ConstraintLayout) rootView, constraintLayoutOne,
          constraintLayoutOne2, dotsIndicator, flBackground, rvBankProducts, rvServices,
          rvTransport, svMain, svMain2, tvBankProducts, tvLblServices, tvServices, tvTransport,
          viewPagerforoffer);
    }
    // Turns the id left by the failed lookup into its full resource name, which is appended to the
    // message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
