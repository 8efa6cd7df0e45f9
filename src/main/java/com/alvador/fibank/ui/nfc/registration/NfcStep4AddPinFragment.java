/*
 * Final registration step: shows the chosen IBAN with a full progress bar and, on confirm, asks
 * for an activation code for that IBAN through a document save-and-authorize flow. onCreate builds
 * the DocAuthorizationService and its listeners, and onStart, onSaveInstanceState and makeRequest
 * then use it, so they depend on onCreate having run first. Between onStart and onStop the
 * fragment is subscribed to the digital-cards wallet, and onTransactionEvent turns card-created
 * and card-create-error events into message dialogs in the child fragment manager. Authorization
 * failures are shown as a user message in the parent fragment manager.
 */
package com.alvador.fibank.ui.nfc.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.SytyMwDigitalCard;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.rest.request.ebank.SaveMwCardRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public class NfcStep4AddPinFragment extends FibFragment implements WalletListener {

    private UploadNfcData nfcData;
    private FloatLabelEditText tvPin1;
    private FloatLabelEditText tvPin2;
    private TextView tv;

    private LayoutInflater inflater;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.nfc_register_summary, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    /**
     * Created in onCreate, so any use of it before onCreate has run would hit null.
     */
    private DocAuthorizationService docAuthService;

    public void onSaveInstanceState(Bundle outState) {
        docAuthService.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing here, paired with unsubscribe in onStop, limits wallet events to the time
        // the fragment is started.
        ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
        // Forwards the start event to the service after the wallet subscription is in place.
        docAuthService.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Wallet callbacks end here. onStart registers them again when the screen comes back.
        ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcData = getArguments().getParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY);
        // Uses the child fragment manager and the activity, with "NFC_PAYMENT" passed as given.
        docAuthService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), "NFC_PAYMENT");
        docAuthService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus messageStatus, String transactionId) {
            }
        });
        // Restores any state the service wrote in onSaveInstanceState, read back under the key
        // "doc_auth_das".
        docAuthService.onCreate(savedInstanceState, "doc_auth_das");
        docAuthService.setAuthFailListener(new OnDocAuthFailListener() {
            @Override
            public void onAuthorizationFail(MessageStatus error) {
                // Shows the service's error message text; unlike wallet events, this goes to the
                // parent fragment manager.
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(),
                        null, error.getMessage(),
                        ProgressDialogType.UserMessage, null);
            }
        });
    }

    private void bindViews() {
        ProgressHorizontalBar progressHorizontalBar = getView().findViewById(R.id.nfc_registration_progress_bar_container);
        // Rate 1.0 marks this as the last step on the bar.
        progressHorizontalBar.setRate(1.0f);
        progressHorizontalBar.setText(getString(R.string.nfc_progress_bar_text));

        tv = (TextView) getView().findViewById(R.id.hint_text);

        // The IBAN is appended directly after the layout's hint text, with no separator added
        // here.
        tv.setText(tv.getText() + nfcData.getIbanNumber());

        Button btnConfirm = (Button) getView().findViewById(R.id.nfc_pmt_btn_continue);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // collectData sends the request only for a non-empty IBAN; otherwise the click
                // sends nothing.
                collectData();
                goToNextScreen();
            }
        });
    }

    private boolean checkIsPinIdentical() {
        String pin = tvPin1.getText();
        String pinRepeat = tvPin2.getText();
        if (!pin.equals(pinRepeat)) {
            tvPin2.getEditText().setError(getString(R.string.nfc_pmt_step4_not_equal_pin));
            return false;
        }
        return true;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nfc_registration_title);
    }

    public void collectData() {
        // Null and empty IBAN both skip the request, since the request is keyed only by the IBAN.
        if (nfcData.getIbanNumber() != null && !nfcData.getIbanNumber().isEmpty()) {
            makeRequest();
        }
    }

    private void makeRequest() {
        // Only the management function GET_ACTIVATION_CODE and the IBAN are filled; every other
        // constructor argument is null.
        SytyMwDigitalCard digitalCard = new
                SytyMwDigitalCard(null,
                null,
                SytyMwDigitalCard.ManageCardFunction.GET_ACTIVATION_CODE,
                nfcData.getIbanNumber(),
                null,
                null,
                null,
                null);
        SaveMwCardRequest cardRequest = new SaveMwCardRequest(digitalCard);
        // Saving and authorizing are left to the service; failures come back through the fail
        // listener set in onCreate, while wallet card events arrive separately through
        // onTransactionEvent.
        docAuthService.saveAndAuthorizeDocument(cardRequest);
    }

    private void goToNextScreen() {

    }

    private AlertDialogFragment.AlertDialogFragmentListener createAlertListener() {
        return new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle args) {
                dialog.dismiss();
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle args) {

            }
        };
    }


    private String activation_code;

    /**
     * The returned listener ignores the view it is given and always calls
     * startNewRegistrationProcess.
     */
    private View.OnClickListener getUserMessageDialogListener(DocAuthorizationService.AuthType authType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewRegistrationProcess();
            }
        };
    }

    @Override
    public void onTransactionEvent(WalletTransactionEvent eventType, Object object) {
        // Only CARD_CREATED and CARD_CREATE_ERROR show a dialog; every other event type is
        // ignored. Texts come from the application context rather than the fragment's, and both
        // dialogs get a listener built by getUserMessageDialogListener.
        switch (eventType) {
            case CARD_CREATED:
                ProgressDialogFragment.showLoadingProgress(
                        getChildFragmentManager(),
                        null,
                        FibApplication
                                .getAppContext()
                                .getString(R.string.nfc_confirmation_msg),
                        ProgressDialogType.UserMessage,
                        getUserMessageDialogListener(DocAuthorizationService.AuthType.Authorize));
                break;
            case CARD_CREATE_ERROR:
                ProgressDialogFragment.showLoadingProgress(
                        getChildFragmentManager(),
                        null,
                        FibApplication
                                .getAppContext()
                                .getString(R.string.nfc_create_card_error),
                        ProgressDialogType.UserMessage,
                        getUserMessageDialogListener(DocAuthorizationService.AuthType.Authorize));
                break;
            default:
                break;
        }
    }

    private void showErrorDialog(String errorContent) {
        final AlertDialog d = new AlertDialog.Builder(getActivity()).create();
        d.setTitle(getString(R.string.nfc_create_card_error));
        d.setMessage(errorContent);
        d.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                d.dismiss();
            }
        });
        d.show();

    }

    private void startNewRegistrationProcess() {
    }

    @Override
    public void onFailure(WalletError error) {

    }
}
