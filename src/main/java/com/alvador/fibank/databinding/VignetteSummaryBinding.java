/*
 * Wraps one inflated summary layout whose root is a ScrollView, and gives each named child view a
 * typed, final field so callers do not search the tree again. Both inflate overloads build the
 * view tree and then pass it to bind. Bind looks up every required child id in a fixed order and
 * calls the private constructor only when all of them resolve. If any view is absent, bind throws,
 * naming the first id it could not find, so no half-filled binding is ever returned. A binding is
 * tied for life to the single view tree it was built from; its fields are never reassigned.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * is set exactly once from bind's lookups.
 */
public final class VignetteSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view that bind received, cast to
   * ScrollView, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the first id bind looks up. If it is absent, it is the id named in the exception,
   * whatever else is also absent.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign fromAccount;

  /**
   * The lineN rows are LinearLayouts numbered from 2; there is no line1 field. Bind resolves them
   * in the string order of their names: line10 through line19, then line2, line20, and line3
   * through line9.
   */
  @NonNull
  public final LinearLayout line10;

  @NonNull
  public final LinearLayout line11;

  @NonNull
  public final LinearLayout line12;

  @NonNull
  public final LinearLayout line13;

  @NonNull
  public final LinearLayout line14;

  @NonNull
  public final LinearLayout line15;

  @NonNull
  public final LinearLayout line16;

  @NonNull
  public final LinearLayout line17;

  @NonNull
  public final LinearLayout line18;

  @NonNull
  public final LinearLayout line19;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line20;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final LinearLayout line7;

  @NonNull
  public final LinearLayout line8;

  @NonNull
  public final LinearLayout line9;

  @NonNull
  public final PmtSummaryViewNewDesign orderer;

  @NonNull
  public final PmtSummaryViewNewDesign personalData;

  @NonNull
  public final PmtSummaryViewNewDesign reference;

  /**
   * This is the only RelativeLayout child. The variable's declared type in bind fixes the type
   * that findChildViewById casts to, so a view of a different class under this id raises a
   * ClassCastException instead of a null.
   */
  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign status;

  @NonNull
  public final PmtSummaryViewNewDesign sum;

  /**
   * The unnumbered vignette field is followed by vignette2 to vignette20. Like the lineN rows,
   * bind visits these in name order, so vignette10 is checked before vignette2.
   */
  @NonNull
  public final PmtSummaryViewNewDesign vignette;

  @NonNull
  public final PmtSummaryViewNewDesign vignette10;

  @NonNull
  public final PmtSummaryViewNewDesign vignette11;

  @NonNull
  public final PmtSummaryViewNewDesign vignette12;

  @NonNull
  public final PmtSummaryViewNewDesign vignette13;

  @NonNull
  public final PmtSummaryViewNewDesign vignette14;

  @NonNull
  public final PmtSummaryViewNewDesign vignette15;

  @NonNull
  public final PmtSummaryViewNewDesign vignette16;

  @NonNull
  public final PmtSummaryViewNewDesign vignette17;

  @NonNull
  public final PmtSummaryViewNewDesign vignette18;

  @NonNull
  public final PmtSummaryViewNewDesign vignette19;

  @NonNull
  public final PmtSummaryViewNewDesign vignette2;

  @NonNull
  public final PmtSummaryViewNewDesign vignette20;

  @NonNull
  public final PmtSummaryViewNewDesign vignette3;

  @NonNull
  public final PmtSummaryViewNewDesign vignette4;

  @NonNull
  public final PmtSummaryViewNewDesign vignette5;

  @NonNull
  public final PmtSummaryViewNewDesign vignette6;

  @NonNull
  public final PmtSummaryViewNewDesign vignette7;

  @NonNull
  public final PmtSummaryViewNewDesign vignette8;

  @NonNull
  public final PmtSummaryViewNewDesign vignette9;

  /**
   * Stores the views exactly as bind resolved them. Many parameters share the same type, so
   * swapping two in bind's return statement would still compile but would wire a field to the
   * wrong view. The parameter order and the argument order must be kept in step.
   */
  private VignetteSummaryBinding(@NonNull ScrollView rootView, @NonNull LinearLayout container,
      @NonNull PmtSummaryViewNewDesign fromAccount, @NonNull LinearLayout line10,
      @NonNull LinearLayout line11, @NonNull LinearLayout line12, @NonNull LinearLayout line13,
      @NonNull LinearLayout line14, @NonNull LinearLayout line15, @NonNull LinearLayout line16,
      @NonNull LinearLayout line17, @NonNull LinearLayout line18, @NonNull LinearLayout line19,
      @NonNull LinearLayout line2, @NonNull LinearLayout line20, @NonNull LinearLayout line3,
      @NonNull LinearLayout line4, @NonNull LinearLayout line5, @NonNull LinearLayout line6,
      @NonNull LinearLayout line7, @NonNull LinearLayout line8, @NonNull LinearLayout line9,
      @NonNull PmtSummaryViewNewDesign orderer, @NonNull PmtSummaryViewNewDesign personalData,
      @NonNull PmtSummaryViewNewDesign reference, @NonNull RelativeLayout shadowLine,
      @NonNull PmtSummaryViewNewDesign status, @NonNull PmtSummaryViewNewDesign sum,
      @NonNull PmtSummaryViewNewDesign vignette, @NonNull PmtSummaryViewNewDesign vignette10,
      @NonNull PmtSummaryViewNewDesign vignette11, @NonNull PmtSummaryViewNewDesign vignette12,
      @NonNull PmtSummaryViewNewDesign vignette13, @NonNull PmtSummaryViewNewDesign vignette14,
      @NonNull PmtSummaryViewNewDesign vignette15, @NonNull PmtSummaryViewNewDesign vignette16,
      @NonNull PmtSummaryViewNewDesign vignette17, @NonNull PmtSummaryViewNewDesign vignette18,
      @NonNull PmtSummaryViewNewDesign vignette19, @NonNull PmtSummaryViewNewDesign vignette2,
      @NonNull PmtSummaryViewNewDesign vignette20, @NonNull PmtSummaryViewNewDesign vignette3,
      @NonNull PmtSummaryViewNewDesign vignette4, @NonNull PmtSummaryViewNewDesign vignette5,
      @NonNull PmtSummaryViewNewDesign vignette6, @NonNull PmtSummaryViewNewDesign vignette7,
      @NonNull PmtSummaryViewNewDesign vignette8, @NonNull PmtSummaryViewNewDesign vignette9) {
    // The root is the view passed to bind, not a looked-up child, which is why it is stored
    // separately from the public fields.
    this.rootView = rootView;
    this.container = container;
    this.fromAccount = fromAccount;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    this.line17 = line17;
    this.line18 = line18;
    this.line19 = line19;
    this.line2 = line2;
    this.line20 = line20;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.orderer = orderer;
    this.personalData = personalData;
    this.reference = reference;
    this.shadowLine = shadowLine;
    this.status = status;
    this.sum = sum;
    this.vignette = vignette;
    this.vignette10 = vignette10;
    this.vignette11 = vignette11;
    this.vignette12 = vignette12;
    this.vignette13 = vignette13;
    this.vignette14 = vignette14;
    this.vignette15 = vignette15;
    this.vignette16 = vignette16;
    this.vignette17 = vignette17;
    this.vignette18 = vignette18;
    this.vignette19 = vignette19;
    this.vignette2 = vignette2;
    this.vignette20 = vignette20;
    this.vignette3 = vignette3;
    this.vignette4 = vignette4;
    this.vignette5 = vignette5;
    this.vignette6 = vignette6;
    this.vignette7 = vignette7;
    this.vignette8 = vignette8;
    this.vignette9 = vignette9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received. This is the view a caller attaches or displays,
    // since the binding itself is not a View.
    return rootView;
  }

  @NonNull
  public static VignetteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have no container to be resolved against, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VignetteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the root is attached by hand
    // afterwards. Passing parent still lets the inflater build layout parameters that fit that
    // container.
    View root = inflater.inflate(R.layout.vignette_summary, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable mark, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach. A missing child therefore throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view. findChildViewById searches the descendants of rootView, not
   * rootView itself, and returns null when rootView is not a ViewGroup, in which case the first
   * lookup breaks out.
   */
  @NonNull
  public static VignetteSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    int id;
    // A break jumps past the return at the end of the block to the code that throws. That return
    // is the block's only other exit, so reaching it means every lookup succeeded.
    missingId: {
      // This id is read from the com.github.quatatia.multiswipe R class, not the app's R. The lookup
      // succeeds only if that constant equals the id the layout gives the container view.
      id = com.github.quatatia.multiswipe.R.id.container;
      // The declared type of the local variable fixes the generic type of the lookup.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        // Breaking here leaves id holding this library constant, so a failure here is reported
        // under whatever name the resources give that value.
        break missingId;
      }

      id = R.id.fromAccount;
      PmtSummaryViewNewDesign fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.line10;
      LinearLayout line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      LinearLayout line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      LinearLayout line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      LinearLayout line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      LinearLayout line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line15;
      LinearLayout line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = R.id.line16;
      LinearLayout line16 = ViewBindings.findChildViewById(rootView, id);
      if (line16 == null) {
        break missingId;
      }

      id = R.id.line17;
      LinearLayout line17 = ViewBindings.findChildViewById(rootView, id);
      if (line17 == null) {
        break missingId;
      }

      id = R.id.line18;
      LinearLayout line18 = ViewBindings.findChildViewById(rootView, id);
      if (line18 == null) {
        break missingId;
      }

      id = R.id.line19;
      LinearLayout line19 = ViewBindings.findChildViewById(rootView, id);
      if (line19 == null) {
        break missingId;
      }

      // Line2 comes after line19 because of name order. The order matters only when several views
      // are absent: if both line2 and line10 are missing, the exception names line10.
      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line20;
      LinearLayout line20 = ViewBindings.findChildViewById(rootView, id);
      if (line20 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      LinearLayout line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      LinearLayout line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      LinearLayout line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.orderer;
      PmtSummaryViewNewDesign orderer = ViewBindings.findChildViewById(rootView, id);
      if (orderer == null) {
        break missingId;
      }

      id = R.id.personalData;
      PmtSummaryViewNewDesign personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.reference;
      PmtSummaryViewNewDesign reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      // A view with this id that is not a RelativeLayout passes the null check and fails only at
      // the assignment with a ClassCastException, not with the missing-view message.
      id = R.id.shadowLine;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.status;
      PmtSummaryViewNewDesign status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sum;
      PmtSummaryViewNewDesign sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Vignette and its numbered siblings are the last lookups. A layout lacking only vignette9
      // walks every earlier check before breaking at the final one.
      id = R.id.vignette;
      PmtSummaryViewNewDesign vignette = ViewBindings.findChildViewById(rootView, id);
      if (vignette == null) {
        break missingId;
      }

      id = R.id.vignette10;
      PmtSummaryViewNewDesign vignette10 = ViewBindings.findChildViewById(rootView, id);
      if (vignette10 == null) {
        break missingId;
      }

      id = R.id.vignette11;
      PmtSummaryViewNewDesign vignette11 = ViewBindings.findChildViewById(rootView, id);
      if (vignette11 == null) {
        break missingId;
      }

      id = R.id.vignette12;
      PmtSummaryViewNewDesign vignette12 = ViewBindings.findChildViewById(rootView, id);
      if (vignette12 == null) {
        break missingId;
      }

      id = R.id.vignette13;
      PmtSummaryViewNewDesign vignette13 = ViewBindings.findChildViewById(rootView, id);
      if (vignette13 == null) {
        break missingId;
      }

      id = R.id.vignette14;
      PmtSummaryViewNewDesign vignette14 = ViewBindings.findChildViewById(rootView, id);
      if (vignette14 == null) {
        break missingId;
      }

      id = R.id.vignette15;
      PmtSummaryViewNewDesign vignette15 = ViewBindings.findChildViewById(rootView, id);
      if (vignette15 == null) {
        break missingId;
      }

      id = R.id.vignette16;
      PmtSummaryViewNewDesign vignette16 = ViewBindings.findChildViewById(rootView, id);
      if (vignette16 == null) {
        break missingId;
      }

      id = R.id.vignette17;
      PmtSummaryViewNewDesign vignette17 = ViewBindings.findChildViewById(rootView, id);
      if (vignette17 == null) {
        break missingId;
      }

      id = R.id.vignette18;
      PmtSummaryViewNewDesign vignette18 = ViewBindings.findChildViewById(rootView, id);
      if (vignette18 == null) {
        break missingId;
      }

      id = R.id.vignette19;
      PmtSummaryViewNewDesign vignette19 = ViewBindings.findChildViewById(rootView, id);
      if (vignette19 == null) {
        break missingId;
      }

      id = R.id.vignette2;
      PmtSummaryViewNewDesign vignette2 = ViewBindings.findChildViewById(rootView, id);
      if (vignette2 == null) {
        break missingId;
      }

      id = R.id.vignette20;
      PmtSummaryViewNewDesign vignette20 = ViewBindings.findChildViewById(rootView, id);
      if (vignette20 == null) {
        break missingId;
      }

      id = R.id.vignette3;
      PmtSummaryViewNewDesign vignette3 = ViewBindings.findChildViewById(rootView, id);
      if (vignette3 == null) {
        break missingId;
      }

      id = R.id.vignette4;
      PmtSummaryViewNewDesign vignette4 = ViewBindings.findChildViewById(rootView, id);
      if (vignette4 == null) {
        break missingId;
      }

      id = R.id.vignette5;
      PmtSummaryViewNewDesign vignette5 = ViewBindings.findChildViewById(rootView, id);
      if (vignette5 == null) {
        break missingId;
      }

      id = R.id.vignette6;
      PmtSummaryViewNewDesign vignette6 = ViewBindings.findChildViewById(rootView, id);
      if (vignette6 == null) {
        break missingId;
      }

      id = R.id.vignette7;
      PmtSummaryViewNewDesign vignette7 = ViewBindings.findChildViewById(rootView, id);
      if (vignette7 == null) {
        break missingId;
      }

      id = R.id.vignette8;
      PmtSummaryViewNewDesign vignette8 = ViewBindings.findChildViewById(rootView, id);
      if (vignette8 == null) {
        break missingId;
      }

      id = R.id.vignette9;
      PmtSummaryViewNewDesign vignette9 = ViewBindings.findChildViewById(rootView, id);
      if (vignette9 == null) {
        break missingId;
      }

      // The cast assumes the top element is a ScrollView and throws ClassCastException if it is
      // not. Because this happens after all the child checks, a missing child is reported before a
      // wrong root type.
      return new VignetteSummaryBinding((ScrollView) rootView, container, fromAccount, line10,
          line11, line12, line13, line14, line15, line16, line17, line18, line19, line2, line20,
          line3, line4, line5, line6, line7, line8, line9, orderer, personalData, reference,
          shadowLine, status, sum, vignette, vignette10, vignette11, vignette12, vignette13,
          vignette14, vignette15, vignette16, vignette17, vignette18, vignette19, vignette2,
          vignette20, vignette3, vignette4, vignette5, vignette6, vignette7, vignette8, vignette9);
    }
    // getResourceName turns the int into package:type/entry form, so a missing line7 yields a
    // message ending in id/line7 under the owning package. It throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, so callers either receive a fully populated binding
    // or this exception, never one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
