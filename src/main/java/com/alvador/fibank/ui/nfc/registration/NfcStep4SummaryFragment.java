/*
 * Shows the last step of an NFC card registration, a read-only summary of the card data passed in
 * the fragment arguments, and runs the authorization that digitizes the card. Pressing next saves
 * a request for an activation code through one DocAuthorizationService. On success, the status's
 * external reference becomes the activation code used to create and digitize the card through the
 * wallet's factory. A second service authorizes a cancel-save when the user closes the
 * authorization dialog after that save. Wallet events and the dismiss-dialog event then show a
 * result message whose button restarts registration with a new container fragment.
 */
package com.alvador.fibank.ui.nfc.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.CardType;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.processws.AuthorizationData;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.save.SytyMwDigitalCard;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.digitalcards.DigitalCardsWalletTP;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.rest.request.ebank.SaveMwCardRequest;
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.login.AuthorizationDlgFragment;
import com.alvador.fibank.ui.nfc.DigitalCardsUtils;
import com.alvador.fibank.ui.nfc.NFCContainerFragment;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.util.FibUtilities;

public class NfcStep4SummaryFragment extends FibFragment implements WalletListener, DigitalCardsWalletTP.DismissDialogListener {

    /**
     * Bundle key under which lastUserChoice survives recreation, so a cancel after a restore still
     * knows a save was started.
     */
    public static final String LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice";
    /**
     * Value lastUserChoice takes when the user presses next; the cancel handler only sends a
     * cancel-save when the choice equals it.
     */
    public static final int AUTH_SAVE = 1;
    private DocAuthorizationService docAuthService;
    private DocAuthorizationService docCancelSaveService;
    private UploadNfcData nfcData;
    /**
     * Set to the IBAN in makeRequest; CardInfoListener keeps only the returned cards whose
     * reference equals it.
     */
    private String digitalizedCardInstanceId;
    /**
     * -1 means the user has not pressed next yet; it is replaced by the saved value after
     * recreation.
     */
    private int lastUserChoice = -1;
    private LayoutInflater inflater;
    /**
     * Filled from the external reference of the status returned by a successful authorization.
     */
    private String activation_code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.nfc_register_summary, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding the registration parcelable under
        // this key; every view and request below reads from it.
        nfcData = getArguments().getParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY);
        if (savedInstanceState != null) {
            lastUserChoice = savedInstanceState.getInt(LAST_USER_CHOICE_KEY);
        }
        docAuthService = new DocAuthorizationService(getFragmentManager(), getActivity(), "NFC_PAYMENT");
        docAuthService.setShouldDismissAuthorizeLoader(false);
        docAuthService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus status, String requestTag) {
                // The saved GET_ACTIVATION_CODE document returns its activation code as the status
                // external reference.
                activation_code = status.getExternalRef();
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, null);
                // Card description is cut to its first six characters, and substring throws if it
                // is shorter; a null CVC falls back to the default code. CardType.valueOf needs
                // the trademark to match a constant name exactly, otherwise it throws
                // IllegalArgumentException.
                ConfigBeans.getInstance().getDigitalCardsWallet().getDigitalCardsFactory()
                        .create(nfcData.getIbanNumber(), nfcData.getCardDescr().substring(0, 6), activation_code, nfcData.getCvc() != null ? nfcData.getCvc() : NfcRegUtilities.DEFAULT_CVC_CODE)
                        .digitize(CardType.valueOf(nfcData.getTrademark()));
            }
        });
        docAuthService.setAuthFragmentListener(new AuthorizationDlgFragment.AuthorizationFragmentListener() {
            @Override
            public void onCancelAuthorizeClick(DialogFragment dialog) {
                // Only acts when a save was started from the next button and the saved document's
                // status is still held, meaning the user closed the authorization window after the
                // save.
                if (lastUserChoice == AUTH_SAVE && docAuthService.getSaveMessageStatus() != null) {//User just cancel the SCA window
                    // Builds a copy of the saved document's references with the NoPass rule, so
                    // the cancel-save service can authorize it without asking for a password.
                    MessageStatusImpl msg = new MessageStatusImpl();
                    msg.setRefNo(docAuthService.getSaveMessageStatus().getRefNo());
                    msg.setExternalRef(docAuthService.getSaveMessageStatus().getExternalRef());
                    msg.setUserAuthRule(Enums.UserAuthRule.NoPass);
                    docCancelSaveService.authorizeDocument(msg);
                    // Clearing the stored status keeps a later cancel from sending a second
                    // cancel-save for the same document.
                    docAuthService.setSaveMessageStatus(null);
                }
            }

            @Override
            public void onAuthorizeClick(DialogFragment dialog, String retCode, String statCode, String userAuthType, Enums.UserAuthRule userAuthRule) {

                // Do nothing
            }
        });
        docAuthService.setAuthFailListener(new OnDocAuthFailListener() {
            @Override
            public void onAuthorizationFail(MessageStatus status) {
                // Shows the server's failure message as a user message dialog with no click
                // listener.
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, status.getMessage(),
                        ProgressDialogFragment.ProgressDialogType.UserMessage, null);
            }
        });
        // Each service restores its state under its own tag, so the two instances do not overwrite
        // each other in the shared bundle.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das");

        docCancelSaveService = new DocAuthorizationService(getFragmentManager(), getActivity(), "NFC_PAYMENT");
        // Marks every document this service authorizes as a cancel of a save rather than a new
        // payment.
        docCancelSaveService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE);
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das");
    }

    private void setCardAsDefaultIfFirst() {
        // the first card added to an empty wallet becomes the default one
        if (ConfigBeans.getInstance().getDigitalCardsWallet().getCards().isEmpty()) {
            // The card is marked both default and active, using the IBAN as its reference.
            CardSettingsData cardSettings = new CardSettingsData();
            cardSettings.setCardRef(nfcData.getIbanNumber());
            cardSettings.setMwDefaultCard("Y");
            cardSettings.setMwCardActive("Y");
            RestManager.execute(new SaveVirtualCardSettings(cardSettings), new SaveCardSettingsListener(getActivity()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both services and the last user choice are written to the same bundle that onCreate
        // later reads.
        docAuthService.onSaveInstanceState(outState);
        docCancelSaveService.onSaveInstanceState(outState);
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart lets wallet transaction events reach onTransactionEvent only
        // while the fragment is started; onStop removes the wallet subscription.
        ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
        ConfigBeans.getInstance().getDigitalCardsWallet().subscribeForDismissDialogEvent(this);
        docAuthService.onStart();
        docCancelSaveService.onStart();
    }

    @Override
    public void onDismissDialog() {
        // Replaces any loading dialog with the confirmation message; its button restarts
        // registration.
        ProgressDialogFragment.dismissLoadingProgress(getFragmentManager());
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.nfc_confirmation_msg),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startNewRegistrationProcess();
                    }
                }, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);
    }

    private void startNewRegistrationProcess() {
        // Swaps this screen for a fresh NFC container fragment, which starts registration over.
        getSwitchContentListener().switchContent(new NFCContainerFragment());
    }

    private void bindViews() {
        ProgressHorizontalBar progressBar = (ProgressHorizontalBar) getView().findViewById(R.id.progress_bar);
        // Rate 1.0 fills the bar, since this is the final step of the flow.
        progressBar.setRate(1.0F);
        progressBar.setText(getString(R.string.nfc_progress_bar_text));

        Button nextButton = (Button) getView().findViewById(R.id.pmt_next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectData();
            }
        });

        View view = getView();
        // A non-null status means the data already has a document status. The status row is shown
        // and the next button and progress bar are hidden, so collectData cannot be started from
        // this screen.
        if (nfcData.getStatus() != null) {
            PmtSummaryView summaryDocStatus = (PmtSummaryView) view.findViewById(R.id.summary_doc_status);
            summaryDocStatus.hideEditButton();
            summaryDocStatus.setup(getString(R.string.pmt_summary_doc_status), new String[]{nfcData.getStatus()}, null);
            nextButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.summary_doc_status).setVisibility(View.GONE);
        }
        PmtSummaryView remitterName = (PmtSummaryView) view.findViewById(R.id.remitter_name);
        remitterName.hideEditButton();
        remitterName.setup(getString(R.string.pmt_summary_doc_rem_name), new String[]{nfcData.getCustomerName()}, null);

        PmtSummaryView fromAcc = (PmtSummaryView) view.findViewById(R.id.from_acc);
        fromAcc.showHeaderImageView(CardData.getCardImageLogoByBin(nfcData.getBin(), false));
        fromAcc.hideEditButton();
        // The empty second entry leaves the row's second line blank under the card description.
        fromAcc.setup(getString(R.string.nfc_summary_from_acc), new String[]{nfcData.getCardDescr(), ""}, null);

        PmtSummaryView cardType = (PmtSummaryView) view.findViewById(R.id.summary_card_type);
        cardType.hideEditButton();
        String cardTypeDesc = "";

        // Matching is case-insensitive on full or one-letter codes, e.g. "c" gives the credit text
        // and "DEBIT" the debit text. Any other value leaves the description empty.
        if ("Credit".equalsIgnoreCase(nfcData.getCardType()) || "C".equalsIgnoreCase(nfcData.getCardType())) {
            cardTypeDesc = getString(R.string.credit_card_desc);
        } else if ("Debit".equalsIgnoreCase(nfcData.getCardType()) || "D".equalsIgnoreCase(nfcData.getCardType())) {
            cardTypeDesc = getString(R.string.debit_card_desc);
        }
        cardType.setup(getString(R.string.nfc_summary_card_type), new String[]{cardTypeDesc}, null);

        PmtSummaryView executionDate = (PmtSummaryView) view.findViewById(R.id.execution_date);
        executionDate.hideEditButton();
        // The execution date is shown in the short date format from FibUtilities.
        executionDate.setup(getString(R.string.pmt_summary_execution_date), new String[]{FibUtilities.dateToShortDate(nfcData.getDateOfExecution())}, null);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nfc_registration_title);
    }

    public void collectData() {
        hideSoftKeyboard();
        // Without an IBAN nothing is sent and lastUserChoice stays unchanged, so a later cancel
        // will not trigger a cancel-save.
        if (nfcData.getIbanNumber() == null || nfcData.getIbanNumber().isEmpty()) {
            return;
        }
        lastUserChoice = AUTH_SAVE;
        makeRequest();
    }

    private void makeRequest() {
        // Only the function and the IBAN as card reference are set; all other document fields are
        // null.
        SytyMwDigitalCard digitalCard = new SytyMwDigitalCard(null, null, SytyMwDigitalCard.ManageCardFunction.GET_ACTIVATION_CODE, nfcData.getIbanNumber(), null, null, null, null);
        digitalizedCardInstanceId = nfcData.getIbanNumber();
        SaveMwCardRequest saveMwCardRequest = new SaveMwCardRequest(digitalCard);
        // Saves the document and then authorizes it. On success the listener set in onCreate
        // creates and digitizes the card, and on failure it shows the error message.
        docAuthService.saveAndAuthorizeDocument(saveMwCardRequest);
    }

    private View.OnClickListener getUserMessageDialogListener(DocAuthorizationService.AuthType authType) {
        // Runs the first-card default setting as a side effect each time the listener is built,
        // before the click listener is returned.
        setCardAsDefaultIfFirst();
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewRegistrationProcess();

            }
        };
    }

    @Override
    public void onTransactionEvent(WalletTransactionEvent event, Object data) {
        // Any loading dialog is dismissed first, so only the result message stays on screen.
        ProgressDialogFragment.dismissLoadingProgress(getFragmentManager());
        switch (event) {
            // Both outcomes show a user message whose button restarts registration; only the text
            // differs. Other events just dismiss the loader.
            case CARD_CREATED: {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.nfc_confirmation_msg), ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startNewRegistrationProcess();
                    }
                }, false);
            }
            break;
            case CARD_CREATE_ERROR: {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.nfc_create_card_error), ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startNewRegistrationProcess();
                    }
                }, false);
            }
            break;
        }
    }

    @Override
    public void onFailure(WalletError data) {

    }

    /**
     * Chains the requests: after the card settings are saved, the customer's cards are queried
     * again so the new card's data can be stored locally.
     */
    private class SaveCardSettingsListener extends BaseRequestListener<MessageStatus> {

        public SaveCardSettingsListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            super.onRequestFailure(e);
        }

        @Override
        public void onRequestSuccess(MessageStatus messageStatus) {
            super.onRequestSuccess(messageStatus);
            // The card query starts only after the settings save succeeds; on failure only the
            // base listener handles the error.
            RestManager.execute(new CardInfoForCustRequest(), new CardInfoListener(NfcStep4SummaryFragment.this.getActivity()));
        }
    }

    private class CardInfoListener extends BaseRequestListener<SypksCustQueryCardsServ[]> {

        CardInfoListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SypksCustQueryCardsServ[] result) {
            super.onRequestSuccess(result);
            // Converts the server rows into CardData before matching them by card reference.
            CardData[] cardDatas = QueryFactory.create(result);
            for (CardData cardData : cardDatas) {
                // Each card whose reference equals the IBAN kept in makeRequest is saved to shared
                // preferences, so several matches are each saved in turn.
                if (cardData.getCardRef().equals(digitalizedCardInstanceId)) {
                    DigitalCardsUtils.saveCardDataToSharedPrefs(cardData);
                }
            }
        }
    }
}
