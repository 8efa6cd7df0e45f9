/*
 * Shows the customer's cards as a list with balances, logos and per-card actions, and keeps the
 * list in step with server data, the digital cards wallet and Google Pay. loadData sends three
 * independent requests: card settings, cards and account balances. The list is bound only once
 * both the cards and the balances have arrived, in whichever order they return. While started, the
 * fragment listens to the wallet and recolours the floating payment button from its events. A
 * Google Pay token observable flips per-card flags that the row holder reads to show an add
 * button. The settings dialog builds a keyed menu and dispatches each choice to a screen or a save
 * request whose listener reloads the list.
 */
package com.alvador.fibank.ui.acc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.digitalcards.DigitalCard;
import com.alvador.fibank.digitalcards.DigitalCardsFactoryTP;
import com.alvador.fibank.gpay.GooglePayService;
import com.alvador.fibank.gpay.IGooglePayService;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CardActivationPost;
import com.alvador.fibank.rest.request.ebank.CardActivationRequest;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.rest.request.ebank.CardSettingsRequest;
import com.alvador.fibank.rest.request.ebank.CustBalRequest;
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings;
import com.alvador.fibank.ui.UserMessage;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.login.AuthorizationDlgFragment;
import com.alvador.fibank.ui.nfc.DigitalCardsUtils;
import com.alvador.fibank.ui.nfc.NfcChangeNicknameFragment;
import com.alvador.fibank.ui.nfc.NfcGetPINFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.tutorial.TutorialActivity;
import com.alvador.fibank.util.FibUtilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets wallet events through WalletListener and clicks on the floating payment button through
 * View.OnClickListener; list rows are built by the inner ViewHolder.
 */
public class CardListFragment extends ProductListBaseFragment implements WalletListener, View.OnClickListener {

  /**
   * Set in onCreateView from the current customer, and false when there is no customer;
   * setupRedButton returns early when it is false.
   */
  private boolean activeBanking;
  /**
   * Assigned only when banking is active and the device check passes, so it stays null otherwise
   * and every use must tolerate that.
   */
  private ImageButton fabBtn;

  /**
   * Created in onCreate with the application context; it checks wallet tokens for eligible cards
   * and pushes a card when its add button is tapped.
   */
  private IGooglePayService googlePayService;

  /**
   * Subscribing here, paired with the unsubscribe in onStop, limits wallet events to the time the
   * fragment is started.
   */
  @Override
  public void onStart() {
    super.onStart();

    setTotalBalanceTitle(getString(R.string.card_total_title));
    ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
    // docAuthorizationService is built in onCreate, which the fragment lifecycle always runs
    // before onStart.
    docAuthorizationService.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Removes this fragment from the wallet so onTransactionEvent no longer reaches a stopped
    // fragment.
    ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);
  }

  /**
   * Called by both query listeners once isDataLoaded is true. It recomputes the total from all
   * cards and their matched accounts, passing null as the currency, then refreshes the header and
   * the rows.
   */
  private void bindViewsWithData(final CardData[] listData) {
    totalAmountInLcy = CardData.getTotalAvlBalance(listData, accInfoList, null);
    // Reads the field rather than the parameter; the callers pass the field itself, so the two
    // match. An empty list gets the header without the bottom shadow.
    if (this.listData.length == 0) {
      updateHeaderView(null);
    } else {
      updateHeaderViewWithBottomShadow(null);
    }
    updateListView(listData);
  }

  /**
   * Starts one asynchronous token check per card that the service accepts; the answers arrive on
   * the token observable subscribed in onCreate.
   */
  private void subscribeEachCardForGooglePayObservable(final CardData[] cardData) {
    for (CardData data : cardData) {
      if (googlePayService.isCardDataEligible(data)) {
        subscribeForGPayStatus(data);
      }
    }
  }

  /**
   * requireActivity throws IllegalStateException if the fragment is no longer attached when this
   * runs.
   */
  private void subscribeForGPayStatus(final CardData cardData) {
    IGooglePayService.FibMppCardDataParameters cardDataParameters = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(cardData);
    googlePayService.checkWalletForCardToken(requireActivity(), cardDataParameters);

  }

  /**
   * Invoked from the Google Pay button of a row with that row's card.
   */
  private void pushCardToGPay(final CardData cardData) {
    IGooglePayService.FibMppCardDataParameters cardDataParameters = DigitalCardsFactoryTP.CardsFactory.createFibMppCardDataParameters(cardData);
    googlePayService.pushCard(requireActivity(), cardDataParameters);
  }


  /**
   * Linear search by card reference over the full list; returns null when no card matches.
   * listData must already be set, which holds because token checks start only after
   * RequestListener fills it.
   */
  private CardData getCardById(String id) {
    for (CardData cardData : listData) {
      if (cardData.getCardRef().equals(id)) {
        return cardData;
      }
    }
    return null;
  }

  /**
   * String keys for the settings menu map; setSettingBtnClick maps each chosen label back to one
   * of these and switches on it.
   */
  private static final String CURRENT_LEVEL = "CURRENT_LEVEL";
  private static final String ALL_LEVELS = "ALL_LEVELS";
  private static final String CHANGE_LEVEL = "CHANGE_LEVEL";

  private static final String CHANGE_NICK_NAME = "CHANGE_NICK_NAME";
  private static final String SET_DEFAULT_CARD = "SET_DEFAULT_CARD";
  private static final String RECEIVE_PIN = "RECEIVE_PIN";
  private static final String ACTIVATE_CARD = "ACTIVATE_CARD";
  private static final String DEACTIVATE_CARD = "DEACTIVATE_CARD";
  private static final String CARD_SIGNAL_LOST = "CARD_SIGNAL_LOST";
  private static final String CARD_UNBLOCK = "CARD_UNBLOCK";

  /**
   * Runs the save-and-authorize flow for card activation; its state is saved and restored through
   * the fragment's bundle.
   */
  private DocAuthorizationService docAuthorizationService;
  /**
   * Holds the Google Pay subscription so onDestroy can end it.
   */
  private CompositeDisposable disposables;
  /**
   * Null until GetCardSettingsListener succeeds; entries are matched to cards by mask.
   */
  private CardSettingsData[] settingsData;
  /**
   * Wallet cards that also appear among the ready cards, computed once in onCreate; decides the
   * gold background and whether mobile-card settings are offered.
   */
  private List<DigitalCard> trustedDigitalCards;
  /**
   * Account balances; together with listData it gates binding, and rows look up each card's
   * account here by IBAN.
   */
  private BalCustMain accInfoList;
  private CardData cardData;
  /**
   * The full, unfiltered card list from the last response; currency filtering builds subsets from
   * it without replacing it.
   */
  private CardData[] listData;
  /**
   * Settings of the card whose settings dialog was last opened; the menu handler changes it and
   * the save listeners read it when their responses arrive.
   */
  private CardSettingsData settingsToTransfer;

  /**
   * Reset to false before each settings request and set to true when it succeeds.
   */
  private boolean isCardSettingsLoaded;
  /**
   * Makes only the first loadData show the blocking progress dialog; later reloads run without it.
   */
  private boolean isLoaderShown;

  /**
   * Configures the authorization service, takes a snapshot of the trusted digital cards and
   * subscribes to Google Pay token results before any data is loaded.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isLoaderShown = false;
    docAuthorizationService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), "GET_CARD_FREEZE_STATUS");
    docAuthorizationService.setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_auth_successful));
    docAuthorizationService.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful));
    // Both callbacks are empty, so authorize and cancel clicks trigger nothing in this fragment.
    docAuthorizationService.setAuthFragmentListener(new AuthorizationDlgFragment.AuthorizationFragmentListener() {
      @Override
      public void onAuthorizeClick(DialogFragment dialog, String userId, String password, String imei, Enums.UserAuthRule authRule) {
      }

      @Override
      public void onCancelAuthorizeClick(DialogFragment dialog) {
      }
    });
    // Restores the service from the saved state under this key; onSaveInstanceState writes it
    // back.
    docAuthorizationService.onCreate(savedInstanceState, "doc_auth_das");
    loadInitialData();
    googlePayService = new GooglePayService(FibApplication.getAppContext());

    disposables = new CompositeDisposable();


    // Each emission pairs a show flag with the card parameters. The matching card's flag is
    // updated and the adapter is refreshed on the main thread so rows rebuild. The error handler
    // is empty; in RxJava an error ends the subscription, so no later results arrive.
    disposables.add(googlePayService.getCardTokenObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    stringBooleanPair -> {
                                      // Example: a pair of (true, parameters whose card id equals
                                      // a shown card's reference) sets that card's flag, and its
                                      // row then shows the add button on the next bind.
                                      final CardData cardById = getCardById(stringBooleanPair.getSecond().getCardId());
                                      if (cardById != null) {
                                        cardById.setShouldShowGPayButton(stringBooleanPair.getFirst());
                                      }
                                      // Refreshes even when no card matched the id.
                                      listAdapter.notifyDataSetChanged();
                                    },
                                    throwable -> {
                                    }));

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Ends the token subscription so no callback touches the adapter after the fragment is
    // destroyed.
    disposables.dispose();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    docAuthorizationService.onSaveInstanceState(outState);
  }

  /**
   * Keeps only wallet cards that are also in the wallet's ready list, using
   * DigitalCardsUtils.doIntersection.
   */
  private void loadInitialData() {
    trustedDigitalCards = DigitalCardsUtils.doIntersection(ConfigBeans.getInstance().getDigitalCardsWallet().getCards(),
                                                           ConfigBeans.getInstance().getDigitalCardsWallet().getReadyCards());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class inflates the layout; the floating button is then shown only for a customer
    // with active banking on a device that passes the wallet's device check.
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // red button
    activeBanking = ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null && ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking();
    boolean NFCdevice = ConfigBeans.getInstance().getDigitalCardsWallet().checkDevice();
    if (activeBanking && NFCdevice) {
      fabBtn = v.findViewById(R.id.btn_fallback);
      fabBtn.setOnClickListener(this);
      fabBtn.setVisibility(View.VISIBLE);
    }
    return v;
  }

  /**
   * Turning off notify-on-change makes clear and addAll refresh the list once, through the single
   * notifyDataSetChanged, instead of after each change.
   */
  private void updateListView(final CardData[] listData) {
    listAdapter.setNotifyOnChange(false);
    listAdapter.clear();
    listAdapter.addAll(Arrays.asList(listData));
    listAdapter.setNotifyOnChange(true);
    listAdapter.notifyDataSetChanged();
  }

  /**
   * Help always opens the tutorial. Any other item goes to the base class only when both cards and
   * balances are loaded; before that the method returns false.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case R.id.action_help:
        TutorialActivity.startTutorial(getActivity(), 3);
        break;
      default:
        // Short-circuit evaluation means the base handler is not called at all while data is
        // missing.
        if (!isDataLoaded() || !super.onOptionsItemSelected(item))
          result = false;
    }
    return result;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Replaces the menu contents with this fragment's action menu; the base implementation is not
    // called.
    inflater.inflate(R.menu.card_list_actions, menu);
  }

  @Override
  protected IViewHolder getViewHolder(View view) {
    return new ViewHolder(view);
  }

  /**
   * Caches a row's views and background drawables, and wires the activation button once in the
   * constructor.
   */
  private class ViewHolder implements IViewHolder {

    private final TextView cardValidity;
    private final TextView cardName;
    private final TextView cardType;
    private final TextView cardPan;
    private final TextView cardOwner;
    private final TextView cardBal;
    private final ImageView cardManufacterType;
    private final TextView accCreditLimit;
    private final TextView accCurrentBal;
    private final TextView cardBalText;
    private final RelativeLayout imageHolder;
    private final Button btnActivation;
    private final TextView cardActive;
    private final TextView cardCurrBalText;
    private final TextView cardCreditLimitText;
    private final View addToGooglePayButton;
    private final ImageView defaultCard;

    // Background images //
    Drawable yellowBackgrndDrw;
    Drawable blueBackgrndDrw;
    Drawable greyBackgrndDrw;
    Drawable whiteBackgrndDrw;
    Drawable goldBackgrndDrw;
    Drawable defaultBackgrndDrw;

    /**
     * The drawables are loaded for every holder. Current balance is hidden and the activation
     * controls start gone until setButtonsVisibility decides per card.
     */
    public ViewHolder(View view) {
      cardValidity = view.findViewById(R.id.card_validity);
      cardName = view.findViewById(R.id.card_name);
      cardType = view.findViewById(R.id.card_type);
      cardPan = view.findViewById(R.id.card_pan);
      cardOwner = view.findViewById(R.id.card_owner);
      cardBal = view.findViewById(R.id.card_bal);
      cardManufacterType = view.findViewById(R.id.card_manufacter_img);
      accCreditLimit = view.findViewById(R.id.card_credit_limit);
      accCurrentBal = view.findViewById(R.id.card_curr_bal);
      cardBalText = view.findViewById(R.id.card_balance_text);
      imageHolder = view.findViewById(R.id.img);
      yellowBackgrndDrw = ContextCompat.getDrawable(view.getContext(), R.drawable.img_pattern_yellow);
      blueBackgrndDrw = ContextCompat.getDrawable(view.getContext(), R.drawable.img_pattern_blue);
      greyBackgrndDrw = ContextCompat.getDrawable(view.getContext(), R.drawable.img_pattern_grey);
      whiteBackgrndDrw = ContextCompat.getDrawable(view.getContext(), R.drawable.img_pattern_white);
      goldBackgrndDrw = ContextCompat.getDrawable(view.getContext(), R.drawable.gold);
      defaultBackgrndDrw = ContextCompat.getDrawable(view.getContext(), R.drawable.card_list_background_default_blue);
      btnActivation = view.findViewById(R.id.card_activation);
      cardActive = view.findViewById(R.id.card_active);
      cardCurrBalText = view.findViewById(R.id.card_curr_bal_text);
      cardCreditLimitText = view.findViewById(R.id.card_credit_limit_text);
      addToGooglePayButton = view.findViewById(R.id.add_to_gpay_button);

      // INVISIBLE keeps the layout space, unlike GONE; populateViews still sets the text of these
      // views.
      accCurrentBal.setVisibility(View.INVISIBLE);
      cardCurrBalText.setVisibility(View.INVISIBLE);
      btnActivation.setVisibility(View.GONE);
      cardActive.setVisibility(View.GONE);

      // A click sends a fresh card query, whose RequestListener replaces the list and rebinds once
      // balances are present, and opens a dialog asking for the card's remaining digits.
      btnActivation.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RestManager.execute(new CardInfoForCustRequest(), new RequestListener(getActivity()));
          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
          // Get the layout inflater
          LayoutInflater inflater = getActivity().getLayoutInflater();
          // Inflate and set the layout for the dialog
          // Pass null as the parent view because its going in the dialog layout
          View dialogLayout = inflater.inflate(R.layout.cards_activation_dialog, null);
          TextView showFirstDigits = dialogLayout.findViewById(R.id.tvFirstDigits);
          EditText cardLastDigitsDialog = dialogLayout.findViewById(R.id.lastDigits);
          // The list position counts the list header; the list view maps it to the shown card.
          int position = listView.getPositionForView((View) view);
          // The card is the list item at the clicked button's position, captured for the dialog
          // callbacks.
          final CardData info = (CardData) listView.getItemAtPosition(position);
          // Shows the first eight characters of the mask; substring throws if the mask is shorter
          // than eight characters.
          showFirstDigits.setText(info.getCardMask().substring(0, 8));
          // Add action buttons
          builder.setView(dialogLayout)
                  .setPositiveButton(R.string.card_activation_send,
                                     new DialogInterface.OnClickListener() {
                                       @Override

                                       public void onClick(DialogInterface dialog, int id) {
                                         // Input that is not exactly eight characters shows a
                                         // message and stops; the standard AlertDialog closes on a
                                         // button click anyway, so the user has to reopen it.
                                         if (!validateInputDigitsForCardActivation(cardLastDigitsDialog.getText().toString())) {
                                           return;
                                         }
                                         // Sends the card reference with the entered digits
                                         // through the authorization service's save-and-authorize
                                         // flow.
                                         docAuthorizationService.saveAndAuthorizeDocument(new CardActivationRequest(new CardActivationPost(info.getCardRef(), cardLastDigitsDialog.getText().toString())));
                                         docAuthorizationService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
                                           @Override
                                           public void onAuthorizationSuccess(MessageStatus status, String code) {
                                             // Re-applies visibility from the active state held by
                                             // the card object captured when the dialog was
                                             // opened.
                                             setButtonsVisibility(info.getCardActiveState());
                                           }
                                         });
                                         docAuthorizationService.setAuthSuccessMsg(getString(R.string.card_activation_success_message));
                                         docAuthorizationService.setSaveSuccessMsg(getString(R.string.card_activation_success_message));
                                       }
                                     })
                  .setNegativeButton(R.string.card_activation_close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                      dialog.dismiss();
                    }
                  })
                  .show();
        }
      });


      defaultCard = view.findViewById(R.id.default_card_img);
    }

    /**
     * Attaches the account matched by IBAN to the card, as onItemClick also does, then fills every
     * view. accInfoList is non-null here because the list is bound only after isDataLoaded.
     */
    public void populateViews(CardData item) {
      BalCustAcc accInfo = accInfoList.getAccByIban(item.getIbanAcNo());
      item.setAccInfo(accInfo);
      cardValidity.setText(FibUtilities.dateToShortDate(item.getExpDate()));
      cardName.setText(item.getPseudonym());
      cardBalText.setText(getString(R.string.acc_container_bal));
      // Any card type other than Credit or Debit gets an empty type text.
      String typeString = "";
      if (item.getCardType() == CardData.CardType.Credit) {
        typeString = getString(R.string.credit_card_desc);
      } else if (item.getCardType() == CardData.CardType.Debit) {
        typeString = getString(R.string.debit_card_desc);
      }
      // With a risk level the text becomes "type / level", the level passed through the
      // card_type_level string; without one only the type is shown.
      if (item.getCardRiskLevelDesc() != null) {
        cardType.setText(String.format(
                "%s / %s",
                typeString,
                getString(R.string.card_type_level, item.getCardRiskLevelDesc())
        ));
      } else {
        cardType.setText(typeString);
      }
      cardPan.setText(item.getCardMask());
      cardOwner.setText(item.getNameOnCard());
      // View.setBackground exists only from API 16, hence the version check.
      if (Build.VERSION.SDK_INT > 15) {
        // An active mobile card gets gold only when it is among the trusted digital cards. Every
        // other card gets the default background.
        imageHolder.setBackground(defaultBackgrndDrw);
        // Example: mobile card "Y", active "Y" and reference among the trusted cards gives gold;
        // active "N" keeps the default set just above.
        if (item.getMobileCard() != null && item.getMobileCard().equals("Y")) {
          if (item.getMobileCardActive() != null && item.getMobileCardActive().equals("Y")) {
            // This helper returns true when a trusted digital card has the same reference as the
            // card.
            if (defaultCardObjectDoesNotContainCurrentCard(trustedDigitalCards, item)) {
              imageHolder.setBackground(goldBackgrndDrw);
            }
          }
        } else {
          imageHolder.setBackground(defaultBackgrndDrw);
        }
      }

      // -1 means no logo for the BIN; clearing the image stops a reused row from keeping the
      // previous card's logo.
      int resImg = CardData.getCardImageLogoByBin(item.getBin(), false);
      if (resImg == -1) {
        cardManufacterType.setImageDrawable(null);
      } else {
        cardManufacterType.setImageResource(resImg);
      }



      // The settings entry with the same mask decides the default-card marker; only "Y" shows it,
      // and INVISIBLE keeps its space.
      CardSettingsData cardSettingsData = updateCardSettingsByCardData(item);
      if (cardSettingsData != null && cardSettingsData.getMwDefaultCard() != null && cardSettingsData.getMwDefaultCard().equals("Y")) {
        defaultCard.setVisibility(View.VISIBLE);
      } else {
        defaultCard.setVisibility(View.INVISIBLE);
      }

      // When the active state is null, the balance texts are left untouched.
      if (item.getCardActiveState() != null) {
        if (accInfo != null) {
          // The available balance comes from the card in the card's account currency; the limit
          // and current balance come from the matched account in its currency.
          cardBal.setText(getString(R.string.amount_ccy,
                                    FibUtilities.getAccountingFormat(item.getAcyAvlBalance().doubleValue()),
                                    item.getAccountCcy()));

          accCreditLimit.setText(getString(R.string.amount_ccy,
                                           FibUtilities.getAccountingFormat(accInfo.getTodLimit()),
                                           accInfo.getCcy()));
          accCurrentBal.setText(getString(R.string.amount_ccy,
                                          FibUtilities.getAccountingFormat(accInfo.getAcyCurrBalance()),
                                          accInfo.getCcy()));
        } else {
          // With no account matching the card's IBAN, all three amounts show the not-available
          // text.
          final String notAvailable = getString(R.string.not_available);
          cardBal.setText(notAvailable);
          accCreditLimit.setText(notAvailable);
          accCurrentBal.setText(notAvailable);
        }
      }

      setButtonsVisibility(item.getCardActiveState());

      // The flag is set by the token subscription; the click listener is set on each bind so it
      // always pushes the card currently shown.
      if (item.shouldShowGPayButton()) {
        addToGooglePayButton.setVisibility(View.VISIBLE);
        addToGooglePayButton.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    pushCardToGPay(item);
                  }
                });
      } else {
        addToGooglePayButton.setVisibility(View.GONE);
      }
    }

    /**
     * Takes the card's active-state string; null leaves visibility as it was. "Y", in any case,
     * shows the activation button and label and hides the balance and limit texts; any other value
     * does the reverse.
     */
    private void setButtonsVisibility(String item) {
      if (item == null) {
        return;
      }
      // "Y" shows the activation button instead of the balances
      if (item.equalsIgnoreCase("Y")) {
        btnActivation.setVisibility(View.VISIBLE);
        cardActive.setVisibility(View.VISIBLE);
        cardBal.setVisibility(View.GONE);
        accCreditLimit.setVisibility(View.GONE);
        cardBalText.setVisibility(View.GONE);
        cardCreditLimitText.setVisibility(View.GONE);
      } else {
        btnActivation.setVisibility(View.GONE);
        cardActive.setVisibility(View.GONE);
        cardBal.setVisibility(View.VISIBLE);
        accCreditLimit.setVisibility(View.VISIBLE);
        cardBalText.setVisibility(View.VISIBLE);
        cardCreditLimitText.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Entry point from the base list; CardData rows are populated, and String items leave the
     * views unchanged.
     */
    @Override
    public void populateViews(Object item) {
      if (item instanceof CardData) {
        populateViews((CardData) item);
      } else if (item instanceof String) {
      }
    }
  }

  /**
   * Accepts any input exactly eight characters long; the characters themselves are not checked.
   * Example: "1234567" shows the validation message and returns false.
   */
  private boolean validateInputDigitsForCardActivation(String input) {

    if (input.length() != 8) {
      String msg = getString(R.string.card_activation_validate);
      ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, msg,
                                                 ProgressDialogFragment.ProgressDialogType.UserMessage);
      return false;
    }
    return true;
  }

  /**
   * The wallet's default-card status "N" gives the black background; any other status gives red
   * with a drawable level of the count times 1000. Drawable levels run from 0 to 10000, so counts
   * 0 to 10 cover the range; a count of 3 gives 3000.
   */
  private void setupRedButton(int timeBetweenButton) {

    if (!activeBanking || fabBtn == null)
      return;
    String status = DigitalCardsUtils.isDefaultCardActive();
    if (status.equals("N")) {
      setFabBtnBackground(R.drawable.fab_btn_rounded_black);
    } else {
      setFabBtnBackground(R.drawable.fab_btn_rounded_red);
      fabBtn.getBackground().setLevel((timeBetweenButton) * 1000);
    }

  }

  /**
   * Resources.getDrawable without a theme; on API levels below 16 the background is left
   * unchanged.
   */
  private void setFabBtnBackground(int dwnRes) {
    if (Build.VERSION.SDK_INT >= 16) {
      fabBtn.setBackground(getResources().getDrawable(dwnRes));
    }
  }

  /**
   * Null until the first card response; afterwards the currency list is built from the full card
   * list.
   */
  @Override
  protected List<KeyValuePairImpl> getListActions() {
    if (listData == null) {
      return null;
    }
    return CardData.getCcyList(listData, getActivity());
  }

  /**
   * Recomputes totals for the chosen currency and filters the full list, so filters never
   * compound. The header gets the currency unless it is null or "all" in any case; "EUR" stays
   * "EUR", "ALL" becomes null. The shadow choice follows the full list, not the filtered one.
   */
  @Override
  protected void updateListByCcy(String currency) {
    totalAmountInLcy = CardData.getTotalAvlBalance(listData, accInfoList, currency);
    if (listData.length == 0) {
      updateHeaderView(currency != null && !currency.equalsIgnoreCase("all")
                       ? currency
                       : null);
    } else {
      updateHeaderViewWithBottomShadow(currency != null && !currency.equalsIgnoreCase("all")
                                       ? currency
                                       : null);
    }
    updateListView(CardData.getListByCcy(listData, currency));
  }

  /**
   * The card and balance requests finish in either order, and each listener checks this so the
   * list is bound once the later one arrives.
   */
  private boolean isDataLoaded() {
    return listData != null && accInfoList != null;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.card_list_title);
  }

  /**
   * Only the floating button is registered with this listener; it starts the wallet's fast payment
   * flow with no extra argument.
   */
  @Override
  public void onClick(View v) {
    int i = v.getId();

    if (i == R.id.btn_fallback) {
      DigitalCardsUtils.handleFastPaymentButtonClick(getActivity(), null);

    }

  }

  /**
   * Needs the fragment's view for its context; the neutral button only dismisses.
   */
  private void ShowDialog(String title, String message) {

    AlertDialog dialog = new AlertDialog.Builder(getView().getContext()).create();
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Returns the first settings entry with the card's mask and writes the card's reference into it,
   * so later save requests carry that reference. Returns null when settings are not loaded or none
   * match.
   */
  private CardSettingsData updateCardSettingsByCardData(CardData cardData) {
    if (settingsData == null) {
      return null;
    }
    for (CardSettingsData item : settingsData) {
      if (item.getCardMask().equals(cardData.getCardMask())) {
        item.setCardRef(cardData.getCardRef());
        return item;
      }
    }
    return null;
  }

  /**
   * Adds options only for cards whose mobile flag is "Y": nickname and default card always, PIN
   * only for settings whose BIN is one of the two listed values, and activate or deactivate by the
   * current state.
   */
  private void addSettingsForMobileCards(final CardData cardInfo, Map<String, String> finalMenu) {

    if (cardInfo.getMobileCard() != null && cardInfo.getMobileCard().equals("Y")) {
      final String[] settingList = getResources().getStringArray(R.array.virtual_card_settings);
      finalMenu.put(CHANGE_NICK_NAME, settingList[0]);
      finalMenu.put(SET_DEFAULT_CARD, settingList[1]);

      if (settingsToTransfer != null
              && ("606269".equals(settingsToTransfer.getBin()) || "534807".equals(settingsToTransfer.getBin()))) {
        finalMenu.put(RECEIVE_PIN, getString(R.string.virtual_card_settings_receive_pin));
      }

      // What state is card at this moment
      // If the card is Active we depend from mwActiveCard field
      if (settingsToTransfer != null && settingsToTransfer.getMwCardActive() != null && settingsToTransfer.getMwCardActive().equals("Y")) {
        // Missing settings, or a state other than "Y", offer activation instead of deactivation.
        finalMenu.put(DEACTIVATE_CARD, getString(R.string.virtual_card_settings_deactivate_card));
      } else {
        finalMenu.put(ACTIVATE_CARD, getString(R.string.virtual_card_settings_activate_card));
      }
    }

  }

  /**
   * Returns true on the first card whose reference equals the card's reference, and false
   * otherwise, including for an empty list.
   */
  private boolean defaultCardObjectDoesNotContainCurrentCard(List<DigitalCard> cards, CardData cardInfo) {

    for (DigitalCard card : cards) {
      if (card.getReference().equals(cardInfo.getCardRef())) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null item at the tapped position is ignored; otherwise the matched account is attached
   * before the details open.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CardData cd = (CardData) parent.getItemAtPosition(position);
    if (cd != null) {
      BalCustAcc accInfo = accInfoList.getAccByIban(cd.getIbanAcNo());

      cd.setAccInfo(accInfo);
      goToDetails(cd);
    }
  }

  /**
   * Hands the tapped card and the full card list to the details screen as parcelables.
   */
  private void goToDetails(CardData cd) {
    Fragment fragment = new CardDetailTabhostFragment();
    Bundle args = new Bundle();
    args.putParcelable("card_data", cd);
    args.putParcelableArray("card_list", listData);
    fragment.setArguments(args);
    getSwitchContentListener().switchContent(fragment, true, null);
  }

  @Override
  protected int getListItemResourceId() {
    return R.layout.cards_list_item;
  }

  /**
   * Wallet failures produce no reaction here.
   */
  @Override
  public void onFailure(WalletError digitalCardError) {
  }

  /**
   * SUK_RECEIVED carries an Integer used as the button level count, and the cast throws if it is
   * anything else; SUK_ERROR resets it to 0; other events are ignored.
   */
  @Override
  public void onTransactionEvent(WalletTransactionEvent eventName, Object arg) {

    switch (eventName) {
      case SUK_RECEIVED:
        setupRedButton((Integer) arg);
        break;
      case SUK_ERROR:
        setupRedButton(0);
        break;
    }
  }

  /**
   * Handles the save after a toggle. The menu handler flipped mwCardActive before sending, so the
   * message reports the new state: "Y" becomes "N" and the inactive text is shown.
   */
  private class SaveActiveCardListener extends BaseRequestListener<MessageStatus> {

    public SaveActiveCardListener(FragmentActivity activity) {
      super(activity, null);

    }

    @Override
    public void onRequestSuccess(MessageStatus messageStatus) {
      super.onRequestSuccess(messageStatus);
      final String change = settingsToTransfer.getMwCardActive().equals("Y") ? getString(R.string.nfc_active) : getString(R.string.nfc_inactive);
      ShowDialog(getView().getContext().getString(R.string.nfc_dialog_successful_change), getView().getContext().getString(R.string.nfc_change_active_card_msg, change));

      // Updates the stored default digital card from the saved settings, then reloads all three
      // queries.
      DigitalCardsUtils.updateDefaultDigitCardState(settingsToTransfer);

      loadData(); // RELOAD the list
    }

  }

  /**
   * After the base handling, any status other than SUCCESS stops here. On success every wallet
   * card with the saved reference becomes the default and its data is written to shared
   * preferences before the confirmation and reload.
   */
  private class SaveDefaultCardListener extends BaseRequestListener<MessageStatus> {

    public SaveDefaultCardListener(FragmentActivity activity) {
      super(activity, null);

    }

    @Override
    public void onRequestSuccess(MessageStatus messageStatus) {
      super.onRequestSuccess(messageStatus);

      if (messageStatus.getStatusMsg() != MessageStatus.Status.SUCCESS) {
        return;
      }

      for (DigitalCard card : ConfigBeans.getInstance().getDigitalCardsWallet().getCards()) {
        if (card.getReference().equals(settingsToTransfer.getCardRef())) {
          ConfigBeans.getInstance().getDigitalCardsWallet().setDefaultCard(card);
          DigitalCardsUtils.saveCardDataToSharedPrefs(card.getCardData());
        }
      }

      ShowDialog(getView().getContext().getString(R.string.nfc_dialog_successful_change), getView().getContext().getString(R.string.nfc_change_default_card_msg, settingsToTransfer.getCardMask()));
      loadData(); // RELOAD
    }

  }

  /**
   * Receives the card query: converts the server rows into CardData, copies each card's data into
   * the wallet card with the same reference, binds if balances are present, and starts Google Pay
   * checks.
   */
  private class RequestListener extends BaseRequestListener<SypksCustQueryCardsServ[]> {

    public RequestListener(FragmentActivity activity) {
      super(activity, null);

    }

    @Override
    public void onRequestSuccess(SypksCustQueryCardsServ[] cardsData) {
      super.onRequestSuccess(cardsData, false);
      listData = QueryFactory.create(cardsData);

      List<DigitalCard> digitalCards = ConfigBeans.getInstance().getDigitalCardsWallet().getCards();

      // Load card data to digital wallet if digital card exists
      // update digital card with received data
      for (CardData item : listData) {
        // Compares every card with every wallet card, so all matching wallet entries get the new
        // data.
        for (DigitalCard card : digitalCards) {
          if (item.getCardRef().equals(card.getReference())) {
            card.setCardData(item);
          }
        }
      }

      if (isDataLoaded()) {
        bindViewsWithData(listData);
      }

      subscribeEachCardForGooglePayObservable(listData);
    }
  }

  /**
   * Stores the balances and binds if the cards have already arrived.
   */
  private class AccRequestListener extends BaseRequestListener<BalCustMain> {

    public AccRequestListener(FragmentActivity activity) {
      super(activity, null);
    }

    @Override
    public void onRequestSuccess(BalCustMain data) {
      super.onRequestSuccess(data, false);

      accInfoList = data;
      if (isDataLoaded()) {
        bindViewsWithData(listData);
      }
    }
  }

  /**
   * Stores the settings without rebinding; default-card markers and settings lookups use them from
   * the next row bind on.
   */
  private class GetCardSettingsListener extends BaseRequestListener<CardSettingsData[]> {


    public GetCardSettingsListener(FragmentActivity activity) {
      super(activity, null);
    }

    @Override
    public void onRequestSuccess(CardSettingsData[] data) {
      super.onRequestSuccess(data);

      settingsData = data;
      isCardSettingsLoaded = true;
      Log.d(CardListFragment.class.getName(), "CardSettings loaded");
      Log.d("NfcMainPayFragment", "CardSettings");
    }
  }

  /**
   * Refreshes the floating button from the default card's count, then sends the settings, card and
   * balance queries without waiting between them.
   */
  @Override
  protected void loadData() {
    if (ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard() != null) {
      setupRedButton(ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard().getSukCount());
    }

    isCardSettingsLoaded = false;
    RestManager.execute(new CardSettingsRequest(), new GetCardSettingsListener(getActivity()));

    RequestListener listener = new RequestListener(getActivity());
    // Only the first call shows a progress dialog, and that dialog cannot be cancelled.
    if (!isLoaderShown) {
      isLoaderShown = true;
      listener.setSetCancelable(false);
      listener.showProgressDialog(true);
    }

    RestManager.execute(new CardInfoForCustRequest(), listener);
    // Balances are requested with the Transaction statement type.
    RestManager.execute(new CustBalRequest(new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)), new AccRequestListener(getActivity()));
  }

  /**
   * Builds the settings dialog for one card: mobile-card options when it is trusted, a risk-level
   * option when allowed, then maps the chosen label back to its key.
   */
  private void setSettingBtnClick(final CardData cardInfo) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());
    builder.setTitle(getView().getContext().getString(R.string.nfc_card_sett_diag));

    // Replaces the shared settings on every call; it is null when no settings entry matches the
    // card.
    settingsToTransfer = updateCardSettingsByCardData(cardInfo); // Assign settings card data (with mwCardActive and mwDefaultCard info) to card data object
    Map<String, String> finalMenu = new HashMap<>();

    if (this.defaultCardObjectDoesNotContainCurrentCard(trustedDigitalCards, cardInfo)) {
      addSettingsForMobileCards(cardInfo, finalMenu);
    }
    // The level option needs the card's flag and a customer who is not in teen banking;
    // getCurrentCust is used without a null check.
    boolean showRiskLevels = cardInfo.isShowRiskLevels();
    if (showRiskLevels) {
      final String[] settingList = getResources().getStringArray(R.array.all_card_settings);
      if (!(ConfigBeans.getInstance().getSessionManager().getCurrentCust().isTeenBanking())) {
        finalMenu.put(CURRENT_LEVEL, settingList[0]);
      }
    }

    // Labels are copied in HashMap iteration order, which need not match the order of insertion.
    int i = 0;
    final CharSequence[] finalMenuValues = new CharSequence[finalMenu.size()];
    for (Map.Entry<String, String> set : finalMenu.entrySet()) {
      finalMenuValues[i] = set.getValue();
      i++;
    }

    builder.setItems(finalMenuValues, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        // Finds the key by comparing labels ignoring case; if two keys share a label, the last one
        // iterated wins, and no match returns without action.
        String item = null;
        for (Map.Entry<String, String> set : finalMenu.entrySet()) {
          if (set.getValue().equalsIgnoreCase(finalMenuValues[which].toString())) {
            item = set.getKey();
          }
        }
        if (item == null) { // something wrong
          return;
        }

        switch (item) {
          case CHANGE_NICK_NAME:
            if (settingsToTransfer != null) {
              Fragment fragment = new NfcChangeNicknameFragment();
              Bundle args = new Bundle();
              args.putParcelable(NfcRegUtilities.NFC_TO_SETTNGS_KEY, settingsToTransfer);
              fragment.setArguments(args);

              getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
            } else {
              UserMessage.makeText(getView().getContext(), R.string.nfc_diag_chs_err);
            }
            return;
          // Marks the settings as default and saves them; SaveDefaultCardListener updates the
          // wallet and reloads.
          case SET_DEFAULT_CARD: // SET DEFAULT CARD
            String value = "Y";
            settingsToTransfer.setMwDefaultCard(value);
            RestManager.execute(new SaveVirtualCardSettings(settingsToTransfer), new SaveDefaultCardListener(getActivity()));
            break;
          // Opens the PIN screen with the card's institution id.
          case RECEIVE_PIN:
            if (cardInfo != null) {
              Fragment fragment = new NfcGetPINFragment();
              Bundle args = new Bundle();

              args.putString(NfcRegUtilities.NFC_INST_ID, cardInfo.getInsId());
              fragment.setArguments(args);

              getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
            }
            break;
          case ACTIVATE_CARD:
          // Both keys flip the stored state: "Y" becomes "N" and "N" becomes "Y"; null or other
          // values are saved unchanged.
          case DEACTIVATE_CARD:
            if (cardInfo != null) {
              if (settingsToTransfer.getMwCardActive() != null && settingsToTransfer.getMwCardActive().equals("Y")) {
                settingsToTransfer.setMwCardActive("N");
              } else if (settingsToTransfer.getMwCardActive() != null && settingsToTransfer.getMwCardActive().equals("N")) {
                settingsToTransfer.setMwCardActive("Y");
              }

              RestManager.execute(new SaveVirtualCardSettings(settingsToTransfer), new SaveActiveCardListener(getActivity()));
            }
            break;
          // Opens the levels screen for this card.
          case CURRENT_LEVEL:
            getSwitchContentListener().switchContent(CardLevelsFragment.create(cardInfo), true, null);
            break;
          // Opens the level page for the card type in a browser; other card types do nothing.
          case ALL_LEVELS:
            if (cardInfo.getCardType() == CardData.CardType.Credit) {
              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cards_level_credit_card_url)));
              startActivity(browserIntent);
            } else if (cardInfo.getCardType() == CardData.CardType.Debit) {
              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cards_level_debit_card_url)));
              startActivity(browserIntent);
            }
            break;
          default:
            break;
        }

      }
    });
    // An empty menu shows no dialog at all.
    if (finalMenuValues.length > 0) {
      AlertDialog dialog = builder.create();
      dialog.show();
    }

  }
}
