/*
 * Shows the details of one card taken from the fragment arguments, together with the bank account
 * it is linked to. On start the view is hidden while a customer-balance request runs; on success
 * the account whose IBAN matches the card is stored in `info`, attached to the card data, and the
 * card, account, credit-payment and graph sections are bound before the view is shown.
 * `dataIsLoaded` lets later starts bind straight away without a new request. Clicks are dispatched
 * by view id to installments, full or invoiced due payment, or account details. Each of these
 * builds an argument Bundle and switches the content fragment.
 */
package com.alvador.fibank.ui.acc;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CustBalRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTabHost;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment;
import com.alvador.fibank.util.FibUtilities;

/**
 * Card Open description
 * 
 */

public class CardDetailFragment extends FibFragment implements View.OnClickListener{

	/**
	 * Argument keys used both to read this fragment's own arguments and to write the arguments
	 * handed to the installments screen.
	 */
	public final static String INFO_KEY = "card_data";
	public final static String CATEGORY_TYPE_KEY = "cat_type";
	public final static String CARD_LIST = "card_list";
	/**
	 * Account whose IBAN matches the card. It stays null until a balance request succeeds with a
	 * match, and every binder and click handler except the first container reads it.
	 */
	private BalCustAcc info;

	private CardData cardData;
	private boolean isCredit;
	/**
	 * Set only after a matching account was found and bound, so a later onStart rebinds from
	 * memory instead of requesting again.
	 */
	private boolean dataIsLoaded;
	/**
	 * Not read here; it is only forwarded to the installments screen.
	 */
	private CardData[] cardList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Precondition: the arguments must hold a CardData under INFO_KEY, because getCardType is
		// called on it right away.
		cardData = (CardData) getArguments().get(INFO_KEY);
		isCredit = cardData.getCardType() == CardData.CardType.Credit;

		cardList = (CardData[]) getArguments().get(CARD_LIST);


		// The menu is shown only between onStart and onStop through setMenuVisibility.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return  inflater.inflate(R.layout.cards_open, container, false);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		cardData = (CardData) getArguments().get(INFO_KEY);
		isCredit = cardData.getCardType() == CardData.CardType.Credit;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Keeps the unbound layout hidden until loadData or the request listener has filled it and
		// made it visible.
		getView().setVisibility(View.INVISIBLE);
		loadData();

		setMenuVisibility(true);
	}

	@Override
	public void onStop() {
		super.onStop();

		setMenuVisibility(false);
	}

	private void loadData(){
		if(dataIsLoaded) {
			bindViews();
			getView().setVisibility(View.VISIBLE);

		} else {
			// The progress dialog is shown before the request starts. The listener calls the base
			// class first in onRequestSuccess before binding.
			RequestListener requestListener = new RequestListener(getActivity());
			requestListener.showProgressDialog();

			// The request always uses the Transaction statement type. The result is matched to
			// this card by IBAN in the listener.
			CustBalQueryParamsServ params = new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction);

			RestManager.execute(new CustBalRequest(params), requestListener);
		}
	}

	private class RequestListener extends BaseRequestListener<BalCustMain> {

		public RequestListener(FragmentActivity activity) {
			super(activity, null);
		}

		@Override
		public void onRequestSuccess(BalCustMain balCustMain) {
			super.onRequestSuccess(balCustMain);

			// When no account matches, nothing is bound, the view stays invisible and dataIsLoaded
			// stays false, so the next onStart repeats the request.
			info = balCustMain.getAccByIban(cardData.getIbanAcNo());

			if(info != null) {
				cardData.setAccInfo(info);

				// info must be set before binding because the second, third and graph containers
				// read it.
				bindViews();
				dataIsLoaded = true;
				getView().setVisibility(View.VISIBLE);
			}
		}
	}

	private void bindViews() {
		View root = getView();
		// Each binder receives its own container view and looks up its children inside that
		// container, not in the whole layout.
		bindFirstContainer(root.findViewById(R.id.first_conainer));
		bindSecondContainer(root.findViewById(R.id.second_container));
		bindThirdContainer(root.findViewById(R.id.third_container));
		bindGraphContainer(root.findViewById(R.id.graph_container));

		if(cardData!=null) {
			// Installments are offered only for credit cards (or unknown type) when the customer allows them
			if ((cardData.getCardType() == null || cardData.getCardType() == CardData.CardType.Credit) &&
					(ConfigBeans.getInstance().getSessionManager().getCurrentCust() == null || ConfigBeans.getInstance().getSessionManager().getCurrentCust().isInstallmentPossible())) {
				// This row is routed through onClick to openInstallmentsTabHost.
				root.findViewById(R.id.installments_container).setOnClickListener(this);
			} else {
				root.findViewById(R.id.installments_container).setVisibility(View.GONE);
			}
		}
	}

	private void bindFirstContainer(View root) {
		TextView sum = (TextView)root.findViewById(R.id.sum_bal);
		TextView date = (TextView)root.findViewById(R.id.data_bal);

		ImageView manufactorer = (ImageView)root.findViewById(R.id.card_manufacter_img);

		TextView accName = (TextView)root.findViewById(R.id.card_name);
		TextView accType = (TextView)root.findViewById(R.id.card_type);
		TextView cardMask = (TextView)root.findViewById(R.id.card_mask);

		TextView cardOwner = (TextView)root.findViewById(R.id.card_owner);
		TextView cardRate = (TextView)root.findViewById(R.id.card_rate);
		TextView cardExp = (TextView)root.findViewById(R.id.card_validity);

		// The available balance is formatted with accounting format and joined with the card's
		// account currency through the amount_ccy template.
		sum.setText(getString(R.string.amount_ccy
                , FibUtilities.getAccountingFormat(cardData.getAcyAvlBalance().doubleValue())
                , cardData.getAccountCcy()));
		// The balance date is the server date kept by the session manager, not the device clock.
		date.setText(getString(R.string.acc_total_date, FibUtilities.dateToShortDate(ConfigBeans.getInstance().getSessionManager()
				.getServerDate())));

		// A result of -1 means no logo exists for the BIN. The drawable is then cleared so no
		// image is shown.
		int imageId = CardData.getCardImageLogoByBin(cardData.getBin(), false);
		if(imageId == -1)
			manufactorer.setImageDrawable(null);
		else
			manufactorer.setImageResource(imageId);

		accName.setText(cardData.getCardDescr());

		// If the type is neither Credit nor Debit, this stays empty. With a risk level, the format
		// then gives text such as " / " followed by the level string.
		String statusDescr = "";
		if(cardData.getCardType() == CardData.CardType.Credit) {
			statusDescr = getString(R.string.credit_card_desc);
		} else if (cardData.getCardType() == CardData.CardType.Debit) {
			statusDescr = getString(R.string.debit_card_desc);
		}

		String levelString = cardData.getCardRiskLevelDesc();
		if(levelString != null) {
			statusDescr = String.format("%s / %s", statusDescr, getString(R.string.card_type_level, levelString));
		}
		accType.setText(statusDescr);

		cardMask.setText(cardData.getCardMask());
		cardOwner.setText(cardData.getNameOnCard());
		cardRate.setText(FibUtilities.getPercentFormat(cardData.getCardRate()));
		cardExp.setText(FibUtilities.dateToShortDate(cardData.getExpDate()));
	}

	private void bindSecondContainer(View root) {
		TextView nameAcc = (TextView)root.findViewById(R.id.name_acc);
		TextView numAcc = (TextView)root.findViewById(R.id.num_acc);

		TextView openDate = (TextView)root.findViewById(R.id.open_date);
		TextView closeDate = (TextView)root.findViewById(R.id.close_date);

		nameAcc.setText(info.getAcDesc());
		// The IBAN is inserted into the acc_iban string resource.
		numAcc.setText(getResources().getString(R.string.acc_iban, info.getIban()));

		openDate.setText(FibUtilities.dateToShortDate(cardData.getOpenDate()));
		// The close date shown is the card's expiry date, the same value as the validity field in
		// the first container.
		closeDate.setText(FibUtilities.dateToShortDate(cardData.getExpDate()));

		// Tapping this row opens the account detail tabs through openAccInfo.
		root.findViewById(R.id.to_account_container).setOnClickListener(this);

	}

	private void bindThirdContainer(View root) {
		boolean activeBanking = ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking();

		// The payment section appears only for credit cards when the current customer has active
		// banking. Otherwise the whole container is removed from layout.
		if(!isCredit || !activeBanking) {
			root.setVisibility(View.GONE);
			return;
		}

		TextView totalPayment = (TextView)root.findViewById(R.id.total_outstanding_per);
		TextView minPayment = (TextView)root.findViewById(R.id.all_sum);
		TextView totalInvoiced = (TextView)root.findViewById(R.id.min_sum);
		TextView totalInvoicedPer = (TextView)root.findViewById(R.id.total_invoiced_per);
		TextView reportingPeriod = (TextView)root.findViewById(R.id.reporting_period);
		TextView repaymentUntil = (TextView)root.findViewById(R.id.repayment_to);

		Button buttonAll = (Button)root.findViewById(R.id.btn_pay_off);
		Button buttonMin = (Button)root.findViewById(R.id.btn_pay);

		TextView largestPayment = (TextView)root.findViewById(R.id.card_pmt_date);

		//Calculating
		if(cardData.getIsCalculating().equals("Y")) {
			totalPayment.setText(getString(R.string.card_open_calculating));
			minPayment.setText(getString(R.string.card_open_calculating));

			buttonAll.setEnabled(false);
			buttonMin.setEnabled(false);
		} else {
			// The view held in totalPayment shows getTotalOutstandingPer and turns green at zero.
			// The view held in minPayment, id all_sum, shows getTotalOutstanding.
			totalPayment.setText(getString(R.string.amount_ccy
                    , FibUtilities.getAccountingFormat(cardData.getTotalOutstandingPer())
                    , info.getCcy()));
			minPayment.setText(getString(R.string.amount_ccy
                    , FibUtilities.getAccountingFormat(cardData.getTotalOutstanding())
                    , info.getCcy()));

			if (cardData.getTotalOutstandingPer() == 0) {
				totalPayment.setTextColor(ContextCompat.getColor(getContext(), R.color.bar_green_light));
			}
		}
		totalInvoiced.setText(getString(R.string.amount_ccy
                , FibUtilities.getAccountingFormat(cardData.getTotalInvoiced())
                , info.getCcy()));
		totalInvoicedPer.setText(getString(R.string.amount_ccy
                , FibUtilities.getAccountingFormat(cardData.getTotalInvoicedPer())
                , info.getCcy()));

		if(cardData.getTotalInvoicedPer() == 0) {
			totalInvoicedPer.setTextColor(ContextCompat.getColor(getContext(), R.color.bar_green_light));
		}

		// The card_open_period template takes two arguments, the from date and the to date, both
		// in short date format.
		reportingPeriod.setText(String.format(getString(R.string.card_open_period)
                , FibUtilities.dateToShortDate(cardData.getFromDate())
                , FibUtilities.dateToShortDate(cardData.getToDate())));
		repaymentUntil.setText(String.format(getString(R.string.card_open_repayment_to)
                , FibUtilities.dateToShortDate(cardData.getDueDate())));

		// A zero amount turns its button into a green "paid" button with no listener. The drawable
		// is mutated so the tint does not change other uses of btn_9patch_red; each button gets
		// its own instance.
		if(cardData.getTotalOutstanding()==0 || cardData.getTotalInvoiced()==0) {
			Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_9patch_red);
			Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
			DrawableCompat.setTint(wrappedDrawable.mutate(), ContextCompat.getColor(getContext(), R.color.bar_green_light));

			if(cardData.getTotalOutstanding()==0) {
				minPayment.setTextColor(ContextCompat.getColor(getContext(), R.color.bar_green_light));
				buttonAll.setText(getString(R.string.btn_paid));
				// setBackground exists from API 16 (JELLY_BEAN). Older versions use
				// setBackgroundDrawable instead.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					buttonAll.setBackground(wrappedDrawable);
				} else {
					buttonAll.setBackgroundDrawable(wrappedDrawable);
				}
			} else {
				buttonAll.setOnClickListener(this);
			}

			if(cardData.getTotalInvoiced()==0) {
				totalInvoiced.setTextColor(ContextCompat.getColor(getContext(), R.color.bar_green_light));
				buttonMin.setText(getString(R.string.btn_paid));
				wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.btn_9patch_red));
				DrawableCompat.setTint(wrappedDrawable.mutate(), ContextCompat.getColor(getContext(), R.color.bar_green_light));
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					buttonMin.setBackground(wrappedDrawable);
				} else {
					buttonMin.setBackgroundDrawable(wrappedDrawable);
				}
			} else {
				buttonMin.setOnClickListener(this);
			}
		} else {
			buttonAll.setOnClickListener(this);
			buttonMin.setOnClickListener(this);
		}
	}

	private void bindGraphContainer(View root) {
		// Graph binding is shared with AccDetailFragment and driven by the matched account.
		AccDetailFragment.bindGraphs(root, getActivity(), info);
	}

    @Override
    protected String getTitle() {
		return getString(R.string.card_open_frgm_title);
    }

	@Override
	public void onClick(View v) {
		// Only views that got this listener in the binders can reach these cases. Paid buttons and
		// a hidden installments row never arrive here.
		switch (v.getId()) {
			case R.id.installments_container:
				openInstallmentsTabHost();
				break;
			case R.id.btn_pay_off:
				payCreditCardDue(true);
				break;
			case R.id.btn_pay:
				payCreditCardDue(false);
				break;
			case R.id.to_account_container:
				openAccInfo();
				break;
		}
	}

	private void openAccInfo() {
        Fragment fragment = new AccDetailTabhostFragment();
        Bundle bundle = new Bundle();
        // The category type is passed as its enum ordinal, so the receiver must map it back using
        // the same enum order.
        bundle.putInt(CATEGORY_TYPE_KEY, info.getCategoryType().ordinal());
        bundle.putParcelable("info", info);

        fragment.setArguments(bundle);

		getSwitchContentListener().switchContent(fragment, true, null);
	}

	/**
	 * Builds an internal payment to the card's own account. The beneficiary comes from info, along
	 * with the account currency, the server date as execution date, and a due description. It then
	 * opens the payment summary step. Example: payAll true with outstanding 120.50 gives amount
	 * 120.50 and the card_detail_pmt_due_full text. payAll false uses the total invoiced amount
	 * with the card_detail_pmt_due_min text.
	 */
	private void payCreditCardDue(boolean payAll) {
		UploadPaymentData pmtData = new UploadPaymentData();
		pmtData.setupBenInfo(info);

		double amount;
		String paymentDet;

		if(payAll) {
			amount = cardData.getTotalOutstanding();
			paymentDet = getString(R.string.card_detail_pmt_due_full);
		} else {
			amount = cardData.getTotalInvoiced();
			paymentDet = getString(R.string.card_detail_pmt_due_min);
		}

		pmtData.setAmount(amount);
		pmtData.setCcy(info.getCcy());
		pmtData.setDateOfExecution(ConfigBeans.getInstance().getSessionManager().getServerDate());
		pmtData.setPayChannelType(Enums.PayChannel.Internal);
		pmtData.setPaySystemType(Enums.PaySystem.Internal);
		pmtData.setPaymentDet1(paymentDet);

		Bundle bundle = new Bundle();
		bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, pmtData);
		bundle.putString("sum_type", "sum_card_due");

		Fragment fragment = new PmtStep5SummaryFragment();
		fragment.setArguments(bundle);

		// Unlike the other two navigations, this one passes this class name to switchContent
		// instead of null.
		getSwitchContentListener().switchContent(fragment, true, getClass().getName());
	}

	private void openInstallmentsTabHost() {
		Fragment fragment = new InstallmentsTabHost();
		Bundle bundle = new Bundle();
		// The installments screen receives the category ordinal, the matched account, this card
		// and the full card list.
		bundle.putInt(CATEGORY_TYPE_KEY, info.getCategoryType().ordinal());
		bundle.putParcelable("info", info);
		bundle.putParcelable(INFO_KEY, cardData);
		bundle.putParcelableArray(CARD_LIST, cardList);

		fragment.setArguments(bundle);

		getSwitchContentListener().switchContent(fragment, true, null);
	}

}
