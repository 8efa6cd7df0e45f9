/*
 * Shows the terms and conditions in a WebView and lets the user choose active or passive banking.
 * The accept button stays hidden until the page loads without an error. Accepting writes the
 * choice into the session's user setting and sends it through DocAuthorizationService for saving
 * and authorization. When authorization succeeds and the user's termsCond value is 2, the main
 * screen is opened. Declining finishes the activity.
 */
package com.alvador.fibank.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RadioGroup;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.userinfo.TypUserSetting;
import com.alvador.fibank.data.userinfo.UserInfo;
import com.alvador.fibank.rest.request.ebank.SaveSettingsRequest;
import com.alvador.fibank.ui.BaseActivity;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;

public class TermsCondActivity extends BaseActivity implements View.OnClickListener {

	private RadioGroup rg;
	private WebView termsAndCond;
    private boolean activeBanking;
    private boolean hasLoadingError;
    private DocAuthorizationService authService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The service is created before any view so its saved state can be restored in the call
        // below.
        authService = new DocAuthorizationService(getSupportFragmentManager(), this, "LOGIN_TERMS");
        authService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus message_status, String securityCode) {
                UserInfo userInfo = ConfigBeans.getInstance().getSessionManager().getUserInfo();
                // Authorization success alone does not advance; the session's user info must
                // report termsCond 2.
                if (userInfo.getTermsCond() == 2) {
                    MainActivity.startActivity(TermsCondActivity.this);
                }
            }
        });
        authService.onCreate(savedInstanceState, "terms_cond_das");

        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.terms_conditions);
		bindViews();
	}

    @Override
    protected void onStart() {
        super.onStart();
        authService.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the service store its state before the superclass saves the activity state.
        authService.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

	private void bindViews() {
		rg = (RadioGroup) findViewById(R.id.radio_group);
        // Pre-selects the radio button that matches the current customer's banking mode.
        activeBanking = ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking();
		if(activeBanking) {
			rg.check(R.id.radio_active);
		} else {
			rg.check(R.id.radio_passive);
		}
		
		Button declineButton = (Button) findViewById(R.id.decline_btn);
		Button acceptButton = (Button) findViewById(R.id.accept_btn);
        // Hidden at first so the terms cannot be accepted before the page has finished loading.
        showHideAcceptButton(false);
		declineButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);

		final Activity activity = this;
        termsAndCond = (WebView) findViewById(R.id.terms_and_cond);
        hasLoadingError = false;
        termsAndCond.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports progress from 0 to 100, while the activity's progress bar takes
                // 0 to 10000; for example, 45 becomes 4500.
                activity.setProgress(progress * 100);
            }
        });
        termsAndCond.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        termsAndCond.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can also fire after a failed load, so the error flag keeps the
                // button hidden in that case.
                showHideAcceptButton(!hasLoadingError);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasLoadingError = true;
                showHideAcceptButton(!hasLoadingError);
            }
        });
        // Loads the page set in resources; the cache mode above forces a fresh copy each time.
        termsAndCond.loadUrl(getString(R.string.terms_cond_url));
	}

    private void showHideAcceptButton(boolean show) {
        final int hide = 0x00000004;
	    if (show) {
	        findViewById(R.id.accept_btn).setVisibility(View.VISIBLE);
        } else {
	        findViewById(R.id.accept_btn).setVisibility(hide);
        }
    }

    @Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.accept_btn) {
			// Any checked id other than radio_active, including none checked, counts as passive.
			int radioId = rg.getCheckedRadioButtonId();
			BankingType btype;
			if(radioId == R.id.radio_active) {
				btype = BankingType.Active;
			} else {
				btype = BankingType.Passive;
			}
			saveSettingsTermsAndCond(btype);
		}
		else {
			// Every click except accept, such as decline, closes the screen.
			finish();
		}
	}
	
	private void saveSettingsTermsAndCond(BankingType btype) {
        UserInfo userInfo = ConfigBeans.getInstance().getSessionManager().getUserInfo();
        if (userInfo != null) {
            TypUserSetting setting = userInfo.getSetting();

            setting.setActivePassiveBanking(btype == BankingType.Active ? true : false);
            // Sets the action id to "0" on the setting that is sent in the save request below.
            setting.setActionId("0");

            // Discards any earlier saved document so this request starts a new save and
            // authorization.
            authService.discardSavedDocument();
            authService.saveAndAuthorizeDocument(new SaveSettingsRequest("LOGIN_TERMS", setting));
        } else {
            // With no user info in the session there is nothing to save, so the screen just
            // closes.
            finish();
        }
	}

    @Override
    protected boolean shouldClearSessionData() {
        return true;
    }

    public enum BankingType {Active, Passive}
}
