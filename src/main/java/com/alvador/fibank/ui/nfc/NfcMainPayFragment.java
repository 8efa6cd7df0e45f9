/*
 * Lists the user's registered digital cards that the wallet reports as ready and active, and lets
 * the user pick one for an NFC payment or change its settings. onStart subscribes to the wallet
 * and calls loadData, which sends several REST requests. Each listener stores its response in the
 * fragment's fields, and most of them then call bindViewsWithData to rebuild the spinner. Choosing
 * an item in the spinner fills the selection fields (iban, selectedCard, selectedCardId,
 * settingsToTransfer), and the settings and pay buttons read those fields. A successful save
 * reloads everything through loadData, so the fields always come from the latest responses.
 */
package com.alvador.fibank.ui.nfc;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.data.picklist.MwCardInfo;
import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.digitalcards.DigitalCard;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletErrorImp;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.rest.request.ebank.CardSettingsRequest;
import com.alvador.fibank.rest.request.ebank.GetCcyCodesRequest;
import com.alvador.fibank.rest.request.ebank.MwAvailableCardsInfoRequest;
import com.alvador.fibank.rest.request.ebank.MwKeysNumberRequest;
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.UserMessage;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.ui.nfc.registration.NfcStep1RequirementsFragment;
import com.alvador.fibank.ui.pmt.PmtAccountListItem;
import com.alvador.fibank.ui.tutorial.TutorialActivity;
import com.alvador.fibank.ui.widget.CustomSpinnerViewTranslator;
import com.alvador.fibank.ui.widget.DigitalCardsSpinnerAdapter;
import com.alvador.fibank.util.BtnUtils;
import com.alvador.fibank.util.FileSystem;
import com.alvador.fibank.util.logger.FibLog;
import com.sybetra.mtp.MeaCard;
import com.sybetra.mtp.MeaTokenPlatform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the spinner's selection listener and as a wallet subscriber; the wallet subscription
 * lasts from onStart to onStop.
 */
public class NfcMainPayFragment extends FibFragment implements AdapterView.OnItemSelectedListener, WalletListener,
		BackPressedListener {

	/**
	 * Key sent with GetCcyCodesRequest to select which picklist of currency codes the server
	 * returns.
	 */
	private static final String CCY_CODE = "ALT_CCY_CODE";

	private LayoutInflater inflater;
	private Spinner cardsDropDown;
	private String iban;
	private Button payBtn;
	private ImageButton settBtn;
	private DigitalCardsSpinnerAdapter filterAccListAdapter;
	/**
	 * Result of the available-cards request; bindViewsWithData checks its length when deciding
	 * whether the default card was set automatically.
	 */
	private CardData[] cardData;
	/**
	 * Settings of every card from the card-settings request; stays null until that response
	 * arrives, and both settings lookups search it.
	 */
	private CardSettingsData[] settingsData;
	/**
	 * Settings of the selected card; the settings dialog changes it and sends it to the server,
	 * and the save listeners read it again once the response arrives.
	 */
	private CardSettingsData settingsToTransfer;
	private MwCardInfo mwDefaultCardInfo;
	private List<DigitalCard> digitalCards;
	private List<SytyPlMain> currencyCodesList;
	private String defaultCardId;
	/**
	 * True when bindViewsWithData concludes the default card is being chosen automatically; while
	 * true, SaveDefaultCardListener shows no confirmation dialog.
	 */
	private boolean isDefaultCardAutoSet;
	private String cardMask;
	private String cardRef;
	/**
	 * Instance id taken from the selected card's card data, or null when no card data is attached;
	 * it gates the activate and PIN options in the settings dialog.
	 */
	private String selectedCardId;
	private FileSystem fs;
	private DigitalCard selectedCard;
	private View progressBar;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// Without this flag onCreateOptionsMenu is never called, and the tutorial menu item does
		// not appear.
		setHasOptionsMenu(true);
		return this.inflater.inflate(R.layout.nfc_main_pay_virtual_card, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here and not in onCreateView because bindViews looks up views through getView(),
		// which returns the view only after onCreateView has returned it.
		bindViews();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Subscribes before loadData so that wallet events raised during loading reach
		// onTransactionEvent; onStop undoes this, so events stop once the fragment is no longer
		// visible.
		ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
		setMenuVisibility(true);
	}

	@Override
	public void onStop() {
		setMenuVisibility(false);
		super.onStop();
		ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.nfc_tutorial_menu,  menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.tutorial_option) {
			startTutorial();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void startTutorial() {
		TutorialActivity.startTutorial(getActivity(), 2);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (digitalCards != null) {
			// The spinner key is the card reference, as bindViewsWithData builds it from
			// listItem.getId(), so despite its name iban holds a reference; the loop then looks
			// for the wallet card with that reference.
			iban = ((KeyValuePairImpl) parent.getItemAtPosition(position)).getKey();
			for (DigitalCard temp : digitalCards) {
				if (temp.getReference() != null && temp.getReference().equals(iban)) {
					selectedCardId = null;
					if (temp.getCardData() != null) {
						selectedCardId = temp.getCardData().getInsId();
					}
					selectedCard = temp;
					// Reset first so that a stale value from the previous selection never
					// survives. When settingsData has not loaded yet, the field stays null and the
					// settings dialog falls back to updateCardSettingsByInstId. With several
					// matches the last one wins, because the loop does not break.
					settingsToTransfer = null;
					if (settingsData != null) {
						for (CardSettingsData setting : settingsData) {
							if (temp.getReference().equals(setting.getCardRef())) {
								settingsToTransfer = setting;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing here
	}

	@Override
	protected String getTitle() {
		return getString(R.string.pmt_nfc_title);
	}

	@Override
	public void onFailure(WalletError error) {
		// Builds the dialog from the view's context, so this callback needs the fragment's view to
		// exist when the wallet reports the error.
		final AlertDialog alertDialog = new AlertDialog.Builder(this.getView().getContext()).create();
		alertDialog.setTitle(getView().getContext().getString(R.string.nfc_error));
		alertDialog.setMessage(error.getMessage());
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getView().getContext().getString(R.string.nfc_diag_try_ag),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.dismiss();
					}
				});
		alertDialog.show();
	}

	@Override
	public void onTransactionEvent(WalletTransactionEvent event, Object data) {
		switch (event) {
			case CARD_DID_UPDATE:
				// The payload type depends on the event: a String card reference for
				// CARD_DID_UPDATE and a WalletErrorImp for CARD_NOT_FOUND_ERROR.
				checkChanges((String) data);
				break;
			case CARD_NOT_FOUND_ERROR:
				UserMessage.makeText(getActivity(), ((WalletErrorImp) data).getMessage(),
						UserMessage.MessageType.MessageTypeError);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Called on every start and after each successful save. The REST responses come back through
	 * their listeners, and digitalCards is refreshed from the wallet in the same call, since the
	 * card-info and settings listeners iterate it.
	 */
	protected void loadData() {
		fs = new FileSystem();
		getMwDefaultCard();
		getCardInfo();
		AvailableCardsRequestListener availableCardsListener = new AvailableCardsRequestListener(getActivity());
		RestManager.execute(new MwAvailableCardsInfoRequest(), availableCardsListener);
		digitalCards = ConfigBeans.getInstance().getDigitalCardsWallet().getCards();
		GetCardSettingsListener getCardSettingsRequestListener = new GetCardSettingsListener(getActivity());
		RestManager.execute(new CardSettingsRequest(), getCardSettingsRequestListener);
		CurrencyListener listener = new CurrencyListener(getActivity());
		RestManager.execute(new GetCcyCodesRequest(CCY_CODE), listener);
	}

	private boolean isDataLoaded() {
		return true;
	}

	private void bindViewsWithData() {
		// Nothing can be listed until the wallet cards are known; a later listener call rebuilds
		// the spinner.
		if (digitalCards == null)
			return;

		// Auto-default applies only with exactly one available card and no default recorded,
		// either in the mw response or in the session's user info. Example: cardData.length == 1,
		// mwDefaultCardInfo == null and getMwInfo() == null give true; with two cards the flag
		// keeps its current value, because this method never clears it.
		if (cardData != null && cardData.length == 1 &&
				(mwDefaultCardInfo == null || mwDefaultCardInfo.getInsId() == null) &&
				ConfigBeans.getInstance().getSessionManager().getUserInfo() != null &&
				(ConfigBeans.getInstance().getSessionManager().getUserInfo().getMwInfo() == null ||
						ConfigBeans.getInstance().getSessionManager().getUserInfo().getMwInfo().getInsId() == null)) {
			isDefaultCardAutoSet = true;
		}

		List<PmtAccountListItem> accountsListItems = new ArrayList<>(digitalCards.size());

		// Only cards the token platform reports as ready, filtered down to active ones and then
		// intersected with the server's list, appear in the spinner.
		final List<MeaCard> readyCards = ConfigBeans.getInstance().getDigitalCardsWallet().getReadyCards();
		final List<MeaCard> filteredCards = DigitalCardsUtils.filterActiveCardsOnly(readyCards);
		final List<DigitalCard> finalCards = DigitalCardsUtils.doIntersection(digitalCards, filteredCards);

		for (DigitalCard dCard : finalCards) {
			// Mask and IBAN text fall back to empty strings while the settings or card data are
			// not attached yet; each later listener rebinds, so the text fills in as the responses
			// arrive.
			final PmtAccountListItem item = new PmtAccountListItem("",
					dCard.getCardSettings() != null ? dCard.getCardSettings().getCardMask() : "", "",
					dCard.getCardData() != null ? dCard.getCardData().getIbanAcNo() : "",
					0, dCard.getReference(), true);
			accountsListItems.add(item);
		}

		int indexOfDefaultCard = 0;
		List<KeyValuePairImpl> pairList = new ArrayList<>();
		for (PmtAccountListItem listItem : accountsListItems) {
			// The saved default card is read from shared preferences on each pass; an item whose
			// id equals its reference becomes the preselected position, and otherwise the first
			// item is used. Example: three cards, with the saved reference matching the second,
			// give index 1.
			CardData defaultCard = DigitalCardsUtils.readCardDataFromSharedPrefs();
			if (defaultCard != null && defaultCard.getCardRef().equals(listItem.getId()))
				indexOfDefaultCard = accountsListItems.indexOf(listItem);
			// Key is the card reference; the value joins description and IBAN with '^', the same
			// separator the adapter is given for splitting.
			KeyValuePairImpl pair = new KeyValuePairImpl(String.valueOf(listItem.getId()), listItem.getAccDesc() + "^" + listItem.getIban());
			pairList.add(pair);
		}

		// Listeners can return after the fragment has been detached; without this guard
		// getActivity() and the views could be used when the fragment has no activity.
		if (isAdded()) {
			filterAccListAdapter = new DigitalCardsSpinnerAdapter(getActivity(), pairList, '^');
			filterAccListAdapter.setViewTextTranslator(new CustomSpinnerViewTranslator() {

				@Override
				public String getText(KeyValuePairImpl keyValuePair) {
					return null;
				}
			});

			cardsDropDown.setAdapter(filterAccListAdapter);
			cardsDropDown.setOnItemSelectedListener(this);
			// With a single card there is nothing to choose, so the spinner is locked.
			if (cardsDropDown.getCount() == 1)
				cardsDropDown.setEnabled(false);
			progressBar.setVisibility(View.GONE);
			cardsDropDown.setVisibility(View.VISIBLE);

			// setSelection makes the spinner call onItemSelected, which fills the selection fields
			// that the settings and pay buttons need.
			cardsDropDown.setSelection(indexOfDefaultCard);
		}
	}


	private void getCardInfo() {
		CardInfoListener cardInfoRequestListener = new CardInfoListener(getActivity(), null);
		RestManager.execute(new CardInfoForCustRequest(), cardInfoRequestListener);
	}

	private void getMwDefaultCard() {
		MwRequestListener mwKeysNumberRequestListener = new MwRequestListener(getActivity());
		RestManager.execute(new MwKeysNumberRequest(), mwKeysNumberRequestListener);
	}

	private void bindViews() {
		final View v = getView();
		Button registerCardButton = v.findViewById(R.id.register_virtual_card);
		settBtn = v.findViewById(R.id.stngs_img_bttn);
		// Settings stay disabled until GetCardSettingsListener enables them, since the dialog
		// depends on settingsData; the pay button stays hidden until the available cards load.
		settBtn.setEnabled(false);
		payBtn = v.findViewById(R.id.pay_virtual_card);
		BtnUtils.showHideAcceptButton(payBtn, false);
		progressBar = v.findViewById(R.id.nfc_prog_diag);

		// The spinner sits inside the included cards_available layout; if that layout is missing,
		// cardsDropDown stays null.
		if (v != null && v.findViewById(R.id.cards_available) != null)
			cardsDropDown = v.findViewById(R.id.cards_available).findViewById(R.id.spinner);

		registerCardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new NfcStep1RequirementsFragment();
				Bundle arguments = new Bundle();
				// Registration starts from an empty UploadNfcData passed under the NFC payment
				// key.
				arguments.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, new UploadNfcData());
				fragment.setArguments(arguments);
				getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
			}
		});

		settBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());
				builder.setTitle(getView().getContext().getString(R.string.nfc_card_sett_diag));
				// Falls back to matching by instance id when the selection found no settings by
				// reference.
				if (settingsToTransfer == null) {
					updateCardSettingsByInstId();
				}
				// Item positions must stay in step with the switch below: 0 nickname and 1 default
				// (both from the string array), 2 the activate/deactivate toggle, 3 PIN.
				List<String> settings;
				settings = new ArrayList<>(Arrays.asList(
						getResources().getStringArray(R.array.virtual_card_settings)));

				// activate/deactivate card
				if (settingsToTransfer != null && settingsToTransfer.getMwCardActive() != null &&
						settingsToTransfer.getMwCardActive().equals("Y"))
					settings.add(getString(R.string.virtual_card_settings_deactivate_card));
				else
					settings.add(getString(R.string.virtual_card_settings_activate_card));

				//PIN
				if (settingsToTransfer != null
						&& ("606269".equals(settingsToTransfer.getBin()) || "534807".equals(settingsToTransfer.getBin()))) {
					// Offered only when the card's BIN equals one of the two values listed above,
					// so for other cards position 3 does not exist.
					settings.add(getString(R.string.virtual_card_settings_receive_pin));
				}

				builder.setItems(settings.toArray(new CharSequence[settings.size()]),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case 0:
										if (iban != null) {
											Fragment fragment = new NfcChangeNicknameFragment();
											Bundle arguments = new Bundle();
											// The nickname screen receives the selected card's
											// settings object.
											arguments.putParcelable(NfcRegUtilities.NFC_TO_SETTNGS_KEY, settingsToTransfer);
											fragment.setArguments(arguments);
											getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
										} else {
											UserMessage.makeText(getView().getContext(), R.string.nfc_diag_chs_err);
										}
										break;
									case 1:
										if (settingsToTransfer == null)
											updateCardSettingsByInstId();
										// Clears the auto-set flag so that SaveDefaultCardListener
										// shows the confirmation to the user.
										settingsToTransfer.setMwDefaultCard("Y");
										isDefaultCardAutoSet = false;
										RestManager.execute(new SaveVirtualCardSettings(settingsToTransfer),
												new SaveDefaultCardListener(getActivity()));
										break;
									case 2:
										if (selectedCardId != null) {
											if (settingsToTransfer == null)
												updateCardSettingsByInstId();

											// Flips "Y" to "N" or "N" to "Y"; any other value,
											// null included, is sent unchanged.
											if (settingsToTransfer.getMwCardActive() != null &&
													settingsToTransfer.getMwCardActive().equals("Y"))
												settingsToTransfer.setMwCardActive("N");
											else if (settingsToTransfer.getMwCardActive() != null &&
													settingsToTransfer.getMwCardActive().equals("N"))
												settingsToTransfer.setMwCardActive("Y");
											RestManager.execute(new SaveVirtualCardSettings(settingsToTransfer),
													new SaveActiveCardListener(getActivity()));
										}
										break;
									case 3:
										if (selectedCardId != null) {
											Fragment fragment = new NfcGetPINFragment();
											Bundle arguments = new Bundle();
											arguments.putString(NfcRegUtilities.NFC_INST_ID, selectedCardId);
											fragment.setArguments(arguments);
											getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
										}
										break;
								}
							}
						});
				// Without settings for the selected card the dialog is never shown, so the tap has
				// no visible effect.
				if (settingsToTransfer != null) {
					AlertDialog alert11 = builder.create();
					alert11.show();
				}
			}
		});

		payBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If this app is not the device's default payment app, the first tap only asks the
				// token platform to make it the default. Once it is, the tap starts a fast payment
				// with the selected card's reference, and does nothing when no card is selected.
				boolean isDefaultPaymentApp = ConfigBeans.getInstance().getDigitalCardsWallet().isDefaultPaymentApp();
				if (!isDefaultPaymentApp) {
					MeaTokenPlatform.setDefaultPaymentApplication(getActivity(), 1234);
				} else if (selectedCard != null) {
					DigitalCardsUtils.handleFastPaymentButtonClick(getActivity(), selectedCard.getReference());
				}
			}
		});
	}

	private void updateCardSettingsByInstId() {
		// Matches DigitalCard.getId() against selectedCardId, then finds settings by card
		// reference, with the last match winning. Both digitalCards and settingsData must already
		// be loaded, and settingsToTransfer is left unchanged when nothing matches.
		for (DigitalCard temp : digitalCards) {
			if (temp.getId() != null && temp.getId().equals(selectedCardId)) {
				for (CardSettingsData setting : settingsData) {
					if (temp.getReference().equals(setting.getCardRef())) {
						settingsToTransfer = setting;
					}
				}
			}
		}
	}

	private void checkChanges(String defaultCardRef) {
	}

	private void showDialog(String title, String message, final int errorCode) {
		FibLog.INSTANCE.log("NfcMainPayFragment: showDialog(): " + errorCode);

		// Builds the dialog from the view's context, so the fragment's view must still exist when
		// a save response arrives.
		final AlertDialog dialog = new AlertDialog.Builder(this.getView().getContext()).create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// For this error code, OK also opens the system screen for setting a new
						// device password.
						if (errorCode == 902) {
							Intent intent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
							startActivity(intent);
						}
					}
				});
		dialog.show();
	}

	/**
	 * Finds the card by instance id, matches its settings by card mask, and copies the card
	 * reference into those settings. When a match exists, it saves them as both default and
	 * active.
	 */
	private void setCardAsDefault(String cardId) {
		if (cardData != null) {
			for (CardData temp : cardData) {
				if (temp.getInsId().equals(cardId)) {
					if (settingsData != null && settingsData.length > 0) {
						for (CardSettingsData set : settingsData) {
							if (temp.getCardMask().equals(set.getCardMask())) {
								set.setCardRef(temp.getCardRef());
								settingsToTransfer = set;
							}
						}
					}
				}
			}
		}
		if (settingsToTransfer != null && settingsToTransfer.getCardRef() != null && settingsToTransfer.getCardRef() != null) {
			isDefaultCardAutoSet = false;
			settingsToTransfer.setMwDefaultCard("Y");
			settingsToTransfer.setMwCardActive("Y");
			SaveDefaultCardListener saveListener = new SaveDefaultCardListener(getActivity());
			RestManager.execute(new SaveVirtualCardSettings(settingsToTransfer), saveListener);
		}
	}

	/**
	 * Handles the available-cards response. Success stores the cards and shows the pay button;
	 * failure still rebinds so that the spinner reflects the wallet cards.
	 */
	private class AvailableCardsRequestListener extends BaseRequestListener<CardData[]> {

		public AvailableCardsRequestListener(FragmentActivity mActivity) {
			super(mActivity, null);
		}

		@Override
		public void onRequestSuccess(final CardData[] data) {
			super.onRequestSuccess(data);
			cardData = data;
			BtnUtils.showHideAcceptButton(payBtn, true);
			bindViewsWithData();
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			super.onRequestFailure(spiceException);
			bindViewsWithData();
		}
	}

	private class CardInfoListener extends BaseRequestListener<SypksCustQueryCardsServ[]> {

		public CardInfoListener(FragmentActivity mActivity, String entity) {
			super(mActivity, entity);
		}

		@Override
		public void onRequestSuccess(final SypksCustQueryCardsServ[] data) {
			super.onRequestSuccess(data);
			// Converts the raw query result into CardData and attaches each entry to the wallet
			// card with the same reference, so that the rebind can show IBAN text.
			CardData[] cardData = QueryFactory.create(data);
			for (DigitalCard temp : digitalCards) {
				for (CardData card : cardData) {
					if (temp.getReference().equals(card.getCardRef())) {
						temp.setCardData(card);
					}
				}
			}
			if (isDataLoaded()) {
				bindViewsWithData();
			}
		}
	}

	private class GetCardSettingsListener extends BaseRequestListener<CardSettingsData[]> {

		public GetCardSettingsListener(FragmentActivity mActivity) {
			super(mActivity, null);
		}

		@Override
		public void onRequestSuccess(final CardSettingsData[] data) {
			super.onRequestSuccess(data);
			// Stores the settings and attaches each to its wallet card by reference. Only then is
			// the settings button enabled, because the dialog and both lookups need settingsData.
			settingsData = data;
			for (DigitalCard temp : digitalCards) {
				for (CardSettingsData set : data) {
					if (temp.getReference().equals(set.getCardRef())) {
						temp.setCardSettings(set);
					}
				}
			}
			if (isDataLoaded()) {
				bindViewsWithData();
			}
			settBtn.setEnabled(true);
		}
	}

	private class SaveActiveCardListener extends BaseRequestListener<MessageStatus> {

		public SaveActiveCardListener(FragmentActivity mActivity) {
			super(mActivity, null);
		}

		@Override
		public void onRequestSuccess(final MessageStatus data) {
			super.onRequestSuccess(data);
			// Reloads all data, then reports the new state read from settingsToTransfer, and
			// passes those settings on to update the stored default card's state.
			loadData();
			String state;
			if (settingsToTransfer.getMwCardActive().equals("Y"))
				state = getString(R.string.nfc_active);
			else
				state = getString(R.string.nfc_inactive);
			showDialog(getView().getContext().getString(R.string.nfc_dialog_successful_change),
					getView().getContext().getString(R.string.nfc_change_active_card_msg, state),
					0);

			DigitalCardsUtils.updateDefaultDigitCardState(settingsToTransfer);
		}
	}

	private class SaveDefaultCardListener extends BaseRequestListener<MessageStatus> {

		public SaveDefaultCardListener(FragmentActivity mActivity) {
			super(mActivity, null);
		}

		@Override
		public void onRequestSuccess(final MessageStatus data) {
			super.onRequestSuccess(data);
			// On SUCCESS, the wallet card whose reference matches becomes the wallet default, and
			// its card data is saved to shared preferences, which bindViewsWithData reads to
			// preselect it. Any other status returns with no reload and no dialog.
			if (data.getStatusMsg() == MessageStatus.Status.SUCCESS) {
				DigitalCard defaultCard = null;
				for (DigitalCard temp : ConfigBeans.getInstance().getDigitalCardsWallet().getCards()) {
					if (temp.getReference().equals(settingsToTransfer.getCardRef())) {
						defaultCard = temp;
						ConfigBeans.getInstance().getDigitalCardsWallet().setDefaultCard(defaultCard);
						DigitalCardsUtils.saveCardDataToSharedPrefs(defaultCard.getCardData());
					}
				}
			} else {
				return;
			}
			loadData();
			// Stays silent when the default was chosen automatically, so the user sees no
			// confirmation for a change they did not make.
			if (!isDefaultCardAutoSet)
				showDialog(getView().getContext().getString(R.string.nfc_dialog_successful_change),
						getView().getContext().getString(R.string.nfc_change_default_card_msg, settingsToTransfer.getCardMask()),
						0);
		}
	}

	private class MwRequestListener extends BaseRequestListener<MwCardInfo> {

		public MwRequestListener(FragmentActivity mActivity) {
			super(mActivity, null);
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			super.onRequestFailure(spiceException);
		}

		@Override
		public void onRequestSuccess(final MwCardInfo data) {
			super.onRequestSuccess(data);
			// Set only on success; the auto-default check in bindViewsWithData reads it, and it
			// stays null after a failure.
			mwDefaultCardInfo = data;
		}
	}

	private class CurrencyListener extends BaseRequestListener<SytyPlMain[]> {

		public CurrencyListener(FragmentActivity mActivity) {
			super(mActivity, null);
		}

		@Override
		public void onRequestSuccess(final SytyPlMain[] data) {
			super.onRequestSuccess(data);
			currencyCodesList = Arrays.asList(data);
			// Only the first picklist's values are cached, so the response must contain at least
			// one element; when its values are null, nothing is written.
			if (currencyCodesList.get(0).getVals() != null)
				cacheCcyCodes(currencyCodesList);
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			super.onRequestFailure(spiceException);
		}
	}

	private void cacheCcyCodes(List<SytyPlMain> ccyCodes) {

		// The values are copied into an ArrayList before being written to Global.CCY_FILE_NAME. An
		// IOException is logged and swallowed, so the cached file may be missing and the screen
		// keeps working.
		final ArrayList<KeyValuePairImpl> currencyCodes = new ArrayList<KeyValuePairImpl>(ccyCodes.get(0).getVals());

		try {
			FileSystem.writeObject(getActivity().getApplicationContext(), Global.CCY_FILE_NAME, currencyCodes);
		} catch (IOException e) {
			FibLog.INSTANCE.logException(e);
			e.printStackTrace();
		}
	}
}
