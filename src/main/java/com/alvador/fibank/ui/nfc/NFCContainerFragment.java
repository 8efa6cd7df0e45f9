/*
 * Container screen for NFC payments that chooses which child fragment fills
 * R.id.container_framelayout. On every onStart it checks device support, then whether the wallet
 * platform is fully ready, then whether there are ready cards or stored errors, and replaces the
 * child to match. On every onResume inside MainActivityNewDesign it switches the host toolbar to a
 * header with a back arrow and title.
 */
package com.alvador.fibank.ui.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.digitalcards.DigitalCardsWallet;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.nfc.registration.NfcErrorFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegistrationFragment;
import com.sybetra.mtp.MeaError;

public class NFCContainerFragment extends FibFragment {
   /**
    * The wallet is taken once, when the fragment is built. startFragment reads readiness and cards
    * from it, but asks ConfigBeans again for device support and the error states.
    */
   private final DigitalCardsWallet wallet;

   public NFCContainerFragment() {
      this.wallet = ConfigBeans.getInstance().getDigitalCardsWallet();
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.container_fragment, container, false);
   }

   public void onStart() {
      super.onStart();
      // This runs on every start, so returning to the screen rebuilds the child from the current
      // wallet state.
      this.startFragment();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }

   public void onResume() {
      super.onResume();
      this.setUpToolbar();
   }

   // Picks the child screen depending on device support and wallet readiness.
   private void startFragment() {
      // An unsupported device gets NfcNoSupportFragment. A fully ready platform gets
      // NfcMainPayFragment when it has ready cards, else NfcRegistrationFragment. A platform that
      // is not ready gets NfcErrorFragment when an error is stored, else NfcRegistrationFragment.
      if(ConfigBeans.getInstance().getDigitalCardsWallet().isDeviceSupported()) {
         if(this.wallet.isMwPlatformFullyReady()) {
            // Both checks must pass: hasReadyCards true with an empty card list still leads to
            // registration.
            if(this.wallet.hasReadyCards() && this.wallet.getCards().size() != 0) {
               this.replaceFragment(new NfcMainPayFragment());
            } else {
               this.replaceFragment(new NfcRegistrationFragment());
            }
         } else {
            MeaError initializationError = ConfigBeans.getInstance().getDigitalCardsWallet().getWalletInitializationErrorState();
            MeaError registrationError = ConfigBeans.getInstance().getDigitalCardsWallet().getWalletRegistrationErrorState();
            if(initializationError != null || registrationError != null) {
               this.replaceFragment(new NfcErrorFragment());
               // Returning here keeps the registration screen from replacing the error screen just
               // committed.
               return;
            }

            this.replaceFragment(new NfcRegistrationFragment());
         }
      } else {
         this.replaceFragment(new NfcNoSupportFragment());
      }

   }

   public void replaceFragment(Fragment fragment) {
      FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
      transaction.replace(R.id.container_framelayout, fragment);
      transaction.commit();
      // Running the pending transactions makes the new child take effect before this method
      // returns.
      this.getChildFragmentManager().executePendingTransactions();
   }

   private void setUpToolbar() {
      // The class check is exact, so any other host, including a subclass of
      // MainActivityNewDesign, leaves the toolbar untouched.
      if(this.requireActivity().getClass() == MainActivityNewDesign.class) {
         // 8 and 0 are View.GONE and View.VISIBLE. Bottom navigation, profile toolbar, sort label
         // and search-close icon are hidden, while the double toolbar, back arrow and title are
         // shown.
         this.requireActivity().findViewById(R.id.bottomNavigation).setVisibility(8);
         this.requireActivity().findViewById(R.id.profile_toolbar).setVisibility(8);
         this.requireActivity().findViewById(R.id.doubleToolbar).setVisibility(0);
         this.requireActivity().findViewById(R.id.txtSortBy).setVisibility(8);
         this.requireActivity().findViewById(R.id.iv_closeSearch).setVisibility(8);
         this.requireActivity().findViewById(R.id.ivBackArrow).setVisibility(0);
         this.requireActivity().findViewById(R.id.toolbar_title).setVisibility(0);
         this.requireActivity().findViewById(R.id.ivBackArrow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               // The back arrow acts like the host activity's system back button.
               NFCContainerFragment.this.requireActivity().onBackPressed();
            }
         });
         ((TextView)this.requireActivity().findViewById(R.id.toolbar_title)).setText(R.string.nfc_payment);
      }
   }
}
