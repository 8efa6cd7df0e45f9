/*
 * Shows the card terms and conditions in a WebView during NFC registration and keeps Accept hidden
 * until the page has loaded without an error. onCreate reads the shared UploadNfcData from the
 * arguments. onCreateView records the current locale and reapplies it before binding the views, so
 * bindViews and setBtnsText can rely on nfcData and backedUpLocale. Accept forwards the same data
 * object to the summary step when an IBAN is known and to the account-choice step otherwise.
 */
package com.alvador.fibank.ui.nfc.registration;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.CardType;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.util.BtnUtils;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

public class NfcStep3TermsConditionsFragment extends FibFragment implements View.OnClickListener {

    private Button btnAccept;
    private WebView termsConditions;
    private Button btnCancel;
    boolean hasLoadingError;

    private UploadNfcData nfcData;
    /**
     * Captured in onCreateView before inflation; setBtnsText dereferences it, so it must be set
     * before bindViews runs.
     */
    private Locale backedUpLocale = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        backedUpLocale = getContext().getResources().getConfiguration().locale;
        View view = inflater.inflate(R.layout.nfc_register_terms_cond, container, false);
        changeLocale();
        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcData = getArguments().getParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nfc_registration_title);
    }

    private void bindViews(final View view) {
        ProgressHorizontalBar progressHorizontalBar = view.findViewById(R.id.nfc_registration_progress_bar_container);
        // With an IBAN the bar shows three quarters, matching goToNextScreen sending the user to
        // the summary next; without one it shows a quarter.
        if (nfcData.getIbanNumber() != null) {
            progressHorizontalBar.setRate(0.75f);
        } else {
            progressHorizontalBar.setRate(0.25f);
        }
        progressHorizontalBar.setText(getString(R.string.nfc_progress_bar_text));

        termsConditions = view.findViewById(R.id.nfc_registration_terms_cond_wv);
        btnAccept = view.findViewById(R.id.accept_btn);
        // Hidden until the WebView reports a finished load with no error.
        BtnUtils.showHideAcceptButton(btnAccept, false);
        btnCancel = view.findViewById(R.id.reject_btn);
        btnAccept.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        setBtnsText();

        hasLoadingError = false;

        termsConditions.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
            }
        });

        // No cache, so the terms are fetched from the network on each load.
        termsConditions.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        termsConditions.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Visible only if no error was reported for this view; once set, hasLoadingError
                // stays true until bindViews runs again.
                BtnUtils.showHideAcceptButton(btnAccept, !hasLoadingError);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasLoadingError = true;
                BtnUtils.showHideAcceptButton(btnAccept, !hasLoadingError);
            }


        });
        // Card type chooses the URL case-insensitively, e.g. "debit" matches DEBIT and loads the
        // debit terms; a non-null type matching neither leaves termsCondURL at its initial value,
        // and a null type uses the URL carried in nfcData.
        String termsCondURL = "";
        if (nfcData.getCardType() != null) {
            if (nfcData.getCardType().equalsIgnoreCase(CardType.CREDIT.name())) {
                termsCondURL = getString(R.string.nfc_credit_card_terms_url);
            } else if (nfcData.getCardType().equalsIgnoreCase(CardType.DEBIT.name())) {
                termsCondURL = getString(R.string.nfc_debit_card_terms_url);
            }
        } else {
            termsCondURL = nfcData.getTermsCondUrl();
        }
        termsConditions.loadUrl(termsCondURL);
    }

    @Override
    public void onClick(View v) {
        // Any click other than Accept, that is the reject button, returns to the previous screen.
        if (v.getId() == R.id.accept_btn) {
            goToNextScreen();
        } else {
            getFragmentManager().popBackStack();
        }
    }


    private void goToNextScreen() {
        Fragment nextFragment;
        if (nfcData.getIbanNumber() != null) {
            nextFragment = new NfcStep4SummaryFragment();
        } else {
            nextFragment = new NfcStep2ChooseAccountFragment();
        }
        // The same UploadNfcData goes on under the same key, so the next step can read it from its
        // arguments.
        Bundle args = new Bundle();
        args.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, nfcData);
        nextFragment.setArguments(args);
        getSwitchContentListener().switchContent(nextFragment, true, nextFragment.getClass().getName());
    }

    private void setBtnsText() {
        // Non-English languages get button texts from NfcRegUtilities; for English the layout's
        // own texts stay.
        if (!backedUpLocale.getLanguage().equals(NfcRegUtilities.LANGUAGE_EN)) {
            btnAccept.setText(NfcRegUtilities.ACCEPT_BG_BTN_TEXT);
            btnCancel.setText(NfcRegUtilities.CANCEL_BG_BTN_TEXT);
        }
    }

    private void changeLocale() {
        Resources res = getContext().getResources();
        Configuration configuration = res.getConfiguration();
        // Only acts when the current locale differs; the rebuilt locale keeps just the language,
        // so one with language "en" and country "GB" becomes plain "en". setLocale is used from
        // API 17, the public field on older releases.
        if (backedUpLocale != null && !configuration.locale.equals(backedUpLocale)) {
            Locale.setDefault(backedUpLocale);
            Configuration restoredConfig = new Configuration(configuration);
            if (PlatformVersion.isAtLeastJellyBeanMR1()) {
                restoredConfig.setLocale(new Locale(backedUpLocale.getLanguage()));
            } else {
                restoredConfig.locale = new Locale(backedUpLocale.getLanguage());
            }
            res.updateConfiguration(restoredConfig, null);
        }
    }
}
