/*
 * Static helpers for the NFC wallet screens. They match wallet cards against token-platform cards,
 * and they send the fast-payment button either to the system's default-payment prompt or to
 * NfcPaymentActivity. They also keep the default card's data as Gson JSON under the preference key
 * user_default_card_data. readCardDataFromSharedPrefs and saveCardDataToSharedPrefs are the only
 * code here that reads or writes that key, and updateDefaultDigitCardState and isDefaultCardActive
 * build on them. The private constructor keeps the class from being instantiated.
 */
package com.alvador.fibank.ui.nfc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.digitalcards.DigitalCard;
import com.alvador.fibank.ui.nfc.payment.NfcPaymentActivity;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.util.DeviceParameters;
import com.google.gson.Gson;
import com.sybetra.mtp.MeaCard;
import com.sybetra.mtp.MeaCardState;
import com.sybetra.mtp.MeaException;
import com.sybetra.mtp.MeaHceService;
import com.sybetra.mtp.MeaTokenPlatform;
import com.sybetra.mtp.NotInitializedException;
import com.sybetra.mtp.NotRegisteredException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DigitalCardsUtils {
   private static final String LOG_TAG = "DIGITAL_CARDS_UTILS";

   private DigitalCardsUtils() {
   }

   // Keeps only the digital cards whose id is also present among the platform cards.
   public static List<DigitalCard> doIntersection(List<DigitalCard> digitalCards, List<MeaCard> meaCards) {
      // Every digital card is checked against every platform card, so the cost grows with the
      // product of both sizes. The input order is kept, and a digital card that appears twice in
      // the input appears twice in the result.
      List<DigitalCard> result = new ArrayList<>();
      for(DigitalCard digitalCard : digitalCards) {
         boolean found = false;
         for(MeaCard meaCard : meaCards) {
            // A digital card with a null id is never kept. The loop does not stop at the first
            // match; later matches only set the flag again.
            if(digitalCard.getId() != null && meaCard.getId().equals(digitalCard.getId())) {
               found = true;
            }
         }

         if(found) {
            result.add(digitalCard);
         }
      }

      return result;
   }

   /**
    * The NFC branch runs only when the token platform is initialized and the app is not yet the
    * default payment app. Every other case, including an uninitialized platform, opens
    * NfcPaymentActivity with instanceId under NfcRegUtilities.NFC_INST_ID.
    */
   public static void handleFastPaymentButtonClick(Activity activity, String instanceId) {
      Context appContext = FibApplication.getAppContext();
      if(MeaTokenPlatform.isInitialized() && !ConfigBeans.getInstance().getDigitalCardsWallet().isDefaultPaymentApp()) {
         boolean hasNfc;
         // A null NFC adapter is taken to mean the device has no NFC, which leads to the error
         // dialog.
         if(DeviceParameters.getNFCAdapter() != null) {
            hasNfc = true;
         } else {
            hasNfc = false;
         }

         if(!hasNfc) {
            // The dialog can be cancelled, and its one button only dismisses it.
            showErrorDialog(activity, appContext.getString(R.string.nfc_error), appContext.getString(R.string.nfc_not_supported), appContext.getString(R.string.ok), true, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
               }
            }).show();
         } else {
            // Ask the system to make this app's HCE service the default payment service.
            Intent intent = new Intent("android.nfc.cardemulation.action.ACTION_CHANGE_DEFAULT");
            intent.putExtra("category", "payment");
            // The component is the platform's MeaHceService, resolved against the application
            // context, so the system prompt offers that service as the payment default.
            intent.putExtra("component", new ComponentName(FibApplication.getAppContext(), MeaHceService.class.getCanonicalName()));
            activity.startActivity(intent);
         }
      } else {
         Intent intent = new Intent(appContext, NfcPaymentActivity.class);
         intent.putExtra(NfcRegUtilities.NFC_INST_ID, instanceId);
         activity.startActivity(intent);
      }
   }

   /**
    * New settings are applied only when the stored card ref equals the settings' card ref;
    * otherwise nothing changes. The active flag is saved to preferences first, and then the
    * wallet's in-memory default card, if there is one, gets the whole settings object.
    */
   public static void updateDefaultDigitCardState(CardSettingsData settingsData) {
      CardData cardData = readCardDataFromSharedPrefs();
      if(cardData != null && cardData.getCardRef().equals(settingsData.getCardRef())) {
         cardData.setMobileCardActive(settingsData.getMwCardActive());
         saveCardDataToSharedPrefs(cardData);
         DigitalCard defaultCard = ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard();
         if(defaultCard != null) {
            defaultCard.setCardSettings(settingsData);
         }
      }

   }

   public static CardData readCardDataFromSharedPrefs() {
      // With nothing stored the JSON string is null and Gson returns null for it, so callers must
      // handle a null CardData.
      String json = FibPrefsManager.getPreferences(FibApplication.getAppContext()).getString("user_default_card_data", null);
      return new Gson().fromJson(json, CardData.class);
   }

   public static void saveCardDataToSharedPrefs(CardData cardData) {
      // Overwrites the whole stored record with the JSON form of cardData.
      FibPrefsManager.putString(FibApplication.getAppContext(), "user_default_card_data", new Gson().toJson(cardData));
   }

   /**
    * Returns a string flag, not a boolean. It is "N" when the wallet has no default card or
    * nothing is stored; otherwise it is the stored mobile-card-active value as is, which may
    * itself be null.
    */
   public static String isDefaultCardActive() {
      String active;
      if(ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard() == null) {
         active = "N";
      } else {
         CardData cardData = readCardDataFromSharedPrefs();
         if(cardData == null) {
            active = "N";
         } else {
            active = cardData.getMobileCardActive();
         }
      }

      return active;
   }

   public static void refreshDigitalCards() {
      // The flag is written before loadCards is called.
      FibPrefsManager.putBoolean(FibApplication.getAppContext(), "refresh_digital_cards_flag", true);
      ConfigBeans.getInstance().getDigitalCardsWallet().loadCards();
   }

   /**
    * Builds the dialog but does not show it, so callers must call show(), as
    * handleFastPaymentButtonClick does. Button id -3 is AlertDialog.BUTTON_NEUTRAL, so the dialog
    * has a single neutral button wired to listener.
    */
   public static AlertDialog showErrorDialog(Context context, String title, String message, String buttonText, boolean cancelable, DialogInterface.OnClickListener listener) {
      AlertDialog dialog = new AlertDialog.Builder(context).create();
      dialog.setTitle(title);
      dialog.setMessage(message);
      dialog.setCancelable(cancelable);
      dialog.setButton(-3, buttonText, listener);
      return dialog;
   }

   // Returns the unfiltered list when the platform is not ready or a card state cannot be read.
   static List<MeaCard> filterActiveCardsOnly(List<MeaCard> cards) {
      if(!MeaTokenPlatform.isInitialized()) {
         return cards;
      } else {
         // Cards are kept in input order, and only those whose state is exactly ACTIVE; any other
         // state drops the card.
         List<MeaCard> activeCards = new ArrayList<>();
         Iterator<MeaCard> iterator = cards.iterator();

         while(iterator.hasNext()) {
            MeaCard card = iterator.next();

            try {
               if(card.getState() == MeaCardState.ACTIVE) {
                  activeCards.add(card);
               }
            } catch (NotInitializedException | NotRegisteredException | MeaException e) {
               e.printStackTrace();
               // A failed state read throws away the cards already collected and returns the
               // original list. The result is therefore either fully filtered or not filtered at
               // all.
               return cards;
            }
         }

         return activeCards;
      }
   }
}
