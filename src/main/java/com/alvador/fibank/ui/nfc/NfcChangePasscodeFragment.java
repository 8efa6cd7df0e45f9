/*
 * Screen with three code boxes whose next button compares the second and third boxes and shows an
 * error dialog with a try-again button when they differ. The value under
 * NfcRegUtilities.NFC_TO_SETTNGS_KEY in the arguments is read as a string into iban in onCreate.
 */
package com.alvador.fibank.ui.nfc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class NfcChangePasscodeFragment extends FibFragment {
   private FloatLabelEditText currCodeBox;
   private FloatLabelEditText currCodeRepBox;
   private String iban;
   private LayoutInflater inflater;
   private FloatLabelEditText newCodeBox;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.inflater = inflater;
      return inflater.inflate(R.layout.nfc_change_passcode, container, false);
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.bindViews();
   }

   /**
    * Runs from onActivityCreated, when getView is no longer null.
    */
   private void bindViews() {
      // Boxes 1, 2 and 3 of the layout hold the current code, the new code and the new code
      // repeated.
      this.currCodeBox = (FloatLabelEditText)this.getView().findViewById(R.id.nfc_chng_passcode1);
      this.newCodeBox = (FloatLabelEditText)this.getView().findViewById(R.id.nfc_chng_passcode2);
      this.currCodeRepBox = (FloatLabelEditText)this.getView().findViewById(R.id.nfc_chng_passcode3);
      Button nextBtn = (Button)this.getView().findViewById(2131364555);
      nextBtn.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Shows an error when the new code and its repetition differ.
            if(!NfcChangePasscodeFragment.this.newCodeBox.getText().equals(NfcChangePasscodeFragment.this.currCodeRepBox.getText())) {
               final AlertDialog alertDialog = new AlertDialog.Builder(NfcChangePasscodeFragment.this.getView().getContext()).create();
               alertDialog.setTitle(NfcChangePasscodeFragment.this.getView().getContext().getString(R.string.nfc_error));
               alertDialog.setMessage(NfcChangePasscodeFragment.this.getView().getContext().getString(R.string.nfc_diag_pass_err));
               // Button -3 is the neutral button. It only dismisses, so the typed values stay for
               // another try.
               alertDialog.setButton(-3, NfcChangePasscodeFragment.this.getView().getContext().getString(R.string.nfc_diag_try_ag), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     alertDialog.dismiss();
                  }
               });
               alertDialog.show();
            }

         }
      });
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getArguments() is used directly, so arguments must be set before the fragment is created.
      this.iban = this.getArguments().getString(NfcRegUtilities.NFC_TO_SETTNGS_KEY);
   }
}
