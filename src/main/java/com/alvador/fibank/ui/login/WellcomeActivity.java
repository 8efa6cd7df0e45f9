/*
 * Entry screen with register, login and skip buttons. A logged-in session opens the main screen at
 * once. Login and register both open LoginActivity, and skip opens the old or the new main screen,
 * chosen by notMigratedToNewDesign.
 */
package com.alvador.fibank.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.ui.BaseActivity;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;

public class WellcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting the main screen does not finish this activity, so the buttons below are still
        // bound.
        if (ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {
            MainActivity.startActivity(this);
        }

        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.register).setOnClickListener(getOnClickListener(this));
        findViewById(R.id.login).setOnClickListener(getOnClickListener(this));
        findViewById(R.id.skip).setOnClickListener(getOnClickListener(this));
    }

    /**
     * A single listener type serves all three buttons and branches on the clicked view id.
     */
    private View.OnClickListener getOnClickListener(final WellcomeActivity activity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int viewId = v.getId();
                Intent i = null;
                    switch (viewId) {
                        case R.id.login:
                            i = new Intent(activity, LoginActivity.class);
                            break;
                        // Register opens the same LoginActivity as login.
                        case R.id.register:
                            i = new Intent(activity, LoginActivity.class);
                            break;
                        case R.id.skip:
                            // A true result keeps the old MainActivity; false opens
                            // MainActivityNewDesign.
                            if(notMigratedToNewDesign()){
                                i = new Intent(activity, MainActivity.class);
                            } else {
                                i = new Intent(activity, MainActivityNewDesign.class);
                            }
                            break;
                    }
                startActivity(i);
            }
        };
    }
}
