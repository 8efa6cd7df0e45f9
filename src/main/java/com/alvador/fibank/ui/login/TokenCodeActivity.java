/*
 * Asks the user for a code after login, with texts chosen by the authorization type in the
 * Intent's TokenCodeData. The type "sec_code" selects security code texts and device
 * authorization, and "token" selects token texts and normal login. The auth button checks that a
 * code was entered, and an empty field shows an error message.
 */
package com.alvador.fibank.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.request.MessageStatusRequestListener;
import com.alvador.fibank.rest.request.ebank.LoginRequest;
import com.alvador.fibank.ui.BaseActivity;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.UserMessage;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.util.FibUtilities;

public class TokenCodeActivity extends BaseActivity implements View.OnClickListener {

    public static final String DATA_KEY = "data";

    private LoginRequest.LoginType loginType;
    private FloatLabelEditText etSecurityCode;
    private TokenCodeData data;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects a TokenCodeData under DATA_KEY; without it, the data.getAuthType() calls below
        // throw.
        data = getIntent().getParcelableExtra(DATA_KEY);

        setContentView(R.layout.login_token);

        etSecurityCode = (FloatLabelEditText) findViewById(R.id.token_code);
        findViewById(R.id.btn_auth).setOnClickListener(this);
        findViewById(R.id.btn_passive_bank).setOnClickListener(this);

        String title = null;
        String description = null;
        String hint = null;

        // Any other type leaves title, description, hint and loginType null.
        if (data.getAuthType().equals("sec_code")) {
            // Authorize with security code
            title = getString(R.string.login_code_title);
            description = getString(R.string.login_code_desc);
            hint = getString(R.string.login_code_code);

            loginType = LoginRequest.LoginType.DeviceAuth;
        } else if (data.getAuthType().equals("token")) {
            // Authorize with token
            title = getString(R.string.login_token_title);
            description = getString(R.string.login_token_desc);
            hint = getString(R.string.login_token_code);

            loginType = LoginRequest.LoginType.Login;
        }
        setTitle(title);
        ((TextView) findViewById(R.id.description)).setText(description);
        ((FloatLabelEditText) findViewById(R.id.token_code)).setHint(hint);
    }

    private void login() {
        // Empty input shows the invalid security code message and nothing else happens.
        if (FibUtilities.isEmpty(etSecurityCode.getText())) {
            UserMessage.makeText(this, R.string.sec_code_invalid_seccode);
        }
    }

    private class LoginRequestListener extends MessageStatusRequestListener {
        public LoginRequestListener(final Context context) {
            super(context);
        }

        @Override
        public void onRequestSuccess(final MessageStatus data) {
            super.onRequestSuccess(data);

            // Opens the main screen only when the returned status reports success.
            if (data.isSuccessful()) {
                startMainActivity();
            }
        }
    }

    private void startMainActivity() {
        MainActivity.startActivity(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the auth button is handled here; clicks on the passive banking button have no
        // effect.
        if(id == R.id.btn_auth) {
            login();
        }
    }
}
