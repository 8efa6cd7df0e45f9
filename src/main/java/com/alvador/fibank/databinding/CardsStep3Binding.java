/*
 * Wraps the views of the cards_step3 layout in one object that has a typed, non-null field for
 * each required view, rooted at a ScrollView. Both inflate methods build the view tree and then
 * pass it to bind. Code can also call bind directly on a tree built elsewhere. bind resolves each
 * id in a fixed order and throws at the first id it cannot find, naming it; otherwise it passes
 * every view to the private constructor. The object never changes once built, and getRoot returns
 * the scroll view that a host places on screen.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

/**
 * Implementing ViewBinding lets code that handles bindings generically ask any instance for its
 * root without knowing which step it is.
 */
public final class CardsStep3Binding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the narrower type; it is the very
   * view bind received, cast once.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is set exactly once by the constructor from a view that
   * bind has already checked for null. The fields follow the same alphabetical id order that bind
   * uses.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatLabelEditText correspondenceAddress;

  @NonNull
  public final FloatLabelEditText currentAddress;

  @NonNull
  public final DropDownBtn datePickerFrom;

  @NonNull
  public final FloatLabelEditText egn;

  @NonNull
  public final FloatLabelEditText email;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FloatLabelEditText idNumber;

  @NonNull
  public final DropDownBtn idType;

  @NonNull
  public final DropDownBtn issuedBy;

  @NonNull
  public final FloatLabelEditText keyWord;

  @NonNull
  public final FloatLabelEditText lastName;

  @NonNull
  public final CheckBox matchesCorrespondence;

  @NonNull
  public final CheckBox matchesPermanent1;

  @NonNull
  public final CheckBox matchesPermanent2;

  @NonNull
  public final FloatLabelEditText mobileNumber;

  @NonNull
  public final FloatLabelEditText name;

  @NonNull
  public final FloatLabelEditText nameOfHolder;

  @NonNull
  public final Button next;

  @NonNull
  public final FloatLabelEditText permanentAddress;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final FloatLabelEditText surname;

  @NonNull
  public final FloatLabelEditText yearsOnAddress;

  /**
   * Private, so bind is the only route to an instance, and the references are stored without
   * checks. Many parameters share a type, such as the long run of FloatLabelEditText fields, so
   * swapping two arguments in bind's call would still compile and silently bind the wrong views.
   */
  private CardsStep3Binding(@NonNull ScrollView rootView, @NonNull LinearLayout container,
      @NonNull FloatLabelEditText correspondenceAddress, @NonNull FloatLabelEditText currentAddress,
      @NonNull DropDownBtn datePickerFrom, @NonNull FloatLabelEditText egn,
      @NonNull FloatLabelEditText email, @NonNull TextView hintText,
      @NonNull FloatLabelEditText idNumber, @NonNull DropDownBtn idType,
      @NonNull DropDownBtn issuedBy, @NonNull FloatLabelEditText keyWord,
      @NonNull FloatLabelEditText lastName, @NonNull CheckBox matchesCorrespondence,
      @NonNull CheckBox matchesPermanent1, @NonNull CheckBox matchesPermanent2,
      @NonNull FloatLabelEditText mobileNumber, @NonNull FloatLabelEditText name,
      @NonNull FloatLabelEditText nameOfHolder, @NonNull Button next,
      @NonNull FloatLabelEditText permanentAddress, @NonNull ProgressHorizontalBar progressBar,
      @NonNull FloatLabelEditText surname, @NonNull FloatLabelEditText yearsOnAddress) {
    this.rootView = rootView;
    this.container = container;
    this.correspondenceAddress = correspondenceAddress;
    this.currentAddress = currentAddress;
    this.datePickerFrom = datePickerFrom;
    this.egn = egn;
    this.email = email;
    this.hintText = hintText;
    this.idNumber = idNumber;
    this.idType = idType;
    this.issuedBy = issuedBy;
    this.keyWord = keyWord;
    this.lastName = lastName;
    this.matchesCorrespondence = matchesCorrespondence;
    this.matchesPermanent1 = matchesPermanent1;
    this.matchesPermanent2 = matchesPermanent2;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.nameOfHolder = nameOfHolder;
    this.next = next;
    this.permanentAddress = permanentAddress;
    this.progressBar = progressBar;
    this.surname = surname;
    this.yearsOnAddress = yearsOnAddress;
  }

  /**
   * Returns the same ScrollView on each call, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree stays detached and layout_ attributes on the root have no
   * container to resolve against. The caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static CardsStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating attached would
    // return the parent instead of the new root. Here the parent only supplies layout params, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.cards_step3, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from cards_step3, not only one made by inflate. rootView must itself
   * be a ScrollView, but that cast runs only after every lookup succeeds. A missing child
   * therefore fails with the message below, while a wrong root type fails with ClassCastException.
   */
  @NonNull
  public static CardsStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the labeled block with id still holding the lookup that failed, so only
    // the first missing id in this order is reported and later ones go unchecked. Example: with
    // egn present but email absent, control jumps out while id equals R.id.email.
    missingId: {
      id = R.id.container;
      // The library call searches the children under rootView, so the root's own id is not
      // matched. Its generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.correspondence_address;
      FloatLabelEditText correspondenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceAddress == null) {
        break missingId;
      }

      id = R.id.current_address;
      FloatLabelEditText currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.date_picker_from;
      DropDownBtn datePickerFrom = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFrom == null) {
        break missingId;
      }

      id = R.id.egn;
      FloatLabelEditText egn = ViewBindings.findChildViewById(rootView, id);
      if (egn == null) {
        break missingId;
      }

      id = R.id.email;
      FloatLabelEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.id_number;
      FloatLabelEditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.id_type;
      DropDownBtn idType = ViewBindings.findChildViewById(rootView, id);
      if (idType == null) {
        break missingId;
      }

      id = R.id.issued_by;
      DropDownBtn issuedBy = ViewBindings.findChildViewById(rootView, id);
      if (issuedBy == null) {
        break missingId;
      }

      id = R.id.key_word;
      FloatLabelEditText keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.last_name;
      FloatLabelEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.matches_correspondence;
      CheckBox matchesCorrespondence = ViewBindings.findChildViewById(rootView, id);
      if (matchesCorrespondence == null) {
        break missingId;
      }

      id = R.id.matches_permanent1;
      CheckBox matchesPermanent1 = ViewBindings.findChildViewById(rootView, id);
      if (matchesPermanent1 == null) {
        break missingId;
      }

      id = R.id.matches_permanent2;
      CheckBox matchesPermanent2 = ViewBindings.findChildViewById(rootView, id);
      if (matchesPermanent2 == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      FloatLabelEditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      FloatLabelEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_of_holder;
      FloatLabelEditText nameOfHolder = ViewBindings.findChildViewById(rootView, id);
      if (nameOfHolder == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.permanent_address;
      FloatLabelEditText permanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (permanentAddress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surname;
      FloatLabelEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.years_on_address;
      FloatLabelEditText yearsOnAddress = ViewBindings.findChildViewById(rootView, id);
      if (yearsOnAddress == null) {
        break missingId;
      }

      // Reached only when no lookup came back null, which is why every constructor argument can be
      // marked non-null.
      return new CardsStep3Binding((ScrollView) rootView, container, correspondenceAddress,
          currentAddress, datePickerFrom, egn, email, hintText, idNumber, idType, issuedBy, keyWord,
          lastName, matchesCorrespondence, matchesPermanent1, matchesPermanent2, mobileNumber, name,
          nameOfHolder, next, permanentAddress, progressBar, surname, yearsOnAddress);
    }
    // getResourceName expands the numeric id into its full name, of the form package:id/entry, so
    // the message names the view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
