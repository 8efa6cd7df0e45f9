/*
 * Runs a fingerprint prompt inside a dialog fragment and reports the outcome to the host activity
 * through FingerprintDialogListener. The factories set the login, card authorization (3D) and
 * confirmation flags, plus an optional refresh token. onCreate reads the arguments, builds a
 * FingerprintHelper and initializes it with this fragment as the FingerprintListener.
 * onCreateDialog chooses the title, hint and buttons from the flags and starts authentication; the
 * helper then calls onFingerprintMessage to update the icon and text, and onFingerprintSuccess to
 * pass on the encrypted result. The setters for title, text, username and single choice take
 * effect only if called before the dialog is created.
 */
package com.alvador.fibank.ui.widget.dialog.fingerprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.fingerprint.FingerprintHelper;
import com.alvador.fibank.ui.fingerprint.FingerprintHelperM;
import com.alvador.fibank.ui.fingerprint.FingerprintListener;
import com.alvador.fibank.ui.fingerprint.FingerprintStatus;
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils;
import com.alvador.fibank.ui.fingerprint.utils.SharedPrefsUtils;
import com.alvador.fibank.ui.login.AuthorizationDlgFragment;
import com.alvador.fibank.ui.login.LoginActivity;
import com.alvador.fibank.ui.login.PinLoginFragment;

public class FingerprintDialog extends DialogFragment implements FingerprintListener {
    public static final String TAG = "FingerprintDialog";
    private final boolean isPassNeedAfterFail;
    public static final String IS_FOR_LOGIN_KEY = "is_for_login_key";
    public static final String APP_PIN_KEY = "app_pin_key";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    public static final String AUTH_MODE = "AUTH_MODE";
    private boolean isForLogin = false;
    private boolean isFor3D = false;
    private boolean isForConfirmOperation = false;
    /**
     * Read through isSuccessfulConfirmation(). Success sets it to isForConfirmOperation; failure,
     * error or cancel set it to the negation. When confirming, success gives true and failure
     * false; otherwise the values are reversed.
     */
    private boolean isSuccessfulConfirmation = false;
    /**
     * True gives a cancelable sheet anchored at the bottom with no neutral button. False gives a
     * dialog that cannot be cancelled and has a neutral cancel button. The confirmation branch of
     * onCreateDialog can switch it to false.
     */
    private boolean isSingleChoice = true;
    private FingerprintHelper fingerprintHelper;

    private Activity mActivity;
    private TextView fingerprintText;
    private ImageView fingerprint;
    public FingerprintDialogListener listener;
    public OnFingerprintDismissListener onFingerprintDismissListener;
    private String username;
    private AuthorizationDlgFragment.AuthorizationFragmentListener authListener;
    private String usernamePassword;
    private String refreshToken;
    /**
     * Defaults to LOGIN in the constructor; it is only stored here and handed back through the
     * getter.
     */
    private PinLoginFragment.ActionType uniqueLoginActionType;
    private String _title;
    private String _text;
    private DialogInterface.OnClickListener positiveBtnListener;

    public FingerprintDialog() {
        isPassNeedAfterFail = false;
        uniqueLoginActionType = PinLoginFragment.ActionType.LOGIN;
    }

    public void setOnFingerprintDismissListener(OnFingerprintDismissListener listener) {
        onFingerprintDismissListener = listener;
    }

    /**
     * Builds through the three-flag factory, then adds the token to the same arguments Bundle.
     * When isForLogin is true, a non-null token makes startAuth use REFRESH_TOKEN mode instead of
     * PIN.
     */
    public static FingerprintDialog createDialogForLogin(boolean isForLogin, boolean isForCardAuthorization, boolean isForConfirmOperation, String refreshToken) {
        FingerprintDialog dialog = createDialogForLogin(isForLogin, isForCardAuthorization, isForConfirmOperation);
        Bundle bundle = dialog.getArguments();
        if (refreshToken != null) {
            bundle.putString(REFRESH_TOKEN, refreshToken);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Only isForLogin goes into the arguments; the 3D and confirmation flags are set directly on
     * the instance.
     */
    public static FingerprintDialog createDialogForLogin(boolean isForLogin, boolean isForCardAuthorization, boolean isForConfirmOperation) {
        Bundle b = new Bundle();
        b.putBoolean(IS_FOR_LOGIN_KEY, isForLogin);
        FingerprintDialog fingerprintDialog = new FingerprintDialog();
        fingerprintDialog.setIsFor3D(isForCardAuthorization);
        fingerprintDialog.setIsForConfirm(isForConfirmOperation);
        fingerprintDialog.setArguments(b);
        return fingerprintDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // APP_PIN_KEY is never set by the factories here, so usernamePassword stays null
            // unless a caller adds it to the arguments.
            if (getArguments().containsKey(APP_PIN_KEY)) {
                usernamePassword = getArguments().getString(APP_PIN_KEY);
            }
            if (getArguments().containsKey(IS_FOR_LOGIN_KEY)) {
                isForLogin = getArguments().getBoolean(IS_FOR_LOGIN_KEY);
            }
            if (getArguments().containsKey(REFRESH_TOKEN)) {
                refreshToken = getArguments().getString(REFRESH_TOKEN);
            }
        }
        // The helper must exist and be initialized before onCreateDialog calls startAuth. init
        // uses mActivity, which onAttach has already set, since attach precedes create.
        buildFingerprintHelper();
        fingerprintHelper.init(mActivity, this, isForLogin);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateDialog runs before this method, so a confirmation dialog has already set
        // isSingleChoice to false by this point.
        if (isSingleChoice) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Density is truncated to an int and kept at least 1. With heightPixels 1920 and
            // density 3, lowestWidthPx is 640 and y is 130. With heightPixels 2340 and density
            // 2.75, the density becomes 2, lowestWidthPx is 1170, and y is 130 - 530 = -400.
            int density = Math.max(1, (int) (getResources().getDisplayMetrics().density));
            int lowestWidthPx = displayMetrics.heightPixels / density;
            WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
            wlp.y = 130 - Math.abs(640 - lowestWidthPx);
            getDialog().getWindow().setAttributes(wlp);
        } else {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
        // Returning true for every key consumes all key events, so the default back handling never
        // runs. Back notifies authListener unless the host is LoginActivity, then closes the
        // dialog and cancels the scan.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!(getActivity() instanceof LoginActivity) && authListener != null) {
                        authListener.onCancelAuthorizeClick(FingerprintDialog.this);
                    }
                    FingerprintDialog.this.dismiss();
                    fingerprintHelper.cancelFingerprint();
                }
                return true;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FingerprintDialogListener. The cast throws a ClassCastException
        // with the host's name if it does not.
        mActivity = (Activity) context;
        try {
            listener = (FingerprintDialogListener) mActivity;
        } catch (ClassCastException e) {
            throw new ClassCastException(mActivity + " must implement FingerprintDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.Theme_NoActionBar_FingerprintDialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.fingerprint_dialog, null);
        TextView title = layout.findViewById(R.id.titleTv);
        fingerprint = layout.findViewById(R.id.fingerprintView);
        fingerprintText = layout.findViewById(R.id.fingerprintTv);
        // Appends only the first word of the username: the regex removes everything from the first
        // whitespace onward, so "first second" becomes "first".
        if(username != null){
            fingerprintText.setText(fingerprintText.getText().toString().concat(" " + username.replaceAll("\\s.*","")));
        }
        // Keeps the default title so that setDataFromOutside can fall back to it when no title was
        // set from outside.
        String titleString = "";
        title.setTextColor(Color.BLACK);
        title.setTypeface(null, Typeface.BOLD);
        // In every branch the positive button is bound before the neutral one. bindNeutralButton
        // reads isSingleChoice, so any change to it has to come first.
        if (isForLogin) {
            if (!isFor3D) {
                titleString = getString(R.string.input_dialog_login_title);
                title.setText(getString(R.string.input_dialog_login_title));
                bindPositiveButton(builder, layout);
                bindNeutralButton(builder);
            } else {
                titleString = getString(R.string.input_dialog_login_title_3d);
                title.setText(getString(R.string.input_dialog_login_title_3d));
                bindPositiveButton(builder, layout);
                bindNeutralButton(builder);
            }
        } else {
            if (isForConfirmOperation && !isFor3D) {
                titleString = getString(R.string.confirmation_of_change);
                title.setText(getString(R.string.confirmation_of_change));
                fingerprintText.setText(R.string.confirmation_of_change_message);
                // Set before bindNeutralButton so the cancel button is added, and before
                // onCreateView so the dialog is made non-cancelable.
                isSingleChoice = false;
                bindPositiveButton(builder, layout);
                bindNeutralButton(builder);
            } else {
                titleString = getString(R.string.input_dialog_othorize_title);
                title.setText(getString(R.string.input_dialog_othorize_title));
                fingerprintText.setText(R.string.fingerprint_hint);
                bindPositiveButton(builder, layout);
                bindNeutralButton(builder);
            }
        }
        // A title or text supplied through setTitle or setText overrides the defaults chosen
        // above.
        title.setText(setDataFromOutside(titleString, fingerprintText));
        // Scanning starts as the dialog is built, using the token or PIN mode that startAuth
        // chooses.
        startAuth(isForLogin);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The neutral button exists only after the dialog is shown, so its handler is attached in
        // an OnShowListener.
        trySetNegativeBtn(alertDialog);
        return alertDialog;
    }

    public void setIsFor3D(boolean isTitleFor3d) {
        isFor3D = isTitleFor3d;
    }

    public void setIsForConfirm(boolean aboolean) {
        isForConfirmOperation = aboolean;
    }

    /**
     * Both labels share one listener: "use password" normally and "cancel" for 3D. The listener
     * notifies the host, closes the dialog and cancels the scan.
     */
    private void bindPositiveButton(AlertDialog.Builder builder, View layout) {
        positiveBtnListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                listener.onPositiveClickListener();
                if (!isFor3D) {
                    fingerprintHelper.cancelFingerprint();
                }
                FingerprintDialog.this.dismiss();
                fingerprintHelper.cancelFingerprint();
            }
        };
        if (!isFor3D) {
            builder.setView(layout)
                    .setPositiveButton(R.string.fingerprint_use_password, positiveBtnListener);
        } else {
            builder.setView(layout)
                    .setPositiveButton(R.string.cancel, positiveBtnListener);
        }
    }

    /**
     * The button is added only when isSingleChoice is false. On click it closes the dialog, tells
     * the host, cancels the scan and records the result as not confirmed.
     */
    private void bindNeutralButton(AlertDialog.Builder builder) {
        if (!isSingleChoice) {
            builder.setNeutralButton(R.string.fingerprint_cancel_uppercase, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismiss();
                    listener.onCancel();
                    fingerprintHelper.cancelFingerprint();
                    isSuccessfulConfirmation = !isForConfirmOperation;
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the scan so the sensor stops once the fragment leaves its activity.
        fingerprintHelper.cancelFingerprint();
    }

    /**
     * Updates the icon, message and text color for each status the helper reports. Help keeps the
     * scan going, while failure and error also update isSuccessfulConfirmation.
     */
    @Override
    public void onFingerprintMessage(@NonNull FingerprintStatus status) {
        switch (status.getFingerprintMessage()) {
            case AUTHENTICATION_HELP:
                fingerprint.setImageResource(R.drawable.ic_fingerprint_info);
                fingerprintText.setText(status.getMessage());
                fingerprintText.setTextColor(ContextCompat.getColor(mActivity, R.color.fingerprint_info));
                break;
            case AUTHENTICATION_FAILED:
                fingerprint.setImageResource(R.drawable.ic_fingerprint_error);
                fingerprintText.setText(getString(R.string.fingerprint_auth_failed));
                fingerprintText.setTextColor(ContextCompat.getColor(mActivity, R.color.fingerprint_error));
                isSuccessfulConfirmation = !isForConfirmOperation;
                break;
            case AUTHENTICATION_SUCCEEDED:
                fingerprint.setImageResource(R.drawable.ic_fingerprint_success);
                fingerprintText.setText(getString(R.string.fingerprint_recognized));
                fingerprintText.setTextColor(ContextCompat.getColor(mActivity, R.color.fingerprint_success));
                isSuccessfulConfirmation = isForConfirmOperation;
                break;
            case AUTHENTICATION_ERROR:
                // On lockout, notifies the dismiss listener if one is set and closes the dialog,
                // then continues through the rest of the error case.
                if (status.getCode() == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT && onFingerprintDismissListener != null) {
                    onFingerprintDismissListener.onFingerprintLockedEventRaised();
                    dismiss();
                }
                // For 3D, any error cancels the scan and sends the host to the password path.
                if (isFor3D) {
                    fingerprintHelper.cancelFingerprint();
                    listener.onPasswordChosen();
                    dismiss();
                }
                isSuccessfulConfirmation = !isForConfirmOperation;
                fingerprint.setImageResource(R.drawable.ic_fingerprint_error);
                fingerprintText.setText(status.getMessage());
                fingerprintText.setTextColor(ContextCompat.getColor(mActivity, R.color.fingerprint_error));
                // Calls init again, as onCreate does, after the error is shown.
                fingerprintHelper.init(mActivity, this, isForLogin);
                break;
            case NEW_FINGER_ENROLLED:
                // A newly enrolled finger turns off the "is_auth_with_finger_key" preference and
                // closes the dialog.
                SharedPrefsUtils.putBoolean(mActivity, "is_auth_with_finger_key", false);
                dismiss();
                break;
        }
    }

    @Override
    public void onFingerprintSuccess(String encryptedPass) {
        listener.onFingerprintSuccess(encryptedPass);
        fingerprintHelper.cancelFingerprint();
        dismiss();
    }

    public FingerprintHelper getFingerprintHelper() {
        return this.fingerprintHelper;
    }

    public void setAuthorizeListener(AuthorizationDlgFragment.AuthorizationFragmentListener listener) {
        authListener = listener;
    }

    public void setSingleChoice(boolean isSingleChoice) {
        this.isSingleChoice = isSingleChoice;
    }

    public void setDialogUsername(String username) {
        this.username = username;
    }

    public void setUniqueObjectActionType(PinLoginFragment.ActionType uniqueLoginActionType) {
        this.uniqueLoginActionType = uniqueLoginActionType;
    }

    public PinLoginFragment.ActionType getUniqueLoginActionType() {
        return this.uniqueLoginActionType;
    }

    public void setIsNeedPassAfterFail(boolean b) {
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public void setText(String text) {
        this._text = text;
    }

    /**
     * Besides returning the title, this replaces the hint TextView's text when _text is set. The
     * returned title is _title if set, otherwise defaultTitle.
     */
    private String setDataFromOutside(String defaultTitle, TextView fingerText) {
        String localTitle = "";
        if(_text != null){
            fingerText.setText(_text);
        }
        if (_title != null) {
            localTitle = _title;
        } else {
            localTitle = defaultTitle;
        }
        return localTitle;
    }

    public interface OnFingerprintDismissListener {
        void onFingerprintLockedEventRaised();
    }

    /**
     * Setting a View.OnClickListener on the button replaces the dialog's own click handling, so
     * the neutral listener from bindNeutralButton does not run. A click notifies authListener, if
     * set, and then closes the dialog.
     */
    private void trySetNegativeBtn( android.app.AlertDialog alertDialog) {
        alertDialog.setOnShowListener(new android.content.DialogInterface.OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface dialog) {
                Button button = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                button.setTextColor(Color.GRAY);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (authListener != null) {
                            authListener.onCancelAuthorizeClick(FingerprintDialog.this);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }
    public boolean isSuccessfulConfirmation() {
        return isSuccessfulConfirmation;
    }

    private void buildFingerprintHelper() {
        // The helper comes from FingerprintBranchUtils, which decides which FingerprintHelper
        // implementation is used.
        fingerprintHelper = FingerprintBranchUtils.Companion.buildFingerprintHelper();
    }

    /**
     * For a login with a refresh token, it uses REFRESH_TOKEN mode with a null argument. Every
     * other case uses PIN mode with usernamePassword, which may be null.
     */
    private void startAuth(boolean isForLogin){
        if(isForLogin){
            if(refreshToken!=null){
                fingerprintHelper.setMode(FingerprintHelperM.FingerpintMode.REFRESH_TOKEN);
                fingerprintHelper.startAuth(null);
            }else{
                fingerprintHelper.setMode(FingerprintHelperM.FingerpintMode.PIN);
                fingerprintHelper.startAuth(usernamePassword);
            }
        }else{
            fingerprintHelper.setMode(FingerprintHelperM.FingerpintMode.PIN);
            fingerprintHelper.startAuth(usernamePassword);
        }
    }
}
