/*
 * Screen for a missing virtual card whose single button finishes the whole host activity.
 */
package com.alvador.fibank.ui.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;

public class NfcNoCardFragment extends FibFragment {
   private LayoutInflater inflater;
   private Button loginBtn;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.inflater = inflater;
      return inflater.inflate(R.layout.nfc_no_virtual_card, container, false);
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.bindViews();
   }

   private void bindViews() {
      this.loginBtn = (Button)this.getView().findViewById(R.id.nfc_trans_details_ok);
      this.loginBtn.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // finish() ends the host activity with every fragment in it, instead of popping only
            // this fragment.
            NfcNoCardFragment.this.getActivity().finish();
         }
      });
   }
}
