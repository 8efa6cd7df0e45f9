/*
 * Gives typed access to the views of the fragment_route_pass_step1 layout, whose root is a
 * ScrollView. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds every listed child by id and hands them to the private constructor, or throws
 * an exception naming the first child it cannot find. All fields are final and set once, so a
 * binding stays tied to the one inflated tree it was built from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.CustomMessageView;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.NavigationButtons;

/**
 * Helper class for
 * layout {@code R.layout.fragment_route_pass_step1}.
 */
public final class FragmentRoutePassStep1Binding implements ViewBinding {
  /**
   * The view given to bind, held as a ScrollView because bind casts it; getRoot returns this exact
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox borderCheckCb;

  @NonNull
  public final ImageView borderCheckIv;

  @NonNull
  public final LinearLayout borderCheckLayout;

  @NonNull
  public final TextView borderCheckTv;

  @NonNull
  public final RecyclerView citiesChips;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final ImageView dateArrow;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView fastestButton;

  /**
   * Typed as the app's CustomMessageView, but the id it is looked up by comes from
   * com.chaos.view.R rather than the app's R (see bind).
   */
  @NonNull
  public final CustomMessageView message;

  @NonNull
  public final NavigationButtons navButtons;

  @NonNull
  public final ProgressBarNewDesign routePassProgressBar;

  @NonNull
  public final TextView routeTypeTv;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView shortestButton;

  @NonNull
  public final ImageView startDateInfoIcon;

  @NonNull
  public final CheckBox validFromNowCb;

  @NonNull
  public final ImageView validFromNowIv;

  @NonNull
  public final LinearLayout validFromNowLayout;

  @NonNull
  public final TextView validFromNowTv;

  /**
   * Private, so bind is the only way in; because bind null-checks each lookup first, every field
   * set here refers to a view that exists in the bound tree.
   */
  private FragmentRoutePassStep1Binding(@NonNull ScrollView rootView, @NonNull CheckBox borderCheckCb,
      @NonNull ImageView borderCheckIv, @NonNull LinearLayout borderCheckLayout,
      @NonNull TextView borderCheckTv, @NonNull RecyclerView citiesChips,
      @NonNull RecyclerView citiesRv, @NonNull ImageView dateArrow,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateTv, @NonNull TextView fastestButton,
      @NonNull CustomMessageView message, @NonNull NavigationButtons navButtons,
      @NonNull ProgressBarNewDesign routePassProgressBar, @NonNull TextView routeTypeTv,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull TextView shortestButton, @NonNull ImageView startDateInfoIcon,
      @NonNull CheckBox validFromNowCb, @NonNull ImageView validFromNowIv,
      @NonNull LinearLayout validFromNowLayout, @NonNull TextView validFromNowTv) {
    this.rootView = rootView;
    this.borderCheckCb = borderCheckCb;
    this.borderCheckIv = borderCheckIv;
    this.borderCheckLayout = borderCheckLayout;
    this.borderCheckTv = borderCheckTv;
    this.citiesChips = citiesChips;
    this.citiesRv = citiesRv;
    this.dateArrow = dateArrow;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.fastestButton = fastestButton;
    this.message = message;
    this.navButtons = navButtons;
    this.routePassProgressBar = routePassProgressBar;
    this.routeTypeTv = routeTypeTv;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.shortestButton = shortestButton;
    this.startDateInfoIcon = startDateInfoIcon;
    this.validFromNowCb = validFromNowCb;
    this.validFromNowIv = validFromNowIv;
    this.validFromNowLayout = validFromNowLayout;
    this.validFromNowTv = validFromNowTv;
  }

  /**
   * Returns the same root that was bound, so the layout's top-level ScrollView is what a host adds
   * to its own hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent, the root's layout_ attributes
   * have no LayoutParams to go into, so sizing the root is left to whoever adds it later.
   */
  @NonNull
  public static FragmentRoutePassStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView;
   * when false, parent may be null and only serves to build the root's LayoutParams.
   */
  @NonNull
  public static FragmentRoutePassStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed: with true, LayoutInflater would return the parent instead of the new
    // root, and bind needs the inflated root itself, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_route_pass_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout; rootView must be the layout's root so that
   * the final cast to ScrollView holds.
   */
  @NonNull
  public static FragmentRoutePassStep1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands at the error code with id still
    // set to the lookup that failed; e.g. if border_check_cb is found but border_check_iv is not,
    // the exception names border_check_iv and no later ids are checked.
    missingId: {
      id = R.id.border_check_cb;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when nothing matches, which is what drives each break.
      CheckBox borderCheckCb = ViewBindings.findChildViewById(rootView, id);
      if (borderCheckCb == null) {
        break missingId;
      }

      id = R.id.border_check_iv;
      ImageView borderCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (borderCheckIv == null) {
        break missingId;
      }

      id = R.id.border_check_layout;
      LinearLayout borderCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderCheckLayout == null) {
        break missingId;
      }

      id = R.id.border_check_tv;
      TextView borderCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (borderCheckTv == null) {
        break missingId;
      }

      id = R.id.cities_chips;
      RecyclerView citiesChips = ViewBindings.findChildViewById(rootView, id);
      if (citiesChips == null) {
        break missingId;
      }

      id = R.id.cities_rv;
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.date_arrow;
      ImageView dateArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fastest_button;
      TextView fastestButton = ViewBindings.findChildViewById(rootView, id);
      if (fastestButton == null) {
        break missingId;
      }

      // This id comes from the com.chaos.view library's R class instead of the app's R, so the
      // view in the layout must carry that same id value.
      id = com.chaos.view.R.id.message;
      CustomMessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.routePassProgressBar;
      ProgressBarNewDesign routePassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routePassProgressBar == null) {
        break missingId;
      }

      id = R.id.route_type_tv;
      TextView routeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeTv == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shortest_button;
      TextView shortestButton = ViewBindings.findChildViewById(rootView, id);
      if (shortestButton == null) {
        break missingId;
      }

      id = R.id.start_date_info_icon;
      ImageView startDateInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (startDateInfoIcon == null) {
        break missingId;
      }

      id = R.id.valid_from_now_cb;
      CheckBox validFromNowCb = ViewBindings.findChildViewById(rootView, id);
      if (validFromNowCb == null) {
        break missingId;
      }

      id = R.id.valid_from_now_iv;
      ImageView validFromNowIv = ViewBindings.findChildViewById(rootView, id);
      if (validFromNowIv == null) {
        break missingId;
      }

      id = R.id.valid_from_now_layout;
      LinearLayout validFromNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (validFromNowLayout == null) {
        break missingId;
      }

      id = R.id.valid_from_now_tv;
      TextView validFromNowTv = ViewBindings.findChildViewById(rootView, id);
      if (validFromNowTv == null) {
        break missingId;
      }

      // Reached only once all twenty-two children are found; the cast throws ClassCastException if
      // rootView is not a ScrollView, so a wrong root fails after the child lookups, not before.
      return new FragmentRoutePassStep1Binding((ScrollView) rootView, borderCheckCb, borderCheckIv,
          borderCheckLayout, borderCheckTv, citiesChips, citiesRv, dateArrow, dateLayout, dateTv,
          fastestButton, message, navButtons, routePassProgressBar, routeTypeTv, searchEditText,
          searchIcon, shortestButton, startDateInfoIcon, validFromNowCb, validFromNowIv,
          validFromNowLayout, validFromNowTv);
    }
    // Turns the numeric id into its full resource name so the message is readable; the local
    // string reuses the label's name, which Java allows because labels and variables are separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
