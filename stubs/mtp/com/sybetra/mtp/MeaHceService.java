// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// its host card emulation service, declared in the app's manifest. It answers a terminal plainly:
// SELECT is accepted while a card is selected for contactless payment, and GET PROCESSING OPTIONS
// carries the payment in this stand-in's PDOL (amount authorised 9F02, 6 bytes BCD; transaction
// currency code 5F2A, 2 bytes; transaction date 9A, YYMMDD), which MeaTokenPlatform pays with the
// selected card. No cryptogram is made.
package com.sybetra.mtp;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.util.Arrays;

public class MeaHceService extends HostApduService {

    private static final byte[] SW_OK = {(byte) 0x90, 0x00};
    private static final byte[] SW_FILE_NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte[] SW_INS_NOT_SUPPORTED = {0x6D, 0x00};

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        if (apdu == null || apdu.length < 4) {
            return SW_INS_NOT_SUPPORTED;
        }
        if (apdu[0] == 0x00 && apdu[1] == (byte) 0xA4) {
            return MeaTokenPlatform.selectedCard != null ? new byte[]{0x6F, 0x00, (byte) 0x90, 0x00} : SW_FILE_NOT_FOUND;
        }
        if (apdu[0] == (byte) 0x80 && apdu[1] == (byte) 0xA8 && apdu.length >= 7 + 11) {
            // Lc, then tag 83 and its length, then the PDOL data.
            byte[] pdol = Arrays.copyOfRange(apdu, 7, 7 + 11);
            long amount = Long.parseLong(bcd(pdol, 0, 6));
            int currency = Integer.parseInt(bcd(pdol, 6, 2));
            String date = bcd(pdol, 8, 3);
            byte[] status = MeaTokenPlatform.pay(amount, currency, date);
            return Arrays.equals(status, SW_OK) ? new byte[]{0x77, 0x00, (byte) 0x90, 0x00} : status;
        }
        return SW_INS_NOT_SUPPORTED;
    }

    @Override
    public void onDeactivated(int reason) {
    }

    private static String bcd(byte[] data, int offset, int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            digits.append((data[i] >> 4) & 0x0F).append(data[i] & 0x0F);
        }
        return digits.toString();
    }
}
