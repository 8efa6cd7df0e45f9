/*
 * Shows the screen for users without a token, with buttons for offices and passive banking, both
 * sent to this activity's click handler.
 */
package com.alvador.fibank.ui.login;

import android.os.Bundle;
import android.view.View;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.BaseActivity;

public class TokenMissingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_no_token);
        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.btn_offices).setOnClickListener(this);
        findViewById(R.id.btn_passive_bank).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
