// Stand-in for the JFPay card-reader plug-in contract com.jfpaldl.contract.DLContract (not served by any registry): only the NFC task the SDK code uses.
package com.jfpaldl.contract;

import android.nfc.Tag;

import java.util.Map;

public interface DLContract {

    /** A plug-in's NFC card task: the SDK's NfcTradeManager.callback. */
    interface NFCTaskImpl {

        /** Clears what a previous trade left, before each trade. */
        void reset();

        /** Reads the card on the tag for a trade of amount (12 digits) with the given pin and remark. */
        void nfcTrade(Tag tag, String amount, String pin, String remark, NfcListener listener);

        /** Told the card read, as the fields of the trade request: cardNo, amount, pin, remark. */
        interface NfcListener {
            void onNfcCard(Map<String, String> card);
        }
    }
}
