/*
 * Shows a read-only summary of one past utility payment, built from a payment-history entry and
 * its fetched payment details. onCreate takes the history entry from the arguments and restores
 * both objects from saved state. onCreateView then either fills the rows right away or hides them
 * and requests the details from the server. RequestListener stores the response, fills the rows
 * and shows them. onSaveInstanceState keeps both objects, so a re-created fragment that already
 * has the details does not request them again.
 */
package com.alvador.fibank.ui.pmtcommunal.menu5_payments_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.utility.PaymentDet;
import com.alvador.fibank.data.utility.UpPaymentHistory;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetPaymentDetRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign.HistItem;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewPDFNewDesign;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.util.FibUtilities;

public class PmtHistPreview extends FibFragment {

	/**
	 * Bundle key for the saved payment details; the history entry uses the literal "history_acc"
	 * both in the arguments and in the saved state.
	 */
	private final String PAYMENT_DET_KEY = "payment_det_key";

	private UpPaymentHistory paymentHistory;
	private PaymentDet paymentDet;
	private HistItem histItem;
	private PmtSummaryViewPDFNewDesign statusView;
	private PmtSummaryViewNewDesign merchantView;
	private PmtSummaryViewNewDesign customerNumberView;
	private PmtSummaryViewNewDesign infoView;
	private PmtSummaryViewNewDesign paymentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null && getArguments().containsKey("history_acc")) {
			paymentHistory = getArguments().getParcelable("history_acc");
			
		}
		// Saved state is read after the arguments, so a restored history entry replaces the one
		// passed in.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("history_acc")) {
				paymentHistory = savedInstanceState.getParcelable("history_acc");
			}

			if (savedInstanceState.containsKey(PAYMENT_DET_KEY)) {
				paymentDet = savedInstanceState.getParcelable(PAYMENT_DET_KEY);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.pmt_comm_add_acc_step6_summary, container, false);

		bindViews(v);
		// Both objects are required because bindViewsWithData reads fields from each of them.
		if (paymentHistory != null && paymentDet != null) {
			bindViewsWithData();
			showContainers();
		}
		else {
			// The summary rows stay hidden until RequestListener receives the details and shows
			// them.
			hideContainers();
			getPaymentDet(paymentHistory.getPaymentId());

		}
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("history_acc", paymentHistory);
		// If the request had not finished before saving, this stores null, and the restored
		// fragment takes the request path again in onCreateView.
		outState.putParcelable(PAYMENT_DET_KEY, paymentDet);
	}

	/**
	 * Reuses the add-account wizard's summary layout and hides its progress header and next
	 * button. The layout ids do not match the roles given to them: merchantView is client_number,
	 * customerNumberView is information, infoView is payment_system and paymentView is
	 * automatic_payment.
	 */
	public void bindViews(View v) {
		((ProgressHorizontalBar) v.findViewById(R.id.wizard_header_progress)).setVisibility(View.GONE);
		((Button) v.findViewById(R.id.next_btn))
				.setVisibility(View.GONE);
		histItem = v.findViewById(R.id.hist_item);
		statusView = v.findViewById(R.id.status);
		// Each summary row has its amount hidden; the amount appears only in histItem, together
		// with the date.
		statusView.hideAmount();
		// bind views for second part
		merchantView = v.findViewById(R.id.client_number);
		merchantView.hideAmount();
		customerNumberView = v.findViewById(R.id.information);
		customerNumberView.hideAmount();
		infoView = v.findViewById(R.id.payment_system);
		infoView.hideAmount();
		paymentView = v.findViewById(R.id.automatic_payment);
		paymentView.hideAmount();
	}

	@Override
	public String getTitle() {
		return getString(R.string.pmt_comm_hist_open_title);
	}

	/**
	 * Precondition: paymentHistory and paymentDet are both non-null. Status, merchant, amount,
	 * date, alias and pay account come from the history entry; the reference number, customer
	 * name, due date and pay source come from the details.
	 */
	private void bindViewsWithData() {
		statusView.setup(getString(R.string.pmt_summary_doc_status), new String[]{paymentHistory.getStatusDesc()}, null);
		merchantView.setup(getString(R.string.pmt_comm_comp), new String[]{paymentHistory.getMerchantName()}, null);
		customerNumberView.setup(getString(R.string.pmt_comm_subscription_number), new String[]{paymentDet.getMerchantRefNo()}, null);
		String name = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameLocalized();
		String fullAlias = paymentHistory.getPaymentType().equals("ONCE") ? paymentHistory.getMerchantName() : paymentHistory.getSubscriptionAlias();
		// Built as the accounting-formatted amount, then a space, then the currency code from the
		// history entry.
		String amount = FibUtilities.getAccountingFormat(paymentHistory.getAmount()) + " " + paymentHistory.getCcy();
		histItem.setupAmountAndDateCell(amount, FibUtilities.dateToShortDate(paymentHistory.getPaymentDate()));
		// The info row shows five lines. The due date is parsed with the pattern
		// "yyyy-MM-dd'T'HH:mm:ssZ" and then printed in short date form.
		infoView.setup(getString(R.string.pmt_comm_pay_text_credit_noedit), new String[]{
						String.format(getString(R.string.pmt_comm_pay_text_invoice, getString(R.string.pmt_comm_pay_text_customer)), paymentDet.getCustomerName()),
						String.format(getString(R.string.pmt_comm_customer_names), paymentDet.getCustomerName()),
						String.format(getString(R.string.pmt_comm_to_date), FibUtilities.dateToShortDate(FibUtilities.parseDate(paymentDet.getDueDate(), "yyyy-MM-dd'T'HH:mm:ssZ"))),
						generateSubscriptionAlias(paymentHistory.getSubscriptionAlias()),
						String.format(getString(R.string.pmt_comm_payer), name)}
				, null);
		// A pay source of "ACCOUNT" gives one value, the account description. Any other source
		// gives two values: a paid-from-card label, then the same description.
		if (paymentDet.getPayFrom().equals("ACCOUNT")) {
			paymentView.setup(String.format(getString(R.string.pmt_comm_pay_summery), getString(R.string.pmt_step1_from_acc)), new String[]{paymentHistory.getPayAccountDesc()}, null);
		} else {
			paymentView.setup(String.format(getString(R.string.pmt_comm_pay_option)), new String[]{getString(R.string.pmt_comm_pay_from_card), paymentHistory.getPayAccountDesc()}, null);
		}
	}

	/**
	 * A null alias gives the one-time payment title. Otherwise the formatted text reads the alias
	 * from paymentHistory, which is the same value bindViewsWithData passes in.
	 */
	private String generateSubscriptionAlias(String subscriptionAlias) {
		String result;
		if (subscriptionAlias != null) {
			result = String.format(getString(R.string.pmt_comm_pay_text_desc), paymentHistory.getSubscriptionAlias());
		}
		else {
			result = getString(R.string.pmt_comm_pay_once_title);
		}
		return result;
	}

	/**
	 * Turns on the progress dialog before running the request; the result comes back through
	 * RequestListener.
	 */
	private void getPaymentDet(String paymentId) {
		RequestListener listener = new RequestListener(getActivity());
		listener.showProgressDialog(true);
		RestManager.execute(new GetPaymentDetRequest(paymentId), listener);
	}

	/**
	 * Bound to the hosting activity. On success it calls the base handler first, then stores the
	 * response so onSaveInstanceState can keep it, then fills and shows the rows.
	 */
	private class RequestListener extends BaseRequestListener<PaymentDet> {
		public RequestListener(FragmentActivity fragmentActivity) {
			super(fragmentActivity, null);
		}
		@Override
		public void onRequestSuccess(PaymentDet response) {
			super.onRequestSuccess(response);
			paymentDet = response;
			bindViewsWithData();
			showContainers();
		}
	}

	/**
	 * Hides the five summary rows together; histItem is not hidden here.
	 */
	private void hideContainers() {
		statusView.setVisibility(View.GONE);
		merchantView.setVisibility(View.GONE);
		customerNumberView.setVisibility(View.GONE);
		infoView.setVisibility(View.GONE);
		paymentView.setVisibility(View.GONE);
	}

	private void showContainers() {
		statusView.setVisibility(View.VISIBLE);
		merchantView.setVisibility(View.VISIBLE);
		customerNumberView.setVisibility(View.VISIBLE);
		infoView.setVisibility(View.VISIBLE);
		paymentView.setVisibility(View.VISIBLE);
	}
}
