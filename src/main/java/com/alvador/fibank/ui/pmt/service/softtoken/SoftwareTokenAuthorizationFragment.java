/*
 * Full-screen dialog that collects a PIN and a one-time code to authorize one or several documents
 * with a software token. On creation it fetches token data for the documents from the server,
 * unless saved state holds it, and processTokenData reads the sign code and then either asks the
 * installed token app for its token id or shows a QR code. When the app reports the same token id
 * as the data, the fragment opens the app's authorization screen and fills the OTP from its
 * result; otherwise the user types the OTP. Save passes PIN and OTP to the listener set through
 * setListener, while cancel, back, a non-OK result or closing a server error message report
 * cancellation.
 */
package com.alvador.fibank.ui.pmt.service.softtoken;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.SoftwareTokenData;
import com.alvador.fibank.data.processws.AuthorizationData;
import com.alvador.fibank.data.save.DocMulti;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.DocumentQrCodeMultiDocs;
import com.alvador.fibank.rest.request.ebank.GetDocumentQrCodeRequest;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.login.AuthorizationDlgFragment;
import com.alvador.fibank.ui.pmt.service.AuthorizationFragment;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.Utils;

import java.util.Arrays;

public class SoftwareTokenAuthorizationFragment extends DialogFragment implements AuthorizationFragment, SecureTokenCommunicationListener, View.OnClickListener {

    /**
     * Argument key for a single document reference, used when no non-empty docs_to_authorize array
     * is given.
     */
    public static final String DOC_REF_NO_KEY = "doc_ref_no_key";

    /**
     * Keeps the fetched token data across recreation so the server request is not repeated.
     */
    private static final String SOFT_TOKEN_DATA_KEY = "soft_token_data_key";
    /**
     * Intent extra keys for the transaction details that requestOtp passes to the token app.
     */
    private static final String TRN_DETAILS_EN_KEY = "trn_details_en_key";
    private static final String TRN_DETAILS_BG_KEY = "trn_details_bg_key";
    private static final String TRN_DETAILS_RAW = "trn_details_raw";

    private SoftwareTokenData softwareTokenData;
    /**
     * Read from the dtls entry whose field name is signCode; if none matches it stays null and
     * showQrCode leaves the sign code views untouched.
     */
    private String signCode;
    private DocMulti[] docs;
    private static final String AUTH_TRANSACTION_ACTION = "com.synergygfs.etoken.fibank.authorizeTransaction";

    /**
     * Marks the token app's reply in onActivityResult.
     */
    private static final int OTP_REQUEST_CODE = 6969;
    /**
     * Result extra that holds the OTP returned by the token app.
     */
    private static final String OTP_KEY = "otp_key";

    /**
     * Created in onCreate, bound in onResume and unbound in onPause.
     */
    private SecureCommunicationService tokenCommunicationService;

    private AuthorizationDlgFragment.AuthorizationFragmentListener listener;

    private TextView signCodeHintView;
    private TextView signCodeView;
    private ImageView qrCodeView;
    private FloatLabelEditText pinView;
    private FloatLabelEditText otpView;

    private View saveButton;
    private View cancelButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

        // The fragment must be created with an arguments bundle; getArguments is dereferenced
        // without a null check.
        String docRefNo = getArguments().getString(DOC_REF_NO_KEY);
        if (getArguments().containsKey("docs_to_authorize")) {
            docs = (DocMulti[]) getArguments().getSerializable("docs_to_authorize");
        }


        // Restored data skips the server request; onCreateView processes it again once the views
        // exist.
        if (savedInstanceState != null && savedInstanceState.getParcelable(SOFT_TOKEN_DATA_KEY) != null) {
            softwareTokenData = savedInstanceState.getParcelable(SOFT_TOKEN_DATA_KEY);
        } else {

            // A non-empty docs array selects the multi-document request; otherwise the single
            // docRefNo is used, even when docs is present but empty.
            if (docs != null && docs.length > 0) {

                QrCodeMultiRequestListener listener = new QrCodeMultiRequestListener(getActivity());
                listener.showProgressDialog(true);
                // Only the docs slot of the request data is filled; the other fields are passed as
                // null.
                AuthorizationData data = new AuthorizationData(null, null, null, null, docs, null);
                RestManager.execute(new DocumentQrCodeMultiDocs(data), listener);
            } else {
                QrCodeRequestListener listener = new QrCodeRequestListener(getActivity());
                listener.showProgressDialog(true);
                RestManager.execute(new GetDocumentQrCodeRequest(docRefNo), listener);
            }
        }


        this.tokenCommunicationService = new SecureCommunicationService(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.software_token_authorization_fragment, container, false);

        signCodeHintView = root.findViewById(R.id.sign_code_hint);
        signCodeView = root.findViewById(R.id.sign_code);

        qrCodeView = root.findViewById(R.id.qr_code_view);

        pinView = root.findViewById(R.id.pin_code);
        otpView = root.findViewById(R.id.otp_code);

        // The OTP field stays locked until onTokenId or showQrCode decides whether the user may
        // type it.
        otpView.setEnabled(false);
        otpView.getEditText().setEnabled(false);

        saveButton = root.findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        cancelButton = root.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        // Restored token data is processed again once the views exist.
        if (savedInstanceState != null && softwareTokenData != null) {
            processTokenData(softwareTokenData);
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Back on key release reports cancellation; returning false leaves the event unconsumed,
        // so the dialog's own back handling still runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onCancelAuthorizeClick(null);
                    }
                }
                return false;
            }
        });

        dialog.setTitle(getString(R.string.authorization));

        // Full screen dialog window
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tokenCommunicationService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.tokenCommunicationService.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK reply to the OTP request is accepted; an OK reply without the OTP extra
        // leaves the field as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == OTP_REQUEST_CODE) {

            if (data.hasExtra(OTP_KEY)) {
                String otp = data.getStringExtra(OTP_KEY);
                otpView.setText(otp);
            }

        } else {
            // Any other result, including a cancelled token app screen, reports cancellation and
            // closes the dialog; the listener must already be set here.
            listener.onCancelAuthorizeClick(null);
            dismiss();
        }
    }

    @Override
    public void onTokenId(String tokenId) {
        // Token ids are compared ignoring case; a null on either side takes the manual path.
        if (this.softwareTokenData != null && this.softwareTokenData.getTokenId() != null && tokenId != null && this.softwareTokenData.getTokenId().equalsIgnoreCase(tokenId)) {
            // A matching token app supplies the OTP itself, so the QR code is hidden and the field
            // locked before the app is launched.
            showQrCode(false);
            requestOtp();
        } else {
            // A different or missing token id means the user scans the QR code and types the OTP
            // by hand.
            otpView.setEnabled(true);
            otpView.getEditText().setEnabled(true);
            showQrCode(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id.
        if (v.getId() == this.saveButton.getId()) {
            String pin = pinView.getText();
            String otp = otpView.getText();


            // The PIN is checked before the OTP, so only one message is shown per click.
            if (pin == null || pin.isEmpty()) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.please_enter_pint), ProgressDialogFragment.ProgressDialogType.UserMessage);
                return;
            }

            if (otp == null || otp.isEmpty()) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.please_enter_otp), ProgressDialogFragment.ProgressDialogType.UserMessage);
                return;
            }


            // PIN and OTP are joined into one credential; PIN 1234 with OTP 567890 gives
            // 1234567890.
            listener.onAuthorizeClick(null, "", pin + otp, "8", Enums.UserAuthRule.SoftwareToken);

            dismiss();
        } else if (v.getId() == this.cancelButton.getId()) {
            listener.onCancelAuthorizeClick(null);
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores null when no data has arrived yet, so the recreated fragment requests it again.
        outState.putParcelable(SOFT_TOKEN_DATA_KEY, softwareTokenData);
    }

    @Override
    public void setListener(AuthorizationDlgFragment.AuthorizationFragmentListener listener) {
        this.listener = listener;
    }

    private void showQrCode(boolean show) {

        if (show) {
            // The sign code views are shown only when a sign code was found in the details.
            if (signCode != null) {
                signCodeHintView.setVisibility(View.VISIBLE);
                signCodeView.setVisibility(View.VISIBLE);
                signCodeView.setText(String.format(getString(R.string.qr_my_token_otp_sign_code), signCode));
                signCodeView.setTypeface(null, Typeface.BOLD);
            }

            if (softwareTokenData != null && softwareTokenData.getQrBytes() != null) {
                // Decodes only the text after the first comma: for "abc,XYZ" only "XYZ" is
                // decoded, and with no comma indexOf gives -1, so the start is 0 and the whole
                // string is decoded.
                byte[] decodedString = android.util.Base64.decode(softwareTokenData.getQrBytes().substring(softwareTokenData.getQrBytes().indexOf(",") + 1), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                qrCodeView.setImageBitmap(decodedByte);
                qrCodeView.setVisibility(View.VISIBLE);
            }

            // Showing the QR code always unlocks the OTP field for manual entry, and hiding it
            // always locks the field again.
            otpView.setEnabled(true);
            otpView.getEditText().setEnabled(true);
        } else {
            qrCodeView.setVisibility(View.GONE);
            signCodeHintView.setVisibility(View.GONE);
            signCodeView.setVisibility(View.GONE);

            otpView.setEnabled(false);
            otpView.getEditText().setEnabled(false);
        }
    }

    private void requestOtp() {
        try {
            // The intent is limited to the token app's package and carries the English, Bulgarian
            // and raw transaction details.
            Intent intent = new Intent(AUTH_TRANSACTION_ACTION);
            intent.setPackage(Global.TOKEN_APP_PACKAGE);

            intent.putExtra(TRN_DETAILS_EN_KEY, softwareTokenData.getTrnDetailsEn());
            intent.putExtra(TRN_DETAILS_BG_KEY, softwareTokenData.getTrnDetailsBg());
            intent.putExtra(TRN_DETAILS_RAW, softwareTokenData.getRawDetails());

            // The reply is handled in onActivityResult under OTP_REQUEST_CODE.
            startActivityForResult(intent, OTP_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the action, the user is sent to the store page of the token
            // app.
            Utils.redirectToPlayStore(getContext(), Global.TOKEN_APP_PACKAGE);
        }
    }

    private void processTokenData(SoftwareTokenData data) {
        // A response that arrives after the fragment is detached is ignored.
        if (getContext() == null) {
            return;
        }
        softwareTokenData = data;

        // If several detail entries are named signCode, the last one wins.
        for (int i = 0; i < softwareTokenData.getDtls().length; i++) {
            if ("signCode".equalsIgnoreCase(softwareTokenData.getDtls()[i].getFldName())) {
                signCode = softwareTokenData.getDtls()[i].getFldDesc();
            }
        }

        // Labels and details are sorted in place in their natural order, which needs their
        // elements to be Comparable.
        Arrays.sort(softwareTokenData.getBgLabels());
        Arrays.sort(softwareTokenData.getEnLabels());
        Arrays.sort(softwareTokenData.getDtls());

        // With the token app installed, bind and ask for the token id; the request is queued until
        // the service connects, and onTokenId continues the flow. Without the app, the QR code is
        // shown at once.
        if (FibUtilities.isPackageInstalled(getContext().getPackageManager(), Global.TOKEN_APP_PACKAGE) && softwareTokenData != null) {
            tokenCommunicationService.bind(getContext());
            tokenCommunicationService.getTokenId();
        } else {
            showQrCode(true);
        }
    }


    /**
     * Handles the multi-document token data response.
     */
    private class QrCodeMultiRequestListener extends BaseRequestListener<SoftwareTokenData> {

        QrCodeMultiRequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SoftwareTokenData response) {
            super.onRequestSuccess(response, true);

            // A null error message means success; otherwise the message is shown and closing it
            // cancels the authorization.
            if (response.getErrMessage() == null) {
                processTokenData(response);
            } else {
                ProgressDialogFragment.showLoadingProgress(SoftwareTokenAuthorizationFragment.this.getFragmentManager(), null, response.getErrMessage(), ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling and dismissing both happen only when a listener is set.
                        if (SoftwareTokenAuthorizationFragment.this.listener != null) {
                            SoftwareTokenAuthorizationFragment.this.listener.onCancelAuthorizeClick(null);
                            SoftwareTokenAuthorizationFragment.this.dismiss();
                        }
                    }
                });

            }
        }

    }

    /**
     * Handles the single-document response the same way as the multi-document one.
     */
    private class QrCodeRequestListener extends BaseRequestListener<SoftwareTokenData> {

        QrCodeRequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SoftwareTokenData response) {
            super.onRequestSuccess(response, true);

            if (response.getErrMessage() == null) {
                processTokenData(response);
            } else {
                ProgressDialogFragment.showLoadingProgress(SoftwareTokenAuthorizationFragment.this.getFragmentManager(), null, response.getErrMessage(), ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SoftwareTokenAuthorizationFragment.this.listener != null) {
                            SoftwareTokenAuthorizationFragment.this.listener.onCancelAuthorizeClick(null);
                            SoftwareTokenAuthorizationFragment.this.dismiss();
                        }
                    }
                });

            }
        }

    }
}
