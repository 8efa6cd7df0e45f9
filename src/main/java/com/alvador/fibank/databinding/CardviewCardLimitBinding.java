/*
 * Maps the cardview_card_limit layout onto nine typed child views under a ConstraintLayout root.
 * The inflate overloads produce the view tree and delegate to bind. bind looks up card_main, the
 * two row layouts, the two label texts and four value texts in a fixed order. If any is absent,
 * bind throws, so every field of a returned instance refers to a real view. The references are
 * final and set once in the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardviewCardLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final LinearLayout llAtm;

  @NonNull
  public final LinearLayout llPosInternet;

  @NonNull
  public final TextView tvAtmSevenHours;

  @NonNull
  public final TextView tvAtmTwentyFourHours;

  @NonNull
  public final TextView tvLblAtm;

  @NonNull
  public final TextView tvLblPosInternet;

  @NonNull
  public final TextView tvPosSevenHours;

  @NonNull
  public final TextView tvPosTwentyFourHours;

  /**
   * Private constructor; bind is the single path that creates instances, after every lookup has
   * succeeded.
   */
  private CardviewCardLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMain, @NonNull LinearLayout llAtm, @NonNull LinearLayout llPosInternet,
      @NonNull TextView tvAtmSevenHours, @NonNull TextView tvAtmTwentyFourHours,
      @NonNull TextView tvLblAtm, @NonNull TextView tvLblPosInternet,
      @NonNull TextView tvPosSevenHours, @NonNull TextView tvPosTwentyFourHours) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.llAtm = llAtm;
    this.llPosInternet = llPosInternet;
    this.tvAtmSevenHours = tvAtmSevenHours;
    this.tvAtmTwentyFourHours = tvAtmTwentyFourHours;
    this.tvLblAtm = tvLblAtm;
    this.tvLblPosInternet = tvLblPosInternet;
    this.tvPosSevenHours = tvPosSevenHours;
    this.tvPosTwentyFourHours = tvPosTwentyFourHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCardLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root has no parent-supplied layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself; with true it would return
    // parent instead, and the ConstraintLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.cardview_card_limit, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCardLimitBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on break, it names the view that was not found.
    // Only the first gap is reported: if tv_atm_seven_hours and tv_pos_seven_hours are both
    // missing, the message names tv_atm_seven_hours alone, because it is checked earlier.
    missingId: {
      id = R.id.card_main;
      // findChildViewById searches the views under rootView and returns null when none carries
      // this id.
      CardView cardMain = ViewBindings.findChildViewById(rootView, R.id.card_main);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.ll_atm;
      LinearLayout llAtm = ViewBindings.findChildViewById(rootView, R.id.ll_atm);
      if (llAtm == null) {
        break missingId;
      }

      id = R.id.ll_pos_internet;
      LinearLayout llPosInternet = ViewBindings.findChildViewById(rootView, R.id.ll_pos_internet);
      if (llPosInternet == null) {
        break missingId;
      }

      id = R.id.tv_atm_seven_hours;
      TextView tvAtmSevenHours = ViewBindings.findChildViewById(rootView, R.id.tv_atm_seven_hours);
      if (tvAtmSevenHours == null) {
        break missingId;
      }

      id = R.id.tv_atm_twenty_four_hours;
      TextView tvAtmTwentyFourHours = ViewBindings.findChildViewById(rootView, R.id.tv_atm_twenty_four_hours);
      if (tvAtmTwentyFourHours == null) {
        break missingId;
      }

      id = R.id.tv_lbl_atm;
      TextView tvLblAtm = ViewBindings.findChildViewById(rootView, R.id.tv_lbl_atm);
      if (tvLblAtm == null) {
        break missingId;
      }

      id = R.id.tv_lbl_pos_internet;
      TextView tvLblPosInternet = ViewBindings.findChildViewById(rootView, R.id.tv_lbl_pos_internet);
      if (tvLblPosInternet == null) {
        break missingId;
      }

      id = R.id.tv_pos_seven_hours;
      TextView tvPosSevenHours = ViewBindings.findChildViewById(rootView, R.id.tv_pos_seven_hours);
      if (tvPosSevenHours == null) {
        break missingId;
      }

      id = R.id.tv_pos_twenty_four_hours;
      TextView tvPosTwentyFourHours = ViewBindings.findChildViewById(rootView, R.id.tv_pos_twenty_four_hours);
      if (tvPosTwentyFourHours == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown rather than the missing-view error.
      return new CardviewCardLimitBinding((ConstraintLayout) rootView, cardMain, llAtm,
          llPosInternet, tvAtmSevenHours, tvAtmTwentyFourHours, tvLblAtm, tvLblPosInternet,
          tvPosSevenHours, tvPosTwentyFourHours);
    }
    // Reached only via break. getResourceName turns the int id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
