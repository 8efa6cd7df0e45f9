/*
 * Binds the views of the fragment_instant_overdraft_summary layout to typed final fields. Most
 * PmtSummaryViewNewDesign fields (accData, date, docId, docName, limit, status) sit beside a
 * RelativeLayout field with the same name plus Shadow. The two inflate overloads funnel into bind.
 * bind checks fifteen child ids in declaration order and either returns a fully populated instance
 * or throws with the name of the first id it could not find. The ScrollView root is kept privately
 * and returned by getRoot.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentInstantOverdraftSummaryBinding implements ViewBinding {
  /**
   * The cast to ScrollView happens in bind after every child lookup succeeds, so a wrong root type
   * is only reported when the children are all present.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PmtSummaryViewNewDesign accData;

  @NonNull
  public final RelativeLayout accDataShadow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign date;

  @NonNull
  public final RelativeLayout dateShadow;

  @NonNull
  public final PmtSummaryViewNewDesign docId;

  @NonNull
  public final RelativeLayout docIdShadow;

  @NonNull
  public final PmtSummaryViewNewDesign docName;

  @NonNull
  public final RelativeLayout docNameShadow;

  @NonNull
  public final ImageView downloadPdfBtn;

  @NonNull
  public final PmtSummaryViewNewDesign limit;

  @NonNull
  public final RelativeLayout limitShadow;

  @NonNull
  public final PmtSummaryViewNewDesign status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RelativeLayout statusShadow;

  /**
   * Only bind calls this constructor, and only with fifteen non-null views, so no instance carries
   * a null field.
   */
  private FragmentInstantOverdraftSummaryBinding(@NonNull ScrollView rootView,
      @NonNull PmtSummaryViewNewDesign accData, @NonNull RelativeLayout accDataShadow,
      @NonNull LinearLayout container, @NonNull PmtSummaryViewNewDesign date,
      @NonNull RelativeLayout dateShadow, @NonNull PmtSummaryViewNewDesign docId,
      @NonNull RelativeLayout docIdShadow, @NonNull PmtSummaryViewNewDesign docName,
      @NonNull RelativeLayout docNameShadow, @NonNull ImageView downloadPdfBtn,
      @NonNull PmtSummaryViewNewDesign limit, @NonNull RelativeLayout limitShadow,
      @NonNull PmtSummaryViewNewDesign status, @NonNull LinearLayout statusLayout,
      @NonNull RelativeLayout statusShadow) {
    this.rootView = rootView;
    this.accData = accData;
    this.accDataShadow = accDataShadow;
    this.container = container;
    this.date = date;
    this.dateShadow = dateShadow;
    this.docId = docId;
    this.docIdShadow = docIdShadow;
    this.docName = docName;
    this.docNameShadow = docNameShadow;
    this.downloadPdfBtn = downloadPdfBtn;
    this.limit = limit;
    this.limitShadow = limitShadow;
    this.status = status;
    this.statusLayout = statusLayout;
    this.statusShadow = statusShadow;
  }

  /**
   * Narrows the ViewBinding root type from View to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantOverdraftSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach request. The returned root is not in any
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantOverdraftSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is requested. The parent is only used here
    // for layout params, and the add is done separately below.
    View root = inflater.inflate(R.layout.fragment_instant_overdraft_summary, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation and only looks views up under rootView. It can therefore be used on a root
   * obtained some other way, provided it holds every id checked below.
   */
  @NonNull
  public static FragmentInstantOverdraftSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The view is matched by its resource id, not by the field name. For example,
      // R.id.download_pdf_btn further down fills the field downloadPdfBtn and R.id.status_layout
      // fills statusLayout.
      id = R.id.accData;
      PmtSummaryViewNewDesign accData = ViewBindings.findChildViewById(rootView, id);
      if (accData == null) {
        break missingId;
      }

      id = R.id.accDataShadow;
      RelativeLayout accDataShadow = ViewBindings.findChildViewById(rootView, id);
      if (accDataShadow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      PmtSummaryViewNewDesign date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateShadow;
      RelativeLayout dateShadow = ViewBindings.findChildViewById(rootView, id);
      if (dateShadow == null) {
        break missingId;
      }

      id = R.id.docId;
      PmtSummaryViewNewDesign docId = ViewBindings.findChildViewById(rootView, id);
      if (docId == null) {
        break missingId;
      }

      id = R.id.docIdShadow;
      RelativeLayout docIdShadow = ViewBindings.findChildViewById(rootView, id);
      if (docIdShadow == null) {
        break missingId;
      }

      id = R.id.docName;
      PmtSummaryViewNewDesign docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.docNameShadow;
      RelativeLayout docNameShadow = ViewBindings.findChildViewById(rootView, id);
      if (docNameShadow == null) {
        break missingId;
      }

      // This is the only ImageView among the bound children. Every other child is either a
      // PmtSummaryViewNewDesign, a RelativeLayout, or a LinearLayout.
      id = R.id.download_pdf_btn;
      ImageView downloadPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfBtn == null) {
        break missingId;
      }

      id = R.id.limit;
      PmtSummaryViewNewDesign limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.limitShadow;
      RelativeLayout limitShadow = ViewBindings.findChildViewById(rootView, id);
      if (limitShadow == null) {
        break missingId;
      }

      id = R.id.status;
      PmtSummaryViewNewDesign status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusShadow;
      RelativeLayout statusShadow = ViewBindings.findChildViewById(rootView, id);
      if (statusShadow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. Earlier locals are discarded if any
      // later lookup fails.
      return new FragmentInstantOverdraftSummaryBinding((ScrollView) rootView, accData,
          accDataShadow, container, date, dateShadow, docId, docIdShadow, docName, docNameShadow,
          downloadPdfBtn, limit, limitShadow, status, statusLayout, statusShadow);
    }
    // id holds whichever lookup failed first. For example, if the first fourteen succeed and
    // statusShadow is absent, id is R.id.statusShadow, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding. A caller that wants to
    // tolerate a missing view must catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
