/*
 * Fetches a PIN page for a digital card and shows it in a WebView. onActivityCreated starts an
 * MwDigitalCardRequest with the GET_PIN function and the instance id from the arguments; building
 * its listener first switches the app locale to the stored language. On success, the URL carried
 * in the response's reference number loads without cache, and a progress dialog stays up until the
 * page finishes or fails. The OK button pops the back stack.
 */
package com.alvador.fibank.ui.nfc;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.SytyMwDigitalCard;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.MwDigitalCardRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

public class NfcGetPINFragment extends FibFragment implements View.OnClickListener {
   private static final String LANG_BG = "Български";
   private static final String LANG_BG_SHORT = "bg";
   private static final String LANG_EN = "English";
   private static final String LANG_EN_COUNTRY = "en-US";
   private String instanceId;
   private Button okBtn;
   private WebView pinWebView;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.nfc_get_pin, container, false);
   }

   // Maps the stored language description to a language code, or null when unknown.
   private static String formatLanguage(String languageDescription) {
      String language = null;
      // equals is called on the literal, so a null description is handled and simply gives null.
      if("Български".equals(languageDescription)) {
         language = "bg";
      } else if("English".equals(languageDescription)) {
         language = "en-US";
      }

      return language;
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.loadData();
      // The OK button only pops the back stack; see onClick.
      this.okBtn = (Button)this.getView().findViewById(R.id.buttonOK);
      this.okBtn.setOnClickListener(this);
   }

   private void bindViews(String url) {
      this.pinWebView = (WebView)this.getView().findViewById(R.id.pinCode_webView);
      // The progress dialog opened here is closed only by onPageFinished or onReceivedError below.
      ProgressDialogFragment.showLoadingProgress(this.getFragmentManager(), null, null);
      this.pinWebView.setWebChromeClient(new WebChromeClient() {
         public void onProgressChanged(WebView view, int progress) {
            // WebView progress runs from 0 to 100, while Activity.setProgress expects 0 to 10000,
            // hence the factor: 40 becomes 4000.
            NfcGetPINFragment.this.getActivity().setProgress(progress * 100);
         }
      });
      // 2 is WebSettings.LOAD_NO_CACHE, so the PIN page is always fetched from the network.
      this.pinWebView.getSettings().setCacheMode(2);
      this.pinWebView.setWebViewClient(new WebViewClient() {
         public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            ProgressDialogFragment.dismissLoadingProgress(NfcGetPINFragment.this.getFragmentManager());
         }

         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ProgressDialogFragment.dismissLoadingProgress(NfcGetPINFragment.this.getFragmentManager());
         }
      });
      this.pinWebView.loadUrl(url);
   }

   private void changeLocale(Locale locale) {
      Resources resources = this.getContext().getResources();
      Configuration configuration = resources.getConfiguration();
      // Nothing changes for a null locale or one equal to the current configuration locale.
      // Otherwise the default Locale and the app resources are updated.
      if(locale != null && !configuration.locale.equals(locale)) {
         Locale.setDefault(locale);
         Configuration newConfiguration = new Configuration(configuration);
         if(PlatformVersion.isAtLeastJellyBeanMR1()) {
            // Only the language part reaches the configuration, so the country built in
            // setCorrectLanguage is dropped. setLocale is used from API 17 on, and the public
            // field before that.
            newConfiguration.setLocale(new Locale(locale.getLanguage()));
         } else {
            newConfiguration.locale = new Locale(locale.getLanguage());
         }

         resources.updateConfiguration(newConfiguration, null);
      }

   }

   public void onClick(View view) {
      this.getActivity().getSupportFragmentManager().popBackStack();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.instanceId = this.getArguments().getString(NfcRegUtilities.NFC_INST_ID);
   }

   private void setCorrectLanguage() {
      String languageDescription = FibPrefsManager.getPreferences(this.getContext()).getString("lang_descr", null);
      String language = formatLanguage(languageDescription);
      // For "en-US" the country is "US" and the language "en". For "bg", indexOf returns -1, so
      // substring(0) makes the country "bg" too, giving Locale("bg","bg"), of which changeLocale
      // applies only "bg".
      String country = language == null ? null : language.substring(language.indexOf('-') + 1);
      this.changeLocale(language == null ? null : new Locale(language.split("-")[0], country));
   }

   private void loadData() {
      GetPINListener listener = new GetPINListener(this.getActivity());
      // Only the GET_PIN function, an empty string and the instance id are passed; the other card
      // fields are null.
      SytyMwDigitalCard card = new SytyMwDigitalCard(null, null, SytyMwDigitalCard.ManageCardFunction.GET_PIN, "", this.instanceId, null, null, null);
      RestManager.execute(new MwDigitalCardRequest("NFC_PAYMENT", card), listener);
   }

   public class GetPINListener extends BaseRequestListener<MessageStatus> {
      public GetPINListener(FragmentActivity activity) {
         super(activity, null);
         // The locale switch happens when the listener is built, before RestManager.execute is
         // called.
         NfcGetPINFragment.this.setCorrectLanguage();
      }

      public void onRequestFailure(SpiceException e) {
         super.onRequestFailure(e);
      }

      // The reference number of the response holds the URL of the PIN page.
      public void onRequestSuccess(MessageStatus status) {
         super.onRequestSuccess(status);
         // Binding is skipped once the view is gone, because bindViews finds the WebView through
         // getView.
         if(NfcGetPINFragment.this.getView() == null) {
            return;
         }
         NfcGetPINFragment.this.bindViews(status.getRefNo());
      }
   }
}
