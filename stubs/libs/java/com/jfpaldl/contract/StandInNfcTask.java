// Stand-in for a JFPay card-reader plug-in's NFC task (not served by any registry): reports one set card for any tag.
package com.jfpaldl.contract;

import android.nfc.Tag;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads nothing from the tag: the card number comes from the system property "dl.card.no", by
 * default a plain test number. The card is reported at once, on the calling thread.
 */
public class StandInNfcTask implements DLContract.NFCTaskImpl {

    @Override
    public void reset() {
    }

    @Override
    public void nfcTrade(Tag tag, String amount, String pin, String remark, NfcListener listener) {
        Map<String, String> card = new HashMap<>();
        card.put("cardNo", System.getProperty("dl.card.no", "6212260200000000006"));
        card.put("amount", amount);
        card.put("pin", pin);
        card.put("remark", remark);
        listener.onNfcCard(card);
    }
}
