/*
 * Edits the nickname of a card. The CardSettingsData passed in the arguments fills the views, and
 * pressing next sends the changed settings with SaveVirtualCardSettings through RestManager. On
 * success a dialog confirms the change, and its OK button pops this fragment off the back stack.
 * The settings must be in the arguments under NfcRegUtilities.NFC_TO_SETTNGS_KEY, because onCreate
 * reads them before bindViews uses them.
 */
package com.alvador.fibank.ui.nfc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class NfcChangeNicknameFragment extends FibFragment {
   private String cardMask;
   private String cardRef;
   /**
    * Package-visible settings object that is changed in place and sent as the body of the save
    * request.
    */
   CardSettingsData cardSettingsData;
   private CardSettingsData[] data;
   private FloatLabelEditText etNicknameBox;
   private String iban;
   private LayoutInflater inflater;
   private Button nextBtn;
   private TextView tvAccountIban;
   private TextView tvAccountName;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.inflater = inflater;
      return inflater.inflate(R.layout.nfc_change_nickname, container, false);
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.bindViews();
   }

   /**
    * Needs both the fragment view and cardSettingsData, so it runs from onActivityCreated, after
    * onCreate and onCreateView.
    */
   private void bindViews() {
      this.etNicknameBox = (FloatLabelEditText)this.getView().findViewById(R.id.nfc_chng_nickname);
      this.tvAccountIban = (TextView)this.getView().findViewById(R.id.card_name);
      this.tvAccountName = (TextView)this.getView().findViewById(2131362383);
      // Shows the short card description and the card mask; the edit box starts with the current
      // nickname.
      this.tvAccountIban.setText(this.cardSettingsData.getCardDescrShort());
      this.tvAccountName.setText(this.cardSettingsData.getCardMask());
      this.etNicknameBox.setText(this.cardSettingsData.getCardDescr());
      this.nextBtn = (Button)this.getView().findViewById(2131364555);
      this.nextBtn.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            NfcChangeNicknameFragment.this.hideSoftKeyboard();
            // Save only when the nickname has actually changed.
            if(NfcChangeNicknameFragment.this.cardSettingsData.getCardDescr() == null || !NfcChangeNicknameFragment.this.cardSettingsData.getCardDescr().equals(NfcChangeNicknameFragment.this.etNicknameBox.getText())) {
               // A null current nickname always counts as a change. Each save sets the preview
               // type to IBAN_SYNONYM together with the new text.
               NfcChangeNicknameFragment.this.cardSettingsData.setCardDescr(NfcChangeNicknameFragment.this.etNicknameBox.getText());
               NfcChangeNicknameFragment.this.cardSettingsData.setTypeOfPreview("IBAN_SYNONYM");
               // The listener is tied to the host activity as it is at click time.
               NfcChangeNicknameFragment.SaveCardSettingsListener listener = NfcChangeNicknameFragment.this.new SaveCardSettingsListener(NfcChangeNicknameFragment.this.getActivity());
               RestManager.execute(new SaveVirtualCardSettings(NfcChangeNicknameFragment.this.cardSettingsData), listener);
            }

         }
      });
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.cardSettingsData = (CardSettingsData)this.getArguments().getParcelable(NfcRegUtilities.NFC_TO_SETTNGS_KEY);
   }

   /**
    * On success it keeps the fetched settings array and binds the views again.
    */
   private class GetCardSettingsListener extends BaseRequestListener<CardSettingsData[]> {
      public GetCardSettingsListener(FragmentActivity activity) {
         super(activity, null);
      }

      public void onRequestSuccess(CardSettingsData[] settings) {
         super.onRequestSuccess(settings);
         NfcChangeNicknameFragment.this.data = settings;
         NfcChangeNicknameFragment.this.bindViews();
      }
   }

   private class SaveCardSettingsListener extends BaseRequestListener<MessageStatus> {
      public SaveCardSettingsListener(FragmentActivity activity) {
         super(activity, null);
      }

      public void onRequestSuccess(MessageStatus status) {
         // The base success handling runs before the confirmation dialog is built.
         super.onRequestSuccess(status);
         // The dialog context comes from getView, so nothing is shown once the fragment view is
         // gone.
         if(NfcChangeNicknameFragment.this.getView() == null) {
            return;
         }
         final AlertDialog alertDialog = new AlertDialog.Builder(NfcChangeNicknameFragment.this.getView().getContext()).create();
         alertDialog.setTitle(NfcChangeNicknameFragment.this.getView().getContext().getString(R.string.nfc_dialog_successful_change));
         alertDialog.setMessage(NfcChangeNicknameFragment.this.getView().getContext().getString(R.string.nfc_nickname_change_msg));
         alertDialog.setButton(-3, NfcChangeNicknameFragment.this.getView().getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               alertDialog.dismiss();
               // The screen is left only after the user acknowledges the dialog.
               NfcChangeNicknameFragment.this.getFragmentManager().popBackStack();
            }
         });
         alertDialog.show();
      }
   }
}
